/*
 * Binds article master entries to rows with cover, name, intro, author, category name and a status
 * label derived from a numeric status.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetArticleMastersBean;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

public class Tab4Type3Adapter extends BaseQuickAdapter<GetArticleMastersBean.DataBean.ArticleMastersBean, BaseViewHolder> {

    public Tab4Type3Adapter(int layoutResId, List<GetArticleMastersBean.DataBean.ArticleMastersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetArticleMastersBean.DataBean.ArticleMastersBean item) {
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getNovelCover(),false);
        helper.setText(R.id.tv_name,item.getNovelName());
        helper.setText(R.id.tv_desc,item.getNovelIntro());
        helper.setText(R.id.tv_author,item.getAuthorName());
        helper.setText(R.id.tv_type,item.getCategoryName());
        // Status 1 gives the first label. Any other value, such as 0 or 2, gives the second, and
        // both branches write the view.
        if(item.getNovelStatus()==1){
            helper.setText(R.id.tv_status,"连载中");
        }else{
            helper.setText(R.id.tv_status,"已完结");
        }
    }
}
