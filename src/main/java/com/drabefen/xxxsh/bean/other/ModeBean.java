/*
 * Describes one selectable page mode option: a display name, a position, an optional PageMode and
 * a checked flag that starts false.
 */
package com.drabefen.xxxsh.bean.other;

import com.drabefen.xxxsh.view.readbook.PageMode;

public class ModeBean {

    private String name;
    private int posi;

    private PageMode pageMode;

    /**
     * Only setCheck changes this flag; neither constructor touches it.
     */
    private boolean check;

    public ModeBean(String name, int posi, PageMode pageMode) {
        this.name = name;
        this.posi = posi;
        this.pageMode = pageMode;
    }

    /**
     * Leaves pageMode null, so getPageMode returns null for entries built with this constructor.
     */
    public ModeBean(String name, int posi) {
        this.name = name;
        this.posi = posi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosi() {
        return posi;
    }

    public void setPosi(int posi) {
        this.posi = posi;
    }

    public PageMode getPageMode() {
        return pageMode;
    }

    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
