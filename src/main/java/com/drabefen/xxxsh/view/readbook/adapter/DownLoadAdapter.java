/*
 * Binds each DownloadTaskBean to a row: name, cover image, "current/last" chapter progress, and a
 * status label taken from the download_status string array by the task's status. The label is
 * coloured by status and registered as a child click target.
 */
package com.drabefen.xxxsh.view.readbook.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.util.ImageLoad;
import com.drabefen.xxxsh.view.readbook.bean.DownloadTaskBean;

import java.util.List;

/**
 * 缓存任务列表。tv_status 显示状态，点击它暂停/继续（DownloadActivity 的 OnItemChildClickListener）
 */
public class DownLoadAdapter extends BaseQuickAdapter<DownloadTaskBean, BaseViewHolder> {

    public DownLoadAdapter(int layoutResId, List<DownloadTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadTaskBean item) {
        helper.setText(R.id.tv_name, item.getTaskName());
        ImageLoad.onLoadImage(mContext, (ImageView) helper.getView(R.id.iv_img), item.getCover(), false);
        helper.setText(R.id.tv_progress, item.getCurrentChapter() + "/" + item.getLastChapter());
        // status indexes the array directly, so it must lie within the array's bounds.
        helper.setText(R.id.tv_status, mContext.getResources().getStringArray(R.array.download_status)[item.getStatus()]);
        // Statuses 0 to 2 use the title colour and higher ones the hint colour.
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(item.getStatus() <= 2 ? R.color.title : R.color.tv_hint));
        helper.addOnClickListener(R.id.tv_status);
    }
}
