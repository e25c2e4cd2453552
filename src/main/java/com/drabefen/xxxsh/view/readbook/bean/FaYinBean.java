/*
 * A selectable voice entry. name and type are fixed at construction; check is the only mutable
 * field and marks the chosen entry.
 */
package com.drabefen.xxxsh.view.readbook.bean;

/**
 * 发音人：name 显示名，type 传给引擎的发音人参数
 */
public class FaYinBean {
    private String name;
    private String type;
    private boolean check;

    public FaYinBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
