/*
 * Opens MuLuActivity from the detail screen of book 1003 and checks which chapter index each row
 * sends to ReadActivity2. It checks this both in ascending order and after tv_ni reverses the
 * list. Each screen is built from the Intent the previous one started, so extras flow as they do
 * in the app. The reader is then started for real, and the test checks that the chapters it posts
 * again leave the reversed order intact. Sticky EventBus events are cleared first, so none left
 * over from an earlier test in the same process reaches these screens.
 */
package com.drabefen.xxxsh.view.book;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabefen.xxxsh.ApiServerRule;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.view.readbook.ReadActivity2;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.drabefen.xxxsh.view.book.Ui.nextStarted;
import static com.drabefen.xxxsh.view.book.Ui.row;
import static com.drabefen.xxxsh.view.book.Ui.tap;
import static com.drabefen.xxxsh.view.book.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chapter list opened from the detail screen, in either order. */
@RunWith(RobolectricTestRunner.class)
public class MuLuActivityTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Before
    public void noStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
        // Registers a DownloadService binder so the detail screen's bindService succeeds.
        Ui.downloadService();
    }

    @Test
    public void aChapterOpensTheReaderThereInEitherOrder() {
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                        .putExtra(BookDetailActivity.INTENT_BOOKDETAILACTIVITY_SITEID, "1003")).setup().get();
        RecyclerView header = detail.findViewById(R.id.rv_recycler);
        // Waits for the latest chapter and the name, so the chapter list is opened only once the
        // book has loaded.
        waitFor(() -> title(header, 0, R.id.tv_zuixin).startsWith("第八章") && !title(header, 0, R.id.tv_name).isEmpty());
        tap(row(header, 0).findViewById(R.id.ll_mulu));
        Intent intent = nextStarted();
        assertEquals(MuLuActivity.class.getName(), intent.getComponent().getClassName());

        MuLuActivity mulu = Robolectric.buildActivity(MuLuActivity.class, intent).setup().get();
        RecyclerView list = mulu.findViewById(R.id.rv_recycler);
        TextView order = mulu.findViewById(R.id.tv_ni);
        // In ascending order there are eight rows and the row position equals the chapter index:
        // row 0 is 第一章 and row 2 opens index 2.
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(title(list, 0, R.id.tv_name).startsWith("第一章"));
        assertEquals(2, read(list, 2));

        // reversed, the top row is the last chapter
        tap(order);
        assertEquals("正序", order.getText().toString());
        assertTrue(title(list, 0, R.id.tv_name).startsWith("第八章"));
        assertEquals(7, read(list, 0));
        assertEquals(5, read(list, 2));

        // reading posts the chapters again in reading order; the list keeps the order its button shows
        tap(row(list, 0));
        // A seek bar maximum of 7 spans indices 0 to 7 of the eight chapters, which shows the
        // reader has received the chapter list.
        ReadActivity2 reader = Robolectric.buildActivity(ReadActivity2.class, nextStarted()).setup().get();
        SeekBar chapters = reader.findViewById(R.id.sb_zhangjie);
        waitFor(() -> chapters.getMax() == 7);
        assertEquals("正序", order.getText().toString());
        assertTrue(title(list, 0, R.id.tv_name).startsWith("第八章"));
        assertEquals(7, read(list, 0));

        // Switching back to ascending makes row 0 open index 0 again.
        tap(order);
        assertEquals("逆序", order.getText().toString());
        assertEquals(0, read(list, 0));
    }

    /** Taps a row and returns the chapter index the reader is opened at. */
    private static int read(RecyclerView list, int position) {
        // Each call takes one Intent from the started queue, so no other screen may be launched
        // between a call and its check. The title check ties the Intent to book 1003, and the -1
        // default marks an absent extra.
        tap(row(list, position));
        Intent intent = nextStarted();
        assertEquals(ReadActivity2.class.getName(), intent.getComponent().getClassName());
        CollBookBean book = intent.getParcelableExtra(ReadActivity2.EXTRA_COLL_BOOK);
        assertEquals("万古丹尊", book.getTitle());
        return intent.getIntExtra(ReadActivity2.EXTRA_IS_CLICKCHAPTER, -1);
    }

    private static String title(RecyclerView list, int position, int id) {
        // Ui.row measures and lays out the list first, so the holder at this position exists.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
