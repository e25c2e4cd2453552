/*
 * Binds books found by author name to rows showing cover, title, long intro, author, minor
 * category and status. Each field is copied from the bean as is.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetNovelByAuthorNameBean;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

public class OtherBookAdapter extends BaseQuickAdapter<GetNovelByAuthorNameBean.DataBean, BaseViewHolder> {

    public OtherBookAdapter(int layoutResId, List<GetNovelByAuthorNameBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetNovelByAuthorNameBean.DataBean item) {
        // Every view in the row is set on every bind, so a recycled holder never carries another
        // book's cover call or text.
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getCover(),false);
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_desc,item.getLongIntro());
        helper.setText(R.id.tv_author,item.getAuthor());
        helper.setText(R.id.tv_type,item.getMinor());
        helper.setText(R.id.tv_status,item.getNovelStatus());
    }
}
