/*
 * Lists candidate book sources for one book, showing each source's link and latest chapter. It
 * marks the source that ShareManeger records as current for the SiteId given at construction.
 */
package com.drabefen.xxxsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetBookSourcesBean;
import com.drabefen.xxxsh.manager.ShareManeger;

import java.util.List;

public class HuanYuandapter extends BaseQuickAdapter<GetBookSourcesBean.DataBean, BaseViewHolder> {

    /**
     * Key passed to ShareManeger to look up the currently chosen source id; it is fixed for the
     * adapter's lifetime.
     */
    private String SiteId;

    public HuanYuandapter(int layoutResId, List<GetBookSourcesBean.DataBean> data, String SiteId) {
        super(layoutResId, data);
        this.SiteId = SiteId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBookSourcesBean.DataBean item) {
        helper.setText(R.id.tv_url, item.getLink());
        helper.setText(R.id.tv_name, item.getLastChapter());
        // Looked up on every bind, so after the current source changes, rows pick up the new mark
        // only when rebound. The comparison calls equals on yuanId, so that lookup must return a
        // non-null id.
        String yuanId = ShareManeger.getInstance().getCurrentResource(SiteId);
        if (yuanId.equals(item.get_id())) {
            // BaseViewHolder's setGone takes visibility: true shows the check, and false sets it
            // to GONE.
            helper.setGone(R.id.tv_check, true);
        } else {
            helper.setGone(R.id.tv_check, false);

        }
    }

}
