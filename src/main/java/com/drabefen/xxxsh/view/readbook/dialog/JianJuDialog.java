/*
 * Shows a bottom-anchored dialog that lists four spacing options in one grid row. Tapping an
 * option saves its position under Constant.JIANJU with SharedPreferencesUtil, passes the same
 * position to mPageLoader.setHangSize and rebinds the list. onCreate must bind the views before
 * initWidget runs. initData must also fill mList3 before initWidget hands it to ModeHangAdapter.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.adapter.ModeHangAdapter;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.other.ModeBean;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;
import com.drabefen.xxxsh.view.readbook.PageLoader;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;

import java.util.ArrayList;
import java.util.List;

public class JianJuDialog extends Dialog {
    @BindView(R.id.rv_jainju)
    RecyclerView rv_jainju;
    private BaseQuickAdapter mAdapter3;
    private ReadSettingManager mSettingManager;
    private Activity mActivity;
    private PageLoader mPageLoader;

    private List<ModeBean> mList3 = new ArrayList<>();

    public JianJuDialog(@NonNull Activity activity, PageLoader mPageLoader) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        this.mPageLoader = mPageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_jianju);
        ButterKnife.bind(this);

        setUpWindow();
        initData();
        initWidget();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    private void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        // Clearing first keeps the list at exactly four entries if initData runs again.
        mList3.clear();
        // The click handler saves the list position, not this ModeBean int. The two match only
        // because the entries are added in order, so tapping the 1.5 entry stores 3.
        mList3.add(new ModeBean("0.2行距", 0));
        mList3.add(new ModeBean("0.5行距", 1));
        mList3.add(new ModeBean("1行距", 2));
        mList3.add(new ModeBean("1.5行距", 3));
    }

    private void initWidget() {
        // Four columns for four entries put every option in a single row.
        rv_jainju.setLayoutManager(new GridLayoutManager(mActivity.getApplicationContext(), 4));
        mAdapter3 = new ModeHangAdapter(R.layout.adapter_read_flipmode, mList3);
        rv_jainju.setAdapter(mAdapter3);
        mAdapter3.setOnItemClickListener((adapter, view, position) -> {
            // Saving comes before setHangSize and the rebind, so the stored value is already
            // current when they run.
            SharedPreferencesUtil.getInstance().putInt(Constant.JIANJU, position);
            mPageLoader.setHangSize(position);
            mAdapter3.notifyDataSetChanged();
        });
    }
}
