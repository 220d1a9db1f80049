package com.cydenix.common.util;

import java.util.Collection;

/**
 * 集合工具类
 */
public class ListUtil {

    /**
     * A null list counts as empty.
     */
    public static <T> boolean isEmpty(Collection<T> list) {
        // Works for any Collection, not only lists.
        return list == null || list.isEmpty();
    }
}
