/*
 * Lists a book's chapters and styles each row by state. The three states are: the chapter whose
 * position equals MuLuFragment.currentChapter, chapters BookManager reports as cached for bookId,
 * and the rest.
 */
package com.drabefen.xxxsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.view.readbook.BookManager;
import com.drabefen.xxxsh.view.readbook.MuLuFragment;
import com.drabefen.xxxsh.view.readbook.bean.BookChapterBean;

import java.util.List;

public class MuLuAdapter extends BaseQuickAdapter<BookChapterBean, BaseViewHolder> {
    /**
     * Passed to BookManager.isChapterCached together with each chapter title to decide the cached
     * style.
     */
    private String bookId;
    public MuLuAdapter(int layoutResId, List<BookChapterBean> data, String bookId) {
        super(layoutResId, data);
        this.bookId = bookId;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChapterBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // Checked first, so the current chapter gets the title color even when it is also cached.
        // currentChapter is a static field read at bind time, so a change shows only when rows
        // rebind.
        if(MuLuFragment.currentChapter==item.getPos()){
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.title));
            helper.setVisible(R.id.tv_huan,true);
        }else if(BookManager.isChapterCached(bookId,item.getTitle())){
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.tv_hint));
            helper.setVisible(R.id.tv_huan,true);
        }else{
            // Uses a fixed opaque ARGB literal rather than a color resource. setVisible(false)
            // makes tv_huan INVISIBLE, which keeps its space so the row layout doesn't shift.
            helper.setTextColor(R.id.tv_name, 0XFF333333);
            helper.setVisible(R.id.tv_huan,false);
        }
    }
}
