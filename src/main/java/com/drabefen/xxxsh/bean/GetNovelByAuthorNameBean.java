/*
 * Response whose entry type adds nothing to the recommend entry, so code written for that entry
 * handles these items as well.
 */
package com.drabefen.xxxsh.bean;

import java.util.List;

/**
 * 同作者的其他作品，条目同 GetRecommendBean
 */
public class GetNovelByAuthorNameBean extends Base {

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
