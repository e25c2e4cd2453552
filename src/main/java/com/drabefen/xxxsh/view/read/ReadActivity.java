/*
 * Runs the book reader screen. It reads a ReadBookBean from the launch intent and asks one of two
 * chapter-list presenters for the book's chapters. The default list is used when no source id is
 * stored, otherwise the list for that source. A reply fills mChapterList and calls
 * readCurrentChapter, which opens currentChapter from CacheManager or asks ReadPresenter for its
 * text. Content replies are cached and open the chapter in the page widget. Menu panels change
 * brightness, font size, line spacing, theme, flip style and an eye-protection overlay. EventBus
 * events from other screens and a broadcast receiver drive jumps, bookmarks, source changes, the
 * clock and the battery display. configViews relies on SiteId, yuanId and currentChapter having
 * been set by initDatas.
 */
package com.drabefen.xxxsh.view.read;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.ModeHangAdapter;
import com.drabefen.xxxsh.adapter.ThemeAdapter;
import com.drabefen.xxxsh.base.Base2Activity;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.bean.other.BookMark;
import com.drabefen.xxxsh.bean.other.DownloadProgress;
import com.drabefen.xxxsh.bean.other.HuanYuanBean;
import com.drabefen.xxxsh.bean.other.JumpBean;
import com.drabefen.xxxsh.bean.other.ModeBean;
import com.drabefen.xxxsh.bean.other.ReadBookBean;
import com.drabefen.xxxsh.bean.other.ReadTheme;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.manager.CacheManager;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.manager.ShareManeger;
import com.drabefen.xxxsh.manager.ThemeManager;
import com.drabefen.xxxsh.util.NullStr;
import com.drabefen.xxxsh.util.ScreenUtils;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;
import com.drabefen.xxxsh.util.TimeFormate;
import com.drabefen.xxxsh.util.ToastUtils;
import com.drabefen.xxxsh.view.a_contract.MuLuContract;
import com.drabefen.xxxsh.view.a_contract.MuLuYuanContract;
import com.drabefen.xxxsh.view.a_contract.ReadContract;
import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;
import com.drabefen.xxxsh.view.a_presenter.MuLuYuanPresenter;
import com.drabefen.xxxsh.view.a_presenter.ReadPresenter;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.view.readbook.BookRepository;
import com.drabefen.xxxsh.view.readbook.HuanYuanActivity;
import com.drabefen.xxxsh.view.readbook.adapter.ModeAdapter;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.BookRecordBean;
import com.drabefen.xxxsh.view.readbook.bean.SkipChapterBean;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * The presenters call back into the activity through the three view contracts. Chapter-list
 * replies arrive in showgetDefaultChapters or showgetChaptersBySourceId, and chapter text arrives
 * in showgetContentByLink.
 */
public class ReadActivity extends Base2Activity implements MuLuContract.View, MuLuYuanContract.View, ReadContract.View {
    /**
     * Extra key for the Serializable ReadBookBean that initDatas reads back.
     */
    public static final String INTENT_READACTIVITY_BEAN = "mReadBookBean";
    /**
     * Extra key for the boolean that startActivity puts next to the book bean.
     */
    public static final String INTENT_READACTIVITY_SD = "isFromSD";
    @BindView(R.id.rlBookReadRoot)
    RelativeLayout mRlBookReadRoot;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ib_mark)
    ImageButton ib_mark;
    @BindView(R.id.ib_detail)
    ImageButton ib_detail;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.flReadWidget)
    FrameLayout flReadWidget;

    @BindView(R.id.tvDownloadProgress)
    TextView tvDownloadProgress;
    @BindView(R.id.tv_mulu)
    TextView tv_mulu;
    @BindView(R.id.tv_liang)
    TextView tv_liang;
    @BindView(R.id.tv_speak)
    TextView tv_speak;
    @BindView(R.id.tv_huan)
    TextView tv_huan;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_settings)
    TextView tv_settings;
    @BindView(R.id.rlReadAaSet)
    LinearLayout rlReadAaSet;
    @BindView(R.id.tv_xitong)
    TextView tv_xitong;
    @BindView(R.id.tv_aa_1)
    TextView tv_aa_1;
    @BindView(R.id.tv_aa_2)
    TextView tv_aa_2;

    @BindView(R.id.tv_aa_yin)
    TextView tv_aa_yin;

    @BindView(R.id.tv_aa_3)
    TextView tv_aa_3;//竖横屏
    @BindView(R.id.tv_aa_4)
    TextView tv_aa_4;

    @BindView(R.id.tv_aa_zihao)
    TextView tv_aa_zihao;
    @BindView(R.id.tv_aa_jia)
    TextView tv_aa_jia;
    @BindView(R.id.tv_aa_jian)
    TextView tv_aa_jian;

    @BindView(R.id.tv_aa_5)
    TextView tv_aa_5;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_liang)
    RelativeLayout rl_liang;
    @BindView(R.id.ll_jianju)
    LinearLayout ll_jianju;
    @BindView(R.id.fl_huyan)
    FrameLayout fl_huyan;
    @BindView(R.id.sb_lightness)
    SeekBar sb_lightness;
    @BindView(R.id.sb_zhangjie)
    SeekBar sb_zhangjie;
    @BindView(R.id.ib_readmode)
    ImageButton ib_readmode;
    @BindView(R.id.iv_anim)
    ImageView iv_anim;
    @BindView(R.id.rv_beijing)
    RecyclerView rv_beijing;
    @BindView(R.id.rv_moshi)
    RecyclerView rv_moshi;
    @BindView(R.id.rv_jainju)
    RecyclerView rv_jainju;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_up)
    TextView tv_up;

    @BindView(R.id.ivBrightnessMinus)
    ImageView ivBrightnessMinus;
    @BindView(R.id.ivBrightnessPlus)
    ImageView ivBrightnessPlus;

    private View decorView;

    /**
     * Adapter for the background theme row (rv_beijing), built from mList1.
     */
    private BaseQuickAdapter mAdapter1;
    /**
     * Adapter for the flip-style grid (rv_moshi), built from mList2.
     */
    private BaseQuickAdapter mAdapter2;
    /**
     * Adapter for the line-spacing grid (rv_jainju), built from mList3.
     */
    private BaseQuickAdapter mAdapter3;
    private String name;
    /**
     * Book id. It keys the chapter cache, bookmarks, the stored source, download progress and the
     * book record.
     */
    private String SiteId;
    /**
     * Source id. When it is empty, the default chapter list for SiteId is loaded instead of a
     * source's list.
     */
    private String yuanId;

    private List<ReadTheme> mList1 = new ArrayList<>();
    private List<ModeBean> mList2 = new ArrayList<>();
    private List<ModeBean> mList3 = new ArrayList<>();


    private boolean isAutoLightness = false;
    /**
     * One-based chapter number: chapter n is mChapterList.get(n - 1). The seek bar, the bookmark
     * title and the content requests all use this convention.
     */
    private int currentChapter = 1;

    /**
     * Theme index read from SettingManager in configViews. It stays -1 until then, and changedMode
     * replaces it.
     */
    private int curTheme = -1;
    private AnimationDrawable frameAnim;
    /**
     * Set once the requested chapter has been opened in the widget. Every jump clears it first, so
     * the next matching reply opens its chapter instead of only caching it.
     */
    private boolean startRead = false;
    private ReadBookBean mReadBookBean;

    /**
     * Registered in initPagerWidget for battery, time-tick and finish broadcasts, and unregistered
     * in onDestroy.
     */
    private Receiver receiver=new Receiver();
    private IntentFilter intentFilter=new IntentFilter();
    /**
     * Formats the clock text that is pushed to the page widget on each ACTION_TIME_TICK.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(Constant.FORMAT_TIME);
    @Inject
    MuLuPresenter mMuLuPresenter;
    @Inject
    MuLuYuanPresenter mMuLuYuanPresenter;
    @Inject
    ReadPresenter mPresenter;


    /**
     * Created in initPagerWidget with the stored flip style. A different style needs a new
     * activity, which the flip-style grid starts.
     */
    private BaseReadView mPageWidget;
    /**
     * The field is never reassigned. Chapter-list replies clear and refill this same object, which
     * is the one given to the page widget's constructor.
     */
    private List<GetDefaultChaptersBean.DataBean> mChapterList = new ArrayList<>();

    /**
     * Puts the book bean and the SD flag into the intent.
     */
    public static void startActivity(Context mContext, ReadBookBean mReadBookBean, boolean isFromSD) {
        Intent mIntent = new Intent(mContext, ReadActivity.class)
                .putExtra(INTENT_READACTIVITY_BEAN, mReadBookBean)
                .putExtra(INTENT_READACTIVITY_SD, isFromSD);
        // NEW_TASK lets callers pass a non-Activity context, such as an application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        // Runs before the layout is inflated. It sets a fullscreen window that keeps the screen on
        // while reading and gives the base class the status-bar colour.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        statusBarColor = ContextCompat.getColor(this, R.color.reader_menu_bg_color);
        return R.layout.activity_read;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills the three @Inject presenters here, before configViews attaches them.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Without a bean the method returns at once, leaving name, SiteId and decorView unset.
        mReadBookBean = (ReadBookBean) getIntent().getSerializableExtra(INTENT_READACTIVITY_BEAN);
        if (mReadBookBean == null) {
            return;
        }
        name = mReadBookBean.getName();
        SiteId = mReadBookBean.getSiteId();
        currentChapter = mReadBookBean.getChapter();
        tv_title.setText(name);
        // yuanId is still null on a fresh instance. Its value comes from the source stored for
        // this book, which getHuanYuan also updates.
        if (yuanId == null) {
            yuanId = ShareManeger.getInstance().getCurrentResource(SiteId);
        }
        // The opening animation stays up until stop is called by a content reply, an error or
        // complete.
        start();
        hideStatusBar();
        // hideReadBar and showReadBar use decorView, so they must not run before this line.
        decorView = getWindow().getDecorView();
    }

    @Override
    public void configViews() {
        // Places the top bar just under the status bar: its top margin is the status-bar height
        // minus 2 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_top.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarHeight(this) - 2;
        rl_top.setLayoutParams(params);


        // curTheme must be loaded before initPagerWidget passes it to setTheme. initAASet uses
        // mPageWidget, so the widget must exist before it runs.
        curTheme = SettingManager.getInstance().getReadTheme();
        initPagerWidget();
        initAASet();

        // Views are attached before any request is made, so replies have a target.
        mPresenter.attachView(this);
        mMuLuPresenter.attachView(this);
        mMuLuYuanPresenter.attachView(this);
        // Either reply path ends in readCurrentChapter after mChapterList has been refilled.
        if (NullStr.isEmpty(yuanId)) {
            mMuLuPresenter.getDefaultChapters(SiteId);
        } else {
            mMuLuYuanPresenter.getChaptersBySourceId(yuanId);
        }

        // Receives JumpBean, SkipChapterBean, HuanYuanBean, RefressBean, BookMark and
        // DownloadProgress on the main thread until onDestroy unregisters it.
        EventBus.getDefault().register(this);

    }

    @OnClick({R.id.ib_back, R.id.ib_mark, R.id.ib_detail, R.id.tv_mulu, R.id.tv_download, R.id.tv_huan, R.id.tv_speak, R.id.tv_liang, R.id.tv_settings, R.id.tv_xitong, R.id.tv_aa_1, R.id.tv_aa_3, R.id.tv_aa_4, R.id.tv_aa_yin, R.id.tv_aa_jia, R.id.tv_aa_jian, R.id.tv_aa_5, R.id.ib_readmode,R.id.ivBrightnessMinus,R.id.ivBrightnessPlus, R.id.tv_up, R.id.tv_next, R.id.tv_aa_2})
    public void onViewClicked(View view) {
        // Every click is ignored whenever ClickUtils.isFastClick returns false.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Brightness steps down by 2 only while it is above 2. For example, 3 becomes 1, and 2
            // or lower is left as it is. The value is saved and applied to the seek bar and the
            // window.
            case R.id.ivBrightnessMinus:
                int curBrightness=SettingManager.getInstance().getReadBrightness();
                if (curBrightness>2){
                    curBrightness -=2;
                    sb_lightness.setProgress(curBrightness);
                    ScreenUtils.setScreenBrightness(curBrightness, ReadActivity.this);
                    SettingManager.getInstance().saveReadBrightness(curBrightness);
                }
                break;
                // Steps up by 2 only while below 99. For example, 98 becomes 100 (the seek bar
                // maximum), and 99 stays at 99.
                case R.id.ivBrightnessPlus:
                    int curBrightness1=SettingManager.getInstance().getReadBrightness();
                    if (curBrightness1<99){
                        curBrightness1 +=2;
                        sb_lightness.setProgress(curBrightness1);
                        ScreenUtils.setScreenBrightness(curBrightness1, ReadActivity.this);
                        SettingManager.getInstance().saveReadBrightness(curBrightness1);
                    }
                    break;
            // The page widget reports the position as {chapter, page, startPos, endPos}. The mark
            // also stores the headline text of the current page.
            case R.id.ib_mark:
                int[] readPos = mPageWidget.getReadPos();
                BookMark mark = new BookMark();
                mark.time = TimeFormate.curTime2();
                mark.chapter = readPos[0];
                mark.page = readPos[1];
                mark.startPos = readPos[2];
                mark.endPos = readPos[3];
                // The chapter is one-based, so the title is looked up only for 1..size. Outside
                // that range the mark is saved without a title.
                if (mark.chapter >= 1 && mark.chapter <= mChapterList.size()) {
                    mark.title = mChapterList.get((mark.chapter - 1)).getTitle();
                }
                mark.desc = mPageWidget.getHeadLine();
                // addBookMark returns false when the mark is refused, and that is reported with
                // the second toast.
                boolean ret = SettingManager.getInstance().addBookMark(SiteId, mark);
                if (ret) {
                    ToastUtils.showSingleToast("添加书签成功");
                } else {
                    ToastUtils.showSingleToast("书签已存在");
                }
                break;
            case R.id.ib_detail:
                BookDetailActivity.startActivity(getApplicationContext(), SiteId);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_huan:
                HuanYuanActivity.startActivity(getApplicationContext(), SiteId);
                break;
            // Passes the book, the source and the current chapter to the contents screen. A
            // chapter chosen there comes back as a SkipChapterBean or a RefressBean event.
            case R.id.tv_mulu:
                ReadMuLuActivity.startActivity(getApplicationContext(), name, SiteId, yuanId, currentChapter);
                break;
            case R.id.tv_download:
                // The only action here is a toast, shown when the book is already marked as
                // downloaded.
                if (ShareManeger.getInstance().isDownLoad(SiteId)) {
                    ToastUtils.showSingleToast("已下载完成！");
                }
                break;
            case R.id.tv_speak:
                break;
            case R.id.tv_liang:
                // Brightness, settings and spacing panels each replace another panel only while
                // that panel is visible. Back in onKeyDown closes them again.
                if (isVisible(ll_bottom)) {
                    visible(rl_liang);
                    gone(ll_bottom);
                }
                break;
            case R.id.tv_settings:
                if (isVisible(ll_bottom)) {
                    visible(rlReadAaSet);
                    gone(ll_bottom);
                }
                break;
            // Without the write-settings permission, this opens the system permission screen and
            // leaves the auto-brightness flag untouched.
            case R.id.tv_xitong:
                if (!canWriteSettings()) {
                    startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
                    break;
                }
                boolean autoBrightness = SettingManager.getInstance().isAutoBrightness();
                // start/stopAutoLightness save the flag again and change the screen only when
                // WRITE_SETTINGS is granted.
                if (autoBrightness) {
                    tv_xitong.setTextColor(getResources().getColor(R.color.huang));
                    SettingManager.getInstance().saveAutoBrightness(false);
                    stopAutoLightness();
                } else {
                    tv_xitong.setTextColor(Color.WHITE);
                    SettingManager.getInstance().saveAutoBrightness(true);
                    startAutoLightness();
                }
                break;
            // Eye protection toggles a tinted overlay over the page. The colour comes from
            // getBlueColor(30), the same call initAASet makes at start-up.
            case R.id.tv_aa_1:
                if (SettingManager.getInstance().isHuYan()) {
                    SettingManager.getInstance().saveHuYan(false);
                    tv_aa_1.setTextColor(getResources().getColor(R.color.white));
                    gone(fl_huyan);
                } else {
                    SettingManager.getInstance().saveHuYan(true);
                    tv_aa_1.setTextColor(getResources().getColor(R.color.huang));
                    visible(fl_huyan);
                    fl_huyan.setBackgroundColor(getBlueColor(30));
                }
                break;
            // The label always names the orientation a tap would switch to, not the current one.
            case R.id.tv_aa_3://横竖屏
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    tv_aa_3.setText("横屏");
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    tv_aa_3.setText("竖屏");
                }
                break;
            case R.id.tv_aa_4:
                if (isVisible(rlReadAaSet)) {
                    visible(ll_jianju);
                    gone(rlReadAaSet);
                }
                break;
            case R.id.tv_aa_yin:
                // Volume-key paging is read by onKeyDown and onKeyUp. The button's colour and
                // background show whether it is on.
                if (SettingManager.getInstance().isVolumeFlipEnable()) {
                    SettingManager.getInstance().saveVolumeFlipEnable(false);
                    tv_aa_yin.setTextColor(getResources().getColor(R.color.white));
                    tv_aa_yin.setBackgroundResource(R.drawable.shape_yinliang);
                } else {
                    SettingManager.getInstance().saveVolumeFlipEnable(true);
                    tv_aa_yin.setTextColor(getResources().getColor(R.color.huang));
                    tv_aa_yin.setBackgroundResource(R.drawable.shape_yinliang2);
                }
                break;
            // Font size grows by 1 with no upper bound checked here. The line gap is then
            // recomputed for the new size.
            case R.id.tv_aa_jia:
                int fontSize = SettingManager.getInstance().getReadFontSize();
                fontSize++;
                tv_aa_zihao.setText(String.valueOf(fontSize));
                mPageWidget.setFontSize(fontSize);
                // Spacing index 0..3 selects a factor of 0.2, 0.5, 1.0 or 1.5 times the font size.
                // Any other index leaves the factor at 0, which gives the 3 dp minimum.
                int position1 = SharedPreferencesUtil.getInstance().getInt(Constant.JIANJU, 1);
                float result_1 = 0;
                if (position1 == 0) {
                    result_1 = fontSize * 0.2f;
                } else if (position1 == 1) {
                    result_1 = fontSize * 0.5f;
                } else if (position1 == 2) {
                    result_1 = fontSize * 1.0f;
                } else if (position1 == 3) {
                    result_1 = fontSize * 1.5f;
                }
                // Gap in dp = factor × 1.7 + 3. For example, font size 20 with index 1 gives 20 ×
                // 0.5 = 10, then 10 × 1.7 + 3 = 20 dp, converted to px.
                SettingManager.getInstance().saveHangSize(ScreenUtils.dpToPxInt(result_1 * 1.7f + 3f));
                mPageWidget.setHangSize(ScreenUtils.dpToPxInt(result_1 * 1.7f + 3f));
                break;
            // Same gap recomputation as the grow button, applied after shrinking the font size.
            case R.id.tv_aa_jian:
                int fontSize1 = SettingManager.getInstance().getReadFontSize();
                // Stops at 1, so the text never shrinks to nothing.
                if (fontSize1 > 1) {
                    fontSize1--;
                }
                tv_aa_zihao.setText(String.valueOf(fontSize1));
                mPageWidget.setFontSize(fontSize1);

                // The default of 1 matches the 0.5 spacing entry, as in initAASet.
                int position = SharedPreferencesUtil.getInstance().getInt(Constant.JIANJU, 1);

                float result = 0;
                if (position == 0) {
                    result = fontSize1 * 0.2f;
                } else if (position == 1) {
                    result = fontSize1 * 0.5f;
                } else if (position == 2) {
                    result = fontSize1 * 1.0f;
                } else if (position == 3) {
                    result = fontSize1 * 1.5f;
                }
                SettingManager.getInstance().saveHangSize(ScreenUtils.dpToPxInt(result * 1.7f + 3f));
                mPageWidget.setHangSize(ScreenUtils.dpToPxInt(result * 1.7f + 3f));
                break;
            case R.id.tv_aa_5:
                break;
            // The bars are hidden first, then the stored night flag is inverted.
            case R.id.ib_readmode:
                hideReadBar();
                // Passing -1 makes changedMode restore the saved day theme instead of taking a
                // list position.
                boolean isNight = !SharedPreferencesUtil.getInstance().getBoolean(Constant.ISNIGHT, false);
                changedMode(isNight, -1);
                break;
            case R.id.tv_next:
                // On the last chapter it stays, as tv_up stays on the first: its first page opens.
                if (currentChapter < mChapterList.size()) {
                    currentChapter++;
                }
                // Clearing startRead lets the new chapter's arrival open it instead of only
                // caching it.
                startRead = false;
                start();
                readCurrentChapter();
                hideReadBar();
                break;
            case R.id.tv_up:
                // No bound is checked here. readCurrentChapter raises 0 to 1 before fetching, when
                // chapter 0 is not found in the cache.
                currentChapter--;
                startRead = false;
                start();
                readCurrentChapter();
                hideReadBar();
                break;
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the innermost open panel first, in the order settings, brightness, spacing,
        // then the bottom bar. Only when none is open does it reach the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isVisible(rlReadAaSet)) {
                gone(rlReadAaSet);
                showReadBar();
                return true;
            } else if (isVisible(rl_liang)) {
                gone(rl_liang);
                showReadBar();
                return true;
            } else if (isVisible(ll_jianju)) {
                gone(ll_jianju);
                showReadBar();
                return true;
            } else if (isVisible(ll_bottom)) {
                hideReadBar();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            toggleReadBar();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (SettingManager.getInstance().isVolumeFlipEnable()) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (SettingManager.getInstance().isVolumeFlipEnable()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 音量键翻页
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While the speak setting is on, the volume keys go to tv_volume_jian and tv_volume_jia
        // and are always consumed, whatever the volume-paging setting is.
        boolean isRead = SettingManager.getInstance().getSpeak();
        if (isRead){
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                tv_volume_jian();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                tv_volume_jia();
                return true;
            }
        }else {
            // Volume down turns to the next page and volume up to the previous page, but only with
            // volume paging on. Otherwise the key goes to the system.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (SettingManager.getInstance().isVolumeFlipEnable()) {
                    mPageWidget.nextPage();
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                if (SettingManager.getInstance().isVolumeFlipEnable()) {
                    mPageWidget.prePage();
                    return true;
                }
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    protected void start() {
        // Shows the opening animation. The AnimationDrawable is built once from
        // R.drawable.openbook, then reused and only restarted if it has stopped.
        visible(iv_anim);
        if (frameAnim != null) {
            if (!frameAnim.isRunning()) {
                frameAnim.start();
            }
        } else {
            frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.openbook);
            iv_anim.setBackgroundDrawable(frameAnim);
            frameAnim.start();
        }
    }


    /**
     * Hides the animation view and stops the animation if it is running. Calling it again does
     * nothing more.
     */
    protected void stop() {
        gone(iv_anim);
        if (frameAnim != null) {
            if (frameAnim.isRunning()) {
                frameAnim.stop();
            }
        }
    }

    private void tv_volume_jian() {
    }

    private void tv_volume_jia() {

    }


    private void initPagerWidget() {
        // Flip style 0 is the page-curl widget, 1 is the sideways overlapped widget and 2 is no
        // animation. All three get the same chapter list and a new ReadListener.
        if (SharedPreferencesUtil.getInstance().getInt(Constant.FLIP_STYLE, 0) == 0) {
            mPageWidget = new PageWidget(this, SiteId, mChapterList, new ReadListener());
        } else if (SharedPreferencesUtil.getInstance().getInt(Constant.FLIP_STYLE, 0) == 1) {
            mPageWidget = new LeftAndRightOverlappedWidget(this, SiteId, mChapterList, new ReadListener());
        } else if (SharedPreferencesUtil.getInstance().getInt(Constant.FLIP_STYLE, 0) == 2) {
            mPageWidget = new NoAimWidget(this, SiteId, mChapterList, new ReadListener());
        }
        // Opened by init once its text is cached.
        mPageWidget.jumpToChapter(currentChapter, 1);
        // The orientation label is set to the opposite of the current request, matching the toggle
        // in onViewClicked.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            tv_aa_3.setText("竖屏");
        } else {
            tv_aa_3.setText("横屏");
        }
        // Battery and time ticks refresh the widget's status line. ACTION_READACTIVITY_FINISH lets
        // other code close this screen.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Constant.ACTION_READACTIVITY_FINISH);
        registerReceiver(receiver, intentFilter);
        // In night mode the widget takes the NIGHT theme and the night text colours whatever
        // curTheme holds. changedMode repeats this logic.
        boolean isNight = SharedPreferencesUtil.getInstance().getBoolean(Constant.ISNIGHT, false);
        mPageWidget.setTheme(isNight ? ThemeManager.NIGHT : curTheme);
        mPageWidget.setTextColor(ContextCompat.getColor(ReadActivity.this, isNight ? R.color.chapter_content_night : R.color.chapter_content_day), ContextCompat.getColor(ReadActivity.this, isNight ? R.color.chapter_title_night : R.color.chapter_title_day));
        // Clears the container so only this widget is shown.
        flReadWidget.removeAllViews();
        flReadWidget.addView(mPageWidget);

    }

    private void initAASet() {

        // Paints the root layout with the current theme before the panels are set up.
        ThemeManager.setReaderTheme(curTheme, mRlBookReadRoot);
        sb_lightness.setMax(100);
        sb_lightness.setOnSeekBarChangeListener(new SeekBarChangeListener());
        int brightness = SettingManager.getInstance().getReadBrightness();
        sb_lightness.setProgress(brightness);
        // Both seek bars share one listener, which tells them apart by view id.
        sb_zhangjie.setOnSeekBarChangeListener(new SeekBarChangeListener());
        int fontSize = SettingManager.getInstance().getReadFontSize();
        mPageWidget.setFontSize(fontSize);
        tv_aa_zihao.setText(String.valueOf(fontSize));
        if (SettingManager.getInstance().isVolumeFlipEnable()) {
            tv_aa_yin.setTextColor(getResources().getColor(R.color.huang));
            tv_aa_yin.setBackgroundResource(R.drawable.shape_yinliang2);
        } else {
            tv_aa_yin.setTextColor(getResources().getColor(R.color.white));
            tv_aa_yin.setBackgroundResource(R.drawable.shape_yinliang);
        }
        // The stored eye-protection flag decides the overlay and the button colour at start-up.
        // The same flag is written back unchanged.
        if (SettingManager.getInstance().isHuYan()) {
            SettingManager.getInstance().saveHuYan(true);
            tv_aa_1.setTextColor(getResources().getColor(R.color.huang));
            visible(fl_huyan);
            fl_huyan.setBackgroundColor(getBlueColor(30));
        } else {
            SettingManager.getInstance().saveHuYan(false);
            tv_aa_1.setTextColor(getResources().getColor(R.color.white));
            gone(fl_huyan);
        }

        //间距
        int position = SharedPreferencesUtil.getInstance().getInt(Constant.JIANJU, 1);

        // Same spacing factors and dp formula as the font-size buttons, so the gap matches the
        // stored font size on start-up.
        float result = 0;
        if (position == 0) {
            result = fontSize * 0.2f;
        } else if (position == 1) {
            result = fontSize * 0.5f;
        } else if (position == 2) {
            result = fontSize * 1.0f;
        } else if (position == 3) {
            result = fontSize * 1.5f;
        }
        SettingManager.getInstance().saveHangSize(ScreenUtils.dpToPxInt(result * 1.7f + 3f));
        mPageWidget.setHangSize(ScreenUtils.dpToPxInt(result * 1.7f + 3f));
        // The order of these entries must match the JIANJU indices 0..3 used in the formulas.
        mList3.clear();
        mList3.add(new ModeBean("0.2行距", 0));
        mList3.add(new ModeBean("0.5行距", 1));
        mList3.add(new ModeBean("1行距", 2));
        mList3.add(new ModeBean("1.5行距", 3));
        rv_jainju.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mAdapter3 = new ModeHangAdapter(R.layout.adapter_read_flipmode, mList3);
        rv_jainju.setAdapter(mAdapter3);
        // Tapping a spacing entry stores its index, recomputes the gap for the current font size
        // and redraws the grid.
        mAdapter3.setOnItemClickListener((adapter, view, position1) -> {
            SharedPreferencesUtil.getInstance().putInt(Constant.JIANJU, position1);
            int fontSize1 = SettingManager.getInstance().getReadFontSize();
            float result_1 = 0;
            if (position1 == 0) {
                result_1 = fontSize1 * 0.2f;
            } else if (position1 == 1) {
                result_1 = fontSize1 * 0.5f;
            } else if (position1 == 2) {
                result_1 = fontSize1 * 1.0f;
            } else if (position1 == 3) {
                result_1 = fontSize1 * 1.5f;
            }
            SettingManager.getInstance().saveHangSize(ScreenUtils.dpToPxInt(result_1 * 1.7f + 3f));
            mPageWidget.setHangSize(ScreenUtils.dpToPxInt(result_1 * 1.7f + 3f));
            mAdapter3.notifyDataSetChanged();
        });
        // Auto-brightness is reapplied from the app's own saved flag. The start and stop helpers
        // change the screen only when the permission is held.
        isAutoLightness = ScreenUtils.isAutoBrightness(ReadActivity.this);
        boolean autoBrightness = SettingManager.getInstance().isAutoBrightness();
        if (autoBrightness) {
            startAutoLightness();
        } else {
            stopAutoLightness();
        }
        // The theme list is built for the current theme, and the adapter is redrawn after every
        // changedMode.
        mList1 = ThemeManager.getReaderThemeData(curTheme);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_beijing.setLayoutManager(mLinearLayoutManager);
        mAdapter1 = new ThemeAdapter(R.layout.adapter_read_theme, mList1);
        rv_beijing.setAdapter(mAdapter1);
        // The entry whose position equals ThemeManager.NIGHT switches to night mode. Every other
        // entry becomes the day theme at that position.
        mAdapter1.setOnItemClickListener((adapter, view, position1) -> {
            if (position1 != ThemeManager.NIGHT) {
                changedMode(false, position1);
            } else {
                changedMode(true, position1);
            }
        });

        // The three entries match FLIP_STYLE values 0, 1 and 2 as read in initPagerWidget.
        mList2.clear();
        mList2.add(new ModeBean("仿真", 0));
        mList2.add(new ModeBean("侧滑", 1));
        mList2.add(new ModeBean("无", 2));
        rv_moshi.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter2 = new ModeAdapter(R.layout.adapter_read_flipmode, mList2);
        rv_moshi.setAdapter(mAdapter2);
        // The widget class is fixed when it is created, so a new flip style is stored and the
        // screen is restarted with the same book bean.
        mAdapter2.setOnItemClickListener((adapter, view, position1) -> {
            SharedPreferencesUtil.getInstance().putInt(Constant.FLIP_STYLE, position1);
            finish();
            ReadActivity.startActivity(ReadActivity.this, mReadBookBean, false);

        });
    }

    private void changedMode(boolean isNight, int position1) {
        // The night flag is stored for the next initPagerWidget and for the ib_readmode toggle.
        SharedPreferencesUtil.getInstance().putBoolean(Constant.ISNIGHT, isNight);
        // Also switches AppCompat's app-wide default night mode.
        AppCompatDelegate.setDefaultNightMode(isNight ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

        // A list position replaces the theme. A negative value (the ib_readmode path) reloads the
        // saved one.
        if (position1 >= 0) {
            curTheme = position1;

        } else {
            curTheme = SettingManager.getInstance().getReadTheme();
        }
        // The page uses the NIGHT theme in night mode, while the root layout below keeps curTheme.
        mPageWidget.setTheme(isNight ? ThemeManager.NIGHT : curTheme);
        mPageWidget.setTextColor(ContextCompat.getColor(mContext, isNight ? R.color.chapter_content_night : R.color.chapter_content_day),
                ContextCompat.getColor(mContext, isNight ? R.color.chapter_title_night : R.color.chapter_title_day));
        ib_readmode.setImageResource(isNight ? R.drawable.ic_menu_mode_day_manual : R.drawable.ic_menu_mode_night_manual);
        ThemeManager.setReaderTheme(curTheme, mRlBookReadRoot);
        mAdapter1.notifyDataSetChanged();
    }

    private void startAutoLightness() {
        // The seek bar and screen are updated only when the app may write system settings.
        if (canWriteSettings()) {
            SettingManager.getInstance().saveAutoBrightness(true);
            ScreenUtils.startAutoBrightness(ReadActivity.this);
            // Scales system brightness from 0..255 to the seek bar's 0..100 with integer division.
            // For example, 128 × 100 / 255 = 50.
            int value = getSystemBrightness() * 100 / 255;
            sb_lightness.setProgress(value);
            ScreenUtils.setScreenBrightness(value, ReadActivity.this);
            SettingManager.getInstance().saveReadBrightness(value);
        }
    }

    private void stopAutoLightness() {
        if (canWriteSettings()) {
            SettingManager.getInstance().saveAutoBrightness(false);
            ScreenUtils.stopAutoBrightness(ReadActivity.this);
            // Turning auto off restores the brightness the reader saved last.
            int value = SettingManager.getInstance().getReadBrightness();
            sb_lightness.setProgress(value);
            ScreenUtils.setScreenBrightness(value, ReadActivity.this);
        }
    }

    /**
     * WRITE_SETTINGS is not granted by a runtime request: from Android 6 the user grants it on the
     * system's settings screen, which tv_xitong opens while it is missing.
     */
    private boolean canWriteSettings() {
        // Below Android 6 the permission is granted at install time, so true is returned without a
        // check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this);
    }

    private int getSystemBrightness() {
        // Returns 0 when the system has no brightness setting, so auto mode would then show 0 on
        // the seek bar.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 菜单的显示与关闭
     */
    private void toggleReadBar() {
        // Visibility of the top bar decides which way the toggle goes.
        if (isVisible(rl_top)) {
            hideReadBar();
        } else {
            showReadBar();
        }
    }

    private synchronized void hideReadBar() {
        // Hides every menu panel together with the bars, so no panel is left open.
        gone(rl_top, ll_bottom, ib_readmode, rl_liang, rlReadAaSet, ll_jianju);
        hideStatusBar();
        // decorView is assigned at the end of initDatas, and these calls need it.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    private synchronized void showReadBar() {
        visible(rl_top, ll_bottom, ib_readmode);
        showStatusBar();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The seek bar is resynced every time the bars open, using one-based chapters up to the
        // chapter count.
        sb_zhangjie.setMax(mChapterList.size());
        sb_zhangjie.setProgress(currentChapter);
    }

    class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The finish broadcast closes the screen before any widget update.
            if (intent.getAction().equals(Constant.ACTION_READACTIVITY_FINISH)){
                finish();
                return;
            }
            try {
            if (mPageWidget!=null) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    // The battery level is read from the "level" extra, with a default of 0.
                    int level = intent.getIntExtra("level", 0);
                    // The widget is given 100 minus the level. For example, a level of 80 passes
                    // 20.
                    mPageWidget.setBattery(100 - level);
                } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    // Time ticks arrive once a minute, and the clock text comes from sdf.
                    mPageWidget.setTime(sdf.format(new Date()));
                }
            }
        }catch (Exception e){

        }
        }

    }


    /**
     * Receives page-widget events: chapter changes and load failures fetch text, taps toggle the
     * bars and flips hide them.
     */
    class ReadListener implements OnReadStateChangeListener {

        @Override
        public void onChapterChanged(int chapter) {
            // Prefetches the previous chapter and the next five, skipping the current one,
            // chapters outside 1..size and chapters already cached. For example, chapter 1 of 3
            // fetches 2 and 3 only.
            currentChapter = chapter;
            for (int i = (chapter - 1); i <= (chapter + 5); i++) {
                if (i > mChapterList.size()) {
                    break;
                }
                if (i <= 0) {
                    continue;
                }
                if (i == chapter) {
                    continue;
                }
                // Prefetched replies reach showgetContentByLink with a chapter other than
                // currentChapter, so they are only cached there.
                GetContentByLinkBean chapterFile = CacheManager.getInstance().getChapterFile(SiteId, i);
                if (chapterFile == null) {
                    JSONArray jsonArray = new JSONArray();
                    String url = mChapterList.get((i - 1)).getLink();
                    jsonArray.put(url);
                    mPresenter.getContentByLink(jsonArray.toString(), i);
                }
            }
        }

        @Override
        public void onPageChanged(int chapter, int page) {
        }

        @Override
        public void onLoadChapterFailure(int chapter) {
            // Clearing startRead and asking for this chapter makes the reply to this request open
            // it rather than only cache it. chapter must be within 1..size for the link lookup.
            startRead = false;
            currentChapter = chapter;
            GetContentByLinkBean chapterFile = CacheManager.getInstance().getChapterFile(SiteId, chapter);
            if (chapterFile == null) {
                JSONArray jsonArray = new JSONArray();
                String url = mChapterList.get((chapter - 1)).getLink();
                jsonArray.put(url);
                mPresenter.getContentByLink(jsonArray.toString(), chapter);
            }
        }

        @Override
        public void onCurrentChapterBegin(String bookId, int currentChapter) {

        }

        @Override
        public void onCenterClick() {
            toggleReadBar();
        }

        @Override
        public void onFlip() {
            hideReadBar();
        }

        @Override
        public void onNextPageNone(boolean isNet) {
            // Unlike onChapterChanged, this range starts at currentChapter itself and runs to
            // currentChapter + 5 within 1..size.
            for (int i = (currentChapter); i <= (currentChapter + 5); i++) {
                if (i > mChapterList.size()) {
                    break;
                }
                if (i <= 0) {
                    continue;
                }
                GetContentByLinkBean chapterFile = CacheManager.getInstance().getChapterFile(SiteId, i);
                if (chapterFile == null) {
                    JSONArray jsonArray = new JSONArray();
                    String url = mChapterList.get((i - 1)).getLink();
                    jsonArray.put(url);
                    mPresenter.getContentByLink(jsonArray.toString(), i);
                }
            }
        }

        @Override
        public void onCurrentPageText(String bookId, int chapter, int page, String text) {
            // A null text returns at once.
            if (text == null) {
                return;
            }
        }

        @Override
        public void onCurrentChapterLastPage(boolean isLastPage) {
        }
    }

    /**
     * Only user drags act: the programmatic setProgress calls in this file do not start jumps or
     * brightness writes.
     */
    class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Brightness is applied to the window and saved on every drag step.
            if (seekBar.getId() == sb_lightness.getId() && fromUser) {
                ScreenUtils.setScreenBrightness(progress, ReadActivity.this);
                SettingManager.getInstance().saveReadBrightness(progress);
            } else if (seekBar.getId() == sb_zhangjie.getId() && fromUser) {
                // The chapter bar posts a JumpBean, which this activity's jumptochapter receives.
                // Its progress is used directly as the one-based chapter.
                EventBus.getDefault().post(new JumpBean(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    @ColorInt
    public int getBlueColor(int blueFilterPercent) {

        // The input is clamped to 10..80 percent. The alpha then rises linearly to 180 while the
        // red, green and blue values fall.
        if (blueFilterPercent < 10) {
            blueFilterPercent = 10;
        } else if (blueFilterPercent > 80) {
            blueFilterPercent = 80;
        }

        int realFilter = blueFilterPercent;
        // Worked value for 30: the fraction is 30 / 80 = 0.375. That gives a = 67, r = 200 − 71.25
        // → 128, g = 180 − 63.75 → 116 and b = 60 − 22.5 → 37.
        int a = (int) ((realFilter / 80f) * (180));
        int r = (int) (200 - realFilter / 80f * (200 - 10));
        int g = (int) (180 - realFilter / 80f * (180 - 10));
        int b = (int) (60 - realFilter / 80f * 60);
        return Color.argb(a, r, g, b);
    }


    public void readCurrentChapter() {
        Log.d("currentChapter", "currentChapter======" + currentChapter);
        try {
            // The seek bar is synced only when the list holds at least currentChapter entries.
            if (mChapterList != null && mChapterList.size() > currentChapter - 1) {
                sb_zhangjie.setMax(mChapterList.size());
                sb_zhangjie.setProgress(currentChapter);
            }
            // A cached chapter opens at once. Otherwise its link is requested and the reply opens
            // it.
            GetContentByLinkBean chapterFile = CacheManager.getInstance().getChapterFile(SiteId, currentChapter);
            if (chapterFile != null) {
                showChapterRead(null, currentChapter);
            } else {
                // Chapters below 1 are raised to 1 before the link lookup. An empty list still
                // makes get throw, and the catch below swallows that.
                if (currentChapter <= 0) {
                    currentChapter = 1;
                }
                JSONArray jsonArray = new JSONArray();
                String url = mChapterList.get((currentChapter - 1)).getLink();
                jsonArray.put(url);
                mPresenter.getContentByLink(jsonArray.toString(), currentChapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showgetDefaultChapters(GetDefaultChaptersBean data) {
        // Replaces the chapter list in place, then opens currentChapter from it.
        mChapterList.clear();
        mChapterList.addAll(data.getData());
        readCurrentChapter();
    }

    @Override
    public void showgetChapters(List<BookChapterBean> data) {
        // Sticky posting keeps the list for subscribers that register later.
        EventBus.getDefault().postSticky(data);
    }

    @Override
    public void showgetChaptersBySourceId(GetDefaultChaptersBean data) {
        mChapterList.clear();
        mChapterList.addAll(data.getData());
        readCurrentChapter();
    }

    @Override
    public void showgetChapters2(List<BookChapterBean> data) {
        EventBus.getDefault().postSticky(data);
    }

    /**
     * Every chapter that arrives is cached, prefetched ones included. Only the chapter asked for
     * (currentChapter) is opened, once, after startRead was cleared; a prefetched chapter that
     * lands first is only cached.
     */
    @Override
    public void showgetContentByLink(GetContentByLinkBean data, int chapter) {
        if (data != null) {
            CacheManager.getInstance().saveChapterFile(SiteId, chapter, data);
        }
        // A reply for any other chapter, or one arriving after the chapter was opened, is only
        // cached.
        if (!startRead && chapter == currentChapter) {
            startRead = true;
            currentChapter = chapter;
            // The first chapter opened initialises the widget with curTheme. Later ones jump to
            // page 1 of that chapter.
            if (!mPageWidget.isPrepared) {
                mPageWidget.init(curTheme);
            } else {
                mPageWidget.jumpToChapter(currentChapter, 1);
            }

        }
        // Every reply stops the opening animation, prefetches included.
        stop();
    }

    /**
     * Unlike showgetContentByLink, this does not compare the chapter with currentChapter.
     * readCurrentChapter calls it with null data for a chapter already in the cache.
     */
    public synchronized void showChapterRead(GetContentByLinkBean data, int chapter) {
        if (data != null) {
            CacheManager.getInstance().saveChapterFile(SiteId, chapter, data);
        }
        if (!startRead) {
            startRead = true;
            currentChapter = chapter;
            if (!mPageWidget.isPrepared) {
                mPageWidget.init(curTheme);
            } else {
                mPageWidget.jumpToChapter(currentChapter, 1);
            }

        }
        stop();
    }

    @Override
    public void showError(String s) {
        // On failure the animation is stopped, and startRead stays clear, so a later reply can
        // still open the chapter.
        stop();
    }

    @Override
    public void complete() {
        // Stops the opening animation.
        stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(RefressBean mRefressBean) {
        // 5: a bookmark was tapped in ReadMuLuActivity; its chapter and page are this screen's.
        if (mRefressBean.getType() == 5) {
            BookRecordBean record = BookRepository.getInstance().getBookRecord(SiteId);
            // The stored record supplies chapter and page. The start and end offsets are passed as
            // 0.
            mPageWidget.setPosition(new int[]{record.getChapter(), record.getPagePos(), 0, 0});
            hideReadBar();
            // CLEAR_TOP with SINGLE_TOP brings the running reader back to the front and finishes
            // screens above it in its task, instead of creating another instance.
            startActivity(new Intent(this, ReadActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSkipChapter(SkipChapterBean mSkipChapterBean) {
        // The TOC's chapters are 0-based.
        jumptochapter(new JumpBean(mSkipChapterBean.getChapter() + 1));
        startActivity(new Intent(this, ReadActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHuanYuan(HuanYuanBean mHuanYuanBean) {
        // The chosen source is stored for this book, so the next launch loads the same source.
        yuanId = mHuanYuanBean.getYuanId();
        ShareManeger.getInstance().setCurrentResource(SiteId, yuanId);
        startRead = false;
        // The reply refills mChapterList and opens currentChapter from the new source.
        mMuLuYuanPresenter.getChaptersBySourceId(yuanId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumptochapter(JumpBean mJumpBean) {
        // The position is taken as a one-based chapter. The same four steps as tv_next follow.
        currentChapter = mJumpBean.position;
        startRead=false;
        start();
        readCurrentChapter();
        hideReadBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumptomark(BookMark mark) {
        // Bookmarks carry their own chapter, page and offsets. A null event only shows a toast.
        if (mark != null) {
            mPageWidget.setPosition(new int[]{mark.chapter, mark.page, mark.startPos, mark.endPos});
            hideReadBar();
        } else {
            ToastUtils.showSingleToast("书签无效");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDownProgress(DownloadProgress progress) {
        // Only progress for this book is shown, and only while the bottom bar is visible.
        if (SiteId.equals(progress.bookId)) {
            if (isVisible(ll_bottom)) {
                visible(tvDownloadProgress );
                tvDownloadProgress.setText(progress.message);
            } else {
                gone(tvDownloadProgress );
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration made in configViews and the receiver registration made
        // in initPagerWidget.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mMuLuPresenter != null) {
            mMuLuPresenter.detachView();
        }
        if (mMuLuYuanPresenter != null) {
            mMuLuYuanPresenter.detachView();
        }
    }
}
