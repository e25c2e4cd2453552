/*
 * Models a response whose data part holds a total count and a list of article-master entries, each
 * with id, source, author, cover, status, intro, name and category fields. The outer class adds
 * only data to what Base supplies, and DataBean and ArticleMastersBean are plain holders whose
 * getters return the stored references, so a caller that mutates the returned list changes the
 * bean. Several entry fields are typed Object rather than a concrete type, so readers must check
 * or cast the runtime value before use.
 */
package com.drabefen.xxxsh.bean;

import java.util.List;

public class GetArticleMastersBean extends Base{

    /**
     * Null until setData is called or the field is otherwise filled, so callers reading
     * getData().getTotal() must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored independently of the list; nothing here ties it to articleMasters.size(), so it
         * can differ from the number of entries actually held.
         */
        private int total;
        /**
         * Null until set, so an unset list and an empty result look different to callers.
         */
        private List<ArticleMastersBean> articleMasters;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ArticleMastersBean> getArticleMasters() {
            return articleMasters;
        }

        public void setArticleMasters(List<ArticleMastersBean> articleMasters) {
            this.articleMasters = articleMasters;
        }

        /**
         * One entry of the list; the primitive id and novelStatus read 0 when never set, while
         * every reference field defaults to null.
         */
        public static class ArticleMastersBean {

            private int id;
            /**
             * Typed Object, like novelInititals, wordCount, gender, the two category fields,
             * novelTags, isExpiry and createDate; the getters hand back that Object, so a caller
             * needs an instanceof check or a cast.
             */
            private Object authorId;
            private String siteId;
            private String authorName;
            private Object novelInititals;
            private String novelCover;
            private Object wordCount;
            private int novelStatus;
            private Object gender;
            private Object categoryMajor;
            private Object categoryMinor;
            private Object novelTags;
            private Object isExpiry;
            private Object createDate;
            private String novelIntro;
            private String novelName;
            /**
             * A String here, whereas the bookcase entry bean types categoryName as Object.
             */
            private String categoryName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getAuthorId() {
                return authorId;
            }

            public String getNovelName() {
                return novelName;
            }

            public void setNovelName(String novelName) {
                this.novelName = novelName;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public void setAuthorId(Object authorId) {
                this.authorId = authorId;
            }

            public Object getNovelInititals() {
                return novelInititals;
            }

            public void setNovelInititals(Object novelInititals) {
                this.novelInititals = novelInititals;
            }

            public String getNovelCover() {
                return novelCover;
            }

            public void setNovelCover(String novelCover) {
                this.novelCover = novelCover;
            }

            public Object getWordCount() {
                return wordCount;
            }

            public void setWordCount(Object wordCount) {
                this.wordCount = wordCount;
            }

            public int getNovelStatus() {
                return novelStatus;
            }

            public void setNovelStatus(int novelStatus) {
                this.novelStatus = novelStatus;
            }

            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public Object getCategoryMajor() {
                return categoryMajor;
            }

            public void setCategoryMajor(Object categoryMajor) {
                this.categoryMajor = categoryMajor;
            }

            public Object getCategoryMinor() {
                return categoryMinor;
            }

            public void setCategoryMinor(Object categoryMinor) {
                this.categoryMinor = categoryMinor;
            }

            public Object getNovelTags() {
                return novelTags;
            }

            public void setNovelTags(Object novelTags) {
                this.novelTags = novelTags;
            }

            public Object getIsExpiry() {
                return isExpiry;
            }

            public void setIsExpiry(Object isExpiry) {
                this.isExpiry = isExpiry;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public String getNovelIntro() {
                return novelIntro;
            }

            public void setNovelIntro(String novelIntro) {
                this.novelIntro = novelIntro;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
