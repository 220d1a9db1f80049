// Stand-in for ARouter (com.alibaba:arouter-api): the base of a service that navigation(Class) finds.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
