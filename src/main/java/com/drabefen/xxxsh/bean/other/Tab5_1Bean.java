/*
 * Row data for the task list bound by Tab5_2Adapter, which sets name and desc as text and draws
 * icon to the left of the name; an icon of 0 leaves the name without a drawable.
 */
package com.drabefen.xxxsh.bean.other;

/**
 * “我的”页任务行：名称、图标（drawable id）和说明
 */
public class Tab5_1Bean {

    private String name;
    private int icon;
    private String desc;

    public Tab5_1Bean(String name, int icon, String desc) {
        this.name = name;
        this.icon = icon;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
