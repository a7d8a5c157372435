/*
 * Null-safe emptiness check: a null list counts as empty, and otherwise List.isEmpty decides.
 */
package com.hz.constantdelight.utils;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List list) {
        if (list == null) {
            return true;
        }
        return list.isEmpty();
    }
}
