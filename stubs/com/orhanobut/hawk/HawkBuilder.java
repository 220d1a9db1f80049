// Stand-in for Hawk (com.orhanobut:hawk): the builder returned by Hawk.init; build() opens the store.
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {
    final Context context;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void build() {
        Hawk.build(this);
    }
}
