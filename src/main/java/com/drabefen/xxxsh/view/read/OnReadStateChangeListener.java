/*
 * Receives what BaseReadView reports while it opens chapters and turns pages. A chapter change
 * sends onChapterChanged and then onCurrentChapterBegin. Each shown page sends its number, its
 * text and whether it is the chapter's last page, in that order.
 */
package com.drabefen.xxxsh.view.read;

/**
 * 阅读状态回调。章节号从 1 开始，页码从 1 开始
 */
public interface OnReadStateChangeListener {

    void onChapterChanged(int chapter);

    void onPageChanged(int chapter, int page);

    /*** 该章节尚未缓存*/
    void onLoadChapterFailure(int chapter);

    void onCurrentChapterBegin(String bookId, int currentChapter);

    void onCenterClick();

    void onFlip();

    /*** 已到最后一页，下一章还没有*/
    void onNextPageNone(boolean isNet);

    void onCurrentPageText(String bookId, int chapter, int page, String text);

    void onCurrentChapterLastPage(boolean isLastPage);
}
