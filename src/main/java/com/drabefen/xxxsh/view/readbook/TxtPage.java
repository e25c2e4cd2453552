/*
 * Plain holder for one page: its text lines, page index, title and title line count.
 */
package com.drabefen.xxxsh.view.readbook;

import java.util.List;

public class TxtPage
{
    List<String> lines;
    int position;//相对于所有页数的第几页
    int titleLines;
    String title;
}
