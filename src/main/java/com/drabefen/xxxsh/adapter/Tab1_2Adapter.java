/*
 * Compact bookshelf cell that binds cover, name and a status label for the same article type
 * Tab1Adapter uses, without the latest-chapter line.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetBookCaseByMideBean;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

public class Tab1_2Adapter extends BaseQuickAdapter<GetBookCaseByMideBean.DataBean.ArticlesBean, BaseViewHolder> {

    public Tab1_2Adapter(int layoutResId, List<GetBookCaseByMideBean.DataBean.ArticlesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBookCaseByMideBean.DataBean.ArticlesBean item) {
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getNovelCover(),false);
        // Selecting the name lets it scroll when the layout sets marquee ellipsizing; without it,
        // a marquee label stays still.
        helper.setText(R.id.tv_name,item.getNovelName());
        ((TextView) helper.getView(R.id.tv_name)).setSelected(true);
        // Only status 1 maps to the first label; every other value falls through to the second.
        if(item.getNovelStatus()==1){
            helper.setText(R.id.tv_status,"连载中");
        }else{
            helper.setText(R.id.tv_status,"已完结");
        }
    }
}
