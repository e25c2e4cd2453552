/*
 * Holds a reading position as a book id, a chapter index and a page index, through plain
 * accessors.
 */
package com.drabefen.xxxsh.view.readbook.bean;

/**
 * 阅读记录：书、章节（从 0 开始）、章节内的页
 */
public class BookRecordBean {

    private String bookId;
    private int chapter;
    /**
     * Page index inside the chapter named by chapter.
     */
    private int pagePos;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
