/*
 * Stores a book's data on disk. Chapter text goes to UTF-8 files at the paths BookManager derives.
 * The reading position is kept as two ints in SharedPreferences keyed by book id. The collected
 * book and its chapter list are saved as Gson JSON files. Chapter text and records are read and
 * written on the calling thread. The two JSON saves serialize on the caller's thread and hand only
 * the file write to one background thread, so those writes run in call order. One shared instance
 * is created lazily.
 */
package com.drabefen.xxxsh.view.readbook;

import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.BookRecordBean;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 书的存储：章节正文写成文件（路径见 BookManager），阅读记录存在 SharedPreferences，
 * 收藏的书和目录以 json 文件存在 Constant.BOOK_RECORD_PATH 下
 */
public class BookRepository {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String KEY_RECORD_CHAPTER = "_record_chapter";
    private static final String KEY_RECORD_PAGE = "_record_page";

    /**
     * volatile lets the double-checked creation in getInstance hand a fully built instance to
     * other threads.
     */
    private static volatile BookRepository sInstance;

    /**
     * One worker thread, so queued JSON writes never overlap and a later save of the same file
     * lands last.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Gson mGson = new Gson();

    public static BookRepository getInstance() {
        if (sInstance == null) {
            synchronized (BookRepository.class) {
                if (sInstance == null) {
                    sInstance = new BookRepository();
                }
            }
        }
        return sInstance;
    }

    /*** 保存一章的正文*/
    public void saveChapterInfo(String bookId, String title, String content) {
        // Write failures are only printed, so the caller cannot tell whether the text was cached.
        writeFile(BookManager.getBookFile(bookId, title), content);
    }

    /*** 读取一章的正文，没有缓存时返回 null*/
    public String getChapterInfo(String bookId, String title) {
        File file = BookManager.getBookFile(bookId, title);
        // A missing file means not cached; PageLoader turns this null into STATUS_LOADING and
        // requests the chapter.
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at this moment; the loop is needed because
            // one read may return fewer bytes than asked.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                // End of stream before the buffer is full: only the bytes read so far are decoded.
                if (n < 0) break;
                off += n;
            }
            return new String(data, 0, off, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*** 阅读记录；没有记录时是第 0 章第 0 页*/
    public BookRecordBean getBookRecord(String bookId) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        BookRecordBean record = new BookRecordBean();
        record.setBookId(bookId);
        // Keys are the book id plus a suffix, e.g. id abc gives abc_record_chapter; missing keys
        // yield chapter 0, page 0.
        record.setChapter(sp.getInt(bookId + KEY_RECORD_CHAPTER, 0));
        record.setPagePos(sp.getInt(bookId + KEY_RECORD_PAGE, 0));
        return record;
    }

    public void saveBookRecord(BookRecordBean record) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.putInt(record.getBookId() + KEY_RECORD_CHAPTER, record.getChapter());
        sp.putInt(record.getBookId() + KEY_RECORD_PAGE, record.getPagePos());
    }

    /*** 收藏的书（含目录）写到 BOOK_RECORD_PATH/书id.json*/
    public void saveCollBookWithAsync(CollBookBean collBook) {
        // Serialized on the calling thread, so the JSON reflects the book as it is now even if it
        // changes before the background write runs.
        final String json = mGson.toJson(collBook);
        final File file = new File(Constant.BOOK_RECORD_PATH + collBook.get_id() + ".json");
        mExecutor.execute(() -> writeFile(file, json));
    }

    /*** 目录写到 BOOK_RECORD_PATH/书id_chapters.json*/
    public void saveBookChaptersWithAsync(List<BookChapterBean> chapters) {
        // The file name comes from the first chapter's book id, so an empty list has nothing to
        // name the file after and is not saved.
        if (chapters.isEmpty()) {
            return;
        }
        final String json = mGson.toJson(chapters);
        final File file = new File(Constant.BOOK_RECORD_PATH + chapters.get(0).getBookId() + "_chapters.json");
        mExecutor.execute(() -> writeFile(file, json));
    }

    private static void writeFile(File file, String content) {
        // Creates the target directory first; any existing file is overwritten, not appended to.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
