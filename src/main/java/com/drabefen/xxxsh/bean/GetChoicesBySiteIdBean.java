/*
 * Response whose data reuses the channel book type directly, with no nested class of its own, so
 * an adapter written for channel books takes these items unchanged.
 */
package com.drabefen.xxxsh.bean;

import java.util.List;

/**
 * 精选：与该书同在一个频道里的其他书，条目同频道里的书
 */
public class GetChoicesBySiteIdBean extends Base {

    private List<GetChannelMasterBean.DataBean.ChannelsBean.BooksBean> data;

    public List<GetChannelMasterBean.DataBean.ChannelsBean.BooksBean> getData() {
        return data;
    }

    public void setData(List<GetChannelMasterBean.DataBean.ChannelsBean.BooksBean> data) {
        this.data = data;
    }
}
