/*
 * Compile-time debug switches for the picker code, with debugging turned off.
 */
package com.drabefen.xxxsh.viewutils.picker;

public class AppConfig {

    public static final boolean DEBUG_ENABLE = false;
    public static final String DEBUG_TAG = "alexsmith";
}
