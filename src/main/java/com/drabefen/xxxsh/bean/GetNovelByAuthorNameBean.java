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

    public static class DataBean {

        private String siteId;
        private String title;
        private String author;
        private String cover;
        private String longIntro;
        /**
         * 子分类名
         */
        private String minor;
        /**
         * 状态文字（连载中 / 已完结），直接 setText，所以是 String
         */
        private String novelStatus;

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLongIntro() {
            return longIntro;
        }

        public void setLongIntro(String longIntro) {
            this.longIntro = longIntro;
        }

        public String getMinor() {
            return minor;
        }

        public void setMinor(String minor) {
            this.minor = minor;
        }

        public String getNovelStatus() {
            return novelStatus;
        }

        public void setNovelStatus(String novelStatus) {
            this.novelStatus = novelStatus;
        }
    }
}
