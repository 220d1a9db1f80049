/*
 * Base for network callbacks that need the response type at runtime. An instance initializer reads
 * the generic argument that a subclass passed to CallBack and stores it in mType, canonicalised by
 * Gson, so a parser can use it.
 */
package com.cydenix.common.network_engine;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallBack<T> implements BaseCallBack<T> {

    /**
     * Public and writable, so subclasses such as ClzCallBack can replace the reflected type.
     */
    public Type mType;

     {
        mType = getSuperclassTypeParameter(getClass());
    }

    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        try {
            Type superclass = subclass.getGenericSuperclass();
            // A subclass that extends the raw type has a plain Class superclass with no type
            // argument, so null is returned.
            if (superclass instanceof Class) {
                return null;
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
