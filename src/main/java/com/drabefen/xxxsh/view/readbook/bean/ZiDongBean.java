/*
 * Carries one mutable boolean. AutoDialog posts a ZiDongBean holding false on the default EventBus
 * when tv_tuichu is clicked.
 */
package com.drabefen.xxxsh.view.readbook.bean;

public class ZiDongBean {
    private boolean zidong;

    public ZiDongBean(boolean zidong) {
        this.zidong = zidong;
    }

    public boolean isZidong() {
        return zidong;
    }

    public void setZidong(boolean zidong) {
        this.zidong = zidong;
    }
}
