/*
 * Bottom-anchored reading settings panel that loads saved reader preferences, shows them on its
 * controls and applies each change as soon as the user taps. onCreate fixes the order: views are
 * bound, the window is sized, initData reads the settings and builds the page-mode and page-style
 * option lists, initWidget paints the current state and marks the selected options, and initClick
 * wires the remaining controls. Text size, page mode and page style go straight to the PageLoader.
 * The volume and full-screen flags are written to ReadSettingManager, and the other toggles and
 * buttons post EventBus events for subscribers elsewhere to act on.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.other.ModeBean;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.view.readbook.PageLoader;
import com.drabefen.xxxsh.view.readbook.PageMode;
import com.drabefen.xxxsh.view.readbook.PageStyle;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;
import com.drabefen.xxxsh.view.readbook.adapter.ModeAdapter;
import com.drabefen.xxxsh.view.readbook.adapter.StyleAdapter;
import com.drabefen.xxxsh.view.readbook.bean.HengPingBean;
import com.drabefen.xxxsh.view.readbook.bean.HuYanBean;
import com.drabefen.xxxsh.view.readbook.bean.JianJuBean;
import com.drabefen.xxxsh.view.readbook.bean.QuanPingBean;
import com.drabefen.xxxsh.view.readbook.bean.StyleBean;
import com.drabefen.xxxsh.view.readbook.bean.ZiDongBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class ReadSettingDialog extends Dialog {


    private static final String TAG = "ReadSettingDialog";

    private static final int DEFAULT_TEXT_SIZE = 16;

    @BindView(R.id.tv_aa_jian)
    TextView mTvFontMinus;
    @BindView(R.id.tv_aa_zihao)
    TextView mTvFont;
    @BindView(R.id.tv_aa_jia)
    TextView mTvFontPlus;
    @BindView(R.id.tv_aa_yin)
    TextView tv_aa_yin;
    @BindView(R.id.rv_moshi)
    RecyclerView rv_moshi;
    @BindView(R.id.rv_beijing)
    RecyclerView rv_beijing;
    @BindView(R.id.tv_aa_1)
    TextView tv_aa_1;
    @BindView(R.id.tv_aa_2)
    TextView tv_aa_2;
    @BindView(R.id.tv_aa_3)
    TextView tv_aa_3;
    @BindView(R.id.tv_aa_4)
    TextView tv_aa_4;
    @BindView(R.id.tv_aa_5)
    TextView tv_aa_5;


    /**
     * Host activity, used for its resources and for reading its requested orientation.
     */
    private Activity mActivity;
    private ReadSettingManager mSettingManager;
    /**
     * Receives text size, page mode and page style changes the moment they are picked.
     */
    private PageLoader mPageLoader;
    /**
     * Adapter over mList (page styles); mAdapter2 below is the one over mList2 (page modes).
     */
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter mAdapter2;
    /**
     * Page-mode options in display order; initPageMode relies on this order, so index 0 is
     * SIMULATION through index 4 for NONE.
     */
    private List<ModeBean> mList2 = new ArrayList<>();
    /**
     * Page-style options; indices 0 to 13 hold BG_0 to BG_13 and index 14 holds NIGHT, matching
     * the indices initPageMode checks.
     */
    private List<StyleBean> mList = new ArrayList<>();

    /**
     * Saved size, read once in initData; after that the font label's text, not this field, holds
     * the current value.
     */
    private int mTextSize;

    private PageMode mPageMode;

    private PageStyle mPageStyle;

    /**
     * Local copies of two saved flags; the click handlers flip them and write them back to
     * ReadSettingManager.
     */
    private boolean isVolumeTurnPage;
    private boolean isFullScreen;

    /**
     * The activity supplies resources and the orientation that picks the tv_aa_3 label; the
     * PageLoader is called directly from the click handlers.
     */
    public ReadSettingDialog(@NonNull Activity activity, PageLoader mPageLoader) {
        super(activity, R.style.ReadSettingDialog);
        this.mActivity = activity;
        this.mPageLoader = mPageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the layout's views exist, and must precede
        // initData because initData already sets tv_aa_3's text.
        setContentView(R.layout.dialog_read_setting);
        ButterKnife.bind(this);
        setUpWindow();
        // initData must run before initWidget, which reads the loaded values and marks entries in
        // the lists initData builds.
        initData();
        initWidget();
        initClick();
    }


    /**
     * Stretches the window to full width with content height and pins it to the bottom edge, so
     * the panel opens as a sheet under the reading page.
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void initData() {
        //获取配置管理器
        mSettingManager = ReadSettingManager.getInstance();
        //获取配置中的文字大小
        mTextSize = mSettingManager.getTextSize();

        //获取配置中的模式
        mPageMode = mSettingManager.getPageMode();
        mPageStyle = mSettingManager.getPageStyle();

        isVolumeTurnPage = mSettingManager.isVolumeTurnPage();
        isFullScreen = mSettingManager.isFullScreen();
        // Only when the activity requests exactly SCREEN_ORIENTATION_LANDSCAPE is the label "竖屏";
        // any other value, including unspecified or sensor orientations, gets "横屏".
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            tv_aa_3.setText("竖屏");
        } else {
            tv_aa_3.setText("横屏");
        }

        // The second ModeBean argument equals the list position here; keep it and the switch in
        // initPageMode in step if entries are added or reordered.
        mList2.add(new ModeBean("仿真", 0, PageMode.SIMULATION));
        mList2.add(new ModeBean("侧滑", 1, PageMode.COVER));
        mList2.add(new ModeBean("平移", 2, PageMode.SLIDE));
        mList2.add(new ModeBean("滚动", 3, PageMode.SCROLL));
        mList2.add(new ModeBean("无", 4, PageMode.NONE));

        mList.add(new StyleBean(R.drawable.shape_theme_0, PageStyle.BG_0));
        mList.add(new StyleBean(R.drawable.shape_theme_1, PageStyle.BG_1));
        mList.add(new StyleBean(R.drawable.shape_theme_2, PageStyle.BG_2));
        mList.add(new StyleBean(R.drawable.shape_theme_3, PageStyle.BG_3));
        mList.add(new StyleBean(R.drawable.shape_theme_4, PageStyle.BG_4));
        mList.add(new StyleBean(R.drawable.shape_theme_5, PageStyle.BG_5));
        mList.add(new StyleBean(R.drawable.shape_theme_6, PageStyle.BG_6));
        mList.add(new StyleBean(R.drawable.shape_theme_7, PageStyle.BG_7));
        mList.add(new StyleBean(R.drawable.shape_theme_8, PageStyle.BG_8));
        mList.add(new StyleBean(R.drawable.shape_theme_9, PageStyle.BG_9));
        mList.add(new StyleBean(R.drawable.shape_theme_10, PageStyle.BG_10));
        mList.add(new StyleBean(R.drawable.shape_theme_11, PageStyle.BG_11));
        mList.add(new StyleBean(R.drawable.shape_theme_12, PageStyle.BG_12));
        mList.add(new StyleBean(R.drawable.shape_theme_13, PageStyle.BG_13));
        mList.add(new StyleBean(R.drawable.shape_theme_night, PageStyle.NIGHT));
    }

    private void initWidget() {
        // Seeds the label from the saved size; the plus and minus handlers later parse this label
        // back, so it has to hold a plain integer.
        mTvFont.setText(MessageFormat.format("{0}", mTextSize));
        // Selected states use R.color.huang plus an alternate drawable, unselected ones white and
        // the base drawable; the same pairing is repeated in the click handlers, so a style change
        // must be made in both places.
        if (isVolumeTurnPage) {
            tv_aa_yin.setTextColor(mActivity.getResources().getColor(R.color.huang));
            tv_aa_yin.setBackgroundResource(R.drawable.shape_yinliang2);
        } else {
            tv_aa_yin.setTextColor(mActivity.getResources().getColor(R.color.white));
            tv_aa_yin.setBackgroundResource(R.drawable.shape_yinliang);
        }

        // This flag comes from SettingManager, not ReadSettingManager, and is not cached locally;
        // its click handler reads it again on every tap.
        if (SettingManager.getInstance().isHuYan()) {
            tv_aa_1.setTextColor(mActivity.getResources().getColor(R.color.huang));
            tv_aa_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_set_1_1, 0, 0);
        } else {
            tv_aa_1.setTextColor(mActivity.getResources().getColor(R.color.white));
            tv_aa_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_set_1, 0, 0);
        }

        if (isFullScreen) {
            tv_aa_5.setTextColor(mActivity.getResources().getColor(R.color.huang));
        } else {
            tv_aa_5.setTextColor(mActivity.getResources().getColor(R.color.white));
        }

        // Check flags are set before setUpAdapter hands the lists to the adapters, so the first
        // render already highlights the saved mode and style.
        initPageMode();
        setUpAdapter();
    }

    //设置列表
    private void setUpAdapter() {

        // Five grid columns put the five page modes in one row.
        rv_moshi.setLayoutManager(new GridLayoutManager(mActivity.getApplicationContext(), 5));
        mAdapter2 = new ModeAdapter(R.layout.adapter_read_flipmode, mList2);
        rv_moshi.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            // Applies the mode to the loader first, then moves the highlight: every entry is
            // cleared and only the tapped one is checked, so exactly one stays selected. Example:
            // tapping position 3 sends SCROLL and leaves only mList2.get(3) checked.
            PageMode pageMode = mList2.get(position).getPageMode();
            mPageLoader.setPageMode(pageMode);
            for (ModeBean bean : mList2) {
                bean.setCheck(false);
                mAdapter2.notifyDataSetChanged();
            }
            mList2.get(position).setCheck(true);
            mAdapter2.notifyDataSetChanged();
        });

        // Styles scroll sideways in a single horizontal row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity.getApplicationContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_beijing.setLayoutManager(mLinearLayoutManager);
        mAdapter = new StyleAdapter(R.layout.adapter_read_theme, mList);
        rv_beijing.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Same pattern as the mode list: the style goes to the loader, then the check moves to
            // the tapped entry; tapping position 14 applies NIGHT.
            PageStyle pageStyle = mList.get(position).getPageStyle();
            mPageLoader.setPageStyle(pageStyle);
            for (StyleBean bean : mList) {
                bean.setCheck(false);
                mAdapter.notifyDataSetChanged();
            }
            mList.get(position).setCheck(true);
            mAdapter.notifyDataSetChanged();
        });

    }

    //设置选中
    private void initPageMode() {
        // Maps the saved mode to its list position, e.g. COVER checks mList2.get(1); a value
        // without a case leaves no entry checked.
        switch (mPageMode) {
            case SIMULATION:
                mList2.get(0).setCheck(true);
                break;
            case COVER:
                mList2.get(1).setCheck(true);
                break;
            case SLIDE:
                mList2.get(2).setCheck(true);
                break;
            case SCROLL:
                mList2.get(3).setCheck(true);
                break;
            case NONE:
                mList2.get(4).setCheck(true);
                break;
        }

        // Same mapping for styles: BG_n checks index n, and NIGHT checks index 14, the last entry.
        switch (mPageStyle) {
            case BG_0:
                mList.get(0).setCheck(true);
                break;
            case BG_1:
                mList.get(1).setCheck(true);
                break;
            case BG_2:
                mList.get(2).setCheck(true);
                break;
            case BG_3:
                mList.get(3).setCheck(true);
                break;
            case BG_4:
                mList.get(4).setCheck(true);
                break;
            case BG_5:
                mList.get(5).setCheck(true);
                break;
            case BG_6:
                mList.get(6).setCheck(true);
                break;
            case BG_7:
                mList.get(7).setCheck(true);
                break;
            case BG_8:
                mList.get(8).setCheck(true);
                break;
            case BG_9:
                mList.get(9).setCheck(true);
                break;
            case BG_10:
                mList.get(10).setCheck(true);
                break;
            case BG_11:
                mList.get(11).setCheck(true);
                break;
            case BG_12:
                mList.get(12).setCheck(true);
                break;
            case BG_13:
                mList.get(13).setCheck(true);
                break;
            case NIGHT:
                mList.get(14).setCheck(true);
                break;
        }
    }

    private void initClick() {

        //字体大小调整
        mTvFontMinus.setOnClickListener(v -> {

            // The current size is parsed from the label. A result below 1 is ignored, so "2"
            // becomes 1, but at "1" nothing changes.
            int fontSize = Integer.valueOf(mTvFont.getText().toString()) - 1;
            if (fontSize < 1) {
                return;
            }
            mTvFont.setText(MessageFormat.format("{0}", fontSize));
            mPageLoader.setTextSize(fontSize);
        });

        // Parses the current label, adds one, shows the new value and sends it to the loader, so
        // "16" becomes 17.
        mTvFontPlus.setOnClickListener(v -> {
            int fontSize = Integer.valueOf(mTvFont.getText().toString())+1;
            mTvFont.setText(MessageFormat.format("{0}", fontSize));
            mPageLoader.setTextSize(fontSize);
        });

        // Flips the flag, restyles the button to match, then persists the new value so later reads
        // of ReadSettingManager see it.
        tv_aa_yin.setOnClickListener(v -> {
            if (isVolumeTurnPage) {
                isVolumeTurnPage = false;
                tv_aa_yin.setTextColor(mActivity.getResources().getColor(R.color.white));
                tv_aa_yin.setBackgroundResource(R.drawable.shape_yinliang);
            } else {
                isVolumeTurnPage = true;
                tv_aa_yin.setTextColor(mActivity.getResources().getColor(R.color.huang));
                tv_aa_yin.setBackgroundResource(R.drawable.shape_yinliang2);
            }
            mSettingManager.setVolumeTurnPage(isVolumeTurnPage);
        });

        // The current state is read from SettingManager on each tap; the event carries the new
        // state and is posted before the save, so subscribers should take the value from the event
        // rather than from SettingManager.
        tv_aa_1.setOnClickListener(v -> {
            if (SettingManager.getInstance().isHuYan()) {
                //护眼模式关闭
                EventBus.getDefault().post(new HuYanBean(false));
                SettingManager.getInstance().saveHuYan(false);
                tv_aa_1.setTextColor(mActivity.getResources().getColor(R.color.white));
                tv_aa_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_set_1, 0, 0);
            } else {
                EventBus.getDefault().post(new HuYanBean(true));
                SettingManager.getInstance().saveHuYan(true);
                tv_aa_1.setTextColor(mActivity.getResources().getColor(R.color.huang));
                tv_aa_1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_set_1_1, 0, 0);
            }
        });

        // These three buttons only post an event carrying true; the dialog keeps no state for
        // them, and whatever they trigger lives in the subscribers.
        tv_aa_2.setOnClickListener(v -> {
            EventBus.getDefault().post(new ZiDongBean(true));
        });

        tv_aa_3.setOnClickListener(v -> {
            EventBus.getDefault().post(new HengPingBean(true));
        });

        tv_aa_4.setOnClickListener(v -> {
            EventBus.getDefault().post(new JianJuBean(true));
        });

        // Flips and persists the full-screen flag before posting; QuanPingBean always carries
        // true, so the new state is only available from ReadSettingManager, which is updated just
        // before the post.
        tv_aa_5.setOnClickListener(v -> {
            if (isFullScreen) {
                isFullScreen = false;
                tv_aa_5.setTextColor(mActivity.getResources().getColor(R.color.white));
            } else {
                isFullScreen = true;
                tv_aa_5.setTextColor(mActivity.getResources().getColor(R.color.huang));
            }
            mSettingManager.setFullScreen(isFullScreen);
            EventBus.getDefault().post(new QuanPingBean(true));
        });

    }

}
