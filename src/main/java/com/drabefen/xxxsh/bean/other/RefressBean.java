package com.drabefen.xxxsh.bean.other;

/**
 * EventBus 刷新事件。type：1 频道，2 排行，3 分类，4 书签列表，5 跳到阅读记录，6 书架
 */
public class RefressBean {

    private int type;

    public RefressBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
