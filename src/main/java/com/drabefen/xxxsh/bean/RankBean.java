/*
 * Ranking response whose entries are a separate type, not a subclass of the recommend entry: they
 * carry shortIntro instead of longIntro and have no status field, so adapters built for recommend
 * entries cannot take them.
 */
package com.drabefen.xxxsh.bean;

import java.util.List;

/**
 * 排行榜
 */
public class RankBean extends Base {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Not Serializable, so an entry cannot go into an Intent as a Serializable extra.
     */
    public static class DataBean {

        /**
         * Same kind of key as GetRecommendBean's siteId, kept as a String.
         */
        private String siteId;
        private String cover;
        private String title;
        private String shortIntro;
        private String author;
        /**
         * 子分类名
         */
        private String minor;

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShortIntro() {
            return shortIntro;
        }

        public void setShortIntro(String shortIntro) {
            this.shortIntro = shortIntro;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getMinor() {
            return minor;
        }

        public void setMinor(String minor) {
            this.minor = minor;
        }
    }
}
