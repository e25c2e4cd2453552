/*
 * Renders category choices as a selectable list. The item whose isCheck is true gets shape_type
 * and the title color.
 */
package com.drabefen.xxxsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetCategoryBean;

import java.util.List;

public class Tab4Type1Adapter extends BaseQuickAdapter<GetCategoryBean.DataBean.ChildsBean, BaseViewHolder> {

    public Tab4Type1Adapter(int layoutResId, List<GetCategoryBean.DataBean.ChildsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  GetCategoryBean.DataBean.ChildsBean item) {
        helper.setText(R.id.tv_name, item.getCategory());
        // Styling follows only each bean's isCheck, so the display changes only when beans change
        // and rows rebind. Passing 0 as the background resource removes any background.
        if(item.isCheck()){
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_type);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.title));
        }else{
            helper.setBackgroundRes(R.id.tv_name, 0);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.tv_nomal));
        }
    }
}
