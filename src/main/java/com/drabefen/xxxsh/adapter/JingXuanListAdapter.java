/*
 * Binds books from a channel's book list to rows showing cover, title, short intro, author and a
 * status label chosen from the serial flag.
 */
package com.drabefen.xxxsh.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.GetChannelMasterBean;
import com.drabefen.xxxsh.util.ImageLoad;

import java.util.List;

public class JingXuanListAdapter extends BaseQuickAdapter<GetChannelMasterBean.DataBean.ChannelsBean.BooksBean, BaseViewHolder> {

    public JingXuanListAdapter(int layoutResId, List<GetChannelMasterBean.DataBean.ChannelsBean.BooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChannelMasterBean.DataBean.ChannelsBean.BooksBean item) {
        ImageLoad.onLoadImage(mContext,(ImageView) helper.getView(R.id.iv_img), item.getCover(),false);
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_desc,item.getShortIntro());
        helper.setText(R.id.tv_author,item.getAuthor());
        // A true isIsSerial yields the first fixed label and false yields the second. Both
        // branches set the text, so a recycled row always gets its own status.
        if(item.isIsSerial()){
            helper.setText(R.id.tv_status,"连载中");
        }else{
            helper.setText(R.id.tv_status,"已完结");
        }
    }
}
