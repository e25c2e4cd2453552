/*
 * Plain chapter list that shows only each BookChapterBean's title, with no current-chapter or
 * cached styling.
 */
package com.drabefen.xxxsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;

import java.util.List;

public class MuLudapter extends BaseQuickAdapter<BookChapterBean, BaseViewHolder> {

    public MuLudapter(int layoutResId, List<BookChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChapterBean item) {
        // Only the title is bound; position and other chapter fields are ignored here.
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
