/*
 * Serializable bookmark holding chapter number and title, page start and end positions, page, book
 * id and time text.
 */
package com.drabefen.xxxsh.bean.other;

import java.io.Serializable;

/**
 * 阅读书签
 */
public class BookMark implements Serializable {

    /*** 章节数*/
    public int chapter;
    /*** 章节标题*/
    public String title;
    /*** 章节内容描述*/
    public String desc = "";
    /*** 页面开始位置*/
    public int startPos;
    /*** 页面结束位置*/
    public int endPos;
    public int page;
    public String bookId;
    /*** 添加时间*/
    public String time;

}
