/*
 * Pairs a theme number with a checked flag.
 */
package com.drabefen.xxxsh.bean.other;

public class ReadTheme {

    public int theme;
    public boolean check;

}
