/*
 * Shows saved BookMark entries with title, description and time. It registers the delete button so
 * its taps reach the adapter's child-click listener.
 */
package com.drabefen.xxxsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.other.BookMark;

import java.util.List;

public class MarkAdapter extends BaseQuickAdapter<BookMark, BaseViewHolder> {

    public MarkAdapter(int layoutResId, List<BookMark> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookMark item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_desc,item.desc+"...".trim());
        helper.setText(R.id.tv_time,item.time);
        // Registering ib_del routes its clicks to the OnItemChildClickListener set on this
        // adapter; without it, those taps are not reported there.
        helper.addOnClickListener(R.id.ib_del);
    }
}
