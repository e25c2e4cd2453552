/*
 * Derives the cache file of a chapter's text from a book id and chapter title, and checks whether
 * that file exists.
 */
package com.drabefen.xxxsh.view.readbook;

import com.drabefen.xxxsh.base.Constant;

import java.io.File;

/**
 * 章节正文缓存的位置：Constant.BOOK_CACHE_PATH/书id/章节标题.nb
 */
public class BookManager {

    private static final String SUFFIX_NB = ".nb";

    public static File getBookFile(String bookId, String title) {
        // Separator characters in the title become underscores, so a title always stays one file
        // name inside the book's folder.
        return new File(Constant.BOOK_CACHE_PATH + bookId + File.separator
                + title.replace(File.separatorChar, '_') + SUFFIX_NB);
    }

    public static boolean isChapterCached(String bookId, String title) {
        return getBookFile(bookId, title).exists();
    }
}
