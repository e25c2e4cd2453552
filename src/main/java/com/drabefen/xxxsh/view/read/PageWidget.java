/*
 * Supplies PageMode.SIMULATION to BaseReadView, which does all of the loading, layout and drawing;
 * this subclass only chooses the turn animation.
 */
package com.drabefen.xxxsh.view.read;

import android.content.Context;

import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.view.readbook.PageMode;

import java.util.List;

/**
 * 仿真：页角卷起翻页
 */
public class PageWidget extends BaseReadView {

    public PageWidget(Context context, String bookId, List<GetDefaultChaptersBean.DataBean> chaptersList,
                      OnReadStateChangeListener listener) {
        super(context, bookId, chaptersList, listener);
    }

    @Override
    protected PageMode getPageMode() {
        // BaseReadView reads this whenever onSizeChanged creates a new PageAnimation.
        return PageMode.SIMULATION;
    }
}
