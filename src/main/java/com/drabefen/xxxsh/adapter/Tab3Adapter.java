/*
 * Fills ranking rows from RankBean items with cover, title, short intro, author and minor
 * category; no status label is shown.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.RankBean;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<RankBean.DataBean, BaseViewHolder> {

    public Tab3Adapter(int layoutResId, List<RankBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.DataBean item) {
        // Each of the four text views is overwritten on every bind, so nothing carries over
        // between recycled rows.
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getCover(),false);
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_desc,item.getShortIntro());
        helper.setText(R.id.tv_author,item.getAuthor());
        helper.setText(R.id.tv_type,item.getMinor());
    }
}
