/*
 * Chapter list response where each entry pairs a title with the link that names the chapter's
 * text; the entry is Serializable itself, and the outer response is Serializable through Base.
 */
package com.drabefen.xxxsh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 章节列表（getDefaultChapters 与 getChaptersBySourceId 共用）
 */
public class GetDefaultChaptersBean extends Base {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable：放在 DownloadQueue.list 里
     */
    public static class DataBean implements Serializable {

        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
