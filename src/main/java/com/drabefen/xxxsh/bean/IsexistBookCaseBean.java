/*
 * Primitive boolean data defaults to false, which reads as not on the shelf.
 */
package com.drabefen.xxxsh.bean;

/**
 * isexistBookCase 的返回：data 为该书是否已在书架中
 */
public class IsexistBookCaseBean extends Base {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
