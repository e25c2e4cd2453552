/*
 * Response whose data is a single token string rather than a list.
 */
package com.drabefen.xxxsh.bean;

/**
 * getToken 的返回：data 为书架增删时要带上的 token
 */
public class GetTokenBean extends Base {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
