/*
 * Robolectric tests drive PageLoader through a PageView placed in a plain Activity. Each book is a
 * CollBookBean whose first chapters have their text saved through BookRepository beforehand. The
 * Recorder listener captures the chapter, page count, page index, page text and requested chapter
 * titles the loader reports, and assertions read those fields after each loader call. book must
 * run before open so the saved text is there when the chapter list is built. open lays the view
 * out before getPageLoader so pagination has a size. setUp resets the page mode to NONE, so turns
 * take effect at once unless a test chooses an animated mode.
 */
package com.drabefen.xxxsh.view.readbook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.drabefen.xxxsh.bean.other.BookMark;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {

    /**
     * The activity is created and made visible so each test's PageView can be attached and laid
     * out.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private PageView view;
    private PageLoader loader;
    private final Recorder rec = new Recorder();

    /** Records what the loader reports, as ReadActivity2 would receive it. */
    private static class Recorder implements PageLoader.OnPageChangeListener {
        final List<String> requested = new ArrayList<>();
        /**
         * -1 means the loader has not reported that value yet; centers counts center() calls from
         * the touch listener in the tap test.
         */
        int chapter = -1, count = -1, page = -1, centers;
        String text;

        public void onChapterChange(int pos) { chapter = pos; }
        /**
         * Titles are collected in the order requested, so tests compare the list's toString, for
         * example "[第2章, 第3章]".
         */
        public void requestChapters(List<TxtChapter> chapters) { for (TxtChapter c : chapters) requested.add(c.getTitle()); }
        public void onCategoryFinish(List<TxtChapter> chapters) { }
        public void onPageCountChange(int c) { count = c; }
        public void onPageChange(int pos) { page = pos; }
        public void onCurPageText(String t) { text = t; }
        public void onShowAnim(boolean show) { }
    }

    @Before
    public void setUp() {
        ReadSettingManager.getInstance().setPageMode(PageMode.NONE);
    }

    /**
     * Each numbered paragraph gets two leading spaces and a blank line after it; 40 paragraphs
     * span more than two pages.
     */
    private static String text(int paragraphs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= paragraphs; i++) {
            sb.append("  第").append(i).append("段：天地玄黄，宇宙洪荒。日月盈昃，辰宿列张。寒来暑往，秋收冬藏。\n\n");
        }
        return sb.toString();
    }

    /** A book whose first `cached` of `count` chapters are in the chapter cache. */
    private static CollBookBean book(String id, int count, int cached, int paragraphs) {
        CollBookBean book = new CollBookBean();
        book.set_id(id);
        List<BookChapterBean> chapters = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            BookChapterBean c = new BookChapterBean();
            c.setTitle("第" + i + "章");
            c.setLink("http://a.novel.example/" + id + "/" + i + ".html");
            chapters.add(c);
            // Only chapters 1..cached get their text saved, keyed by book id and title; the rest
            // stay missing, so the loader must request them.
            if (i <= cached) {
                BookRepository.getInstance().saveChapterInfo(id, c.getTitle(), text(paragraphs));
            }
        }
        book.setBookChapters(chapters);
        return book;
    }

    /** The page view in a plain container, sized, with the loader's chapter list built. */
    private void open(CollBookBean book) {
        // The view is set as content and the looper idles, so layout gives it a width and height
        // before the loader paginates.
        FrameLayout root = new FrameLayout(activity);
        view = new PageView(activity, null);
        root.addView(view);
        activity.setContentView(root);
        shadowOf(getMainLooper()).idle();
        loader = view.getPageLoader(book);
        loader.setOnPageChangeListener(rec);
        // The first test finds STATUS_FINISH right after this call, so the current chapter is
        // already paginated and reported to rec.
        loader.refreshChapterList();
    }

    private static String strip(String s) {
        // Removes whitespace and U+3000, which the loader uses to indent paragraphs (two per
        // paragraph, as the chapter-2 check shows).
        return s.replaceAll("[\\s\u3000]", "");
    }

    @Test
    public void chapterPaginatesInOrderAndPageCountFollowsTextSizeAndSpacing() {
        open(book("b-layout", 1, 1, 40));
        assertTrue(view.getWidth() > 0);
        assertEquals(PageLoader.STATUS_FINISH, loader.getPageStatus());
        int pages = rec.count;
        assertTrue(pages > 2);
        StringBuilder all = new StringBuilder();
        // Visiting every page index and joining the texts must give the title plus all 40
        // paragraphs once, so no text is lost or repeated between pages.
        for (int i = 0; i < pages; i++) {
            loader.skipToPage(i);
            assertEquals(i, rec.page);
            all.append(rec.text);
        }
        assertEquals(strip("第1章" + text(40)), strip(all.toString()));

        // Adding 8 gives 24, so the size before was 16; larger text yields more pages.
        loader.setTextSize(ReadSettingManager.getInstance().getTextSize() + 8);
        assertTrue(rec.count > pages);
        assertEquals(24, ReadSettingManager.getInstance().getTextSize());
        // Hang size 0 and then 3: the wider spacing must give more pages.
        loader.setHangSize(0);
        int tight = rec.count;
        loader.setHangSize(3);
        assertTrue(rec.count > tight);
    }

    @Test
    public void pageTurnsCrossChapterEndsAndRequestMissingText() {
        // Three chapters with only the first saved; opening chapter index 0 requests just the next
        // one.
        open(book("b-turn", 3, 1, 12));
        assertEquals(0, loader.getChapterPos());
        assertEquals("[第2章]", rec.requested.toString());
        // The first page of the first chapter has no previous page, so the call returns false.
        assertFalse(loader.skipToPrePage());
        int pages = rec.count;
        for (int i = 1; i < pages; i++) {
            assertTrue(loader.skipToNextPage());
            assertEquals(i, rec.page);
        }
        rec.requested.clear();
        // Turning past the last page enters chapter index 1, which has no text: the status is
        // LOADING, the text is null, and both that chapter and the following one are requested.
        assertTrue(loader.skipToNextPage());
        assertEquals(1, loader.getChapterPos());
        assertEquals(1, rec.chapter);
        assertEquals(PageLoader.STATUS_LOADING, loader.getPageStatus());
        assertNull(rec.text);
        assertEquals("[第2章, 第3章]", rec.requested.toString());

        BookRepository.getInstance().saveChapterInfo("b-turn", "第2章", "第二章的正文。");
        // Once the text is saved, openChapter reads it; the page starts with the title line, then
        // the paragraph indented by two U+3000.
        loader.openChapter();
        assertEquals(PageLoader.STATUS_FINISH, loader.getPageStatus());
        assertEquals("第2章\n\u3000\u3000第二章的正文。\n", rec.text);

        // Going back from page 0 of chapter index 1 lands on the last page of chapter 0, index
        // pages - 1.
        assertTrue(loader.skipToPrePage());
        assertEquals(0, loader.getChapterPos());
        assertEquals(pages - 1, rec.page);
    }

    @Test
    public void animatedTurnFinishesAndTapZonesFollowTouchListener() {
        // SIMULATION makes turns animated, so skipToNextPage only starts the turn and rec.page
        // stays 0 for now.
        ReadSettingManager.getInstance().setPageMode(PageMode.SIMULATION);
        open(book("b-touch", 1, 1, 40));
        final boolean[] accept = {true};
        view.setTouchListener(new PageView.TouchListener() {
            public boolean onTouch() { return accept[0]; }
            public void center() { rec.centers++; }
            public void prePage() { }
            public void nextPage() { }
            public void cancel() { }
        });
        assertTrue(loader.skipToNextPage());
        assertEquals(0, rec.page);
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565));
        // Thirty 20 ms steps of looper time, each followed by computeScroll and draw, run the
        // animation until the page index becomes 1.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            view.computeScroll();
            view.draw(canvas);
        }
        assertEquals(1, rec.page);

        // Back in NONE mode taps turn at once: the centre calls center() without turning, the
        // bottom-right corner goes forward and the top-left goes back.
        loader.setPageMode(PageMode.NONE);
        tap(view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(1, rec.centers);
        assertEquals(1, rec.page);
        tap(view.getWidth() - 5, view.getHeight() - 5);
        assertEquals(2, rec.page);
        tap(5, 5);
        assertEquals(1, rec.page);
        // With onTouch returning false the view ignores taps, so neither the page nor the centre
        // count changes.
        accept[0] = false;
        tap(view.getWidth() - 5, view.getHeight() - 5);
        tap(view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(1, rec.page);
        assertEquals(1, rec.centers);
    }

    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void bookmarkIsSavedOnceListedAndDeletedThroughSettingManager() {
        open(book("b-mark", 1, 1, 40));
        // The bookmark is made on page index 1 of chapter index 0; saving again at the same place
        // returns false.
        loader.skipToPage(1);
        assertTrue(loader.saveBookMark());
        assertFalse(loader.saveBookMark());
        List<BookMark> marks = SettingManager.getInstance().getBookMarks("b-mark");
        assertEquals(1, marks.size());
        BookMark mark = marks.get(0);
        assertEquals(0, mark.chapter);
        assertEquals(1, mark.page);
        assertEquals("第1章", mark.title);
        // desc is the start of the page's text with whitespace removed.
        assertTrue(strip(rec.text).startsWith(mark.desc));
        // Deletion goes by index 0 in the book's bookmark list.
        SettingManager.getInstance().delBookMark("b-mark", 0);
        assertTrue(SettingManager.getInstance().getBookMarks("b-mark").isEmpty());
    }

    @Test
    public void newLoaderOpensWhereSaveRecordLeftOff() {
        CollBookBean first = book("b-record", 2, 2, 40);
        open(first);
        // The position chapter 1, page 2 is saved before the book closes.
        loader.skipToChapter(1);
        loader.skipToPage(2);
        loader.saveRecord();
        loader.closeBook();

        // A fresh bean with the same id and chapters, so the position can only come from the saved
        // record.
        CollBookBean again = new CollBookBean();
        again.set_id("b-record");
        again.setBookChapters(first.getBookChapters());
        open(again);
        assertEquals(1, loader.getChapterPos());
        assertEquals(2, rec.page);
        assertTrue(rec.text.length() > 0);
    }
}
