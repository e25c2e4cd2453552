/*
 * Binds channel book entries into a compact cell with title, author and cover. The binding steps
 * match those BookDetailAdapter applies to recommendation items.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetChannelMasterBean;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

public class Tab2_2Header_1_Adapter extends BaseQuickAdapter<GetChannelMasterBean.DataBean.ChannelsBean.BooksBean, BaseViewHolder> {

    public Tab2_2Header_1_Adapter(int layoutResId, List<GetChannelMasterBean.DataBean.ChannelsBean.BooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChannelMasterBean.DataBean.ChannelsBean.BooksBean item) {
        // Both labels are selected after their text is set so marquee scrolling can run if the
        // layout enables it. The cover is loaded last with the shared false flag.
        helper.setText(R.id.tv_name, item.getTitle());
        ((TextView) helper.getView(R.id.tv_name)).setSelected(true);
        helper.setText(R.id.tv_author, item.getAuthor());
        ((TextView) helper.getView(R.id.tv_author)).setSelected(true);
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getCover(),false);
    }
}
