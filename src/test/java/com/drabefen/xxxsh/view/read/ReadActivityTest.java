/*
 * Robolectric tests drive ReadActivity as its own static startActivity starts it: Ui.nextStarted
 * hands over the queued intent and build turns it into a running activity, recording each
 * controller so tearDown can dismantle it. All position checks read the BaseReadView that sits
 * first in flReadWidget, and awaitPos polls it through Ui.waitFor. Tests cover page turns by tap
 * and volume key, chapter jumps, bookmarks, the table of contents, a source change, and the
 * brightness, layout, colour and page-mode settings. SettingManager and shared preferences carry
 * state between the reader and the assertions, so setUp drops sticky EventBus events first.
 */
package com.drabefen.xxxsh.view.read;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drabefen.xxxsh.ApiServerRule;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.other.BookMark;
import com.drabefen.xxxsh.bean.other.ReadBookBean;
import com.drabefen.xxxsh.manager.CacheManager;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.view.book.Ui;
import com.drabefen.xxxsh.view.readbook.BookMarkFragment;
import com.drabefen.xxxsh.view.readbook.HuanYuanActivity;
import com.drabefen.xxxsh.view.readbook.MuLuFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old reader started through ReadActivity.startActivity, against the API stand-in (book 1001, 7 chapters). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadActivityTest {

    /**
     * Serves book 1001 to the reader for each test, as the class comment describes.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by build, in build order; tearDown pauses, stops and destroys each
     * one so no activity outlives its test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private ReadActivity reader;

    @Before
    public void setUp() {
        // A sticky event left by an earlier test would otherwise reach subscribers registered by
        // the new activities.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        // AppCompatDelegate's default night mode is static, so a value set during a test would
        // otherwise carry into the next one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Chapter numbers here count from 1: open(7) is the last of the seven chapters, and the wait
     * ends only once page 1 of that chapter is ready.
     */
    private void open(int chapter) {
        ReadActivity.startActivity(app, new ReadBookBean("青云问道", "1001", chapter), false);
        // The activity is built from the intent that startActivity queued on the application, so
        // its extras are exactly the ones the reader put there.
        reader = build(ReadActivity.class, Ui.nextStarted());
        awaitPos(chapter, 1);
    }

    private <A extends android.app.Activity> A build(Class<A> type, Intent intent) {
        // setup runs create, start, resume and visible, so views are laid out and sized before a
        // test touches or measures them.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private BaseReadView widget() {
        // The cast holds in every page mode used here; after a page-mode change the last test
        // finds a NoAimWidget in this slot.
        return (BaseReadView) reader.flReadWidget.getChildAt(0);
    }

    private void awaitPos(int chapter, int page) {
        // getReadPos returns [chapter, page]; both must match and the widget must report
        // isPrepared before the wait ends.
        Ui.waitFor(() -> widget().isPrepared && widget().getReadPos()[0] == chapter && widget().getReadPos()[1] == page);
    }

    /**
     * Writing the book's current_resource_id preference first selects which source's cached
     * chapter getChapterFile returns.
     */
    private static String body(String source, int chapter) {
        SharedPreferencesUtil.getInstance().putString("1001_current_resource_id", source);
        // All whitespace is stripped so the page headline can be found with contains, whatever
        // line breaks the body holds.
        return CacheManager.getInstance().getChapterFile("1001", chapter).getData().get(0).getBody().replaceAll("\\s", "");
    }

    @Test
    public void opensTheChapterTurnsPagesAndJumps() {
        open(2);
        assertTrue(body("", 2).contains(widget().getHeadLine()));
        assertEquals(View.GONE, reader.iv_anim.getVisibility());

        // A tap 5 px inside the bottom-right corner lands in the next-page zone, so page 1 becomes
        // page 2.
        tap(widget(), widget().getWidth() - 5, widget().getHeight() - 5);
        assertEquals(2, widget().getReadPos()[1]);
        // Volume keys turn pages only once this setting is saved; onKeyUp returns true when it
        // consumed the key.
        SettingManager.getInstance().saveVolumeFlipEnable(true);
        assertTrue(reader.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(3, widget().getReadPos()[1]);
        // Volume up goes back one page: after volume down made it 3, it returns to 2.
        reader.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(2, widget().getReadPos()[1]);

        Ui.tap(reader.tv_next);
        awaitPos(3, 1);
        Ui.tap(reader.tv_up);
        awaitPos(2, 1);
        // The seek bar's listener is called directly with fromUser true; progress 5 opens chapter
        // 5 at page 1.
        shadowOf(reader.sb_zhangjie).getOnSeekBarChangeListener().onProgressChanged(reader.sb_zhangjie, 5, true);
        awaitPos(5, 1);

        // next on the last chapter opens its first page again; the chapter stays in range
        open(7);
        // The extra nextPage means tv_next is tapped from a later page of chapter 7, not from its
        // first page.
        widget().nextPage();
        Ui.tap(reader.tv_next);
        awaitPos(7, 1);
        assertEquals(View.GONE, reader.iv_anim.getVisibility());
        Ui.tap(reader.tv_up);
        awaitPos(6, 1);

        // Receivers run only when the main looper idles, so the idle must come before the asserts;
        // level 80 goes straight into widget().battery.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(getMainLooper()).idle();
        assertEquals(80, widget().battery);
        // The widget's time is compared with the current clock in the same HH:mm pattern.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), widget().time);
    }

    @Test
    public void aJumpOpensTheChapterAskedForWhenPrefetchedChaptersLandFirst() throws Exception {
        // The reader is built without open, so the waiting below can run one looper task at a time
        // instead of idling the whole queue.
        ReadActivity.startActivity(app, new ReadBookBean("青云问道", "1001", 1), false);
        reader = build(ReadActivity.class, Ui.nextStarted());
        // task by task until chapter 1 shows: the chapters it asks for ahead (2 to 6) are in flight
        while (!(widget().isPrepared && widget().getReadPos()[0] == 1)) {
            // runOneTask runs a single queued main-looper task; with the queue empty the loop
            // sleeps 5 ms so background loads can post their results.
            if (shadowOf(getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(getMainLooper()).runOneTask();
        }
        // The jump to chapter 7 happens while chapters 2 to 6 are still loading; awaitPos then
        // requires chapter 7, page 1.
        shadowOf(reader.sb_zhangjie).getOnSeekBarChangeListener().onProgressChanged(reader.sb_zhangjie, 7, true);
        awaitPos(7, 1);
    }

    @Test
    public void bookmarkIsAddedOnce() {
        open(1);
        // The first tap stores a bookmark for chapter 1 whose desc is the page headline, and the
        // success toast confirms it.
        Ui.tap(reader.ib_mark);
        assertEquals("添加书签成功", ShadowToast.getTextOfLatestToast());
        BookMark mark = SettingManager.getInstance().getBookMarks("1001").get(0);
        assertEquals(1, mark.chapter);
        assertEquals(widget().getHeadLine(), mark.desc);
        // A second tap on the same page finds the existing mark: a different toast appears and the
        // list still holds one entry.
        Ui.tap(reader.ib_mark);
        assertEquals("书签已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SettingManager.getInstance().getBookMarks("1001").size());
    }

    @Test
    public void tableOfContentsAndBookmarksOpenTheirPlace() {
        open(1);
        // The bookmark is made on page 2, so opening it later must restore a page other than the
        // chapter start.
        widget().nextPage();
        Ui.tap(reader.ib_mark);
        Ui.tap(reader.tv_mulu);
        // The table-of-contents screen is built from the intent tv_mulu queued; fragment then
        // finds its two fragments by type.
        ReadMuLuActivity toc = build(ReadMuLuActivity.class, Ui.nextStarted());
        MuLuFragment chapters = fragment(toc, MuLuFragment.class);
        assertEquals("共7章", ((TextView) chapters.getView().findViewById(R.id.tv_num)).getText().toString());

        // tapRow sends a real touch to the row's centre; row index 3 is the fourth chapter, so the
        // reader opens chapter 4, page 1.
        tapRow(chapters.getView().findViewById(R.id.rv_recycler), 3);
        awaitPos(4, 1);
        Intent back = Ui.nextStarted();   // brings the reader back over the closed TOC
        assertEquals(ReadActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Bookmark row 0 is the mark made on page 2 of chapter 1, so the position becomes (1, 2).
        tapRow(fragment(toc, BookMarkFragment.class).getView().findViewById(R.id.rv_recycler), 0);
        awaitPos(1, 2);
    }

    @Test
    public void turnedTableOfContentsKeepsTheBookTitleAndBookmarks() {
        open(1);
        Ui.tap(reader.ib_mark);
        Ui.tap(reader.tv_mulu);
        build(ReadMuLuActivity.class, Ui.nextStarted());
        // build appended the TOC controller last; recreate destroys and rebuilds that screen as a
        // configuration change would.
        ActivityController<?> screen = started.get(started.size() - 1);
        screen.recreate();
        // After recreate, get returns the new instance, so the title and bookmark count are read
        // from the rebuilt fragments.
        ReadMuLuActivity toc = (ReadMuLuActivity) screen.get();
        assertEquals("青云问道", ((TextView) fragment(toc, MuLuFragment.class).getView().findViewById(R.id.tv_title)).getText().toString());
        RecyclerView marks = fragment(toc, BookMarkFragment.class).getView().findViewById(R.id.rv_recycler);
        assertEquals(1, marks.getAdapter().getItemCount());
    }

    @Test
    public void changesSourceAndOpensDetail() {
        open(1);
        // The headline before the switch; the wait below ends once the reader shows a different
        // one.
        String before = widget().getHeadLine();
        Ui.tap(reader.tv_huan);
        HuanYuanActivity sources = build(HuanYuanActivity.class, Ui.nextStarted());
        RecyclerView list = sources.findViewById(R.id.rv_recycler);
        // The source list loads asynchronously, so the tap waits until both sources are listed.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Ui.tap(Ui.row(list, 1));   // source "1001-b"
        Ui.waitFor(() -> !widget().getHeadLine().equals(before));
        // body sets the preference to the chosen source, so the new headline must appear in that
        // source's chapter 1.
        assertTrue(body("1001-b", 1).contains(widget().getHeadLine()));

        Ui.tap(reader.ib_detail);
        Intent detail = Ui.nextStarted();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the book id in the siteId extra.
        assertEquals("1001", detail.getStringExtra("siteId"));
    }

    @Test
    public void brightnessSettingsAndNightMode() {
        // The write-settings app-op is granted before the reader opens.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        open(1);
        int brightness = SettingManager.getInstance().getReadBrightness();
        Ui.tap(reader.ivBrightnessPlus);
        // Each plus tap adds 2 to the 0..100 setting, and window brightness is that value divided
        // by 100; for example, 40 becomes 42, or 0.42.
        assertEquals((brightness + 2) / 100f, reader.getWindow().getAttributes().screenBrightness, 0.001);
        assertEquals(brightness + 2, reader.sb_lightness.getProgress());
        // A known system value: 128 on the 0..255 scale comes out as 50 on the bar once the reader
        // follows the system.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // not allowed to write system settings yet: the system's screen for that opens
        writeSettings(AppOpsManager.MODE_ERRORED);
        Ui.tap(reader.tv_xitong);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, Ui.nextStarted().getAction());
        // With write access refused, tv_xitong only opens the system screen and auto brightness
        // stays off.
        assertFalse(SettingManager.getInstance().isAutoBrightness());
        writeSettings(AppOpsManager.MODE_ALLOWED);
        Ui.tap(reader.tv_xitong);   // follow the system: its 0..255 value shown on the 0..100 bar
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(50, reader.sb_lightness.getProgress());

        // tv_aa_1 shows the fl_huyan overlay, tv_aa_3 requests landscape and tv_aa_yin turns on
        // volume page turns.
        Ui.tap(reader.tv_aa_1);
        assertEquals(View.VISIBLE, reader.fl_huyan.getVisibility());
        Ui.tap(reader.tv_aa_3);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
        Ui.tap(reader.tv_aa_yin);
        assertTrue(SettingManager.getInstance().isVolumeFlipEnable());
        int size = SettingManager.getInstance().getReadFontSize();
        // The page count is taken before the larger font and the row-3 spacing; together they must
        // spread the chapter over more pages.
        int pages = pageCount();
        Ui.tap(reader.tv_aa_jia);
        assertEquals(size + 1, SettingManager.getInstance().getReadFontSize());
        Ui.tap(Ui.row(reader.rv_jainju, 3));
        // Spacing is stored under the jianju preference, which reads 1 when unset.
        assertEquals(3, SharedPreferencesUtil.getInstance().getInt("jianju", 1));
        assertTrue(pageCount() > pages);

        // Background row 2 uses read_bg_3, both as the root's ColorDrawable and as the colour
        // drawn on the page.
        Ui.tap(Ui.row(reader.rv_beijing, 2));
        int day = app.getResources().getColor(R.color.read_bg_3);
        assertEquals(day, ((ColorDrawable) reader.mRlBookReadRoot.getBackground()).getColor());
        assertPixel(day);
        // The night toggle saves isNight, and the page then draws in read_bg_night.
        Ui.tap(reader.ib_readmode);
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("isNight", false));
        assertPixel(app.getResources().getColor(R.color.read_bg_night));

        // Choosing a page mode finishes the reader and starts it again; row 2 gives a NoAimWidget.
        Ui.tap(Ui.row(reader.rv_moshi, 2));
        assertTrue(reader.isFinishing());
        ReadActivity restarted = build(ReadActivity.class, Ui.nextStarted());
        assertTrue(((BaseReadView) restarted.flReadWidget.getChildAt(0)) instanceof NoAimWidget);
    }

    /** What the user set on the system's screen for writing system settings. */
    private void writeSettings(int mode) {
        // The mode is set on the shadow AppOpsManager for this process's uid and package name.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /** The page count of the current chapter: page numbers up to the chapter's last page. */
    private int pageCount() {
        // Jumping to page 999 stops at the chapter's last page, so the read position then holds
        // the page count; the old position is restored afterwards.
        int[] pos = widget().getReadPos();
        widget().jumpToChapter(pos[0], 999);
        int count = widget().getReadPos()[1];
        widget().jumpToChapter(pos[0], pos[1]);
        return count;
    }

    /** The page, as drawn (into 16-bit pages), has this colour at its top left corner. */
    private void assertPixel(int color) {
        // The widget is drawn into an ARGB_8888 bitmap; pixel (1, 1) lies just inside the top-left
        // corner.
        Bitmap b = Bitmap.createBitmap(widget().getWidth(), widget().getHeight(), Bitmap.Config.ARGB_8888);
        widget().draw(new Canvas(b));
        int pixel = b.getPixel(1, 1);
        // Blue, green and red (shifts 0, 8 and 16) must each match within 8 to allow for 16-bit
        // page bitmaps, and alpha is not checked; for example, 0xE3 drawn as 0xE0 passes.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(color >> shift & 0xff, pixel >> shift & 0xff, 8);
        }
    }

    /**
     * Throws an AssertionError naming the type when no attached fragment is an instance of it.
     */
    private static <F extends Fragment> F fragment(ReadMuLuActivity toc, Class<F> type) {
        for (Fragment f : toc.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * A row's left and top are relative to the list, so the tap lands at the row's centre in the
     * list's coordinates.
     */
    private static void tapRow(RecyclerView list, int position) {
        View row = Ui.row(list, position);
        tap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /**
     * DOWN then UP at the same point 50 ms apart make a tap rather than a drag; idle then runs
     * whatever the click posted.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }
}
