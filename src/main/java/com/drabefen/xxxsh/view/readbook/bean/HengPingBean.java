/*
 * Wraps one mutable boolean, Heang, given to the constructor and read or replaced through its
 * getter and setter.
 */
package com.drabefen.xxxsh.view.readbook.bean;

public class HengPingBean {
    private boolean Heang;

    public HengPingBean(boolean heang) {
        Heang = heang;
    }

    public boolean isHeang() {
        return Heang;
    }

    public void setHeang(boolean heang) {
        Heang = heang;
    }
}
