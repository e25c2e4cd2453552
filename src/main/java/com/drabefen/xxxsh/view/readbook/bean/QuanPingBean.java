/*
 * Wraps one mutable boolean, Quan, passed in at construction and accessed through a getter and
 * setter.
 */
package com.drabefen.xxxsh.view.readbook.bean;

public class QuanPingBean {
    private boolean Quan;

    public QuanPingBean(boolean quan) {
        Quan = quan;
    }

    public boolean isQuan() {
        return Quan;
    }

    public void setQuan(boolean quan) {
        Quan = quan;
    }
}
