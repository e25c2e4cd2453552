/*
 * Common response header that every response bean here extends, so one comparison of code with OK
 * can judge any response whatever its data type.
 */
package com.drabefen.xxxsh.bean;

import java.io.Serializable;

/**
 * 所有接口返回的基类：code 为状态码，msg 为说明
 */
public class Base implements Serializable {

    /**
     * 服务端成功时返回的状态码
     */
    public static final int OK = 200;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
