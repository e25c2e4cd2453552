/*
 * Pairs an int theme with a PageStyle, both required by the constructor, plus a check flag that
 * the constructor leaves at its default of false. All three can be changed later through their
 * setters, and no value is checked.
 */
package com.drabefen.xxxsh.view.readbook.bean;

import com.drabefen.xxxsh.view.readbook.PageStyle;

public class StyleBean {
    private int theme;
    private PageStyle pageStyle;
    private boolean check;

    public StyleBean(int theme, PageStyle pageStyle) {
        this.theme = theme;
        this.pageStyle = pageStyle;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public PageStyle getPageStyle() {
        return pageStyle;
    }

    public void setPageStyle(PageStyle pageStyle) {
        this.pageStyle = pageStyle;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
