/*
 * Binds recommendation items to grid or list cells through BaseQuickAdapter, which calls convert
 * for each bound row and reuses holders. Every bind therefore sets the title, author and cover
 * afresh.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetRecommendBean;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

public class BookDetailAdapter extends BaseQuickAdapter<GetRecommendBean.DataBean, BaseViewHolder> {

    public BookDetailAdapter(int layoutResId, List<GetRecommendBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRecommendBean.DataBean item) {
        // Selecting the TextView after setting its text lets a marquee-ellipsized label scroll, if
        // the layout uses marquee. Both the title and the author get this.
        helper.setText(R.id.tv_name,item.getTitle());
        ((TextView) helper.getView(R.id.tv_name)).setSelected(true);
        helper.setText(R.id.tv_author,item.getAuthor());
        ((TextView) helper.getView(R.id.tv_author)).setSelected(true);
        // The trailing false is passed unchanged to ImageLoad; its meaning lives in that helper.
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getCover(),false);
    }
}
