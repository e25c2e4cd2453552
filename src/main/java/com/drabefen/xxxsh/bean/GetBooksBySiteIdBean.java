/*
 * Book detail response whose data is one object, not a list; because its type extends the
 * recommend entry, code written for that entry also accepts it, and only status text, word count
 * and last update time are added here.
 */
package com.drabefen.xxxsh.bean;

/**
 * 书籍详情，书名、作者、封面、简介、子分类同 GetRecommendBean 的条目
 */
public class GetBooksBySiteIdBean extends Base {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends GetRecommendBean.DataBean {

        /**
         * 状态文字，如 连载中 / 已完结
         */
        private String bookStatus;
        /**
         * Kept as an int, so counts above 2147483647 cannot be held.
         */
        private int wordCount;
        /**
         * yyyy-MM-dd'T'HH:mm:ss
         */
        private String lastUpdateDate;

        public String getBookStatus() {
            return bookStatus;
        }

        public void setBookStatus(String bookStatus) {
            this.bookStatus = bookStatus;
        }

        public int getWordCount() {
            return wordCount;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }
    }
}
