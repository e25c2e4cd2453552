/*
 * Robolectric tests drive the download service both through its binder and RxBus posts and through
 * the detail, reader, download-list and chapter-list screens, then check task status numbers,
 * progress labels and which chapters were cached. Each test gets a freshly created service whose
 * binder is registered with the shadow application, so screens that bind to it and the tests' own
 * manager calls reach the same task list. Background chapter downloads are awaited by polling with
 * waitFor, and taps go through tap or click, which clear ClickUtils' static timestamp first so
 * that repeated taps are not swallowed.
 */
package com.drabefen.xxxsh.view.readbook.download;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabefen.xxxsh.ApiServerRule;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.MuLuAdapter;
import com.drabefen.xxxsh.manager.ShareManeger;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.view.readbook.BookManager;
import com.drabefen.xxxsh.view.readbook.MuLuFragment;
import com.drabefen.xxxsh.view.readbook.ReadActivity2;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.drabefen.xxxsh.view.readbook.bean.DownloadTaskBean;
import com.drabefen.xxxsh.view.tab1.DownloadActivity;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.drabefen.xxxsh.view.book.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * JUnit requires a rule field to be public.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can destroy the same service instance that setUp created.
     */
    private ServiceController<DownloadService> controller;
    private DownloadService.IDownloadManager manager;

    @Before
    public void setUp() {
        // create() runs onCreate only; the service is never started through an intent here.
        controller = Robolectric.buildService(DownloadService.class).create();
        // The tests call the binder directly as the manager, so its task list is the one the
        // screens update.
        DownloadService.IDownloadManager binder = (DownloadService.IDownloadManager) controller.get().onBind(null);
        manager = binder;
        // Without this registration, bindService from an activity under test would not receive
        // this binder, and the screen and the test would not share tasks.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), (android.os.IBinder) binder);
    }

    @After
    public void tearDown() {
        // Destroying the service after each test keeps one test's queue from carrying into the
        // next.
        controller.destroy();
    }

    /** A task for a stand-in book: chapters 1..count of source "a", chapter `bad` (if > 0) with a link the server lacks. */
    private static DownloadTaskBean task(String bookId, int count, int bad) {
        List<BookChapterBean> chapters = new ArrayList<>();
        for (int n = 1; n <= count; n++) {
            BookChapterBean chapter = new BookChapterBean();
            chapter.setTitle("第" + n + "章");
            // For example, bookId "1006", count 3 and bad 2 give links ending 1006/1.html,
            // 1006/99.html and 1006/3.html.
            chapter.setLink("http://a.novel.example/" + bookId + "/" + (n == bad ? 99 : n) + ".html");
            chapters.add(chapter);
        }
        DownloadTaskBean task = new DownloadTaskBean();
        task.setTaskName("书" + bookId);
        task.setBookId(bookId);
        task.setBookChapters(chapters);
        // lastChapter is the chapter total; the detail test expects 5 for a five-chapter book.
        task.setLastChapter(count);
        return task;
    }

    /** A queued task paused at once: the chapter already requested is stored, nothing after it. */
    private DownloadTaskBean pausedAfterOneChapter(String bookId, int count) throws InterruptedException {
        DownloadTaskBean task = task(bookId, count, 0);
        // Posting on RxBus is enough to queue the task with the service, as the queue-size
        // assertion in the failure test shows.
        RxBus.getInstance().post(task);
        // Status 3 is the paused state that the screens label "已暂停". Pausing right after queueing
        // still lets the first chapter request finish, so the wait is for currentChapter 1.
        manager.setDownloadStatus(task.getTaskName(), 3);
        waitFor(() -> task.getCurrentChapter() == 1);
        return task;
    }

    /** A user tap: lets ButterKnife's debouncer and ClickUtils' 500 ms window pass first. */
    private static void tap(View view) throws Exception {
        // Idling the main looper runs pending posted messages first, including any reply that
        // would otherwise land after the click.
        shadowOf(getMainLooper()).idle();
        click(view);
    }

    /** A tap at once, before any reply waiting on the main looper is delivered. */
    private static void click(View view) throws Exception {
        // Zeroing the static lastClickTime puts the current time outside ClickUtils' window, so
        // the click is never treated as a repeat.
        java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
    }

    private ActivityController<BookDetailActivity> detail(String siteId) {
        // setup() takes the activity through create, start and resume; the site id extra selects
        // which book the screen loads.
        return Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra(BookDetailActivity.INTENT_BOOKDETAILACTIVITY_SITEID, siteId)).setup();
    }

    /** Taps tv_1 until the detail screen had its chapters and queued the book. */
    private TextView queueFromDetail(BookDetailActivity activity) throws Exception {
        TextView tv1 = activity.findViewById(R.id.tv_1);
        assertEquals("缓存书籍", tv1.getText().toString());
        // Taps that come before the chapter list has arrived queue nothing, so the loop taps again
        // every 50 ms for up to 10 s. If it times out, the caller fails on get(0).
        long end = System.currentTimeMillis() + 10000;
        while (manager.getDownloadTaskList().isEmpty() && System.currentTimeMillis() < end) {
            tap(tv1);
            Thread.sleep(50);
        }
        return tv1;
    }

    @Test
    public void detailScreenQueuesTheBookShowsProgressAndMarksItDone() throws Exception {
        TextView tv1 = queueFromDetail(detail("1005").get());
        assertEquals(5, manager.getDownloadTaskList().get(0).getLastChapter());
        assertTrue(tv1.getText().toString().startsWith("缓存中："));
        waitFor(() -> tv1.getText().toString().startsWith("已完成（"));

        DownloadTaskBean task = manager.getDownloadTaskList().get(0);
        // Status 5 goes with the finished label; currentChapter 5 means every chapter was counted.
        assertEquals(5, task.getStatus());
        assertEquals(5, task.getCurrentChapter());
        assertTrue(task.getSize() > 0);
        for (BookChapterBean chapter : task.getBookChapters()) {
            assertTrue(BookManager.isChapterCached("1005", chapter.getTitle()));
        }
        // The book is marked as downloaded only once all its chapters are stored.
        assertTrue(ShareManeger.getInstance().isDownLoad("1005"));
        // opened again, the screen shows the finished task
        assertEquals(tv1.getText().toString(), ((TextView) detail("1005").get().findViewById(R.id.tv_1)).getText().toString());
    }

    @Test
    public void detailScreenTapPausesAfterTheChapterInFlightAndTapResumes() throws Exception {
        TextView tv1 = queueFromDetail(detail("1003").get());
        DownloadTaskBean task = manager.getDownloadTaskList().get(0);
        tap(tv1);
        assertEquals("已暂停", tv1.getText().toString());
        // the chapter already requested still arrives and is kept; nothing after it
        int done = task.getCurrentChapter() + 1;
        // If the pause comes while chapter 2 is being requested, done is 3: that chapter still
        // arrives and raises currentChapter to 3.
        waitFor(() -> task.getCurrentChapter() == done);
        // The extra 300 ms and idle give any later chapter time to arrive, so the next asserts
        // would catch a pause that did not hold.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, task.getStatus());
        assertEquals(done, task.getCurrentChapter());
        // The index is zero-based, so get(done) is the chapter after the last stored one, which
        // must not be cached.
        assertFalse(BookManager.isChapterCached("1003", task.getBookChapters().get(done).getTitle()));

        tap(tv1);
        // Book 1003 has 8 chapters, so with done 3 the label reads "缓存中：37.50%", formatted to two
        // decimals.
        assertEquals("缓存中：" + new java.text.DecimalFormat("0.00").format(done * 100f / 8) + "%", tv1.getText().toString());
        waitFor(() -> task.getStatus() == 5);
        assertTrue(ShareManeger.getInstance().isDownLoad("1003"));
    }

    @Test
    public void readerDownloadButtonQueuesTheBook() throws Exception {
        // the reader posts without binding, so the app must have started the service
        assertEquals(DownloadService.class.getName(), shadowOf(app).peekNextStartedService().getComponent().getClassName());
        CollBookBean book = new CollBookBean();
        book.set_id("1018");
        book.setTitle("侠骨柔情");
        ReadActivity2.startActivity(app, book, 0, true);
        // startActivity records its intent on the shadow application, and the activity is built
        // from that same intent.
        ReadActivity2 activity = Robolectric.buildActivity(ReadActivity2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        SeekBar chapters = activity.findViewById(R.id.sb_zhangjie);
        // A max of 4 means the reader has loaded the book's 5 chapters (positions 0 to 4), so the
        // download button has chapters to queue.
        waitFor(() -> chapters.getMax() == 4);

        activity.findViewById(R.id.ib_download).performClick();
        DownloadTaskBean task = manager.getDownloadTaskList().get(0);
        assertEquals("侠骨柔情", task.getTaskName());
        assertEquals(5, task.getLastChapter());
        waitFor(() -> task.getStatus() == 5);
        assertTrue(ShareManeger.getInstance().isDownLoad("1018"));
    }

    @Test
    public void failedChapterStopsItsTaskUnmarkedAndTheQueueMovesOn() throws Exception {
        DownloadTaskBean broken = task("1006", 3, 2);
        DownloadTaskBean next = task("1007", 1, 0);
        RxBus.getInstance().post(broken);
        RxBus.getInstance().post(next);
        // A second task for the same book id is not queued, which keeps the list at two.
        RxBus.getInstance().post(task("1006", 3, 0));
        assertEquals(2, manager.getDownloadTaskList().size());
        // The first queued task is running (status 1) while the next one waits (status 2).
        assertEquals(1, broken.getStatus());
        assertEquals(2, next.getStatus());

        waitFor(() -> next.getStatus() == 5);
        // The 99 link fails at chapter 2, so the task ends in status 4 with only chapter 1
        // counted, and the queue goes on to 1007.
        assertEquals(4, broken.getStatus());
        assertEquals(1, broken.getCurrentChapter());
        assertFalse(ShareManeger.getInstance().isDownLoad("1006"));
        assertTrue(ShareManeger.getInstance().isDownLoad("1007"));
    }

    @Test
    public void downloadListShowsTasksCountsTheChapterThatLandsAfterAPauseAndChildTapResumes() throws Exception {
        DownloadTaskBean task = pausedAfterOneChapter("1010", 3);

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_recycler);
        shadowOf(getMainLooper()).idle();
        View row = list.getChildAt(0);
        TextView status = row.findViewById(R.id.tv_status);
        assertEquals("书1010", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已暂停", status.getText().toString());
        assertEquals("1/3", ((TextView) row.findViewById(R.id.tv_progress)).getText().toString());

        // resumed, then paused again while the second chapter is requested: it is stored and counted
        tap(status);
        // The immediate second click pauses again before the resume reply is delivered, while
        // chapter 2 is already in flight.
        click(status);
        assertEquals(3, task.getStatus());
        // The row is looked up again on each poll because the list may rebind its children when
        // progress changes.
        waitFor(() -> "2/3".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_progress)).getText()));
        assertTrue(BookManager.isChapterCached("1010", task.getBookChapters().get(1).getTitle()));

        tap(list.getChildAt(0).findViewById(R.id.tv_status));
        waitFor(() -> "已完成".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText()));
        assertEquals("3/3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void rowOpensAPausedBookWhoseDetailScreenResumesItAndTheListFollowsOnReturn() throws Exception {
        DownloadTaskBean task = pausedAfterOneChapter("1011", 2);
        ActivityController<DownloadActivity> listScreen = Robolectric.buildActivity(DownloadActivity.class).setup();
        RecyclerView list = listScreen.get().findViewById(R.id.rv_recycler);
        shadowOf(getMainLooper()).idle();

        // Tapping a row starts the detail screen for that book's site id.
        tap(list.getChildAt(0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("1011", started.getStringExtra(BookDetailActivity.INTENT_BOOKDETAILACTIVITY_SITEID));
        // Pausing and stopping the list reproduces leaving it for the detail screen, so returning
        // runs the restart path.
        listScreen.pause().stop();
        ActivityController<BookDetailActivity> detail = Robolectric.buildActivity(BookDetailActivity.class, started).setup();
        shadowOf(getMainLooper()).idle();
        TextView tv1 = detail.get().findViewById(R.id.tv_1);
        assertEquals("已暂停", tv1.getText().toString());
        tap(tv1);
        waitFor(() -> tv1.getText().toString().startsWith("已完成（"));

        detail.pause().stop().destroy();
        // The list is expected to refresh its rows when it comes back to the foreground.
        listScreen.restart().start().resume();
        waitFor(() -> "已完成".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText()));
        assertEquals("2/2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void chapterListMarksDownloadedChaptersAsCached() throws Exception {
        DownloadTaskBean task = pausedAfterOneChapter("1013", 2);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        int reading = MuLuFragment.currentChapter;
        // currentChapter is static and shared with the reader. Setting it to -1 keeps it from
        // matching any row here, and finally restores it for later tests.
        MuLuFragment.currentChapter = -1;
        try {
            // The adapter is given the book id so it can check each chapter title against the
            // cache.
            list.setAdapter(new MuLuAdapter(R.layout.adapter_read_mulu, task.getBookChapters(), "1013"));
            activity.setContentView(list);
            shadowOf(getMainLooper()).idle();
            // Chapter 1 was stored before the pause and shows its cached marker; chapter 2 never
            // arrived and its marker stays invisible.
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_huan).getVisibility());
            assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tv_huan).getVisibility());
        } finally {
            MuLuFragment.currentChapter = reading;
        }
    }
}
