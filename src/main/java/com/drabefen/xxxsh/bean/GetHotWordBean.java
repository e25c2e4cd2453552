/*
 * Response whose data is a plain list of strings, with no wrapper type per entry.
 */
package com.drabefen.xxxsh.bean;

import java.util.List;

/**
 * getHotWord 的返回：热门搜索词
 */
public class GetHotWordBean extends Base {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
