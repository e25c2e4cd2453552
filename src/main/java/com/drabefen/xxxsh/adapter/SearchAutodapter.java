/*
 * Shows autocomplete suggestions, coloring the first occurrence of the shared search key in
 * light_red and the rest of the text in tv_hint.
 */
package com.drabefen.xxxsh.adapter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.AutoSuggestBean;
import com.drabefen.xxxsh.util.NullStr;

import java.util.List;

public class SearchAutodapter extends BaseQuickAdapter<AutoSuggestBean.DataBean, BaseViewHolder> {
    /**
     * Static and shared by every instance of this adapter. It must be assigned before rows bind,
     * since convert calls title.contains(key).
     */
    public static String key;

    public SearchAutodapter(int layoutResId, List<AutoSuggestBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoSuggestBean.DataBean item) {
        String title = item.getText();
        // When NullStr.isEmpty reports the title empty, no setText happens for this row.
        if (!NullStr.isEmpty(title)) {
            if (title.contains(key)) {
                // Example: title "abcdef" with key "cd" gives index1 2 and index2 4. The spans
                // then cover [0,2) in hint, [2,4) in light_red and [4,6) in hint. Only the first
                // match is colored, and all span flags are 0.
                int index1 = title.indexOf(key);
                int index2 = index1 + key.length();
                SpannableString spanString = new SpannableString(title);
                spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.tv_hint)), 0, index1, 0);
                spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.light_red)), index1, index2, 0);
                spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.tv_hint)), index2, title.length(), 0);
                helper.setText(R.id.tv_name, spanString);
            } else {
                helper.setText(R.id.tv_name, title);
            }
        }
    }
}
