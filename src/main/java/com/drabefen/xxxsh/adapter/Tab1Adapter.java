/*
 * Binds bookshelf articles to rows with cover, name, a status label and the latest updated
 * chapter. The chapter text falls back to empty when none is present.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetBookCaseByMideBean;
import com.drabefen.xxxsh.util.ImageLoad;
import com.drabefen.xxxsh.util.NullStr;

import java.util.List;

public class Tab1Adapter extends BaseQuickAdapter<GetBookCaseByMideBean.DataBean.ArticlesBean, BaseViewHolder> {

    public Tab1Adapter(int layoutResId, List<GetBookCaseByMideBean.DataBean.ArticlesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBookCaseByMideBean.DataBean.ArticlesBean item) {
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getNovelCover(),false);
        helper.setText(R.id.tv_name, item.getNovelName());
        // novelStatus 1 selects the first label. Any other value, including 0 or an unknown code,
        // selects the second.
        if(item.getNovelStatus()==1){
            helper.setText(R.id.tv_status,"连载中");
        }else{
            helper.setText(R.id.tv_status,"已完结");
        }
        // Defaulting to "" means a recycled row's old description is cleared when this article has
        // no last chapter.
        String desc = "";
        if(!NullStr.isEmpty(item.getLastUpdateChapter())){
            desc = item.getLastUpdateChapter();
        }
        helper.setText(R.id.tv_desc, desc);
    }
}
