/*
 * A Serializable chapter entry with plain accessors. DownloadService reads its link to request the
 * chapter text and its title to store that text.
 */
package com.drabefen.xxxsh.view.readbook.bean;

import java.io.Serializable;

/**
 * 书的章节链接
 */
public class BookChapterBean implements Serializable {

    private String id;
    /**
     * Address sent to the content request when the chapter is cached.
     */
    private String link;
    /**
     * Stored together with the body when a chapter is cached.
     */
    private String title;
    /*** 所属的书（或书源）id*/
    private String bookId;
    /*** 在目录中的序号，从 0 开始*/
    private int pos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
