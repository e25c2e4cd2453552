/*
 * Shows the details of one book, picked by the site id passed in the intent, and offers caching,
 * reading and bookshelf actions for it. configViews attaches four injected presenters and fires
 * their requests; their show* callbacks fill a header view that initList must have inflated first.
 * The activity also binds to DownloadService to follow this book's download task, and onChange
 * keeps the tv_1 label in step with that task's status. EventBus carries sticky data to the
 * catalogue screen and delivers progress events to this one. onDestroy releases the service, the
 * bus and the presenters.
 */
package com.drabefen.xxxsh.view.book;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.MaterialDialog;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.BookDetailAdapter;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.bean.Base;
import com.drabefen.xxxsh.bean.GetBooksBySiteIdBean;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.bean.GetNovelByAuthorNameBean;
import com.drabefen.xxxsh.bean.GetRecommendBean;
import com.drabefen.xxxsh.bean.GetTokenBean;
import com.drabefen.xxxsh.bean.IsexistBookCaseBean;
import com.drabefen.xxxsh.bean.other.DownloadProgress;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.manager.ShareManeger;
import com.drabefen.xxxsh.util.FileUtils;
import com.drabefen.xxxsh.util.FormatUtils;
import com.drabefen.xxxsh.util.ImageLoad;
import com.drabefen.xxxsh.view.a_contract.BookDetailContract;
import com.drabefen.xxxsh.view.a_contract.MuLuContract;
import com.drabefen.xxxsh.view.a_contract.ShuJiaContract;
import com.drabefen.xxxsh.view.a_contract.TokenContract;
import com.drabefen.xxxsh.view.a_presenter.BookDetailPresenter;
import com.drabefen.xxxsh.view.a_presenter.MuLuPresenter;
import com.drabefen.xxxsh.view.a_presenter.ShuJiaPresenter;
import com.drabefen.xxxsh.view.a_presenter.TokenPresenter;
import com.drabefen.xxxsh.view.readbook.ReadActivity2;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;
import com.drabefen.xxxsh.view.readbook.bean.CollBookBean;
import com.drabefen.xxxsh.view.readbook.bean.DownloadTaskBean;
import com.drabefen.xxxsh.view.readbook.download.DownloadService;
import com.drabefen.xxxsh.view.readbook.download.RxBus;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five view and listener contracts, so the four presenters and the download service all
 * call back into this one activity.
 */
public class BookDetailActivity extends BaseMainActivity implements BookDetailContract.View, MuLuContract.View, DownloadService.OnDownloadListener, ShuJiaContract.View, TokenContract.View {

    @Inject
    BookDetailPresenter mPresenter;
    @Inject
    MuLuPresenter mMuLuPresenter;
    @Inject
    ShuJiaPresenter mShuJiaPresenter;
    @Inject
    TokenPresenter mTokenPresenter;
    /**
     * Intent extra key; startActivity writes it and initDatas reads it back into siteId.
     */
    public static final String INTENT_BOOKDETAILACTIVITY_SITEID = "siteId";
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    private ImageView iv_img;
    private TextView tv_name;
    private TextView tv_author;
    private TextView tv_type;
    private TextView tv_time;
    private TextView tv_desc;
    private BaseQuickAdapter mAdapter;
    /**
     * Adapter of the recommendation grid nested in the header, backed by mList1; mAdapter drives
     * the outer grid that carries that header.
     */
    private BaseQuickAdapter mAdapter1;
    private List<GetRecommendBean.DataBean> mList = new ArrayList<>();
    private List<GetRecommendBean.DataBean> mList1 = new ArrayList<>();
    private TextView tv_zuixin;
    private LinearLayout ll_mulu;
    private LinearLayout ll_qita;
    private View v_qita;
    private ImageView iv_oter_img;
    private TextView tv_oter_name;
    private TextView tv_oter_desc;
    private TextView tv_oter_author;
    private TextView tv_oter_type;
    private TextView tv_oter_status;
    /**
     * Set from the book details; it feeds the author query and is passed on to OtherBookActivity.
     */
    private String Author;
    /**
     * True while the description is collapsed to three ellipsized lines; each tap on tv_desc flips
     * it.
     */
    private boolean flag = true;
    /**
     * Site id of the first other novel by the same author; ll_qita_1 opens it.
     */
    private String siteId_other;
    private LinearLayout ll_qita_1;
    private LinearLayout ll_tuijian;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    /**
     * Chapter list from MuLuPresenter, replaced whole in showgetChapters; the catalogue, download
     * and read actions each require it to be non-empty.
     */
    private List<BookChapterBean> mListChapters = new ArrayList<>();
    /**
     * Null until showgetBooksBySiteId runs; the download and read actions check it before use.
     */
    private GetBooksBySiteIdBean mGetBooksBySiteIdBean;
    private View notDataView;
    /**
     * Null until the service connects.
     */
    private DownloadService.IDownloadManager mService;
    /**
     * Mirrors the server's last answer on whether the book is on the shelf; tv_3 removes when true
     * and adds when false.
     */
    private boolean isShuJia = false;
    private String siteId;
    /**
     * Empty until the service connects, so download callbacks that arrive earlier return at the
     * size check.
     */
    private List<DownloadTaskBean> mListDownloadTaskBean = new ArrayList<>();
    private ServiceConnection mConn;
    private String name;
    /**
     * This book's task in the service list, set by onChange; while it is null, a tap on tv_1
     * creates a new task instead of toggling one.
     */
    private DownloadTaskBean bean;

    /**
     * Callers in this class pass the application context, and starting an activity from a
     * non-activity context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context, String siteId) {
        Intent mIntent = new Intent(context, BookDetailActivity.class).putExtra(INTENT_BOOKDETAILACTIVITY_SITEID, siteId);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the four @Inject presenter fields, which configViews dereferences without null
        // checks.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        // siteId keys every request below. The starting label of tv_1 comes from ShareManeger's
        // record of whether this book is already cached; onChange overwrites it once the service
        // reports a task for the book.
        siteId = getIntent().getStringExtra(INTENT_BOOKDETAILACTIVITY_SITEID);
        if (ShareManeger.getInstance().isDownLoad(siteId)) {
            tv_1.setText("已缓存");
            tv_1.setTextColor(getResources().getColor(R.color.tv_hint));
            tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_detail_zanting, 0, 0);
        } else {
            tv_1.setText("缓存书籍");
            tv_1.setTextColor(getResources().getColor(R.color.title));
            tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_detail_xiazai, 0, 0);
        }
    }

    @Override
    public void configViews() {
        // Runs first because it inflates the header and assigns the text views that the presenter
        // callbacks write into.
        initList();
        mPresenter.attachView(this);
        mPresenter.getBooksBySiteId(siteId);
        mPresenter.getRecommend(siteId);
        mMuLuPresenter.attachView(this);
        mMuLuPresenter.getDefaultChapters(siteId);
        mShuJiaPresenter.attachView(this);
        mShuJiaPresenter.isexistBookCase(siteId);
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast to the download manager interface. Its live task list is kept
                // in mListDownloadTaskBean, so callback positions also find tasks queued later.
                mService = (DownloadService.IDownloadManager) service;
                mListDownloadTaskBean = mService.getDownloadTaskList();
                mService.setOnDownloadListener(BookDetailActivity.this);
                // A task already queued for this book (paused, say) is shown and kept in bean.
                onChange();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // BIND_AUTO_CREATE starts the service if it is not running. The connection arrives
        // asynchronously, so mService and bean stay null for a while after this call.
        bindService(new Intent(this, DownloadService.class), mConn, Context.BIND_AUTO_CREATE);
        // Registers showDownProgress; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        // Inflated once and kept; it becomes the empty view of the recommendation grid when no
        // recommendations come back.
        notDataView = getLayoutInflater().inflate(R.layout.nodata_common, (ViewGroup) rv_recycler.getParent(), false);
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mAdapter = new BookDetailAdapter(R.layout.adapter_book_detail, mList);
        rv_recycler.setAdapter(mAdapter);
        // The adapter must be set before the header is added; the header holds every detail row.
        mAdapter.addHeaderView(setHeaderView());
    }

    private View setHeaderView() {
        // Inflated against the list's parent with attachToRoot false, so layout params resolve
        // while the adapter does the attaching.
        View view = getLayoutInflater().inflate(R.layout.header_bookdetail, (ViewGroup) rv_recycler.getParent(), false);
        iv_img = (ImageView) view.findViewById(R.id.iv_img);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_author = (TextView) view.findViewById(R.id.tv_author);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_zuixin = (TextView) view.findViewById(R.id.tv_zuixin);
        ll_mulu = (LinearLayout) view.findViewById(R.id.ll_mulu);
        ll_qita = (LinearLayout) view.findViewById(R.id.ll_qita);
        v_qita = view.findViewById(R.id.v_qita);
        iv_oter_img = (ImageView) view.findViewById(R.id.iv_oter_img);
        tv_oter_name = (TextView) view.findViewById(R.id.tv_oter_name);
        tv_oter_desc = (TextView) view.findViewById(R.id.tv_oter_desc);
        tv_oter_author = (TextView) view.findViewById(R.id.tv_oter_author);
        tv_oter_type = (TextView) view.findViewById(R.id.tv_oter_type);
        tv_oter_status = (TextView) view.findViewById(R.id.tv_oter_status);
        ll_qita_1 = (LinearLayout) view.findViewById(R.id.ll_qita_1);
        ll_tuijian = (LinearLayout) view.findViewById(R.id.ll_tuijian);
        // Four-column recommendation grid nested inside the header; a tap opens another instance
        // of this activity for the tapped book.
        RecyclerView rv_recycler1 = (RecyclerView) view.findViewById(R.id.rv_recycler1);
        rv_recycler1.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mAdapter1 = new BookDetailAdapter(R.layout.adapter_book_detail, mList1);
        rv_recycler1.setAdapter(mAdapter1);
        mAdapter1.setOnItemClickListener((adapter, view1, position) -> {
            if (ClickUtils.isFastClick()) {
                startActivity(getApplicationContext(), mList1.get(position).getSiteId());
            }
        });
        // The first tap clears the ellipsis and calls setSingleLine(false), which lifts the line
        // limit so the full text shows. The next tap restores END ellipsis and three lines.
        tv_desc.setOnClickListener(v -> {
            if (flag) {
                flag = false;
                tv_desc.setEllipsize(null);
                tv_desc.setSingleLine(flag);
            } else {
                flag = true;
                tv_desc.setEllipsize(TextUtils.TruncateAt.END);
                tv_desc.setLines(3);
            }
        });
        // Opens only once chapters have loaded. Both objects are posted sticky so MuLuActivity can
        // still receive them after it starts and registers.
        ll_mulu.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                if (mListChapters.size() > 0) {
                    EventBus.getDefault().postSticky(mListChapters);
                    EventBus.getDefault().postSticky(mGetBooksBySiteIdBean);
                    MuLuActivity.startActivity(getApplicationContext(), name, siteId);
                }
            }
        });
        // ll_qita opens the author's book list, ll_qita_1 opens the first of those books directly,
        // and ll_tuijian opens DouKanActivity for this book.
        ll_qita.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                OtherBookActivity.startActivity(getApplicationContext(), siteId, Author);
            }
        });
        ll_qita_1.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                startActivity(getApplicationContext(), siteId_other);
            }
        });
        ll_tuijian.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                DouKanActivity.startActivity(getApplicationContext(), siteId);
            }
        });
        return view;
    }

    /**
     * ButterKnife routes the four views here; the whole switch runs only when
     * ClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.ib_back, R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
                case R.id.tv_1:
                    // No task yet: one is created only when both the details and the chapters have
                    // arrived, otherwise the tap does nothing.
                    if (bean == null) {
                        if (mGetBooksBySiteIdBean != null && mListChapters.size() > 0) {
                            createDownloadTask();
                        }
                    } else {
                        // loading or waiting tasks get paused, paused tasks go back to waiting
                        switch (bean.getStatus()) {
                            case 1:
                                // bean is only set in onChange, which runs after mService is
                                // assigned, so mService is non-null here. tv_1 changes only when
                                // the service reports back through onDownloadChange or
                                // onDownloadResponse.
                                mService.setDownloadStatus(bean.getTaskName(), 3);
                                break;
                            case 2:
                                mService.setDownloadStatus(bean.getTaskName(), 3);
                                break;
                            case 3:
                                mService.setDownloadStatus(bean.getTaskName(), 2);
                                break;
                            case 4:
                                mService.setDownloadStatus(bean.getTaskName(), 2);
                                break;
                        }
                    }
                    break;
                case R.id.tv_2:
                    // A notice dialog comes first; the left button only dismisses it, and the
                    // right one builds the book and opens the reader.
                    final MaterialDialog dialog = new MaterialDialog(this);
                    dialog.title("转码")
                            .content("您将查看的本小说内容由第三方网站提供，本软件仅提供技术转码服务，以便给您更好的阅读体验！")
                            .titleTextSize(18)
                            .btnTextColor(0xFF999999, 0xFFFF9C00)
                            .titleTextColor(0xFF333333)
                            .contentTextColor(0xFF6C6C6C)
                            .btnNum(2)
                            .btnText("取消", "转码阅读")
                            .show();
                    dialog.setOnBtnClickL(
                            dialog::dismiss, () -> {
                                dialog.dismiss();
                                if (mGetBooksBySiteIdBean != null) {
                                    // Built from the book details, with siteId as the id and the
                                    // long intro placed in the short-intro field. For 120
                                    // chapters, the count is 120 and the last chapter is the title
                                    // at index 119. The reader opens only when chapters exist.
                                    CollBookBean bean = new CollBookBean();
                                    GetBooksBySiteIdBean.DataBean dataBean = mGetBooksBySiteIdBean.getData();
                                    bean.set_id(siteId);
                                    bean.setTitle(dataBean.getTitle());
                                    bean.setAuthor(dataBean.getAuthor());
                                    bean.setShortIntro(dataBean.getLongIntro());
                                    bean.setCover(dataBean.getCover());
                                    bean.setUpdated(dataBean.getLastUpdateDate());
                                    if (mListChapters.size() > 0) {
                                        int size = mListChapters.size();
                                        bean.setChaptersCount(size);
                                        bean.setLastChapter(mListChapters.get(size - 1).getTitle());
                                        ReadActivity2.startActivity(getApplicationContext(), bean, 0,  true);
                                    }
                                }
                            });
                    break;
                case R.id.tv_3:
                    // The outcome arrives in showinsertBookCase or showremoveBookCase, which
                    // re-query the shelf instead of flipping isShuJia here.
                    if (isShuJia) {
                        mShuJiaPresenter.removeBookCase(siteId);
                    } else {
                        mShuJiaPresenter.insertBookCase(siteId, "");
                    }
                    break;
            }
        }

    }

    /**
     * The book title becomes the task name and siteId becomes the book id. lastChapter holds the
     * chapter count, which becomes the divisor of onChange's percentage. The task is posted on
     * RxBus rather than handed to mService, and bean stays null until onChange finds a task with
     * this book id in the service list.
     */
    public void createDownloadTask() {
        DownloadTaskBean task = new DownloadTaskBean();
        task.setTaskName(name);
        task.setBookId(siteId);
        task.setCover(mGetBooksBySiteIdBean.getData().getCover());
        int size = mListChapters.size();
        task.setBookChapters(mListChapters);
        task.setLastChapter(size);
        RxBus.getInstance().post(task);
    }

    @Override
    public void showgetBooksBySiteId(GetBooksBySiteIdBean data) {
        // The author query is chained here because it needs the author name, which only this
        // response supplies.
        mGetBooksBySiteIdBean = data;
        Author = data.getData().getAuthor();
        name = data.getData().getTitle();
        mPresenter.getNovelByAuthorName(Author, siteId);
        tv_name.setText(name);
        tv_author.setText(data.getData().getAuthor());
        // Example: minor "玄幻", status "连载" and a word count become "玄幻 | 连载 | " followed by
        // FormatUtils' rendering of the count.
        tv_type.setText(MessageFormat.format("{0} | {1} | {2}", data.getData().getMinor(), data.getData().getBookStatus(), FormatUtils.formatWordCount(data.getData().getWordCount())));
        tv_time.setText(FormatUtils.getDescriptionTimeFromDateString(data.getData().getLastUpdateDate()));
        tv_desc.setText(data.getData().getLongIntro());
        // The cover is loaded twice: blurred through Glide's BlurTransformation (radius 25,
        // sampling 9) as the page background, and plainly into iv_img.
        RequestOptions myOptions = new RequestOptions()
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 9)));
        Glide.with(this).load(data.getData().getCover()).apply(myOptions).into(iv_bg);
        ImageLoad.onLoadImage(this, iv_img, data.getData().getCover(), false);
    }

    @Override
    public void showgetNovelByAuthorName(GetNovelByAuthorNameBean data) {
        // Only the first of the author's other novels is shown. A null or empty result hides the
        // divider and both rows, so ll_qita_1 cannot be tapped with a null siteId_other.
        if (data.getData() != null && data.getData().size() > 0) {
            v_qita.setVisibility(View.VISIBLE);
            ll_qita.setVisibility(View.VISIBLE);
            ll_qita_1.setVisibility(View.VISIBLE);
            GetNovelByAuthorNameBean.DataBean dataBean = data.getData().get(0);
            siteId_other = dataBean.getSiteId();
            ImageLoad.onLoadImage(this, iv_oter_img, dataBean.getCover(), false);
            tv_oter_name.setText(dataBean.getTitle());
            tv_oter_desc.setText(dataBean.getLongIntro());
            tv_oter_author.setText(dataBean.getAuthor());
            tv_oter_type.setText(dataBean.getMinor());
            tv_oter_status.setText(dataBean.getNovelStatus());
        } else {
            v_qita.setVisibility(View.GONE);
            ll_qita.setVisibility(View.GONE);
            ll_qita_1.setVisibility(View.GONE);
        }
    }

    @Override
    public void showgetRecommend(GetRecommendBean data) {
        // Clearing first means a repeated response replaces the grid instead of appending to it.
        mList1.clear();
        mAdapter1.notifyDataSetChanged();
        if (data.getData() != null && data.getData().size() != 0) {
            int i = 0;
            for (GetRecommendBean.DataBean dataBean : data.getData()) {
                // At most eight items are taken, two rows in the four-column grid. A list of 20
                // still yields eight.
                if (i < 8) {
                    mList1.add(dataBean);
                    mAdapter1.notifyDataSetChanged();
                    i++;
                } else {
                    break;
                }
            }
        } else {
            // A null or empty list shows notDataView in the grid.
            mAdapter1.setEmptyView(notDataView);
        }
    }

    @Override
    public void showgetDefaultChapters(GetDefaultChaptersBean data) {

    }

    @Override
    public void showgetChapters(List<BookChapterBean> data) {
        // The list reference is kept as given, not copied. The latest chapter is its last element;
        // for 3 chapters that is the title at index 2.
        mListChapters = data;
        if (data != null && data.size() > 0) {
            tv_zuixin.setText(data.get(data.size() - 1).getTitle());
        }
    }

    @Override
    public void showisexistBookCase(IsexistBookCaseBean data) {
        // Sets the label, color and icon of tv_3 to match the shelf state: 移出书架 when the book is
        // on the shelf and 移入书架 when it is not.
        isShuJia = data.isData();
        if (isShuJia) {
            tv_3.setText("移出书架");
            tv_3.setTextColor(getResources().getColor(R.color.tv_hint));
            tv_3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_detail_yichu, 0, 0);
        } else {
            tv_3.setText("移入书架");
            tv_3.setTextColor(getResources().getColor(R.color.title));
            tv_3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_detail_yiru, 0, 0);
        }
    }

    @Override
    public void showinsertBookCase(Base data) {
        // Asks the server again so tv_3 reflects the stored state. RefressBean(6) is broadcast to
        // other EventBus subscribers.
        mTokenPresenter.getToken();
        mShuJiaPresenter.isexistBookCase(siteId);
        EventBus.getDefault().post(new RefressBean(6));
    }

    @Override
    public void showremoveBookCase(Base data) {
        mTokenPresenter.getToken();
        mShuJiaPresenter.isexistBookCase(siteId);
        EventBus.getDefault().post(new RefressBean(6));
    }

    @Override
    public void showgetToken(GetTokenBean data) {

    }

    @Override
    public void showError(String msg) {
        // Only this one message is shown, in red in the latest-chapter row; every other error is
        // dropped.
        if ("暂未收录，敬请期待！".equals(msg)) {
            tv_zuixin.setText(msg);
            tv_zuixin.setTextColor(getResources().getColor(R.color.light_red));
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the service's listener, unbinding, unregistering from EventBus and detaching
        // every presenter stop service, bus and network callbacks from reaching this destroyed
        // activity (the service runs on after the unbind).
        if (mService != null) {
            mService.removeOnDownloadListener(this);
        }
        unbindService(mConn);
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mMuLuPresenter != null) {
            mMuLuPresenter.detachView();
        }
        if (mShuJiaPresenter != null) {
            mShuJiaPresenter.detachView();
        }
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread; progress events for other books are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDownProgress(DownloadProgress progress) {
        if (siteId.equals(progress.bookId)) {
            tv_1.setText(progress.progress);
        }
    }

    @Override

    public void onDownloadChange(int pos, int status, String msg) {
        // The service reports by position in its task list, which mListDownloadTaskBean is.
        // Positions beyond it are ignored rather than throwing.
        if (mListDownloadTaskBean.size() <= pos) {
            return;
        }
        // This local bean hides the field. It is the same object as in the service list, so
        // setStatus updates the task that onChange reads.
        DownloadTaskBean bean = mListDownloadTaskBean.get(pos);
        bean.setStatus(status);
        // For status 1, which onChange shows as in progress, msg carries the current chapter
        // number as text.
        if (1 == status) {
            bean.setCurrentChapter(Integer.valueOf(msg));
        }
        // tv_1 is bound by ButterKnife, so this check keeps onChange off a missing view.
        if (tv_1 != null) {
            onChange();
        }
    }

    @Override

    public void onDownloadResponse(int pos, int status) {
        // Same position check as onDownloadChange, but only the status changes here, not the
        // current chapter.
        if (mListDownloadTaskBean.size() <= pos) {
            return;
        }
        DownloadTaskBean bean = mListDownloadTaskBean.get(pos);
        bean.setStatus(status);
        if (tv_1 != null) {
            onChange();
        }
    }

    /**
     * Scans the whole task list, and for each task with this book id it stores the task in bean
     * and rewrites tv_1, so the last match wins. With no match, bean and tv_1 keep their earlier
     * values.
     */
    private void onChange() {
        for (DownloadTaskBean mDownloadTaskBean : mListDownloadTaskBean) {
            String id = mDownloadTaskBean.getBookId();
            if (id.equals(siteId)) {
                bean = mDownloadTaskBean;
                int status = mDownloadTaskBean.getStatus();
                int CurrentChapter = mDownloadTaskBean.getCurrentChapter();
                int LastChapter = mDownloadTaskBean.getLastChapter();
                String desc = "";
                if (status == 1) {
                    // The float cast avoids integer division. Example: chapter 45 of 120 gives
                    // 37.5, formatted as "37.50", so the label reads 缓存中：37.50%.
                    float pressent = (float) CurrentChapter / LastChapter * 100;
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String percentString = decimalFormat.format(pressent);
                    desc += "缓存中：" + percentString + "%";
                    tv_1.setTextColor(getResources().getColor(R.color.title));
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_detail_xiazai, 0, 0);
                } else if (status == 2) {
                    desc = "等待中";
                    tv_1.setTextColor(getResources().getColor(R.color.title));
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_detail_xiazai, 0, 0);
                } else if (status == 3) {
                    desc = "已暂停";
                    tv_1.setTextColor(getResources().getColor(R.color.tv_hint));
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_detail_zanting, 0, 0);
                } else if (status == 4) {
                    desc = "已暂停";
                    tv_1.setTextColor(getResources().getColor(R.color.tv_hint));
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_detail_zanting, 0, 0);
                } else if (status == 5) {
                    // Completed tasks show their size as formatted by FileUtils.getFileSize. A
                    // status outside 1 to 5 leaves desc empty, which blanks the label.
                    desc = "已完成（" + FileUtils.getFileSize(mDownloadTaskBean.getSize()) + "）";
                    tv_1.setTextColor(getResources().getColor(R.color.tv_hint));
                    tv_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_detail_zanting, 0, 0);
                }
                tv_1.setText(desc);
            }
        }
    }
}
