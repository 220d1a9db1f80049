/*
 * Callback typed as Object whose target type is given explicitly in the constructor rather than
 * taken from generics.
 */
package com.cydenix.common.network_engine;

import java.lang.reflect.Type;

public abstract class ClzCallBack extends CallBack<Object> {

    public ClzCallBack(Type type) {
        // Overrides the type set by the CallBack initializer, which has already run by this point.
        mType = type;
    }

    public ClzCallBack() {

    }
}
