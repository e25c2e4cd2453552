/*
 * Drives SearchActivity through hot words, typed suggestions, searches and history, with
 * ApiServerRule answering its requests. Each test builds a fresh activity and reads state from its
 * TagGroups, its RecyclerViews and ShareManeger's stored history list. Searches are started
 * through onEditorAction or a tap on tv_search. Setup discards the next queued started Intent, so
 * later assertDetail calls read only screens launched by the test's own taps.
 */
package com.drabefen.xxxsh.view.main;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.drabefen.xxxsh.ApiServerRule;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetHotWordBean;
import com.drabefen.xxxsh.manager.ShareManeger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import me.gujun.android.taggroup.TagGroup;

import static com.drabefen.xxxsh.view.book.Ui.assertDetail;
import static com.drabefen.xxxsh.view.book.Ui.nextStarted;
import static com.drabefen.xxxsh.view.book.Ui.row;
import static com.drabefen.xxxsh.view.book.Ui.tap;
import static com.drabefen.xxxsh.view.book.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Search (hot words, suggestions, results, history) through SearchActivity against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The hot word lists, suggestion counts and result rows asserted below are the ones this rule
     * serves.
     */
    @Rule
    public ApiServerRule server = new ApiServerRule();

    private SearchActivity activity;
    private EditText box;
    private TagGroup hot;
    /**
     * History tags, newest first.
     */
    private TagGroup history;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        box = activity.findViewById(R.id.et_search);
        hot = activity.findViewById(R.id.tag_group);
        history = activity.findViewById(R.id.tag_histoy);
        // Drops whatever Intent is at the head of the started queue before the test begins.
        nextStarted();
    }

    @Test
    public void hotWordsSuggestionsResultsAndHistory() {
        // ten hot words at a time; 换一换 shows the next ten, going round the 14 words
        waitFor(() -> hot.getTags().length > 0);
        // The first page shows words 1 to 10 of the 14, in server order.
        assertArrayEquals(new String[]{"青云问道", "万古丹尊", "青石客", "庶女谋", "星光落满怀", "龙骸王座", "慕容雪",
                "江湖夜雨十年灯", "逆风投资人", "河湾往事"}, hot.getTags());
        tap(activity.findViewById(R.id.tv_change));
        // The second page is words 11 to 14 followed by words 1 to 6, which wraps round to still
        // give 10 tags.
        assertEquals(Arrays.asList("北野", "晚风与你", "大运河传", "墨染秋", "青云问道"), Arrays.asList(hot.getTags()).subList(0, 5));
        assertEquals(10, hot.getTags().length);
        // History starts out empty, so its whole container is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_histoy).getVisibility());

        // typing shows suggestions with the typed text in light red
        box.setText("青");
        RecyclerView auto = activity.findViewById(R.id.rv_auto);
        waitFor(() -> auto.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, auto.getVisibility());
        Spanned title = (Spanned) ((TextView) row(auto, 0).findViewById(R.id.tv_name)).getText();
        assertEquals("青云问道", title.toString());
        // The last ForegroundColorSpan over the first character, the typed 青, must be light_red.
        ForegroundColorSpan[] marks = title.getSpans(0, 1, ForegroundColorSpan.class);
        assertEquals(activity.getResources().getColor(R.color.light_red), marks[marks.length - 1].getForegroundColor());

        // a book suggestion opens that book
        tap(row(auto, 0));
        // Row 0 is a book suggestion and opens book 1001 directly.
        assertDetail("1001");

        // an author suggestion searches; a result opens its book
        tap(row(auto, 1));
        RecyclerView result = activity.findViewById(R.id.rv_result);
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(3, result.getAdapter().getItemCount());
        assertEquals("剑起苍澜", ((TextView) row(result, 1).findViewById(R.id.tv_name)).getText().toString());
        tap(row(result, 1));
        assertDetail("1002");

        // the IME search key searches, newest history first
        box.setText("北野");
        // Calling onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> result.getVisibility() == View.VISIBLE && result.getAdapter().getItemCount() == 3
                && "万古丹尊".equals(((TextView) row(result, 0).findViewById(R.id.tv_name)).getText().toString()));
        assertArrayEquals(new String[]{"北野", "青石客"}, history.getTags());

        // an empty query searches nothing
        box.setText("");
        // With empty text, tv_search adds nothing to history and the results stay hidden.
        tap(activity.findViewById(R.id.tv_search));
        assertArrayEquals(new String[]{"北野", "青石客"}, history.getTags());
        assertEquals(View.GONE, result.getVisibility());

        // tv_clear empties the history
        tap(activity.findViewById(R.id.tv_clear));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_histoy).getVisibility());
        // Clearing leaves ShareManeger's stored list null rather than empty.
        assertNull(ShareManeger.getInstance().getHisList());
    }

    @Test
    public void historyKeepsTheNewestTwentyFirst() {
        // This makes 21 searches, k0 to k20. History keeps only 20, so the oldest (k0) is dropped
        // and k20 down to k1 remain.
        for (int i = 0; i <= 20; i++) {
            box.setText("k" + i);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        String[] tags = history.getTags();
        assertEquals(20, tags.length);
        assertEquals("k20", tags[0]);
        assertEquals("k1", tags[19]);

        // searching a stored word again moves it to the front, once
        box.setText("k5");
        // Searching k5 again moves it to the front without a duplicate, and the length stays at
        // 20.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tags = history.getTags();
        assertEquals(20, tags.length);
        assertEquals(Arrays.asList("k5", "k20", "k19"), Arrays.asList(tags).subList(0, 3));
        assertEquals(1, Arrays.asList(tags).stream().filter("k5"::equals).count());

        // a history tag fills the box (suggestions, no search) and goes to the front
        tap(history.getChildAt(3));
        assertEquals("k18", box.getText().toString());
        assertEquals("k18", history.getTags()[0]);
    }

    @Test
    public void fewerThanTenHotWordsShowNoBlankTags() {
        waitFor(() -> hot.getTags().length > 0);
        GetHotWordBean three = new GetHotWordBean();
        three.setData(Arrays.asList("甲", "乙", "丙"));
        // Feeds a three-word reply straight into showgetHotWord, replacing the list the server
        // sent.
        activity.showgetHotWord(three);
        assertEquals(3, hot.getTags().length);
        // With fewer than ten words, 换一换 still shows exactly those three and pads with no empty
        // tags.
        tap(activity.findViewById(R.id.tv_change));
        assertEquals(3, hot.getTags().length);
        assertFalse(Arrays.asList(hot.getTags()).contains(""));
        // a tapped hot word goes into history as it is
        tap(hot.getChildAt(0));
        // The tapped word fills the box and becomes the newest history entry unchanged.
        assertEquals(box.getText().toString(), history.getTags()[0]);
    }
}
