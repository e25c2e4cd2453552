/*
 * Applies the same checked and unchecked styling as Tab4Type1Adapter to Tab4TypeBean options,
 * labelled by name.
 */
package com.drabefen.xxxsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.other.Tab4TypeBean;

import java.util.List;

public class Tab4Type2Adapter extends BaseQuickAdapter<Tab4TypeBean, BaseViewHolder> {

    public Tab4Type2Adapter(int layoutResId, List<Tab4TypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab4TypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set background and color, so a recycled row that was checked is reset.
        // Resource id 0 clears the background.
        if(item.isCheck()){
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_type);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.title));
        }else{
            helper.setBackgroundRes(R.id.tv_name, 0);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.tv_nomal));
        }
    }
}
