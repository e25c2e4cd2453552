/*
 * Serializable download job for one book, holding a chapter list, a start and an end index into
 * it, and flags for started, cancelled and finished.
 */
package com.drabefen.xxxsh.bean.other;

import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;

import java.io.Serializable;
import java.util.List;

public class DownloadQueue implements Serializable {

    public String bookId;
    // 下载的章节列表
    public List<GetDefaultChaptersBean.DataBean> list;
    public int start;
    public int end;
    public String value;
    public String by;
    // 是否开始下载
    public boolean isStartDownload = false;
    public boolean isCancel = false;
    public boolean isFinish = false;

    public DownloadQueue() {
    }

    /**
     * Leaves value, by and all three flags at their defaults, and does not check that start and
     * end lie within list.
     */
    public DownloadQueue(String bookId, List<GetDefaultChaptersBean.DataBean> list, int start, int end) {
        this.bookId = bookId;
        this.list = list;
        this.start = start;
        this.end = end;
    }
}
