/*
 * Binds recommendation items into a fuller row: cover, title, long intro, author, minor category
 * and novel status. Each field is copied straight from the bean, with no formatting or fallback.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetRecommendBean;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

public class DoukanAdapter extends BaseQuickAdapter<GetRecommendBean.DataBean, BaseViewHolder> {

    public DoukanAdapter(int layoutResId, List<GetRecommendBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRecommendBean.DataBean item) {
        // The cover goes through ImageLoad with the same false flag the other book adapters use.
        // All five text views below are overwritten on every bind, so a reused holder shows only
        // this item's values.
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getCover(),false);
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_desc,item.getLongIntro());
        helper.setText(R.id.tv_author,item.getAuthor());
        helper.setText(R.id.tv_type,item.getMinor());
        helper.setText(R.id.tv_status,item.getNovelStatus());
    }
}
