/*
 * Drives BookDetailActivity and the screens it launches through Robolectric, with ApiServerRule
 * answering the app's API calls. Screens are built through start(), which records each controller
 * so close() can tear it down after every test. The Ui helpers pump the main looper until rows
 * loaded in the background appear. A launched screen is never followed by itself: the test takes
 * the next started Intent and either builds the target activity from it or checks its component
 * and extras.
 */
package com.drabefen.xxxsh.view.book;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drabefen.xxxsh.ApiServerRule;
import com.drabefen.xxxsh.App;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.view.readbook.ReadActivity2;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.drabefen.xxxsh.view.readbook.download.DownloadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.drabefen.xxxsh.view.book.Ui.assertDetail;
import static com.drabefen.xxxsh.view.book.Ui.nextStarted;
import static com.drabefen.xxxsh.view.book.Ui.row;
import static com.drabefen.xxxsh.view.book.Ui.tap;
import static com.drabefen.xxxsh.view.book.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The book detail screen and the two lists it opens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    /**
     * The rule wraps every test, and the expected titles, counts and site ids below assume the
     * data it serves for these books.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Kept only so close() can destroy the service that bind() created.
     */
    private ServiceController<DownloadService> downloads;

    @Before
    public void bind() {
        // This has to happen before any detail screen is built, because that screen's bindService
        // receives the binder registered here.
        downloads = Ui.downloadService();
    }

    @After
    public void close() {
        // Each controller is walked back from the resumed state that setup() left it in, in the
        // order the screens were started.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        downloads.destroy();
    }

    @Test
    public void detailShowsTheBookAndOpensItsLists() {
        BookDetailActivity activity = detail("1001");
        RecyclerView list = activity.findViewById(R.id.rv_recycler);
        // Waits on every part the assertions read: the name, the latest chapter, the nested grid's
        // item count and the visible ll_qita row. The looper keeps running until all of them hold
        // at once.
        waitFor(() -> "青云问道".equals(text(list, R.id.tv_name)) && text(list, R.id.tv_zuixin).startsWith("第七章")
                && ((RecyclerView) row(list, 0).findViewById(R.id.rv_recycler1)).getAdapter().getItemCount() > 0
                && row(list, 0).findViewById(R.id.ll_qita).getVisibility() == View.VISIBLE);
        assertEquals("青石客", text(list, R.id.tv_author));
        // The actual text is passed as the failure message, so a failed check prints what tv_type
        // really shows. Only the prefix is fixed, and whatever follows the last " | " is not
        // checked.
        assertTrue(text(list, R.id.tv_type), text(list, R.id.tv_type).startsWith("东方玄幻 | 连载中 | "));
        assertEquals("剑起苍澜", text(list, R.id.tv_oter_name));
        // "猜你喜欢" keeps 8 of the 13 books of the same gender
        RecyclerView grid = row(list, 0).findViewById(R.id.rv_recycler1);
        assertEquals(8, grid.getAdapter().getItemCount());

        // the intro expands and collapses
        TextView desc = row(list, 0).findViewById(R.id.tv_desc);
        // Collapsed, the intro shows three lines ending in an ellipsis. Each click toggles between
        // that and unlimited lines with no ellipsis, so two clicks bring back the starting state.
        assertEquals(3, desc.getMaxLines());
        desc.performClick();
        assertEquals(Integer.MAX_VALUE, desc.getMaxLines());
        assertNull(desc.getEllipsize());
        desc.performClick();
        assertEquals(3, desc.getMaxLines());
        assertEquals(TextUtils.TruncateAt.END, desc.getEllipsize());

        // a recommended book, the author's other book
        tap(row(grid, 1));
        // assertDetail takes one Intent from the started queue. Each tap that opens a screen must
        // therefore be matched, in order, by exactly one assertDetail or nextStarted.
        assertDetail("1003");
        tap(row(list, 0).findViewById(R.id.ll_qita_1));
        assertDetail("1002");

        // the author's full list
        tap(row(list, 0).findViewById(R.id.ll_qita));
        // start() first checks that the Intent targets OtherBookActivity. It then builds that
        // screen from the same Intent the detail screen sent, so its extras carry over.
        Activity other = start(nextStarted(), OtherBookActivity.class);
        RecyclerView others = other.findViewById(R.id.rv_recycler);
        // The author list is expected to hold two books; row 1 is 山海灵契, which opens 1005.
        waitFor(() -> others.getAdapter().getItemCount() == 2);
        assertEquals("山海灵契", ((TextView) row(others, 1).findViewById(R.id.tv_name)).getText().toString());
        tap(row(others, 1));
        assertDetail("1005");

        // everyone also reads: all 13
        tap(row(list, 0).findViewById(R.id.ll_tuijian));
        // The same pattern applies to DouKanActivity. All 13 books are listed, so the last row is
        // position 12 and opens 1014.
        Activity doukan = start(nextStarted(), DouKanActivity.class);
        RecyclerView reads = doukan.findViewById(R.id.rv_recycler);
        waitFor(() -> reads.getAdapter().getItemCount() == 13);
        tap(row(reads, 12));
        assertDetail("1014");

        // 转码阅读 asks first, then opens the reader at the first chapter
        tap(activity.findViewById(R.id.tv_2));
        // Returns the dialog most recently shown, as recorded by Robolectric's dialog shadow.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Ui.text searches the dialog's whole view tree for the TextView labelled 转码阅读, and
        // returns null if there is none.
        tap(Ui.text(dialog.getWindow().getDecorView(), "转码阅读"));
        assertFalse(dialog.isShowing());
        Intent read = nextStarted();
        assertEquals(ReadActivity2.class.getName(), read.getComponent().getClassName());
        // The extra defaults to -1 when it is absent, so reading 0 proves the reader was told to
        // open chapter index 0.
        assertEquals(0, read.getIntExtra(ReadActivity2.EXTRA_IS_CLICKCHAPTER, -1));
        CollBookBean book = read.getParcelableExtra(ReadActivity2.EXTRA_COLL_BOOK);
        assertEquals(Arrays.asList("1001", "青云问道"), Arrays.asList(book.get_id(), book.getTitle()));
    }

    @Test
    public void shelfLabelFollowsAddAndRemove() {
        // Creates a merchant through the app's own API, blocking until the first emission arrives.
        // Its id becomes the current user, so the shelf requests below are made as that user.
        int merchant = App.getAppComponent().getApi().insertMerchant("test", "shelf", "1", "robolectric")
                .toBlocking().first().getData();
        ReadSettingManager.getInstance().setuser_id(merchant);
        // Shelf records every RefressBean posted on the default EventBus while it is registered.
        // The finally block unregisters it even when an assertion fails.
        Shelf shelf = new Shelf();
        EventBus.getDefault().register(shelf);
        try {
            BookDetailActivity activity = detail("1003");
            RecyclerView list = activity.findViewById(R.id.rv_recycler);
            TextView label = activity.findViewById(R.id.tv_3);
            // Besides the 第八章 chapter line, the wait also requires Constant.SUBMITTOKEN to be
            // non-empty before the label is first tapped.
            waitFor(() -> text(list, R.id.tv_zuixin).startsWith("第八章") && !Constant.SUBMITTOKEN.isEmpty());
            assertEquals("移入书架", label.getText().toString());

            tap(label);
            waitFor(() -> "移出书架".equals(label.getText().toString()));
            assertEquals(activity.getResources().getColor(R.color.tv_hint), label.getCurrentTextColor());
            // One tap posts exactly one event, of type 6.
            assertEquals(Arrays.asList(6), shelf.types);

            tap(label);
            waitFor(() -> "移入书架".equals(label.getText().toString()));
            assertEquals(activity.getResources().getColor(R.color.title), label.getCurrentTextColor());
            // The removal posts another type 6 event, so two taps yield [6, 6].
            assertEquals(Arrays.asList(6, 6), shelf.types);
        } finally {
            EventBus.getDefault().unregister(shelf);
        }
    }

    @Test
    public void bookWithoutChaptersSaysNotYetListed() {
        // For site id 9999 the test expects 暂未收录，敬请期待！ in light_red where the latest chapter would
        // be.
        BookDetailActivity activity = detail("9999");
        RecyclerView list = activity.findViewById(R.id.rv_recycler);
        waitFor(() -> "暂未收录，敬请期待！".equals(text(list, R.id.tv_zuixin)));
        TextView latest = row(list, 0).findViewById(R.id.tv_zuixin);
        assertEquals(activity.getResources().getColor(R.color.light_red), latest.getCurrentTextColor());
    }

    /**
     * Collects the type of each RefressBean it receives, in the order they were posted.
     */
    public static class Shelf {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(RefressBean event) {
            types.add(event.getType());
        }
    }

    /**
     * Going through start() means the detail screen is also destroyed in close().
     */
    private BookDetailActivity detail(String siteId) {
        return start(new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra(BookDetailActivity.INTENT_BOOKDETAILACTIVITY_SITEID, siteId), BookDetailActivity.class);
    }

    /**
     * The controller is added to started before setup() runs, so it is listed even if setup
     * throws.
     */
    private <A extends Activity> A start(Intent intent, Class<A> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return c.setup().get();
    }

    /**
     * Row 0 of the detail list is the header that holds the name, author, type and latest-chapter
     * fields read by the tests.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) row(list, 0).findViewById(id)).getText().toString();
    }
}
