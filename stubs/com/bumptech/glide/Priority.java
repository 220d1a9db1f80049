// Stand-in for Glide (com.bumptech.glide): the priority of a load.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
