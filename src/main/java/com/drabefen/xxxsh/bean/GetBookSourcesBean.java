/*
 * Response listing a book's sources; each entry carries the source id, a link and the source's
 * latest chapter as a string, and the list holds as many entries as the server sends.
 */
package com.drabefen.xxxsh.bean;

import java.util.List;

/**
 * 书源列表
 */
public class GetBookSourcesBean extends Base {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 书源 id，即 getChaptersBySourceId 的 sourceSiteId
         */
        private String _id;
        private String link;
        private String lastChapter;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLastChapter() {
            return lastChapter;
        }

        public void setLastChapter(String lastChapter) {
            this.lastChapter = lastChapter;
        }
    }
}
