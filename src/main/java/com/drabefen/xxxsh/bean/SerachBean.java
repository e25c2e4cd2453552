/*
 * Entries add no fields of their own; SearchResultAdapter reads cover, title, author and long
 * intro through the inherited getters.
 */
package com.drabefen.xxxsh.bean;

import java.util.List;

/**
 * 搜索结果，条目同 GetRecommendBean
 */
public class SerachBean extends Base {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends GetRecommendBean.DataBean {
    }
}
