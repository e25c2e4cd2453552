/*
 * Mutable state of one caching task. DownloadService reads and updates it as chapters arrive and
 * as the task is paused or resumed.
 */
package com.drabefen.xxxsh.view.readbook.bean;

import java.util.List;

/**
 * 一本书的缓存任务。status：1 缓存中，2 等待中，3 已暂停，4 失败（按暂停处理），5 已完成
 */
public class DownloadTaskBean {

    private String taskName;
    private String bookId;
    private String cover;
    /**
     * Chapters in reading order. DownloadService requests them by index and needs this list to be
     * non-null.
     */
    private List<BookChapterBean> bookChapters;
    /*** 章节总数*/
    private int lastChapter;
    /*** 已缓存的章节数*/
    private int currentChapter;
    /**
     * DownloadService requests chapters only while this is 1 and starts only tasks that are 2.
     */
    private int status;
    /*** 已缓存正文的字节数*/
    private long size;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }

    public int getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(int lastChapter) {
        this.lastChapter = lastChapter;
    }

    public int getCurrentChapter() {
        return currentChapter;
    }

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
