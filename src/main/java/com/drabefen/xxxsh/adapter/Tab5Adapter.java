/*
 * Binds each Tab5Bean to a row whose name text shows the item's icon on the left and the fixed
 * icon_more drawable on the right.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.other.Tab5Bean;

import java.util.List;

public class Tab5Adapter extends BaseQuickAdapter<Tab5Bean, BaseViewHolder> {

    public Tab5Adapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab5Bean item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView tv_name = helper.getView(R.id.tv_name);
        // The arguments are resource ids for left, top, right and bottom, and 0 means no drawable,
        // so only the left and right ones are set.
        tv_name.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, R.drawable.icon_more, 0);
    }
}
