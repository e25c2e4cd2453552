/*
 * Supplies PageMode.NONE to BaseReadView, which does all of the loading, layout and drawing; this
 * subclass only chooses the turn animation.
 */
package com.drabefen.xxxsh.view.read;

import android.content.Context;

import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.view.readbook.PageMode;

import java.util.List;

/**
 * 无动画
 */
public class NoAimWidget extends BaseReadView {

    public NoAimWidget(Context context, String bookId, List<GetDefaultChaptersBean.DataBean> chaptersList,
                       OnReadStateChangeListener listener) {
        super(context, bookId, chaptersList, listener);
    }

    @Override
    protected PageMode getPageMode() {
        // BaseReadView reads this whenever onSizeChanged creates a new PageAnimation.
        return PageMode.NONE;
    }
}
