/*
 * Models a response whose data part holds a total count and a list of article entries, nested as
 * outer bean, then DataBean, then ArticlesBean. Unlike the article-master bean, most entry fields
 * here have concrete types: word count, status, gender, category codes and isExpiry are ints;
 * tags, creation date and last updated chapter are Strings; only categoryName is left as Object.
 * Getters return stored references directly, with no copying or validation.
 */
package com.drabefen.xxxsh.bean;

import java.util.List;

public class GetBookCaseByMideBean extends Base{

    /**
     * Null until set, so check it before reading total or articles.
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
         * Not derived from articles; the two can disagree, and nothing here reconciles them.
         */
        private int total;
        /**
         * Returned as the same list instance, so edits made through getArticles change the bean's
         * contents.
         */
        private List<ArticlesBean> articles;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public void setArticles(List<ArticlesBean> articles) {
            this.articles = articles;
        }

        /**
         * One listed article; every int field reads 0 when never set, which callers cannot tell
         * apart from a real zero.
         */
        public static class ArticlesBean {

            private int id;
            private String siteId;
            private String novelName;
            private String authorName;
            private String novelCover;
            private int wordCount;
            private int novelStatus;
            private int gender;
            private int categoryMajor;
            private int categoryMinor;
            /**
             * Holds the latest chapter as plain text; this entry type has it, but the
             * article-master entry does not.
             */
            private String lastUpdateChapter;
            private String novelTags;
            private int isExpiry;
            /**
             * Kept as raw text, with no parsing here.
             */
            private String createDate;
            private String novelIntro;
            /**
             * The only Object-typed field in this entry, so callers must check its runtime type
             * before treating it as text.
             */
            private Object categoryName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getNovelCover() {
                return novelCover;
            }

            public void setNovelCover(String novelCover) {
                this.novelCover = novelCover;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }

            public int getNovelStatus() {
                return novelStatus;
            }

            public void setNovelStatus(int novelStatus) {
                this.novelStatus = novelStatus;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getCategoryMajor() {
                return categoryMajor;
            }

            public void setCategoryMajor(int categoryMajor) {
                this.categoryMajor = categoryMajor;
            }

            public int getCategoryMinor() {
                return categoryMinor;
            }

            public void setCategoryMinor(int categoryMinor) {
                this.categoryMinor = categoryMinor;
            }

            public String getLastUpdateChapter() {
                return lastUpdateChapter;
            }

            public void setLastUpdateChapter(String lastUpdateChapter) {
                this.lastUpdateChapter = lastUpdateChapter;
            }

            public String getNovelTags() {
                return novelTags;
            }

            public void setNovelTags(String novelTags) {
                this.novelTags = novelTags;
            }

            public int getIsExpiry() {
                return isExpiry;
            }

            public void setIsExpiry(int isExpiry) {
                this.isExpiry = isExpiry;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getNovelIntro() {
                return novelIntro;
            }

            public void setNovelIntro(String novelIntro) {
                this.novelIntro = novelIntro;
            }

            public Object getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(Object categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
