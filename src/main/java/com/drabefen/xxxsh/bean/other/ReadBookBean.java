/*
 * Fields are set only in the constructor and have no setters, so opening a different chapter takes
 * a new instance; Serializable lets it travel in an Intent.
 */
package com.drabefen.xxxsh.bean.other;

import java.io.Serializable;

/**
 * 打开 ReadActivity 的参数；chapter 从 1 开始
 */
public class ReadBookBean implements Serializable {

    private String name;
    private String siteId;
    private int chapter;

    public ReadBookBean(String name, String siteId, int chapter) {
        this.name = name;
        this.siteId = siteId;
        this.chapter = chapter;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getChapter() {
        return chapter;
    }
}
