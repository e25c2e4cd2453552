/*
 * Shows each theme swatch image and switches its background frame by the check flag.
 */
package com.drabefen.xxxsh.view.readbook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.view.readbook.bean.StyleBean;

import java.util.List;

/**
 * 阅读背景色块，选中的一块加框
 */
public class StyleAdapter extends BaseQuickAdapter<StyleBean, BaseViewHolder> {

    public StyleAdapter(int layoutResId, List<StyleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleBean mStyleBean) {
        helper.setImageResource(R.id.iv_theme, mStyleBean.getTheme());
        // The background is set in both cases so recycled rows never keep an old frame.
        helper.setBackgroundRes(R.id.iv_theme, mStyleBean.isCheck() ? R.drawable.shape_theme_bg : R.drawable.shape_theme_bg1);
    }
}
