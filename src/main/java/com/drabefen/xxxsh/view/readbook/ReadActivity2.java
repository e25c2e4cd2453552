/*
 * Runs the book reading screen. It takes a book from the launching intent, asks the presenters for
 * its chapter list (from a saved source id or the default source), and hands chapters and content
 * to a PageLoader that draws pages in PageView. Loader callbacks update the chapter seek bar and
 * the catalog drawer, and they feed the read-aloud engine. A centre tap toggles the menus and
 * dialogs, and setting changes arrive as EventBus events handled on the main thread. Two features
 * turn pages on their own: a delayed runnable for timed auto reading, and the completion event of
 * the last spoken chunk for read-aloud. Lifecycle pairs are the brightness observer
 * (onStart/onStop), the wake lock (onResume/onPause), and EventBus, the receiver and the
 * presenters (configViews/onDestroy).
 */
package com.drabefen.xxxsh.view.readbook;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.Base;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.bean.GetTokenBean;
import com.drabefen.xxxsh.bean.IsexistBookCaseBean;
import com.drabefen.xxxsh.bean.other.HuanYuanBean;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.manager.ShareManeger;
import com.drabefen.xxxsh.util.BrightnessUtils;
import com.drabefen.xxxsh.util.NoLeakHandler;
import com.drabefen.xxxsh.util.NullStr;
import com.drabefen.xxxsh.util.SystemBarUtils;
import com.drabefen.xxxsh.util.ToastUtils;
import com.drabefen.xxxsh.view.a_contract.MuLuContract;
import com.drabefen.xxxsh.view.a_contract.MuLuYuanContract;
import com.drabefen.xxxsh.view.a_contract.ReadContract2;
import com.drabefen.xxxsh.view.a_contract.ShuJiaContract;
import com.drabefen.xxxsh.view.a_contract.TokenContract;
import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;
import com.drabefen.xxxsh.view.a_presenter.MuLuYuanPresenter;
import com.drabefen.xxxsh.view.a_presenter.ReadPresenter2;
import com.drabefen.xxxsh.view.a_presenter.ShuJiaPresenter;
import com.drabefen.xxxsh.view.a_presenter.TokenPresenter;
import com.drabefen.xxxsh.view.book.BookDetailActivity;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.BookRecordBean;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.drabefen.xxxsh.view.readbook.bean.CurChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.DownloadTaskBean;
import com.drabefen.xxxsh.view.readbook.bean.DuFinishBean;
import com.drabefen.xxxsh.view.readbook.bean.HengPingBean;
import com.drabefen.xxxsh.view.readbook.bean.HuYanBean;
import com.drabefen.xxxsh.view.readbook.bean.JianJuBean;
import com.drabefen.xxxsh.view.readbook.bean.LangDuBean;
import com.drabefen.xxxsh.view.readbook.bean.QuanPingBean;
import com.drabefen.xxxsh.view.readbook.bean.SkipChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.ZiDongBean;
import com.drabefen.xxxsh.view.readbook.dialog.AutoDialog;
import com.drabefen.xxxsh.view.readbook.dialog.BrightnessDialog;
import com.drabefen.xxxsh.view.readbook.dialog.JianJuDialog;
import com.drabefen.xxxsh.view.readbook.dialog.LangDuDialog;
import com.drabefen.xxxsh.view.readbook.dialog.ReadSettingDialog;
import com.drabefen.xxxsh.view.readbook.download.RxBus;
import com.drabefen.xxxsh.view.readbook.util.ScreenUtils;
import com.drabefen.xxxsh.view.readbook.util.StringUtils;
import com.drabefen.xxxsh.view.readbook.yuyin.InitConfig;
import com.drabefen.xxxsh.view.readbook.yuyin.MySyntherizer;
import com.drabefen.xxxsh.view.readbook.yuyin.NonBlockSyntherizer;
import com.drabefen.xxxsh.view.readbook.yuyin.OfflineResource;
import com.drabefen.xxxsh.view.readbook.yuyin.UiMessageListener;
import com.drabefen.xxxsh.viewutils.BarPercentView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for five presenter contracts. Each presenter is attached in configViews and
 * detached in onDestroy, and their results come back through the show... methods below.
 */
public class ReadActivity2 extends BaseMainActivity implements MuLuContract.View,
        MuLuYuanContract.View, ReadContract2.View, ShuJiaContract.View, TokenContract.View {
    private static final String TAG = "ReadActivity2";
    /**
     * Message codes for mHandler. requestChapters sends WHAT_CATEGORY, and finishChapter sends
     * WHAT_CHAPTER.
     */
    private static final int WHAT_CATEGORY = 1;
    private static final int WHAT_CHAPTER = 2;

    /**
     * Intent extra keys written by startActivity and read back in initDatas.
     */
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    public static final String EXTRA_IS_CLICKCHAPTER = "extra_is_ClickChapter";
    public static final int REQUEST_MORE_SETTING = 1;

    @BindView(R.id.read_dl_slide)
    DrawerLayout mDlSlide;
    @BindView(R.id.read_abl_top_menu)
    AppBarLayout mAblTopMenu;
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout mLlBottomMenu;

    @BindView(R.id.fl_huyan)
    FrameLayout fl_huyan;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private ReadSettingDialog mSettingDialog;

    @BindView(R.id.read_pv_page)
    PageView mPvPage;
    @Inject
    MuLuPresenter mMuLuPresenter;
    @Inject
    MuLuYuanPresenter mMuLuYuanPresenter;
    @Inject
    ReadPresenter2 mPresenter;
    @Inject
    ShuJiaPresenter mShuJiaPresenter;
    @Inject
    TokenPresenter mTokenPresenter;
    //控制屏幕常亮
    private PowerManager.WakeLock mWakeLock;

    @BindView(R.id.tl_1)
    SegmentTabLayout tl_1;
    /**
     * Tab titles, index-aligned with mFragments: position 0 is the catalog fragment and position 1
     * is the bookmark fragment. The tab bar and MyPagerAdapter.getPageTitle both use this array.
     */
    private String[] mTitles = {"目录", "书签"};

    /**
     * These three URIs are the only ones mBrightObserver is registered for. The third is looked up
     * by its raw setting name instead of a Settings constant.
     */
    private final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    private final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");


    @BindView(R.id.vp_1)
    ViewPager vp_1;
    /**
     * Filled once in initViewPager and served by MyPagerAdapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.sb_zhangjie)
    SeekBar mSbChapterProgress;
    @BindView(R.id.tv_up)
    TextView mTvPreChapter;
    @BindView(R.id.tv_next)
    TextView mTvNextChapter;
    @BindView(R.id.tv_mulu)
    TextView tv_mulu;
    @BindView(R.id.tv_huan)
    TextView tv_huan;
    @BindView(R.id.tv_liang)
    TextView tv_liang;
    @BindView(R.id.tv_speak)
    TextView tv_speak;
    @BindView(R.id.tv_settings)
    TextView tv_settings;
    @BindView(R.id.ib_mark)
    ImageButton ib_mark;
    @BindView(R.id.ib_download)
    ImageButton ib_download;
    @BindView(R.id.ib_detail)
    ImageButton ib_detail;
    @BindView(R.id.ib_readmode)
    ImageButton ib_readmode;
    @BindView(R.id.bar_percent_progress)
    BarPercentView bar_percent_progress;

    @BindView(R.id.iv_anim)
    ImageView iv_anim;

    private BrightnessDialog mBrightnessDialog;
    private JianJuDialog mJianJuDialog;
    private AutoDialog mAutoDialog;
    private LangDuDialog mLangDuDialog;
    /**
     * mHandlerAuto and runnableAuto are created in autoNext. Nothing is posted until a ZiDongBean
     * turns auto reading on.
     */
    private NoLeakHandler mHandlerAuto; //自动阅读
    private Runnable runnableAuto; //自动阅读
    /**
     * auto is true while auto reading is on. timeAuto is the interval in seconds, read from
     * ReadSettingManager each time auto reading starts or resumes.
     */
    private boolean auto = false;
    private int timeAuto = 0;

    /**
     * Obtained from mPvPage in configViews and set to null in onDestroy after the book is closed.
     */
    private PageLoader mPageLoader;

    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private String mBookId;
    private CollBookBean mCollBook;
    private int ClickChapter;
    /**
     * Holds the latest chapter list. showgetChapters and showgetChapters2 replace it wholesale,
     * and the download button hands it to a DownloadTaskBean.
     */
    private List<BookChapterBean> mListChapters = new ArrayList<>();
    /**
     * Set from the server answer in showisexistBookCase. When false, back offers to add the book
     * to the shelf before leaving.
     */
    private boolean isShuJia = false;
    /**
     * The countdown animation of the current auto-read interval. toggleMenu cancels it when the
     * auto dialog opens.
     */
    private ObjectAnimator animator;

    @SuppressLint("HandlerLeak")
    private NoLeakHandler mHandler = new NoLeakHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_CHAPTER:
                    // 打开章节
                    mPageLoader.openChapter();

                    break;
            }

        }
    };
    /**
     * Snapshot of currentContent taken by startSpeak before it splits the text into chunks.
     */
    private String cur_Content;

    /**
     * Entry point for callers. It packs the book, the chapter index to open and the collected flag
     * into the extras that initDatas reads.
     */
    public static void startActivity(Context context, CollBookBean collBook, int ClickChapter, boolean isCollected) {
        Intent mIntent = new Intent(context, ReadActivity2.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_IS_CLICKCHAPTER, ClickChapter)
                .putExtra(EXTRA_COLL_BOOK, collBook);
        // FLAG_ACTIVITY_NEW_TASK lets a caller pass a non-activity context, such as the
        // application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read2;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component and injects the five @Inject presenters into this activity.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    // 广播接收者，监听电池和时间的变化
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in configViews carries only these two actions, so every intent
            // here is one of them.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // The raw "level" extra goes to the loader unchanged, with 0 when the extra is
                // missing.
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                // ACTION_TIME_TICK arrives once a minute, which keeps the clock drawn on the page
                // current.
                mPageLoader.updateTime();
            }
        }
    };

    /**
     * Watches the system brightness settings. Its callbacks run on the Handler created here,
     * during field initialisation.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The one-argument form passes a null uri. Null matches none of the three URIs, so
            // such calls end in the final do-nothing branch.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // Changes flagged as self-caused are ignored. So is every change while the brightness
            // dialog is not set to follow the system.
            if (selfChange || !mBrightnessDialog.isBrightFollowSystem()) {
                return;
            }
            // A change of brightness mode alone does nothing. The brightness or adjustment change
            // that follows it does the work.
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                // Do nothing
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadActivity2.this)) {
                // In manual mode, the window takes the new system brightness value.
                BrightnessUtils.setBrightness(ReadActivity2.this, BrightnessUtils.getScreenBrightness(ReadActivity2.this));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(ReadActivity2.this)) {
                // In automatic mode, a change to the auto-adjustment resets the window to default
                // brightness, so it follows the system again.
                BrightnessUtils.setDefaultBrightness(ReadActivity2.this);
            } else {
                // Do nothing
            }
        }
    };

    private boolean isCollected = false;
    private boolean isNightMode = false;
    private boolean isFullScreen = false;
    private boolean isRegistered = false;

    @SuppressLint("HandlerLeak")
    @Override
    public void initDatas() {
        // mCollBook must be present, because its id is read right away. ClickChapter defaults to 0
        // and isCollected defaults to false when the extras are missing.
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        ClickChapter = getIntent().getIntExtra(EXTRA_IS_CLICKCHAPTER, 0);
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        // Night mode and full screen are read once here. ReadSettingManager is consulted again
        // when getQuanPing later updates isFullScreen.
        isNightMode = ReadSettingManager.getInstance().isNightMode();
        isFullScreen = ReadSettingManager.getInstance().isFullScreen();
        mBookId = mCollBook.get_id();
        // The opening-book animation runs until the loader calls onShowAnim(false).
        startBookAnim();
        RxPermissions rxPermissions = new RxPermissions(this);
        // All three permissions are asked for in one request, and the subscriber receives a single
        // granted flag.
        rxPermissions.request(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        // mainHandler and the speech engine are created only when permission is
                        // granted. Otherwise synthesizer stays null, initBaiYin stays false, and
                        // startSpeak returns at its first check.
                        mainHandler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                handle(msg);
                            }
                        };
                        // 获取语音
                        getSpeechSynthesizer();
                    }
                });
    }

    /**
     * A message with what equal to INIT_SUCCESS arriving on mainHandler is taken as the speech
     * engine being ready. It opens the initBaiYin gate and starts reading the current page without
     * stopping anything.
     */
    protected void handle(Message msg) {
        if (msg.what == MainHandlerConstant.INIT_SUCCESS) {
            initBaiYin = true;
            startSpeak(false);
        }
    }


    @Override
    public void configViews() {
        // Every presenter is attached before any request goes out. The token result reaches
        // showgetToken, which has an empty body.
        mPresenter.attachView(this);
        mMuLuPresenter.attachView(this);
        mMuLuYuanPresenter.attachView(this);
        mShuJiaPresenter.attachView(this);
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        // yuanId is null on a fresh start. The per-book source id that getHuanYuan saved through
        // ShareManeger is reused here.
        if (yuanId == null) {
            yuanId = ShareManeger.getInstance().getCurrentResource(mBookId);
        }

        // Software rendering is used for the page view only on API levels 11 to 17.
        if (Build.VERSION.SDK_INT < 18 && Build.VERSION.SDK_INT >= 11) {
            // 关闭硬件加速
            mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The loader must exist before the dialogs below, because three of them receive it.
        // initClick also needs it to install its listener.
        mPageLoader = mPvPage.getPageLoader(mCollBook);
        // 禁止滑动展示DrawerLayout
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //侧边打开后，返回键能够起作用
        mDlSlide.setFocusableInTouchMode(false);

        //初始化dialog
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);
        mBrightnessDialog = new BrightnessDialog(this, mPageLoader);
        mJianJuDialog = new JianJuDialog(this, mPageLoader);
        mAutoDialog = new AutoDialog(this);
        mLangDuDialog = new LangDuDialog(this);

        // Only sets the mode button icon from isNightMode. It does not touch the loader.
        toggleNightMode();

        // 监听电池和时间的变化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Registered here and unregistered in onDestroy. ACTION_BATTERY_CHANGED is a sticky
        // broadcast, so the current battery level is delivered right after registering.
        registerReceiver(mReceiver, intentFilter);

        // Window brightness starts from the reading settings: the default brightness when auto is
        // chosen, otherwise the stored level.
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance().getBrightness());
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created here and held only between onResume (acquire) and onPause (release), so the
        // screen stays bright while this screen is in front.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "com.drabefen.xxxsh:keep bright");

        // Posted to the page view's queue, so the bars are hidden after the current work on the
        // main thread has finished.
        mPvPage.post(() -> hideSystemBar());
        //初始化菜单
        initTopMenu();
        initBottomMenu();

        // Only a positive index jumps to a chapter. With 0, which is also the value when the extra
        // is missing, the loader keeps its own starting chapter.
        if (ClickChapter > 0) {
            mPageLoader.skipToChapter(ClickChapter);
        }

        initClick();
        setUpToolbar();
        // An empty source id loads the default chapter list. Otherwise the list comes from the
        // chosen source.
        if (NullStr.isEmpty(yuanId)) {
            mMuLuPresenter.getDefaultChapters(mBookId);
        } else {
            mMuLuYuanPresenter.getChaptersBySourceId(yuanId);
        }

        // The answer arrives in showisexistBookCase and sets isShuJia.
        mShuJiaPresenter.isexistBookCase(mBookId);
        // Shows the eye-care overlay with getBlueColor(30), which is argb(67, 128, 116, 37).
        if (SettingManager.getInstance().isHuYan()) {
            visible(fl_huyan);
            fl_huyan.setBackgroundColor(getBlueColor(30));
        } else {
            gone(fl_huyan);
        }

        initViewPager();
        // Only prepares the handler and runnable. Timed page turning starts when getZiDongBean
        // receives a ZiDongBean with auto on.
        autoNext();
        // The EventBus subscription is registered last, after every view and dialog the handlers
        // touch has been created.
        EventBus.getDefault().register(this);
    }


    @Override
    public void showgetToken(GetTokenBean data) {

    }

    protected void setUpToolbar() {
        // The book title becomes the toolbar title, and the status bar is made transparent;
        // initTopMenu pads the top menu to match.
        supportActionBar(mToolbar);
        getSupportActionBar().setTitle(mCollBook.getTitle());
        SystemBarUtils.transparentStatusBar(this);
    }

    protected void supportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 设置默认的返回按钮
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // The navigation button finishes directly. It skips onBackPressedSupport, so no shelf
        // prompt appears and auto reading is not stopped here.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void autoNext() {
        mHandlerAuto = new NoLeakHandler(this);
        runnableAuto = new Runnable() {
            @Override
            public void run() {
                mPvPage.autoNextPage();
                // The runnable posts itself again, so pages turn once every timeAuto seconds. For
                // example, timeAuto 5 turns a page every 5000 ms.
                mHandlerAuto.postDelayed(this, timeAuto * 1000);
                visible(bar_percent_progress);
                float[] values = new float[]{100, 0};
                animator = ObjectAnimator.ofFloat(bar_percent_progress, "percentage", values);
                // The countdown bar runs 500 ms shorter than the interval. For timeAuto 5 the bar
                // goes from 100 to 0 in 4500 ms, before the next turn.
                animator.setDuration(timeAuto * 1000 - 500);
                animator.start();
            }
        };

    }

    private void initViewPager() {
        // The order of adding must match mTitles, because MyPagerAdapter indexes both lists by
        // position.
        mFragments.add(MuLuFragment.getInstance(mCollBook.getTitle(), mBookId));
        mFragments.add(BookMarkFragment.getInstance(mBookId));
        tl_1.setTabData(mTitles);
        vp_1.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The tab bar moves the pager, and the pager listener below moves the tab bar back, so the
        // two stay in step whichever one the user touches.
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp_1.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tl_1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp_1.setCurrentItem(0);
        // A limit of 2 keeps both pages alive while the user switches between catalog and
        // bookmarks.
        vp_1.setOffscreenPageLimit(2);
    }

    /**
     * 初始化TopMenu
     */
    private void initTopMenu() {
        // Pads the top menu by the status bar height, so the toolbar sits below the transparent
        // status bar set in setUpToolbar.
        mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * 初始化BottomMenu
     */
    private void initBottomMenu() {
        // In full screen, the bottom menu is lifted by the navigation bar height. Otherwise its
        // margin is 0. getQuanPing calls this again when the setting changes.
        if (ReadSettingManager.getInstance().isFullScreen()) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            mLlBottomMenu.setLayoutParams(params);
        } else {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            mLlBottomMenu.setLayoutParams(params);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 切换至夜间和日间模式
     */
    private void toggleNightMode() {
        ib_readmode.setImageResource(isNightMode ? R.drawable.ic_menu_mode_day_manual : R.drawable.ic_menu_mode_night_manual);
    }

    /**
     * 注册亮度观察者
     */
    private void registerBrightObserver() {
        // Any Throwable is swallowed here and in unregisterBrightObserver. isRegistered keeps
        // repeated onStart calls from registering twice.
        try {
            if (mBrightObserver != null) {
                if (!isRegistered) {
                    ContentResolver cr = getContentResolver();
                    // Removes any earlier registration before adding the three URIs, so the
                    // observer is never attached twice.
                    cr.unregisterContentObserver(mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_MODE_URI,
                            false, mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_URI,
                            false, mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_ADJ_URI,
                            false, mBrightObserver);
                    isRegistered = true;
                }
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * 解除亮度观察者
     */
    private void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (isRegistered) {
                    getContentResolver().unregisterContentObserver(mBrightObserver);
                    isRegistered = false;
                }
            }
        } catch (Throwable throwable) {
        }
    }

    private void initClick() {
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {

            // Stores CurChapter as pos + 1, so chapter index 0 becomes 1; that number is sent with
            // insertBookCase. The seek bar keeps the zero-based pos.
            @Override
            public void onChapterChange(int pos) {
                // 设置SeekBar的进度
                CurChapter = pos + 1;
                mSbChapterProgress.setProgress(pos);
            }

            @Override
            public void requestChapters(List<TxtChapter> requestChapters) {
                // The loader asks for the content of chapters it lacks. The presenter fetches it,
                // and finishChapter reports the arrival.
                mPresenter.getContentByLink(mBookId, requestChapters);
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
                // Titles are replaced in place with StringUtils.convertCC's result before the
                // loader uses the list.
                for (TxtChapter chapter : chapters) {
                    chapter.setTitle(StringUtils.convertCC(chapter.getTitle(), mPvPage.getContext()));
                }
            }

            @Override
            public void onPageCountChange(int count) {
                // The chapter seek bar is disabled while the page is loading or failed and enabled
                // for every other status.
                if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING || mPageLoader.getPageStatus() == PageLoader.STATUS_ERROR) {
                    mSbChapterProgress.setEnabled(false);
                } else {
                    mSbChapterProgress.setEnabled(true);
                }
            }

            @Override
            public void onPageChange(int pos) {
            }

            @Override
            public void onCurPageText(String curText) {
                // Null text is ignored. Speech restarts, stopping the old text first, only when
                // the page text differs from the last one, so repeated callbacks for the same page
                // do not restart reading.
                if (curText == null) {
                    return;
                }
                if (!currentContent.equals(curText)) {
                    currentContent = curText;
                    startSpeak(true);
                }
            }

            @Override
            public void onShowAnim(boolean show) {
                // The loader decides when the opening-book animation shows and hides.
                if (show) {
                    startBookAnim();
                } else {
                    stopBookAnim();
                }
            }
        });

        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seek bar progress is the zero-based chapter index. The loader only jumps when it
                // differs from the current chapter.
                int pagePos = mSbChapterProgress.getProgress();
                if (pagePos != mPageLoader.getChapterPos()) {
                    mPageLoader.skipToChapter(pagePos);
                }
            }
        });

        // 点击中间，显示设置栏
        mPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                // Returns false when this touch closed a menu or dialog, and true when nothing was
                // open. PageView receives that value.
                return !hideReadMenu();
            }

            @Override
            public void center() {
                // A centre tap toggles the menus, or opens the auto dialog during auto reading,
                // and hides the status bar when the menus close.
                toggleMenu(true);
            }

            @Override
            public void prePage() {
            }

            @Override
            public void nextPage() {
            }

            @Override
            public void cancel() {
            }
        });
        // 显示目录
        tv_mulu.setOnClickListener(v -> {
            // The current chapter is posted first, so subscribers know the chapter before the
            // drawer opens. The drawer is locked against swiping, but openDrawer still opens it
            // from code.
            EventBus.getDefault().post(new CurChapterBean(mPageLoader.getChapterPos()));
            toggleMenu(true);
            mDlSlide.openDrawer(Gravity.START);
        });
        // 显示换源
        tv_huan.setOnClickListener(v -> {
            // toggleMenu(false) closes the menus without hiding the bars. The dialog actions that
            // follow hide them through their dismiss listeners.
            toggleMenu(false);
            HuanYuanActivity.startActivity(ReadActivity2.this.getApplicationContext(), mBookId);
        });
        // 显示亮度调节器
        tv_liang.setOnClickListener(v -> {
            toggleMenu(false);
            mBrightnessDialog.show();
        });
        //显示朗读功能
        tv_speak.setOnClickListener(v -> {
            toggleMenu(false);
            mLangDuDialog.show();
        });
        // 显示设置界面
        tv_settings.setOnClickListener(v -> {
            toggleMenu(false);
            mSettingDialog.show();
        });
        // 上一章
        mTvPreChapter.setOnClickListener(v -> mPageLoader.skipPreChapter());
        // 下一章
        mTvNextChapter.setOnClickListener(v -> mPageLoader.skipNextChapter());
        // 日间和夜间的切换
        ib_readmode.setOnClickListener(v -> {
            if (isNightMode) {
                isNightMode = false;
            } else {
                isNightMode = true;
            }

            // The flipped mode goes to the loader so it redraws, and then the button icon is
            // updated.
            mPageLoader.setNightMode(isNightMode);
            toggleNightMode();
        });
        ib_detail.setOnClickListener(v -> {
            BookDetailActivity.startActivity(this, mBookId);
        });
        ib_mark.setOnClickListener(v -> {
            // saveBookMark returns false when the mark already exists. On success, RefressBean(4)
            // is posted.
            if (mPageLoader.saveBookMark()) {
                ToastUtils.showSingleToast("添加书签成功");
                EventBus.getDefault().post(new RefressBean(4));
            } else {
                ToastUtils.showSingleToast("书签已存在");
            }
        });

        ib_download.setOnClickListener(v -> {
            DownloadTaskBean task = new DownloadTaskBean();
            task.setTaskName(mCollBook.getTitle());
            task.setBookId(mBookId);
            task.setCover(mCollBook.getCover());
            // lastChapter is the list size: 120 chapters give 120, and an empty list gives 0. The
            // task goes out on RxBus.
            int size = mListChapters.size();
            task.setBookChapters(mListChapters);
            task.setLastChapter(size);
            RxBus.getInstance().post(task);
        });
        // Dialog 的 Dismiss
        // Each dialog hides the system bars again when it closes.
        mSettingDialog.setOnDismissListener(dialog -> hideSystemBar());
        mBrightnessDialog.setOnDismissListener(dialog -> hideSystemBar());
        mJianJuDialog.setOnDismissListener(dialog -> hideSystemBar());
        mLangDuDialog.setOnDismissListener(dialog -> hideSystemBar());
        // When the auto dialog closes while auto reading is still on, the interval is read again,
        // so a change made in the dialog applies. The turn and the countdown bar are then
        // scheduled again.
        mAutoDialog.setOnDismissListener(dialog -> {
            hideSystemBar();
            if (auto) {
                timeAuto = ReadSettingManager.getInstance().getAutoTime();
                if (mHandlerAuto != null) {
                    mHandlerAuto.postDelayed(runnableAuto, timeAuto * 1000);
                    visible(bar_percent_progress);
                    float[] values = new float[]{100, 0};
                    animator = ObjectAnimator.ofFloat(bar_percent_progress, "percentage", values);
                    animator.setDuration(timeAuto * 1000 - 500);
                    animator.start();

                }
            }

        });
    }

    /**
     * Always hides the system bars first. It then closes at most one thing: the top menu if
     * visible, otherwise the first showing dialog in this order. Returns true if it closed
     * anything.
     */
    private boolean hideReadMenu() {
        hideSystemBar();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        } else if (mBrightnessDialog.isShowing()) {
            mBrightnessDialog.dismiss();
            return true;
        } else if (mJianJuDialog.isShowing()) {
            mJianJuDialog.dismiss();
            return true;
        } else if (mAutoDialog.isShowing()) {
            mAutoDialog.dismiss();
            return true;
        } else if (mLangDuDialog.isShowing()) {
            mLangDuDialog.dismiss();
            return true;
        }
        return false;
    }

    private void showSystemBar() {
        // 显示
        mSbChapterProgress.setProgress(mPageLoader.getChapterPos());
        SystemBarUtils.showUnStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.showUnStableNavBar(this);
        }
    }

    // 隐藏
    private void hideSystemBar() {
        // Mirrors showSystemBar: the status bar is always hidden, and the navigation bar only when
        // isFullScreen.
        SystemBarUtils.hideStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.hideStableNavBar(this);
        }
    }

    /**
     * 切换菜单的显示与隐藏，自动阅读时弹出自动阅读设置
     */
    private void toggleMenu(boolean hideStatusBar) {
        // Has three outcomes. Visible menus animate out and hide. Hidden menus during auto reading
        // pause it and open the auto dialog. Otherwise the menus animate in.
        initMenuAnim();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            mAblTopMenu.startAnimation(mTopOutAnim);
            mLlBottomMenu.startAnimation(mBottomOutAnim);
            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            ib_readmode.setVisibility(View.GONE);
            if (hideStatusBar) {
                hideSystemBar();
            }
        } else if (auto) {
            if (mHandlerAuto != null) {
                // Pausing drops the pending page turn and cancels the countdown. The auto dialog's
                // dismiss listener resumes both while auto stays true.
                mHandlerAuto.removeCallbacks(runnableAuto);
                mHandlerAuto.removeCallbacksAndMessages(null);
            }

            if (animator != null) {
                animator.cancel();
            }
            mAutoDialog.show();
        } else {
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            ib_readmode.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(mTopInAnim);
            mLlBottomMenu.startAnimation(mBottomInAnim);
            showSystemBar();
        }

    }

    private void initMenuAnim() {
        // The animations are loaded once. The two slide-out animations are shortened to 200 ms.
        if (mTopInAnim != null) return;//已经设置好了动画
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }


    @Override
    public void onBackPressedSupport() {

        // Back always stops auto reading first, and auto is cleared, so closing the auto dialog
        // afterwards does not resume it.
        if (mHandlerAuto != null) {
            mHandlerAuto.removeCallbacks(runnableAuto);
            mHandlerAuto.removeCallbacksAndMessages(null);
        }

        auto = false;
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            // With the menus visible in full screen mode there is no return. Control skips the
            // dialog checks and goes straight to the shelf prompt or exit.
            if (!ReadSettingManager.getInstance().isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if (mBrightnessDialog.isShowing()) {
            mBrightnessDialog.dismiss();
            return;
        } else if (mJianJuDialog.isShowing()) {
            mJianJuDialog.dismiss();
            return;
        } else if (mAutoDialog.isShowing()) {
            mAutoDialog.dismiss();
            return;
        } else if (mLangDuDialog.isShowing()) {
            mLangDuDialog.dismiss();
            return;
        } else if (mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START);
            return;
        }
        // The prompt appears only when the book is not on the shelf and has at least one chapter.
        // Otherwise back leaves at once.
        if (!isShuJia && !mCollBook.getBookChapters().isEmpty()) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.title("加入书架")
                    .content("喜欢本书就加入书架吧")
                    .titleTextSize(18)
                    .btnTextColor(0xFF999999, 0xFFFF9C00)
                    .titleTextColor(0xFF333333)
                    .contentTextColor(0xFF6C6C6C)
                    .btnNum(2)
                    .btnText("暂不", "加入书架")
                    .show();
            // The first button leaves without saving. The second sends CurChapter to
            // insertBookCase, and showinsertBookCase then leaves once the server answers.
            dialog.setOnBtnClickL(() -> {
                        dialog.dismiss();
                        exit();
                    },
                    () -> {
                        dialog.dismiss();
                        mShuJiaPresenter.insertBookCase(mBookId, String.valueOf(CurChapter));
                    });
        } else {
            exit();
        }
    }

    /**
     * 退出阅读界面
     */
    private void exit() {
        // Calls the parent's back handling directly, skipping every check in the override above.
        super.onBackPressedSupport();
    }

    /**
     * Clamps the percent to 10..80, then scales by percent/80. For 30 the factor is 0.375, giving
     * a=67, r=128, g=116, b=37.
     */
    @ColorInt
    public int getBlueColor(int blueFilterPercent) {
        // 10% - 80%
        int realFilter = blueFilterPercent;
        if (realFilter < 10) {
            realFilter = 10;
        } else if (realFilter > 80) {
            realFilter = 80;
        }

        // At the limits, 80 gives argb(180, 10, 10, 0) and 10 gives argb(22, 176, 158, 52). Casts
        // to int drop fractions.
        int a = (int) ((float) realFilter / 80 * 180);
        int r = (int) (200 - ((float) realFilter / 80) * 190);
        int g = (int) (180 - ((float) realFilter / 80) * 170);
        int b = (int) (60 - ((float) realFilter / 80) * 60);

        return Color.argb(a, r, g, b);
    }

    /**
     * appId, appKey and secretKey go unchanged into InitConfig in getSpeechSynthesizer.
     */
    protected String appId = "YOUR_BAIDU_APP_ID"; //请将此处修改为在百度申请的AppID
    protected String appKey = "YOUR_BAIDU_APP_KEY"; //请将此处修改为在百度申请的AppKey
    protected String secretKey = "YOUR_BAIDU_SECRET_KEY"; //请将此处修改为在百度申请的secretKey
    /**
     * Voice type passed to createOfflineResource when parameters are built.
     */
    protected String offlineVoice = "M";//离线合成的声音选择
    protected MySyntherizer synthesizer;

    /**
     * Set in initDatas only after permission is granted. Engine messages posted to it are
     * forwarded to handle.
     */
    protected Handler mainHandler;

    /**
     * 初始化引擎，需要的参数均在InitConfig类里
     */
    private void getSpeechSynthesizer() {
        // 日志不输出
        LoggerProxy.printable(false);

        // The listener reports engine events through mainHandler, so handle runs on the main
        // thread.
        SpeechSynthesizerListener listener = new UiMessageListener(mainHandler);
        //设置音色
        Map<String, String> params = getParams_2();
        //初始化插件
        InitConfig initConfig = new InitConfig(appId, appKey, secretKey, TtsMode.MIX, params, listener);
        try {
            // At most one engine is built per activity. If construction throws, the trace is
            // printed and synthesizer stays null.
            if (synthesizer == null) {
                synthesizer = new NonBlockSyntherizer(this, initConfig, mainHandler); // 此处使用SDK的播放器
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 合成的参数
     *
     * @return
     */
    protected Map<String, String> getParams_2() {
        // Speaker, volume and speed are read from SettingManager on every call, so getLangDu can
        // push changed settings. Pitch is fixed at "5".
        Map<String, String> params = new HashMap<String, String>();
        // 设置发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, SettingManager.getInstance().getSpeakPeople());
        // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, SettingManager.getInstance().getVolume() + "");
        // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, SettingManager.getInstance().getSpeakSpeed() + "");

        // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");

        // 设置在线与离线的混合模式
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);

        // 设置离线声音
        OfflineResource offlineResource = createOfflineResource(offlineVoice);
        // 声音数据文件路径
        if (offlineResource != null) {
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
        }

        return params;
    }

    protected OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            // Returns null when the offline voice files cannot be opened; getParams_2 then leaves
            // the offline model out.
            offlineResource = new OfflineResource(this, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offlineResource;
    }

    /**
     * Text of the last page reported by onCurPageText. It starts as "", so the first non-null page
     * text always counts as new.
     */
    private String currentContent = "";
    private int CurChapter;

    /**
     * Set to true by handle when the engine reports INIT_SUCCESS. Nothing in this class sets it
     * back to false.
     */
    private boolean initBaiYin;

    /**
     * Reads the current page aloud. It does nothing until the speech engine has signalled ready
     * (initBaiYin) and the reading switch in SettingManager is on. With stopFirst set, speech
     * already in progress is stopped first, so a page turn or a new voice setting cuts in instead
     * of queueing behind the old text.
     */
    private void startSpeak(boolean stopFirst) {
        if (!initBaiYin) {
            return;
        }
        if (!SettingManager.getInstance().getSpeak()) {  //如果朗读没有点击,则不执行下面东西
            return;
        }

        if (stopFirst) {
            synthesizer.stop();
        }

        cur_Content = currentContent;
        //取出内容,如果空,则返回
        if (NullStr.isEmpty(cur_Content)) {
            return;
        }
        //计算页数,根据300字一页
        int len = cur_Content.length();
        // Splits the text into 300-character chunks. For 650 characters, yeNum is 2 plus 1 for the
        // remainder: [0,300) "a0", [300,600) "a1", [600,650) "a2". For exactly 600 characters
        // there are only "a0" and "a1".
        int yeNum = len / 300;
        int yu = len % 300;
        if (yu > 0) {
            yeNum += 1;
        }
        List<Pair<String, String>> texts = new ArrayList<Pair<String, String>>();
        //循环分页
        for (int i = 0; i < yeNum; i++) {
            if (i < yeNum - 1) {
                texts.add(new Pair<String, String>(cur_Content.substring(i * 300, (i + 1) * 300), "a" + i));
            } else {
                // DuSize records the last chunk's id, such as "a2". DuFinish compares against it
                // to know the page has been fully spoken.
                DuSize = "a" + i;
                texts.add(new Pair<String, String>(cur_Content.substring(i * 300, len), DuSize));
            }

        }

        //调用播放多个
        synthesizer.batchSpeak(texts);


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    // In page-turn mode, the loader's result is returned directly and
                    // super.onKeyDown is not called.
                    return mPageLoader.skipToPrePage();
                } else {
                    // Otherwise the stored speech volume changes. The break then passes the key on
                    // to super.onKeyDown as well.
                    tv_volume_jia();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToNextPage();
                } else {
                    tv_volume_jian();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Id of the last chunk in the most recent batch. It stays null until startSpeak has queued a
     * batch.
     */
    private String DuSize;

    /**
     * 音量减
     */
    public void tv_volume_jian() {
        //合成的音量
        int volume = SettingManager.getInstance().getVolume();
        // The stored volume never goes below 0: at 0 it stays 0.
        if (volume > 0) {
            volume -= 1;
            SettingManager.getInstance().setVolume(volume);
        }

    }

    /**
     * 音量加
     */
    public void tv_volume_jia() {
        // Adds 1 to the stored volume. The new value reaches the engine only when getParams_2
        // builds parameters again.
        int volume = SettingManager.getInstance().getVolume();
        volume += 1;
        SettingManager.getInstance().setVolume(volume);

    }

    private AnimationDrawable frameAnim;

    /* 书页切换动画 */

    protected void startBookAnim() {
        visible(iv_anim);
        // The drawable is reused. A running animation is stopped first, so start plays it again
        // from its first frame.
        if (frameAnim != null) {
            if (frameAnim.isRunning()) {
                frameAnim.stop();
            }
            frameAnim.start();
        } else {
            // Loaded and set as the background only the first time.
            frameAnim = (AnimationDrawable) getResources().getDrawable(
                    R.drawable.openbook);
            iv_anim.setBackgroundDrawable(frameAnim);
            frameAnim.start();
        }
    }

    protected void stopBookAnim() {
        gone(iv_anim);
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
    }

    @Override
    public void showgetDefaultChapters(GetDefaultChaptersBean data) {

    }

    @Override
    public void showgetChapters(List<BookChapterBean> bookChapters) {
        // The chapter list is copied, put on the loader's book, shown, and saved in the
        // background. The seek bar is then reset.
        mListChapters.clear();
        mListChapters.addAll(bookChapters);
        mPageLoader.getCollBook().setBookChapters(bookChapters);
        // 刷新章节列表
        mPageLoader.refreshChapterList();
        BookRepository.getInstance().saveBookChaptersWithAsync(bookChapters);

        // Max is the last zero-based index: 120 chapters give a range of 0..119. An empty list
        // gives max 0 instead of -1.
        mSbChapterProgress.setMax(Math.max(0, bookChapters.size() - 1));
        mSbChapterProgress.setProgress(0);
        // Sticky, so subscribers that register later still receive the latest chapter list.
        EventBus.getDefault().postSticky(bookChapters);
    }

    @Override
    public void showgetChaptersBySourceId(GetDefaultChaptersBean data) {

    }

    @Override
    public void showgetChapters2(List<BookChapterBean> bookChapters) {
        // Same steps as showgetChapters, for the list loaded by source id.
        mListChapters.clear();
        mListChapters.addAll(bookChapters);
        mPageLoader.getCollBook().setBookChapters(bookChapters);
        // 刷新章节列表
        mPageLoader.refreshChapterList();
        BookRepository.getInstance().saveBookChaptersWithAsync(bookChapters);

        mSbChapterProgress.setMax(Math.max(0, bookChapters.size() - 1));
        mSbChapterProgress.setProgress(0);
        EventBus.getDefault().postSticky(bookChapters);
    }

    @Override
    public void finishChapter() {
        // While mPageLoader is still loading, the arrived content triggers opening the chapter
        // through mHandler.
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mHandler.sendEmptyMessage(WHAT_CHAPTER);
        }
    }

    @Override
    public void showisexistBookCase(IsexistBookCaseBean data) {
        isShuJia = data.isData();

    }

    @Override
    public void showinsertBookCase(Base data) {
        // RefressBean(6) is posted and the last-read date is stamped and saved. Then the screen
        // leaves; this exit completes the "add to shelf" button from onBackPressedSupport.
        EventBus.getDefault().post(new RefressBean(6));
        mCollBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), Constant.FORMAT_BOOK_DATE));
        BookRepository.getInstance().saveCollBookWithAsync(mCollBook);
        exit();

    }

    @Override
    public void showremoveBookCase(Base data) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Observing starts here and stops in onStop, so system brightness changes are followed
        // only while the screen is visible.
        registerBrightObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        // The reading position is saved on every pause. Pending auto turns are removed, and
        // onResume does not post them again.
        mPageLoader.saveRecord();
        if (mHandlerAuto != null) {
            mHandlerAuto.removeCallbacks(runnableAuto);
            mHandlerAuto.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightObserver();
    }

    /**
     * Serves mFragments and mTitles by the same position, so both lists must stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    private String yuanId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHuanYuan(HuanYuanBean mHuanYuanBean) {
        // The chosen source is saved per book, so configViews reuses it on the next open. Then the
        // chapter list is reloaded from that source.
        yuanId = mHuanYuanBean.getYuanId();
        ShareManeger.getInstance().setCurrentResource(mBookId, yuanId);
        mMuLuYuanPresenter.getChaptersBySourceId(yuanId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHuYan(HuYanBean mHuYanBean) {
        // Applies the eye-care overlay setting at once, with the same colour as in configViews.
        if (mHuYanBean.isHuyan()) {
            visible(fl_huyan);
            fl_huyan.setBackgroundColor(getBlueColor(30));
        } else {
            gone(fl_huyan);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getZiDongBean(ZiDongBean mZiDongBean) {
        if (mZiDongBean.isZidong()) {
            if (mSettingDialog.isShowing()) {
                mSettingDialog.dismiss();
            }
            // Starting auto reading reads the interval, sets auto, and schedules the first turn
            // and countdown. Later turns are posted by runnableAuto itself.
            timeAuto = ReadSettingManager.getInstance().getAutoTime();
            auto = true;
            if (mHandlerAuto != null) {
                mHandlerAuto.postDelayed(runnableAuto, timeAuto * 1000);
                //开始执行动画
                visible(bar_percent_progress);
                float[] values = new float[]{100, 0};
                animator = ObjectAnimator.ofFloat(bar_percent_progress, "percentage", values);
                animator.setDuration(timeAuto * 1000 - 500);
                animator.start();
            }

        } else {
            // Stopping clears auto, removes pending turns, closes the auto dialog and hides the
            // countdown bar.
            auto = false;
            if (mHandlerAuto != null) {
                mHandlerAuto.removeCallbacks(runnableAuto);
                mHandlerAuto.removeCallbacksAndMessages(null);
            }
            if (mAutoDialog.isShowing()) {
                mAutoDialog.dismiss();
            }
            gone(bar_percent_progress);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHengPing(HengPingBean mHengPingBean) {
        mSettingDialog.dismiss();
        // Any orientation other than landscape, including unspecified, switches to landscape. Only
        // landscape switches back to portrait.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //切換為竪屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            //切换為橫屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJianJuBean(JianJuBean mJianJuBean) {
        // The spacing dialog replaces the settings dialog.
        if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
        }
        mJianJuDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuanPing(QuanPingBean mQuanPingBean) {
        // The status bar is hidden in both modes. The bottom menu is laid out again only when the
        // full screen setting has changed.
        SystemBarUtils.hideStableStatusBar(this);
        boolean nowFull = ReadSettingManager.getInstance().isFullScreen();
        if (isFullScreen != nowFull) {
            isFullScreen = nowFull;
            //刷新状态底部栏的位置
            initBottomMenu();
        }
        if (isFullScreen) {
            SystemBarUtils.hideStableNavBar(this);
        } else {
            SystemBarUtils.showStableNavBar(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSkipChapterBean(SkipChapterBean mSkipChapterBean) {
        // A chapter chosen in the catalog closes the drawer and jumps there.
        mDlSlide.closeDrawer(Gravity.START);
        mPageLoader.skipToChapter(mSkipChapterBean.getChapter());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DuFinish(DuFinishBean mDuFinishBean) {
        // Only the last chunk's id turns the page. The new page text then reaches onCurPageText,
        // which speaks the next batch, so reading continues page after page.
        if (DuSize.equals(mDuFinishBean.getName())) {
            mPageLoader.skipToNextPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLangDu(LangDuBean mLangDuBean) {
        if (mLangDuBean.isLangdu()) {
            // If reading was already on, the engine gets freshly built parameters, so a new voice,
            // volume or speed applies. Speech then restarts, stopping the current text first.
            if (SettingManager.getInstance().getSpeak() && synthesizer != null) {
                Map<String, String> params = getParams_2();
                synthesizer.setParams(params);
            }
            SettingManager.getInstance().setSpeak(true);
            startSpeak(true);

        } else {
            // Turning reading off stores the switch and stops speech. startSpeak then returns
            // early until it is turned on again.
            SettingManager.getInstance().setSpeak(false);
            if (synthesizer != null) {
                synthesizer.stop();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefressBean(RefressBean mRefressBean) {
        // Type 5 restores the saved record: first the chapter, then the page within it.
        if (mRefressBean.getType() == 5) {
            mDlSlide.closeDrawer(Gravity.START);
            BookRecordBean mBookRecord = BookRepository.getInstance().getBookRecord(mBookId);
            mPageLoader.skipToChapter(mBookRecord.getChapter());
            mPageLoader.skipToPage(mBookRecord.getPagePos());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes from EventBus before the resources the handlers use are released.
        EventBus.getDefault().unregister(this);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mHandler != null) {
            // Both message kinds are removed, then all remaining messages are cleared as well.
            mHandler.removeMessages(WHAT_CATEGORY);
            mHandler.removeMessages(WHAT_CHAPTER);
            mHandler.removeCallbacksAndMessages(null);
        }
        // The engine is stopped before it is released.
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.release();
        }
        if (mPageLoader != null) {
            // The book is closed and the loader dropped after the receiver and handlers that call
            // it are gone.
            mPageLoader.closeBook();
            mPageLoader = null;
        }


        // Each presenter attached in configViews is detached here.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mMuLuPresenter != null) {
            mMuLuPresenter.detachView();
        }
        if (mMuLuYuanPresenter != null) {
            mMuLuYuanPresenter.detachView();
        }
        if (mShuJiaPresenter != null) {
            mShuJiaPresenter.detachView();
        }
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
    }
}
