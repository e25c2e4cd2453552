/*
 * Carries a single text message, set through the constructor or the field.
 */
package com.drabefen.xxxsh.bean.other;

public class DownloadMessage {

    public DownloadMessage(String message) {
        this.message = message;
    }

    public String message;

}
