/*
 * Renders a row of selectable mode options, highlighting the one whose position matches the JIANJU
 * value stored through SharedPreferencesUtil.
 */
package com.drabefen.xxxsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.other.ModeBean;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;

import java.util.List;

public class ModeHangAdapter extends BaseQuickAdapter<ModeBean, BaseViewHolder> {

    public ModeHangAdapter(int layoutResId, List<ModeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModeBean mModeBean) {
        // Read from preferences on every bind. The default of 1 means that, with nothing stored,
        // the option whose getPosi is 1 is highlighted.
        int jianju = SharedPreferencesUtil.getInstance().getInt(Constant.JIANJU, 1);

        helper.setText(R.id.tv_name, mModeBean.getName());
        // Example: a stored value of 2 gives the posi-2 option white text on shape_mode2, and
        // every other option tv_nomal on shape_mode. Both branches reset color and background, so
        // recycled rows don't keep the highlight.
        if(jianju==mModeBean.getPosi()){
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_mode2);
        }else{
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.tv_nomal));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_mode);
        }
    }
}
