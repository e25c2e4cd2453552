/*
 * Robolectric tests drive ReadActivity2 as started through its own startActivity with a
 * CollBookBean and a chapter. The private fields mPageLoader, currentContent and initBaiYin are
 * read by reflection through get. start records each controller so close can pause, stop and
 * destroy it; tests also call close midway to leave the reader before running open again.
 * Interaction uses real touches on the PageView, clicks that first idle past the click guards, and
 * Ui.await polling. setUp grants permissions and resets the page mode, volume turning and speech,
 * so each test starts from the same reader settings.
 */
package com.drabefen.xxxsh.view.readbook;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabefen.xxxsh.ApiServerRule;
import com.drabefen.xxxsh.App;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.manager.ShareManeger;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.drabefen.xxxsh.view.readbook.bean.CurChapterBean;
import com.drabefen.xxxsh.view.readbook.dialog.AutoDialog;
import com.drabefen.xxxsh.view.readbook.dialog.JianJuDialog;
import com.drabefen.xxxsh.view.readbook.dialog.LangDuDialog;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.drabefen.xxxsh.view.book.Ui.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader as the app opens it, with its drawer, dialogs and the screens it starts, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReadActivity2Test {

    /**
     * Serves book 1001, its sources, its cover and the shelf calls the reader makes.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();
    private ReadActivity2 reader;
    private PageLoader loader;
    private PageView page;

    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
        // Grants the audio-settings, storage and phone-state permissions on the shadow application
        // before any activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // NONE makes taps turn pages at once; volume turning and speech start off in every test.
        ReadSettingManager.getInstance().setPageMode(PageMode.NONE);
        ReadSettingManager.getInstance().setVolumeTurnPage(false);
        SettingManager.getInstance().setSpeak(false);
    }

    @After
    public void close() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
    }

    @Test
    public void opensAtTheChosenChapterTurnsPagesAndKeepsThePlace() {
        open(2);   // as MuLuActivity opens a tapped chapter
        assertEquals(View.GONE, view(R.id.iv_anim).getVisibility());
        assertEquals(2, loader.getChapterPos());
        SeekBar seek = (SeekBar) view(R.id.sb_zhangjie);
        // Seven chapters give seek positions 0..6, so chapter numbers here are 0-based indices.
        assertEquals(6, seek.getMax());
        String first = text();
        assertTrue(first.length() > 100);
        // The bottom-right corner turns forward and the top-left corner turns back to the first
        // text.
        tap(page.getWidth() - 5, page.getHeight() - 5);
        String second = text();
        assertNotEquals(first, second);
        tap(5, 5);
        assertEquals(first, text());

        // volume keys turn pages only with that setting on
        ReadSettingManager.getInstance().setVolumeTurnPage(true);
        assertTrue(reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(second, text());
        ReadSettingManager.getInstance().setVolumeTurnPage(false);
        // With the setting off, volume down leaves the page unchanged.
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(second, text());

        // a centre tap shows the menu, the next one only hides it
        centre();
        assertEquals(View.VISIBLE, view(R.id.read_abl_top_menu).getVisibility());
        centre();
        assertEquals(View.GONE, view(R.id.read_abl_top_menu).getVisibility());
        assertEquals(second, text());

        click(view(R.id.tv_next));
        awaitChapter(3);
        click(view(R.id.tv_up));
        awaitChapter(2);
        // The jump happens when tracking stops: progress 5 opens chapter index 5.
        seek.setProgress(5);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        awaitChapter(5);

        // PageLoader's private mBatteryLevel is read after the looper delivers the broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30));
        shadowOf(getMainLooper()).idle();
        assertEquals(30, (int) get(loader, "mBatteryLevel"));

        // the place is saved on leaving and the shelf (chapter 0) opens there again
        loader.skipToPage(1);
        String place = text();
        close();
        // Chapter 0 is the shelf entry, so the loader opens at the saved record: chapter 5 with
        // the same page text.
        open(0);
        assertEquals(5, loader.getChapterPos());
        assertEquals(place, text());
    }

    @Test
    public void drawerListsChaptersReversesJumpsAndKeepsBookmarks() {
        open(0);
        DrawerLayout drawer = openDrawer();
        View mulu = fragment(MuLuFragment.class).getView();
        RecyclerView chapters = mulu.findViewById(R.id.rv_recycler);
        assertEquals("共7章", ((TextView) mulu.findViewById(R.id.tv_num)).getText().toString());
        // currentChapter is static in MuLuFragment and holds index 0 after the shelf open.
        assertEquals(0, MuLuFragment.currentChapter);
        // tv_pai reverses the list, so row 0 shows the last chapter, index 6.
        click(mulu.findViewById(R.id.tv_pai));
        List<BookChapterBean> all = loader.getCollBook().getBookChapters();
        assertEquals(all.get(6).getTitle(), name(chapters, 0));
        tapRow(chapters, 1, null);   // reversed: the 6th chapter
        // settled runs the drawer's scroll on each poll; the wait ends when the drawer has closed.
        await(() -> settled(drawer) && !drawer.isDrawerOpen(Gravity.START));
        awaitChapter(5);

        // ib_mark adds one bookmark per page; in the 书签 tab a tap opens it, ib_del removes it
        loader.skipToPage(2);
        String marked = text();
        click(view(R.id.ib_mark));
        assertEquals("添加书签成功", ShadowToast.getTextOfLatestToast());
        click(view(R.id.ib_mark));
        assertEquals("书签已存在", ShadowToast.getTextOfLatestToast());
        // Moving to chapter 0 first means the bookmark tap must bring the reader back to chapter
        // 5, page 2.
        loader.skipToChapter(0);
        openDrawer();
        ((ViewPager) view(R.id.vp_1)).setCurrentItem(1);
        RecyclerView marks = fragment(BookMarkFragment.class).getView().findViewById(R.id.rv_recycler);
        await(() -> marks.getAdapter().getItemCount() == 1);
        tapRow(marks, 0, null);
        awaitChapter(5);
        assertEquals(marked, text());
        openDrawer();
        // A tap on row 0's ib_del empties both the adapter and SettingManager's list for the book.
        tapRow(marks, 0, R.id.ib_del);
        assertEquals(0, marks.getAdapter().getItemCount());
        assertTrue(SettingManager.getInstance().getBookMarks("1001").isEmpty());
    }

    @Test
    public void reversedChapterListScrollsToTheCurrentChapterRow() {
        open(0);
        View mulu = fragment(MuLuFragment.class).getView();
        RecyclerView chapters = mulu.findViewById(R.id.rv_recycler);
        List<BookChapterBean> many = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            BookChapterBean c = new BookChapterBean();
            c.setTitle("第" + i + "章");
            many.add(c);
        }
        // A sticky list of 100 chapters replaces the book's 7 in the fragment; reversed, row 0 is
        // the hundredth.
        EventBus.getDefault().postSticky(many);
        click(mulu.findViewById(R.id.tv_pai));
        // Scrolling to the end first means the current chapter's row has to be brought back into
        // view.
        chapters.scrollToPosition(99);
        shadowOf(getMainLooper()).idle();
        // Index 90 is 第91章; in the reversed list it sits at position 99 - 90 = 9.
        EventBus.getDefault().post(new CurChapterBean(90));
        shadowOf(getMainLooper()).idle();
        assertEquals("第91章", name(chapters, 9));
    }

    @Test
    public void changingSourceReloadsChaptersAndIsKeptForTheBook() {
        open(0);
        menu(R.id.tv_huan);
        Intent intent = next();
        // The source screen gets the book id in its site-id extra.
        assertEquals("1001", intent.getStringExtra(HuanYuanActivity.INTENT_HUANYUANACTIVITY_SITEID));
        HuanYuanActivity sources = start(Robolectric.buildActivity(HuanYuanActivity.class, intent));
        RecyclerView rows = sources.findViewById(R.id.rv_recycler);
        await(() -> rows.getChildCount() == 2);
        // Before any choice, row 0 has no check mark.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_check).getVisibility());
        // Choosing row 1 finishes the screen, and the loader reloads the chapters from the second
        // source.
        click(rows.getChildAt(1));
        assertTrue(sources.isFinishing());
        await(() -> loader.getCollBook().getBookChapters().get(0).getLink().startsWith("http://b.") && text().length() > 0);
        // ShareManeger keeps the chosen source per book.
        assertEquals("1001-b", ShareManeger.getInstance().getCurrentResource("1001"));

        HuanYuanActivity again = start(Robolectric.buildActivity(HuanYuanActivity.class, intent));
        RecyclerView rows2 = again.findViewById(R.id.rv_recycler);
        await(() -> rows2.getChildCount() == 2);
        // A new source screen marks the stored source, row 1, and leaves row 0 unmarked.
        assertEquals(View.VISIBLE, rows2.getChildAt(1).findViewById(R.id.tv_check).getVisibility());
        assertEquals(View.GONE, rows2.getChildAt(0).findViewById(R.id.tv_check).getVisibility());
        close();
        // After leaving and reopening from the shelf, the chapters still come from the chosen
        // source.
        open(0);
        assertTrue(loader.getCollBook().getBookChapters().get(0).getLink().startsWith("http://b."));
    }

    @Test
    public void detailOpensAndBackOffersTheShelfForABookNotOnIt() {
        Api api = App.getAppComponent().getApi();
        // A merchant registered through the API supplies the user id, so shelf lookups below are
        // for that user.
        int merchant = api.insertMerchant("serial-r2", "uuid-r2", "", "").toBlocking().first().getData();
        ReadSettingManager.getInstance().setuser_id(merchant);
        open(0);
        click(view(R.id.ib_detail));
        assertEquals("1001", next().getStringExtra(BookDetailActivity.INTENT_BOOKDETAILACTIVITY_SITEID));

        // Back on a book not on the shelf shows a dialog; button finds its clickable TextView by
        // label.
        reader.onBackPressed();
        // 暂不 finishes the reader without adding the book.
        click(button(ShadowDialog.getLatestDialog(), "暂不"));
        assertTrue(reader.isFinishing());
        assertFalse(api.isexistBookCase(merchant, "1001").toBlocking().first().isData());
        close();

        open(0);
        reader.onBackPressed();
        // 加入书架 adds the book first, so the finish is awaited before the shelf is checked.
        click(button(ShadowDialog.getLatestDialog(), "加入书架"));
        await(() -> reader.isFinishing());
        assertTrue(api.isexistBookCase(merchant, "1001").toBlocking().first().isData());
    }

    @Test
    public void settingsChangeModeBrightnessTextLayoutAndScreen() {
        open(0);
        ReadSettingManager settings = ReadSettingManager.getInstance();
        boolean night = settings.isNightMode();
        click(view(R.id.ib_readmode));
        assertEquals(!night, settings.isNightMode());

        menu(R.id.tv_liang);
        Dialog light = ShadowDialog.getLatestDialog();
        SeekBar bar = light.findViewById(R.id.sb_lightness);
        click(light.findViewById(R.id.ivBrightnessPlus));
        assertEquals(bar.getProgress(), settings.getBrightness());
        // This reader uses a 0..255 scale: window brightness is progress / 255, for example 128
        // gives about 0.502.
        assertEquals(bar.getProgress() / 255f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        click(light.findViewById(R.id.tv_xitong));
        assertTrue(settings.isBrightnessAuto());
        light.dismiss();

        menu(R.id.tv_settings);
        Dialog set = ShadowDialog.getLatestDialog();
        int size = settings.getTextSize();
        click(set.findViewById(R.id.tv_aa_jia));
        assertEquals(size + 1, settings.getTextSize());
        boolean volume = settings.isVolumeTurnPage();
        click(set.findViewById(R.id.tv_aa_yin));
        assertEquals(!volume, settings.isVolumeTurnPage());
        RecyclerView modes = set.findViewById(R.id.rv_moshi), styles = set.findViewById(R.id.rv_beijing);
        // There are 5 page modes, and row 3 is SCROLL.
        assertEquals(5, modes.getAdapter().getItemCount());
        click(modes.getChildAt(3));
        assertEquals(PageMode.SCROLL, settings.getPageMode());
        // There are 15 background styles, and row 2 is BG_2.
        assertEquals(15, styles.getAdapter().getItemCount());
        click(styles.getChildAt(2));
        assertEquals(PageStyle.BG_2, settings.getPageStyle());
        boolean huyan = SettingManager.getInstance().isHuYan();
        click(set.findViewById(R.id.tv_aa_1));
        // tv_aa_1 flips the eye-care overlay from its previous state.
        assertEquals(huyan ? View.GONE : View.VISIBLE, view(R.id.fl_huyan).getVisibility());
        click(set.findViewById(R.id.tv_aa_3));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());

        // Full screen is turned off and the dialog shown again, so tv_aa_5 starts from a known
        // state; once it is on, the decor view hides the navigation bar.
        settings.setFullScreen(false);
        set.show();
        click(set.findViewById(R.id.tv_aa_5));
        assertTrue(settings.isFullScreen());
        assertTrue((reader.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        // tv_aa_4 closes the settings dialog and opens JianJuDialog; its row 3 stores 3 under
        // jianju.
        click(set.findViewById(R.id.tv_aa_4));
        Dialog spacing = ShadowDialog.getLatestDialog();
        assertTrue(spacing instanceof JianJuDialog);
        assertFalse(set.isShowing());
        click(((RecyclerView) spacing.findViewById(R.id.rv_jainju)).getChildAt(3));
        assertEquals(3, SharedPreferencesUtil.getInstance().getInt("jianju", 1));
    }

    @Test
    public void autoReadingTurnsPagesPausesOnCentreTapAndStops() {
        // With a 6 s interval, one 6 s idle turns exactly one page.
        ReadSettingManager.getInstance().setAutoTime(6);
        open(0);
        menu(R.id.tv_settings);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_aa_2));
        assertEquals(View.VISIBLE, view(R.id.bar_percent_progress).getVisibility());
        String first = text();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        String second = text();
        assertNotEquals(first, second);

        // A centre tap during auto reading shows AutoDialog and pauses, so 12 s pass without a
        // turn.
        centre();
        Dialog auto = ShadowDialog.getLatestDialog();
        assertTrue(auto instanceof AutoDialog && auto.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(second, text());
        // a drag keeps the floor of 5 s like the minus button; closing resumes with it
        SeekBar bar = auto.findViewById(R.id.sb_lightness);
        bar.setProgress(0);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(5, ReadSettingManager.getInstance().getAutoTime());
        // tv_time shows the seconds with an s suffix.
        assertEquals("5s", ((TextView) auto.findViewById(R.id.tv_time)).getText().toString());
        // At the 5 s floor, minus leaves the time unchanged.
        click(auto.findViewById(R.id.ivBrightnessMinus));
        assertEquals(5, ReadSettingManager.getInstance().getAutoTime());
        auto.dismiss();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotEquals(second, text());

        centre();
        // tv_tuichu stops auto reading: the dialog closes, the progress bar hides and no page
        // turns follow.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tuichu));
        assertFalse(auto.isShowing());
        assertEquals(View.GONE, view(R.id.bar_percent_progress).getVisibility());
        String stopped = text();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(stopped, text());
    }

    @Test
    public void readingAloudSpeaksEachPageThenTurnsAndKeepsVoiceSpeedVolume() {
        open(0);
        // The menu is opened only once the speech engine has set initBaiYin.
        await(() -> get(reader, "initBaiYin"));   // the engine reported ready
        menu(R.id.tv_speak);
        Dialog langdu = ShadowDialog.getLatestDialog();
        assertTrue(langdu instanceof LangDuDialog);
        String first = text();
        click(langdu.findViewById(R.id.tv_speak_on));
        assertTrue(SettingManager.getInstance().getSpeak());
        // the silent engine reports each chunk spoken; after the page's last chunk the page turns
        await(() -> !first.equals(text()));
        String second = text();
        await(() -> !second.equals(text()));

        click(langdu.findViewById(R.id.tv_speak_off));
        assertFalse(SettingManager.getInstance().getSpeak());
        // One second lets any turn already under way finish before the text is taken as the
        // stopped page.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        String stopped = text();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(stopped, text());

        // Voice row 1 is stored as "1"; speed minus lowers the saved speed by 1.
        click(((RecyclerView) langdu.findViewById(R.id.rv_fayin)).getChildAt(1));
        assertEquals("1", SettingManager.getInstance().getSpeakPeople());
        int speed = SettingManager.getInstance().getSpeakSpeed();
        click(langdu.findViewById(R.id.tv_speed_jian));
        assertEquals(speed - 1, SettingManager.getInstance().getSpeakSpeed());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        click(langdu.findViewById(R.id.tv_volume_jian));
        // Volume minus sets the music stream to the saved volume.
        assertEquals(SettingManager.getInstance().getVolume(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens book 1001 the way the shelf (chapter 0) or the chapter list (chapter n) starts the reader. */
    private void open(int chapter) {
        CollBookBean bean = new CollBookBean();
        bean.set_id("1001");
        bean.setTitle("青云问道");
        bean.setAuthor("青石客");
        bean.setShortIntro("山村少年林远误入仙门。");
        // The cover URL points at the rule's server.
        bean.setCover(server.server().baseUrl() + "cover/1001.png");
        bean.setLastChapter("第七章");
        ReadActivity2.startActivity(app, bean, chapter, true);
        // The reader is built from the intent startActivity queued.
        reader = start(Robolectric.buildActivity(ReadActivity2.class, next()));
        loader = get(reader, "mPageLoader");
        page = reader.findViewById(R.id.read_pv_page);
        // The wait ends only once the loader has finished and the reader holds page text.
        await(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH && text().length() > 0);
    }

    private <A extends android.app.Activity> A start(ActivityController<A> controller) {
        // The controller is recorded before setup runs.
        started.add(controller);
        return controller.setup().get();
    }

    private Intent next() {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next one
        // started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Shows the menu with a centre tap, then taps one of its buttons. */
    private void menu(int id) {
        // Also checks that the menu hides once the button is clicked.
        centre();
        assertEquals(View.VISIBLE, view(R.id.read_abl_top_menu).getVisibility());
        click(view(id));
        assertEquals(View.GONE, view(R.id.read_abl_top_menu).getVisibility());
    }

    private DrawerLayout openDrawer() {
        menu(R.id.tv_mulu);
        DrawerLayout drawer = (DrawerLayout) view(R.id.read_dl_slide);
        await(() -> settled(drawer) && drawer.isDrawerOpen(Gravity.START));
        return drawer;
    }

    /** Runs the drawer's slide (Robolectric does not draw, so computeScroll is not called for it). */
    private static boolean settled(DrawerLayout drawer) {
        // Always returns true; the await condition is decided by the drawer-state check after it.
        drawer.computeScroll();
        return true;
    }

    private View view(int id) {
        return reader.findViewById(id);
    }

    /** The text of the page on screen, as the reader received it. */
    private String text() {
        return get(reader, "currentContent");
    }

    private void awaitChapter(int chapter) {
        // Both the position and FINISH must hold, since the position changes while the chapter
        // text is still loading.
        await(() -> loader.getChapterPos() == chapter && loader.getPageStatus() == PageLoader.STATUS_FINISH);
    }

    private <F extends Fragment> F fragment(Class<F> type) {
        for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    private void centre() {
        tap(page.getWidth() / 2f, page.getHeight() / 2f);
    }

    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a row of a list that listens by touch, on its child view childId if given. */
    private static void tapRow(RecyclerView list, int position, Integer childId) {
        // Idles past the click guard and lets the list lay out its rows; the row must be bound for
        // findViewHolderForAdapterPosition.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View target = childId == null ? row : row.findViewById(childId);
        int[] at = new int[2], base = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(base);
        // The target's centre in list coordinates, taken from window locations so it also works
        // for a view nested inside the row, such as ib_del.
        float x = at[0] - base[0] + target.getWidth() / 2f, y = at[1] - base[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private static View button(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first, returning the first clickable TextView whose text matches exactly, or null when
     * there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isClickable() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks after the click guards' 500 ms. */
    private static void click(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns true only when a click listener handled it.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object target, String name) {
        try {
            // getDeclaredField searches only the object's own class, not its superclasses; any
            // reflection failure becomes an AssertionError.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
