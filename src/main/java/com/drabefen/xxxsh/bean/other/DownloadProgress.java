/*
 * Snapshot of one book's download state, with progress kept as text; the constructor takes message
 * before progress, unlike the field order.
 */
package com.drabefen.xxxsh.bean.other;

public class DownloadProgress {

    public String bookId;
    public String progress;
    public String message;
    public boolean isAlreadyDownload = false;

    public DownloadProgress(String bookId, String message, String progress,boolean isAlreadyDownload) {
        this.bookId = bookId;
        this.message = message;
        this.progress = progress;
        this.isAlreadyDownload = isAlreadyDownload;
    }

}
