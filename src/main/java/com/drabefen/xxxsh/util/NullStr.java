/*
 * Returns true for null and for a zero-length string; any other string, including one of only
 * spaces, gives false.
 */
package com.drabefen.xxxsh.util;

public class NullStr {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
