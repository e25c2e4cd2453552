/*
 * BaseQuickAdapter calls convert once per bound row, passing the holder for the layout id given to
 * the constructor and the item at that position.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.SerachBean;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

/**
 * Search result row showing cover, title, author and intro.
 */
public class SearchResultAdapter extends BaseQuickAdapter<SerachBean.DataBean, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId, List<SerachBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SerachBean.DataBean item) {
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getCover(),false);
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_author,item.getAuthor());
        // The long intro is used because the item type inherits from GetRecommendBean.DataBean,
        // which has longIntro and no short intro.
        helper.setText(R.id.tv_desc,item.getLongIntro());
    }
}
