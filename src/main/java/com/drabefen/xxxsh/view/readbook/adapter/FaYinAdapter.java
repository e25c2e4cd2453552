/*
 * Shows each voice entry by name, styling the checked one with a highlight colour and background.
 * The adapter reads the check flag only; keeping a single entry checked is left to whoever updates
 * the list.
 */
package com.drabefen.xxxsh.view.readbook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.view.readbook.bean.FaYinBean;

import java.util.List;

/**
 * 发音人，选中的一个高亮
 */
public class FaYinAdapter extends BaseQuickAdapter<FaYinBean, BaseViewHolder> {

    public FaYinAdapter(int layoutResId, List<FaYinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaYinBean mFaYinBean) {
        helper.setText(R.id.tv_name, mFaYinBean.getName());
        // Both branches set colour and background, so recycled rows never keep a previous item's
        // style.
        if (mFaYinBean.isCheck()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.huang));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_yinliang2);
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_yinliang);
        }
    }
}
