/*
 * Mutable holder pairing a label with an int drawable resource id; 0 is not a valid resource id,
 * so an entry built with 0 has no icon to load.
 */
package com.drabefen.xxxsh.bean.other;

/**
 * “我的”页菜单行：名称和图标（drawable id）
 */
public class Tab5Bean {

    private String name;
    private int icon;

    public Tab5Bean(String name, int icon) {
        this.name = name;
        this.icon = icon;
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
}
