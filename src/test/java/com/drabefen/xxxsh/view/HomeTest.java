/*
 * Drives the launcher, the home screen's five tabs and the screens they open through real
 * activities under Robolectric, with ApiServerRule supplying the API. Every activity goes through
 * start, which records its controller so that @After can pause, stop and destroy it. Sticky
 * EventBus events are cleared before each test because the tab test reads the sticky RefressBean.
 * Waiting uses Ui.await with a condition or value, and clicks go through click, which first sleeps
 * past ClickUtils' 500 ms guard.
 */
package com.drabefen.xxxsh.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.ApiServerRule;
import com.drabefen.xxxsh.App;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.api.Api;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.GetChannelMasterBean;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.view.main.MainActivity;
import com.drabefen.xxxsh.view.main.WelActivity;
import com.drabefen.xxxsh.view.readbook.ReadActivity2;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.drabefen.xxxsh.view.tab1.Tab1Fragment;
import com.drabefen.xxxsh.view.tab2.JingXuanListActivity;
import com.drabefen.xxxsh.view.tab2.Tab2Fragment;
import com.drabefen.xxxsh.view.tab3.Tab3Fragment;
import com.drabefen.xxxsh.view.tab4.Tab4Fragment;
import com.drabefen.xxxsh.view.tab4.TypeActivity;
import com.drabefen.xxxsh.view.tab5.Tab5Fragment;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.drabefen.xxxsh.view.book.Ui.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch and the five home tabs, through the real activities, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HomeTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void noStickyEvents() {
        // The default EventBus outlives a single test, so a sticky RefressBean left by one test
        // would be read by the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    @Test
    public void launchRegistersTheInstallAndOpensTheShelf() {
        MainActivity main = launch();
        int merchant = ReadSettingManager.getInstance().getuser_id();
        // Launch must have registered a merchant and stored a positive id.
        assertTrue(merchant > 0);
        assertTrue(fragment(main, Tab1Fragment.class).isVisible());
        assertTrue(fragment(main, Tab2Fragment.class).isHidden());
        // the next start keeps the installation id, so the server gives back the same merchant
        String uuid = Constant.UUID;
        // Clearing the stored user id forces the second launch to register again; with the
        // unchanged UUID, the server must return the same merchant.
        ReadSettingManager.getInstance().setuser_id(0);
        launch();
        assertEquals(uuid, Constant.UUID);
        assertEquals(merchant, ReadSettingManager.getInstance().getuser_id());
    }

    @Test
    public void tabsOneToThreePostTheirRefressBeanWhenSelected() {
        MainActivity main = launch();
        // Tabs are visited in the order 5, 2, 3, 4, 1, and sticky[i] is the RefressBean type
        // expected after each. Tab 5 leaves none, tabs 2 to 4 post 1, 2 and 3, and tab 1 leaves
        // tab 4's 3 in place.
        int[] tabs = {R.id.rb_tab5, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4, R.id.rb_tab1};
        Integer[] sticky = {null, 1, 2, 3, 3};
        for (int i = 0; i < tabs.length; i++) {
            select(main, tabs[i]);
            RefressBean event = EventBus.getDefault().getStickyEvent(RefressBean.class);
            assertEquals(sticky[i], event == null ? null : event.getType());
        }
    }

    @Test
    public void shelfShowsPagesSwitchesModeRefreshesAndOpensTheReader() throws Exception {
        MainActivity main = launch();
        View root = fragment(main, Tab1Fragment.class).getView();
        RecyclerView list = root.findViewById(R.id.rv_recycler1), grid = root.findViewById(R.id.rv_recycler2);
        // Shelf mode 1 shows the list and any other value shows the cover grid; the hidden one
        // must be GONE.
        int mode = ReadSettingManager.getInstance().getshujia_mode();
        RecyclerView shown = mode == 1 ? list : grid;
        assertEquals(View.GONE, (mode == 1 ? grid : list).getVisibility());
        // a new install has an empty bookcase
        await(() -> texts(shown).contains("暂无数据"));

        // 12 books are two pages; RefressBean(6) reloads, paging stops after the last page
        Api api = App.getAppComponent().getApi();
        // Books are added straight through the Api with blocking calls, bypassing the UI.
        String token = api.getToken().toBlocking().first().getData();
        for (int id = 1001; id <= 1012; id++) {
            api.insertBookCase(ReadSettingManager.getInstance().getuser_id(), "" + id, "", token).toBlocking().first();
        }
        EventBus.getDefault().post(new RefressBean(6));
        // Scrolling to the end triggers load-more. The condition holds once all 12 books are
        // present and the adapter reports that paging has ended.
        await(() -> scrollToEnd(shown) == 12 && loadEnded(shown));

        // the popup switches list and cover grid, and keeps the choice
        click(root.findViewById(R.id.ib_popup));
        // The first entry of the shelf popup is expected to switch the mode.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_1));
        RecyclerView other = mode == 1 ? grid : list;
        assertEquals(View.VISIBLE, other.getVisibility());
        assertEquals(View.GONE, shown.getVisibility());
        // The stored shelf mode must flip between 1 and 2.
        assertEquals(mode == 1 ? 2 : 1, ReadSettingManager.getInstance().getshujia_mode());

        // pull to refresh shows the newest book first; a book opens the reader
        api.insertBookCase(ReadSettingManager.getInstance().getuser_id(), "1013", "", token).toBlocking().first();
        // Book 1013 was added after the mode switch, so only the refresh can bring it in.
        refresh(root.findViewById(R.id.swipeLayout));
        // Waits until row 0 of the now-visible view shows the newly added title, then returns that
        // row to click.
        View first = await(() -> row(other, 0) != null && texts(row(other, 0)).contains("街角咖啡馆") ? row(other, 0) : null);
        click(first);
        // The shelf opens the reader, not the detail screen, with the book packed as a parcelable
        // CollBookBean.
        Intent read = next();
        assertEquals(ReadActivity2.class.getName(), read.getComponent().getClassName());
        CollBookBean book = read.getParcelableExtra(ReadActivity2.EXTRA_COLL_BOOK);
        assertEquals("1013", book.get_id());
        assertEquals("街角咖啡馆", book.getTitle());
    }

    @Test
    public void featuredShowsTheChannelsAndOpensTheirListsAndBooks() {
        MainActivity main = launch();
        select(main, R.id.rb_tab2);
        Tab2Fragment tab2 = fragment(main, Tab2Fragment.class);
        String[] firstChannel = {"主编力荐", "女频力荐", "出版精选"};
        // Each of the three pager pages must show its first channel's title in row 0 once its data
        // has loaded.
        for (int i = 0; i < 3; i++) {
            RecyclerView page = page(tab2, R.id.vp_tab2, i);
            String title = firstChannel[i];
            await(() -> row(page, 0) != null && texts(row(page, 0)).contains(title));
        }
        // a show type the page has no layout for keeps its title, and the page its other channels
        assertTrue(texts(row(page(tab2, R.id.vp_tab2, 2), 0)).contains("名家专栏"));
        // banner, then one block per channel sized by showType: 4 + a footer card, 8, 4
        ViewGroup headers = (ViewGroup) row(page(tab2, R.id.vp_tab2, 0), 0);
        assertTrue(headers.getChildAt(0).findViewById(R.id.banner) != null);
        int[] rows = {5, 8, 4};
        for (int i = 0; i < 3; i++) {
            RecyclerView block = headers.getChildAt(i + 1).findViewById(R.id.rv_recycler);
            assertEquals(rows[i], block.getAdapter().getItemCount());
        }
        // Block 1 is the first channel, because child 0 of the header is the banner.
        RecyclerView block1 = headers.getChildAt(1).findViewById(R.id.rv_recycler);
        click(row(block1, 0));
        // A book in the first channel block opens the detail screen with that book's siteId.
        assertEquals("1001", next().getStringExtra(BookDetailActivity.INTENT_BOOKDETAILACTIVITY_SITEID));

        // "more" opens the whole channel
        click(headers.getChildAt(1).findViewById(R.id.tv_more));
        Intent more = next();
        GetChannelMasterBean.DataBean.ChannelsBean channel = (GetChannelMasterBean.DataBean.ChannelsBean)
                more.getSerializableExtra(JingXuanListActivity.INTENT_JINGXUANLISTACTIVITY_CHANNELBEAN);
        // The channel Intent starts a real JingXuanListActivity, whose title and book count come
        // from the channel passed in the extra.
        JingXuanListActivity list = start(Robolectric.buildActivity(JingXuanListActivity.class, more));
        assertEquals("主编力荐", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView books = list.findViewById(R.id.rv_recycler);
        assertEquals(5, books.getAdapter().getItemCount());
        click(await(() -> row(books, 0)));
        // The first row opens the detail of the channel's first book, compared with the serialized
        // channel rather than a fixed id.
        assertEquals(channel.getBooks().get(0).getSiteId(), next().getStringExtra(BookDetailActivity.INTENT_BOOKDETAILACTIVITY_SITEID));
    }

    @Test
    public void rankLoadsEachGenderAfterTheCategoryTabWasShownAndOpensABook() {
        MainActivity main = launch();
        // the category tab's sticky RefressBean(3) must not keep the rank pages from loading
        select(main, R.id.rb_tab4);
        // Tab 4 is selected first so its sticky RefressBean(3) is already in place when tab 3
        // opens.
        select(main, R.id.rb_tab3);
        Tab3Fragment tab3 = fragment(main, Tab3Fragment.class);
        // Expected item counts for the three rank pages, in pager order.
        int[] sizes = {10, 7, 3};
        for (int i = 0; i < 3; i++) {
            RecyclerView page = page(tab3, R.id.vp_tab3, i);
            int size = sizes[i];
            await(() -> page.getAdapter().getItemCount() == size);
        }
        click(await(() -> row(page(tab3, R.id.vp_tab3, 1), 0)));
        // The first row of rank page 1 must open book 1016.
        assertEquals("1016", next().getStringExtra(BookDetailActivity.INTENT_BOOKDETAILACTIVITY_SITEID));
    }

    @Test
    public void categoriesOpenTypeActivityWhichFiltersPagesRefreshesAndShowsEmpty() throws Exception {
        MainActivity main = launch();
        select(main, R.id.rb_tab4);
        Tab4Fragment tab4 = fragment(main, Tab4Fragment.class);
        int[] sizes = {2, 2, 1};   // 女生, 男生, 出版
        for (int i = 0; i < 3; i++) {
            RecyclerView page = page(tab4, R.id.vp_tab4, i);
            int size = sizes[i];
            await(() -> page.getAdapter().getItemCount() == size);
        }
        click(await(() -> row(page(tab4, R.id.vp_tab4, 1), 0)));
        // The category row's Intent starts a real TypeActivity, whose title must be the chosen
        // category.
        TypeActivity type = start(Robolectric.buildActivity(TypeActivity.class, next()));
        assertEquals("玄幻", ((TextView) type.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView childs = type.findViewById(R.id.rv_recycler1), status = type.findViewById(R.id.rv_recycler2);
        RecyclerView books = type.findViewById(R.id.rv_recycler);
        assertEquals(3, childs.getAdapter().getItemCount());   // 全部 + 2 child categories
        // 11 books: two pages, then paging stops
        await(() -> scrollToEnd(books) == 11 && loadEnded(books));
        // 东方玄幻 has 6 books, 3 of them finished; where a short page shows its end, the next tap
        // waits for its load-more to end, or that could land between the tap and its reply
        click(await(() -> row(childs, 1)));
        // Choosing the first child category must narrow the list to its 6 books.
        await(() -> books.getAdapter().getItemCount() == 6);
        // Status row 2 must narrow those to the 3 finished books, after which paging must end.
        click(await(() -> row(status, 2)));
        await(() -> books.getAdapter().getItemCount() == 3 && loadEnded(books));
        // A refresh must keep the current filters, so the count is still 3 once refreshing stops.
        refresh(type.findViewById(R.id.swipeLayout));
        await(() -> !((SwipeRefreshLayout) type.findViewById(R.id.swipeLayout)).isRefreshing());
        assertEquals(3, books.getAdapter().getItemCount());

        // 文学 has no serialised book
        click(await(() -> row(page(tab4, R.id.vp_tab4, 2), 0)));
        TypeActivity type2 = start(Robolectric.buildActivity(TypeActivity.class, next()));
        RecyclerView books2 = type2.findViewById(R.id.rv_recycler);
        // 文学 first shows 3 books with paging ended; status row 1 must then leave an empty list
        // showing 暂无数据.
        await(() -> books2.getAdapter().getItemCount() == 3 && loadEnded(books2));
        click(await(() -> row(type2.findViewById(R.id.rv_recycler2), 1)));
        await(() -> texts(books2).contains("暂无数据"));
    }

    @Test
    public void turnedHomeScreenKeepsEachPagesChannelRankAndCategory() {
        MainActivity shown = launch();
        for (int tab : new int[]{R.id.rb_tab3, R.id.rb_tab4, R.id.rb_tab2}) select(shown, tab);
        // The last controller recorded is MainActivity's, from launch.
        ActivityController<?> screen = started.get(started.size() - 1);
        // recreate() rebuilds the activity as on a configuration change, and screen.get() then
        // returns the new instance.
        screen.recreate();
        // the pages that the system re-creates come first; rank and category pages load once their tab is selected
        MainActivity main = (MainActivity) screen.get();
        select(main, R.id.rb_tab3);
        select(main, R.id.rb_tab4);
        String[] firstChannel = {"主编力荐", "女频力荐", "出版精选"};
        int[] ranks = {10, 7, 3}, categories = {2, 2, 1};
        for (int i = 0; i < 3; i++) {
            String title = firstChannel[i];
            RecyclerView channels = page(fragment(main, Tab2Fragment.class), R.id.vp_tab2, i);
            RecyclerView rank = page(fragment(main, Tab3Fragment.class), R.id.vp_tab3, i);
            RecyclerView category = page(fragment(main, Tab4Fragment.class), R.id.vp_tab4, i);
            int ranked = ranks[i], sorted = categories[i];
            await(() -> row(channels, 0) != null && texts(row(channels, 0)).contains(title));
            // Both the rank and category counts must match the values from before the rebuild.
            await(() -> rank.getAdapter().getItemCount() == ranked && category.getAdapter().getItemCount() == sorted);
        }
    }

    @Test
    public void profileShowsTheTaskListAndTheMenuRows() {
        MainActivity main = launch();
        select(main, R.id.rb_tab5);
        RecyclerView rows = fragment(main, Tab5Fragment.class).getView().findViewById(R.id.rv_recycler);
        // Waits until row 6 has been laid out, then collects every visible text in the list.
        List<String> texts = await(() -> row(rows, 6) != null ? texts(rows) : null);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("推广赚现金", "限时活动，邀请好友立赚8元！", "新手任务",
                "每日任务", "阅读历史", "我的书单", "我要提现", "提现账号", "收益记录", "关于我们")));
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity launch() {
        // The welcome screen must finish itself after it starts MainActivity.
        WelActivity wel = start(Robolectric.buildActivity(WelActivity.class));
        Intent intent = await(this::next);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(wel.isFinishing());
        return start(Robolectric.buildActivity(MainActivity.class, intent));
    }

    private <A extends Activity> A start(ActivityController<A> controller) {
        started.add(controller);
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned.
        return controller.setup().get();
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks after the click guard's 500 ms (ClickUtils reads the wall clock). */
    private static void click(View view) {
        try {
            // 510 ms of real sleep clears ClickUtils' 500 ms window since the last accepted click.
            // Idling before the click runs queued work, and idling after it runs what the click
            // posted.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void select(MainActivity main, int tab) {
        click(main.findViewById(tab));
        await(() -> true);
    }

    private static void refresh(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener; calling
        // it directly starts the same reload that a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Returns the first attached fragment of the requested type, or null if there is none.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The list of page i of a tab's ViewPager, once built. */
    private static RecyclerView page(Fragment tab, int pagerId, int i) {
        return await(() -> {
            // Pager pages are tagged android:switcher:<pagerId>:<position>. Null is returned until
            // that page exists and has a view, so await keeps polling.
            Fragment page = tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + i);
            return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_recycler);
        });
    }

    private static View row(RecyclerView list, int position) {
        // Null while that position is not laid out, for example before binding or when scrolled
        // off screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int scrollToEnd(RecyclerView list) {
        // Scrolling to the last item brings the list's end into view so the adapter can ask for
        // its next page. The current count is returned for the caller's check.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return list.getAdapter().getItemCount();
    }

    private static boolean loadEnded(RecyclerView list) {
        try {
            // Reads BaseQuickAdapter's private loadEnd flag, which these tests treat as paging
            // having stopped.
            Field end = BaseQuickAdapter.class.getDeclaredField("loadEnd");
            end.setAccessible(true);
            return end.getBoolean(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Invisible and gone views add nothing, and neither do their children. Unlike StartApp's
        // print, empty texts are kept.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
