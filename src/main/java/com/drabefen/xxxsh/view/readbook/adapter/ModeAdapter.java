/*
 * Shows each page-mode entry by name and styles it from its check flag. The adapter keeps no
 * selection of its own, so refreshing it after changing the flags changes the highlight.
 */
package com.drabefen.xxxsh.view.readbook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.other.ModeBean;

import java.util.List;

/**
 * 翻页模式，选中的一格高亮
 */
public class ModeAdapter extends BaseQuickAdapter<ModeBean, BaseViewHolder> {

    public ModeAdapter(int layoutResId, List<ModeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModeBean mModeBean) {
        helper.setText(R.id.tv_name, mModeBean.getName());
        // Both branches set colour and background, so recycled rows never keep a stale highlight.
        if (mModeBean.isCheck()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_mode2);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.tv_nomal));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_mode);
        }
    }
}
