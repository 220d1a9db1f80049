package com.cydenix.common.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Map 排序
 */
public class MapComparatorUtil {

    /**
     * A copy of the map ordered by key (natural order), as request signing expects.
     */
    public static Map<String, String> sortMap(Map<String, String> map) {
        // A null map or a null key throws, as TreeMap's natural order allows no null keys.
        return new TreeMap<>(map);
    }
}
