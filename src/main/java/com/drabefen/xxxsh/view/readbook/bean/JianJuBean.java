/*
 * Holds one mutable boolean, jianju, fixed at construction until setJianju replaces it, and no
 * other state.
 */
package com.drabefen.xxxsh.view.readbook.bean;

public class JianJuBean {
    private boolean jianju;

    public JianJuBean(boolean jianju) {
        this.jianju = jianju;
    }

    public boolean isJianju() {
        return jianju;
    }

    public void setJianju(boolean jianju) {
        this.jianju = jianju;
    }
}
