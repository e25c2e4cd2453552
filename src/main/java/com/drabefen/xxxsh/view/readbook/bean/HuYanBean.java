/*
 * Holds a single mutable boolean set at construction and exposed through one getter and one
 * setter.
 */
package com.drabefen.xxxsh.view.readbook.bean;

public class HuYanBean {
    private boolean huyan;

    public HuYanBean(boolean huyan) {
        this.huyan = huyan;
    }

    public boolean isHuyan() {
        return huyan;
    }

    public void setHuyan(boolean huyan) {
        this.huyan = huyan;
    }
}
