/*
 * Serializable holder for one source id string, set at construction and changeable through
 * setYuanId.
 */
package com.drabefen.xxxsh.bean.other;

import java.io.Serializable;

public class HuanYuanBean implements Serializable {
    private String yuanId;

    public HuanYuanBean(String yuanId) {
        this.yuanId = yuanId;
    }

    public String getYuanId() {
        return yuanId;
    }

    public void setYuanId(String yuanId) {
        this.yuanId = yuanId;
    }
}
