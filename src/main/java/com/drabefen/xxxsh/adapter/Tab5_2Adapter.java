/*
 * Fills each task row with name and description text and places the item's drawable inside the
 * name TextView rather than in a separate image view.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.other.Tab5_1Bean;

import java.util.List;

/**
 * 我的页面头部的任务列表：图标+名称，下面一行说明
 */
public class Tab5_2Adapter extends BaseQuickAdapter<Tab5_1Bean, BaseViewHolder> {

    public Tab5_2Adapter(int layoutResId, List<Tab5_1Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab5_1Bean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        TextView tv_name = helper.getView(R.id.tv_name);
        // The arguments are left, top, right and bottom; only left is set, 0 clears the other
        // three, and an icon of 0 leaves no drawable at all.
        tv_name.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
    }
}
