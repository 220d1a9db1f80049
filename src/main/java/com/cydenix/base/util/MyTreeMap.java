/*
 * A HashMap that also records its keys in the order they were first put, so entries can be read by
 * position through list.
 */
package com.cydenix.base.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTreeMap<K, V> extends HashMap<K, V> {
    public List<K> list = new ArrayList<K>();

    public V get(int index) {
        return get(list.get(index));
    }

    public int getIndex(K k) {
        return list.indexOf(k);
    }

    /**
     * Returns the key at index when it lies within the list, otherwise null; e.g. index 3 of a
     * two-key map gives null.
     */
    public K getKey(int index) {

        for (int i = 0; i < list.size(); i++) {
            if (index == i) {
                return list.get(index);
            }

        }
        return null;
    }

    @Override
    public V put(K key, V value) {
        // Only a new key is appended; a put under an existing key keeps its place in list.
        if (!containsKey(key)) {
            list.add(key);
        }
        return super.put(key, value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        list.remove(key);
        return super.remove(key, value);
    }

}
