/*
 * Search suggestion response: besides the inherited code and msg, data lists entries that each
 * carry display text plus the tag and id described below, where id is meaningful only for one tag
 * value.
 */
package com.drabefen.xxxsh.bean;

import java.util.List;

/**
 * 搜索建议
 */
public class AutoSuggestBean extends Base {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String text;
        /**
         * bookname：书名匹配，id 为书的 siteId；author：作者匹配
         */
        private String tag;
        /**
         * tag 为 bookname 时是书的 siteId
         */
        private String id;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
