/*
 * Caches chapter content as JSON files on disk, one file per chapter, in a directory keyed by the
 * book id and that book's current source from ShareManeger. getFile builds the path,
 * getChapterFile parses an existing file with Gson, and saveChapterFile creates the directory and
 * writes the file. Both methods share one Gson held by a lazily created instance. Because the path
 * includes the current source, a different current source reads and writes a different directory.
 */
package com.drabefen.xxxsh.manager;

import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * 旧阅读页的章节缓存：Constant.PATH_DATA/chapter/书id_当前书源id/章节号（从 1 开始），内容为 json
 */
public class CacheManager {

    private static CacheManager manager;
    private Gson gson = new Gson();

    public static synchronized CacheManager getInstance() {
        if (manager == null) {
            manager = new CacheManager();
        }
        return manager;
    }

    /**
     * Example: book "abc", current source "s1", chapter 3 gives the file
     * PATH_DATA/chapter/abc_s1/3.
     */
    private File getFile(String bookId, int chapter) {
        String source = ShareManeger.getInstance().getCurrentResource(bookId);
        return new File(Constant.PATH_DATA + "/chapter/" + bookId + "_" + source, String.valueOf(chapter));
    }

    /*** 没有缓存时返回 null*/
    public GetContentByLinkBean getChapterFile(String bookId, int chapter) {
        File file = getFile(bookId, chapter);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            // Only IOException is caught and turned into null; a parse exception from Gson on a
            // malformed file reaches the caller.
            return gson.fromJson(reader, GetContentByLinkBean.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveChapterFile(String bookId, int chapter, GetContentByLinkBean data) {
        File file = getFile(bookId, chapter);
        // FileWriter does not create missing directories, so they are made first; the result is
        // ignored because an existing directory is fine.
        file.getParentFile().mkdirs();
        // FileWriter replaces any earlier content of this chapter file.
        try (Writer writer = new FileWriter(file)) {
            gson.toJson(data, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
