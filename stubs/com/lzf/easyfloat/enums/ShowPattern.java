// Stand-in for EasyFloat (com.lzf.easyfloat): where a float window is shown.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
