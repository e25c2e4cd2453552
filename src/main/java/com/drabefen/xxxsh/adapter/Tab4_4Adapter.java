/*
 * Binds category rows, each showing a category name, a formatted book count and up to three cover
 * images. The BaseQuickAdapter base calls convert once for each row it binds. The type string
 * given at construction picks the count's text color and the row background. Cover slots with no
 * matching cover are cleared, so a reused row does not show another item's image.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetCategoryBean;
import com.drabefen.xxxsh.util.FormatUtils;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

public class Tab4_4Adapter extends BaseQuickAdapter<GetCategoryBean.DataBean, BaseViewHolder> {

    /**
     * Compared only with "1", "2" and "3"; any other value, null included, matches no branch and
     * does not throw.
     */
    private String type;

    /**
     * The raw List goes straight to the base class, and its elements are expected to be
     * GetCategoryBean.DataBean.
     */
    public Tab4_4Adapter(int layoutResId, List data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCategoryBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getCategory());
        helper.setText(R.id.tv_num, FormatUtils.formatBookCount(item.getBookCount()));
        // When no branch matches, tv_num and rl_all keep whatever color and background the view
        // already has.
        if ("1".equals(type)) {
            helper.setTextColor(R.id.tv_num, 0xFF79BCFF);
            helper.setBackgroundRes(R.id.rl_all, R.drawable.shape_type_2);
        } else if ("2".equals(type)){
            helper.setTextColor(R.id.tv_num, 0xFFFF8383);
            helper.setBackgroundRes(R.id.rl_all, R.drawable.shape_type_1);
        } else if ("3".equals(type)){
            helper.setTextColor(R.id.tv_num, 0xFFF1BB52);
            helper.setBackgroundRes(R.id.rl_all, R.drawable.shape_type_3);
        }
        // getCovers() must not be null; an empty list clears all three slots. For example, with
        // two covers iv_1 and iv_2 load covers 0 and 1, while iv_3 is cleared, and a fourth cover
        // is never shown.
        if (item.getCovers().size() > 0) {
            ImageLoad.onLoadImage(mContext, (ImageView) helper.getView(R.id.iv_1), item.getCovers().get(0), false);
        } else {
            // Glide's clear cancels any pending load into the view and removes the image it holds.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_1));
        }
        if (item.getCovers().size() > 1) {
            ImageLoad.onLoadImage(mContext, (ImageView) helper.getView(R.id.iv_2), item.getCovers().get(1), false);
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_2));
        }
        if (item.getCovers().size() > 2) {
            ImageLoad.onLoadImage(mContext, (ImageView) helper.getView(R.id.iv_3), item.getCovers().get(2), false);
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_3));
        }
    }
}
