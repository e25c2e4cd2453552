/*
 * Exercises the old reader's page widget, BaseReadView, through NoAimWidget placed in a plain
 * Activity, with chapter bodies written straight into CacheManager. setUp lists three chapters but
 * caches bodies for chapters 1 and 2 only, lays the widget out at 320×480 and opens chapter 1 page
 * 1. The listener logs chapter changes, load failures, centre taps and the end-of-pages callback
 * into calls, and every reported page text into pageTexts. The tests page forward and back, jump
 * past a chapter's end, round-trip getReadPos through setPosition and dispatch taps. Native
 * graphics mode measures and draws text for real.
 */
package com.drabefen.xxxsh.view.read;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.drabefen.xxxsh.bean.GetContentByLinkBean;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.manager.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The old reader's page widget in a plain container, chapters 1 and 2 of 3 cached. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseReadViewTest {

    /**
     * Callback log in call order. Only the chapter, failure, center and none callbacks are
     * recorded.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Text of every page reported, in the order the pages were shown.
     */
    private final List<String> pageTexts = new ArrayList<>();
    private BaseReadView widget;

    private final OnReadStateChangeListener listener = new OnReadStateChangeListener() {
        public void onChapterChanged(int chapter) { calls.add("chapter " + chapter); }
        public void onPageChanged(int chapter, int page) { }
        public void onLoadChapterFailure(int chapter) { calls.add("failure " + chapter); }
        public void onCurrentChapterBegin(String bookId, int currentChapter) { }
        public void onCenterClick() { calls.add("center"); }
        public void onFlip() { }
        public void onNextPageNone(boolean isNet) { calls.add("none"); }
        public void onCurrentPageText(String bookId, int chapter, int page, String text) { pageTexts.add(text); }
        public void onCurrentChapterLastPage(boolean isLastPage) { }
    };

    /**
     * Each chapter has thirty numbered paragraphs, which the first test expects to fill more than
     * two pages at the sizes set in setUp.
     */
    private static String body(int chapter) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            sb.append("第").append(chapter).append("章第").append(i).append("段，天地玄黄，宇宙洪荒，日月盈昃，辰宿列张。\n");
        }
        return sb.toString();
    }

    @Before
    public void setUp() {
        // A fresh book id each run keeps this test's cache files apart from those written by
        // earlier runs.
        String bookId = "view-" + System.nanoTime();
        List<GetDefaultChaptersBean.DataBean> chapters = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            GetDefaultChaptersBean.DataBean c = new GetDefaultChaptersBean.DataBean();
            c.setTitle("第" + i + "章");
            chapters.add(c);
            // Chapter 3 is listed but never cached, so reaching it reports
            // onLoadChapterFailure(3).
            if (i < 3) {
                GetContentByLinkBean.DataBean d = new GetContentByLinkBean.DataBean();
                d.setBody(body(i));
                GetContentByLinkBean bean = new GetContentByLinkBean();
                bean.setData(Collections.singletonList(d));
                CacheManager.getInstance().saveChapterFile(bookId, i, bean);
            }
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        widget = new NoAimWidget(activity, bookId, chapters, listener);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(widget);
        activity.setContentView(frame);
        widget.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        // The widget is measured and laid out before the font and line spacing are set and before
        // any chapter is opened.
        widget.layout(0, 0, 320, 480);
        widget.setFontSize(16);
        widget.setHangSize(8);
        // Both the chapter and the page numbers are 1-based here.
        widget.jumpToChapter(1, 1);
        widget.init(0);
    }

    private static String strip(String s) {
        // Strips whitespace and U+3000 so that the line breaks and indentation added by layout
        // don't affect the comparison.
        return s.replaceAll("[\\s\u3000]", "");
    }

    @Test
    public void cachedChapterLaysOutIntoPagesInOrder() {
        assertTrue(widget.isPrepared);
        // Pages forward while still in chapter 1, at most 50 times. The last step lands on chapter
        // 2 page 1, whose text is removed next.
        for (int i = 0; i < 50 && widget.getReadPos()[0] == 1; i++) {
            widget.nextPage();
        }
        pageTexts.remove(pageTexts.size() - 1);   // chapter 2's first page
        assertTrue(pageTexts.size() > 2);
        // The joined pages must equal the chapter title plus its body, so no text is lost or
        // repeated across page breaks.
        assertEquals(strip("第1章" + body(1)), strip(String.join("", pageTexts)));
    }

    @Test
    public void nextPagePastTheEndMovesOnOrReportsTheMissingChapter() {
        // Page 99 lies past the end of chapter 1, so nextPage is expected to land on chapter 2
        // page 1 and report chapter 2.
        widget.jumpToChapter(1, 99);
        widget.nextPage();
        assertArrayEquals(new int[]{2, 1}, new int[]{widget.getReadPos()[0], widget.getReadPos()[1]});
        assertTrue(calls.contains("chapter 2"));

        // Past the end of chapter 2 comes uncached chapter 3: failure 3 is reported and the
        // position stays where it was.
        widget.jumpToChapter(2, 99);
        int[] end = widget.getReadPos();
        widget.nextPage();
        assertEquals("failure 3", calls.get(calls.size() - 1));
        assertArrayEquals(end, widget.getReadPos());

        widget.jumpToChapter(1, 1);
        // At chapter 1 page 1 there is nothing before, so the position stays at 1, 1.
        widget.prePage();
        assertArrayEquals(new int[]{1, 1}, new int[]{widget.getReadPos()[0], widget.getReadPos()[1]});
    }

    @Test
    public void readPosRoundTripAndTouch() {
        widget.nextPage();
        widget.nextPage();
        int[] pos = widget.getReadPos();
        assertEquals(3, pos[1]);
        // From page 1, two forward steps give page 3. The third and fourth entries must be
        // positive and increasing.
        assertTrue(pos[2] > 0 && pos[3] > pos[2]);
        assertTrue(strip(body(1)).contains(widget.getHeadLine()));
        widget.jumpToChapter(2, 1);
        // Jumping away first proves setPosition restores the exact saved array.
        widget.setPosition(pos);
        assertArrayEquals(pos, widget.getReadPos());

        // The centre of the 320×480 widget reports onCenterClick. A tap near the right edge then
        // turns to page 4, and one near the left edge returns to page 3.
        touch(160, 240);
        assertEquals("center", calls.get(calls.size() - 1));
        touch(300, 240);
        assertEquals(4, widget.getReadPos()[1]);
        touch(20, 240);
        assertEquals(3, widget.getReadPos()[1]);
    }

    private void touch(float x, float y) {
        // DOWN at time 0 and UP 10 ms later at the same point make a tap with no movement.
        widget.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
