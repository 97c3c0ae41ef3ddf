/*
 * Small string helpers shared by the services.
 */
package com.obsania.common.utils;

public final class Utils {

    private static final String SEPARATOR = ", ";

    private Utils() {
    }

    /**
     * Turns a list built as "a, b, " into the answer "code: a, b"; an empty or null list gives
     * "", so that the caller adds no code.
     */
    public static String truncateCommaLastIndex(String list, String code) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        if (list.endsWith(SEPARATOR)) {
            list = list.substring(0, list.length() - SEPARATOR.length());
        }
        return code + ": " + list;
    }
}
