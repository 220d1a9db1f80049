// Stand-in for Fresco (com.facebook.fresco:fbcore): a value handed out on demand.
package com.facebook.common.internal;

public interface Supplier<T> {
    T get();
}
