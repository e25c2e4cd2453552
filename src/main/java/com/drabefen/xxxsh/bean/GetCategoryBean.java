/*
 * Category list response, two levels deep: each top-level entry holds its id, name, book count,
 * cover URLs and its sub-categories. Both nested levels implement Serializable because a whole
 * entry, sub-categories included, goes into an Intent; a nested type that did not would make
 * writing it fail at runtime with NotSerializableException.
 */
package com.drabefen.xxxsh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类（按 type：1 男生，2 女生，3 出版）
 */
public class GetCategoryBean extends Base {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable：整项作为 intent extra 传给 TypeActivity
     */
    public static class DataBean implements Serializable {

        /**
         * 分类 id，即 getArticleMasters 的 major
         */
        private int id;
        private String category;
        private int bookCount;
        /**
         * 最多三张封面地址
         */
        private List<String> covers;
        /**
         * Serializing this field also needs the list's runtime class to be Serializable, as
         * ArrayList is.
         */
        private List<ChildsBean> childs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getBookCount() {
            return bookCount;
        }

        public void setBookCount(int bookCount) {
            this.bookCount = bookCount;
        }

        public List<String> getCovers() {
            return covers;
        }

        public void setCovers(List<String> covers) {
            this.covers = covers;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        public static class ChildsBean implements Serializable {

            /**
             * 子分类 id，即 getArticleMasters 的 minor
             */
            private int id;
            private String category;
            /**
             * 只在客户端用：是否选中
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
