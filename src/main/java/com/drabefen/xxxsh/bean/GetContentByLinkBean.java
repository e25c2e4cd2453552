/*
 * Chapter text response whose entries hold only the body, with no link or title, so the caller has
 * to keep the requested links to know which chapter each body belongs to.
 */
package com.drabefen.xxxsh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 章节内容，data 与请求的 links 顺序一一对应
 */
public class GetContentByLinkBean extends Base {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable：整个 bean 由 CacheManager 缓存
     */
    public static class DataBean implements Serializable {

        private String body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
