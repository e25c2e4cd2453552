/*
 * Pairs a filter label with a mutable check flag; the flag is plain state, so keeping only one
 * option checked is left to whoever updates the list.
 */
package com.drabefen.xxxsh.bean.other;

/**
 * 分类页的状态筛选项（全部 / 连载 / 完结）
 */
public class Tab4TypeBean {

    private String name;
    private boolean check;

    public Tab4TypeBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
