/*
 * Supplies PageMode.COVER to BaseReadView, which does all of the loading, layout and drawing; this
 * subclass only chooses the turn animation.
 */
package com.drabefen.xxxsh.view.read;

import android.content.Context;

import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.view.readbook.PageMode;

import java.util.List;

/**
 * 侧滑：新的一页从旁边盖过来
 */
public class LeftAndRightOverlappedWidget extends BaseReadView {

    public LeftAndRightOverlappedWidget(Context context, String bookId, List<GetDefaultChaptersBean.DataBean> chaptersList,
                                        OnReadStateChangeListener listener) {
        super(context, bookId, chaptersList, listener);
    }

    @Override
    protected PageMode getPageMode() {
        // BaseReadView reads this each time the view size changes and it builds a new animation.
        return PageMode.COVER;
    }
}
