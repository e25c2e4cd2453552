/*
 * Holds a chapter's book id, link and title; the package-private fields can also be set directly
 * by code in this package.
 */
package com.drabefen.xxxsh.view.readbook;

/**
 * 阅读器中的一章：由 BookChapterBean 生成，正文按 (bookId, title) 缓存
 */
public class TxtChapter {

    String bookId;
    String link;
    String title;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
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
}
