/*
 * Holds one chapter index fixed at construction. As a class of its own, it lets event subscribers
 * tell it apart from CurChapterBean.
 */
package com.drabefen.xxxsh.view.readbook.bean;

/**
 * EventBus 消息：章节序号（从 0 开始）
 */
public class SkipChapterBean {

    private int chapter;

    public SkipChapterBean(int chapter) {
        this.chapter = chapter;
    }

    public int getChapter() {
        return chapter;
    }
}
