/*
 * Shows one reading-theme swatch per ReadTheme and outlines the swatch whose number equals the
 * current reading theme. The current theme is read from SettingManager each time a row is bound. A
 * row therefore changes its outline only when it is bound again after the setting changes.
 */
package com.drabefen.xxxsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.bean.other.ReadTheme;
import com.drabefen.xxxsh.manager.SettingManager;

import java.util.List;

public class ThemeAdapter extends BaseQuickAdapter<ReadTheme, BaseViewHolder> {

    public ThemeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadTheme mReadTheme) {

        // Numbers 0 to 9 map to drawables out of numeric order; for example, 1 gives shape_theme_6
        // and 5 gives shape_theme_2. Any other number sets no image, so the view keeps the one it
        // already has.
        int type = mReadTheme.theme;
        if (type==0){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_1);
        }else if (type==1){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_6);
        }else if (type==2){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_3);
        }else if (type==3){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_4);
        }else if (type==4){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_5);
        }else if (type==5){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_2);
        }else if (type==6){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_7);
        }else if (type==7){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_8);
        }else if (type==8){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_9);
        }else if (type==9){
            helper.setImageResource(R.id.iv_theme, R.drawable.shape_theme_10);
        }

        //获取阅读主题
        int curTheme = SettingManager.getInstance().getReadTheme();
        // Both branches set a background, so a reused row that was the current theme loses its
        // shape_theme_bg once another theme is current.
        if (curTheme==type) {
            helper.setBackgroundRes(R.id.iv_theme, R.drawable.shape_theme_bg);
        } else {
            helper.setBackgroundRes(R.id.iv_theme, R.drawable.shape_theme_bg1);
        }
    }
}
