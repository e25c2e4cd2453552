/*
 * Shows a bottom-anchored dialog that sets brightness on the activity through BrightnessUtils and
 * keeps the level and a follow-system flag in ReadSettingManager. The flag is mirrored in
 * isBrightnessAuto: initData loads it, tv_xitong flips it and isBrightFollowSystem reports it.
 * tv_xitong is drawn in R.color.huang while the flag is true and in white otherwise. A manual
 * change from minus, plus or the end of a drag leaves follow-system mode and records that in both
 * SettingManager and ReadSettingManager. It then applies the new level to the activity and saves
 * it.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.util.BrightnessUtils;
import com.drabefen.xxxsh.view.readbook.PageLoader;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;

public class BrightnessDialog extends Dialog {
    @BindView(R.id.ivBrightnessMinus)
    ImageView mIvBrightnessMinus;
    @BindView(R.id.sb_lightness)
    SeekBar sb_lightness;
    @BindView(R.id.ivBrightnessPlus)
    ImageView mIvBrightnessPlus;
    @BindView(R.id.tv_xitong)
    TextView tv_xitong;
    private ReadSettingManager mSettingManager;
    /**
     * Kept equal to the value this dialog last passed to ReadSettingManager.setAutoBrightness. It
     * is false until initData loads the stored flag.
     */
    private boolean isBrightnessAuto;
    private int mBrightness;
    private Activity mActivity;
    private PageLoader mPageLoader;

    public BrightnessDialog(@NonNull Activity activity, PageLoader mPageLoader) {
        super(activity, R.style.ReadSettingDialog);
        mActivity=activity;
        this.mPageLoader=mPageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_brightness);
        ButterKnife.bind(this);

        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        isBrightnessAuto = mSettingManager.isBrightnessAuto();
        mBrightness = mSettingManager.getBrightness();
    }

    private void initClick() {
        mIvBrightnessMinus.setOnClickListener(v -> {
            tv_xitong.setTextColor(Color.WHITE);
            SettingManager.getInstance().saveAutoBrightness(true);
            ReadSettingManager.getInstance().setAutoBrightness(false);
            isBrightnessAuto = false;
            // Follow-system mode is left before the range check. A click at progress 0 therefore
            // still turns the mode off and makes tv_xitong white, without changing the level.
            int current = sb_lightness.getProgress() - 1;
            if (current < 0) {
                return;
            }
            sb_lightness.setProgress(current);
            // The level is applied to the activity first and then saved. For example, pressing
            // minus at 40 applies and stores 39.
            BrightnessUtils.setBrightness(mActivity, current);
            ReadSettingManager.getInstance().setBrightness(current);
        });

        mIvBrightnessPlus.setOnClickListener(v -> {
            tv_xitong.setTextColor(Color.WHITE);
            SettingManager.getInstance().saveAutoBrightness(true);
            ReadSettingManager.getInstance().setAutoBrightness(false);
            isBrightnessAuto = false;
            int current = sb_lightness.getProgress() + 1;
            // At the maximum the click likewise still switches to manual mode but changes no
            // level.
            if (current > sb_lightness.getMax()) {
                return;
            }
            sb_lightness.setProgress(current);
            BrightnessUtils.setBrightness(mActivity, current);
            ReadSettingManager.getInstance().setBrightness(current);
        });

        sb_lightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // No lower floor applies here, so a drag released at 0 applies and stores 0.
                int current = seekBar.getProgress();
                tv_xitong.setTextColor(Color.WHITE);
                SettingManager.getInstance().saveAutoBrightness(true);
                ReadSettingManager.getInstance().setAutoBrightness(false);
                isBrightnessAuto = false;
                BrightnessUtils.setBrightness(mActivity, current);
                ReadSettingManager.getInstance().setBrightness(current);
            }
        });
        tv_xitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving follow-system mode reapplies the seek bar's level, and entering it
                // applies whatever BrightnessUtils.getScreenBrightness reports. Neither branch
                // calls setBrightness on ReadSettingManager, so the stored level and the bar
                // position survive a round trip.
                if (isBrightnessAuto) {
                    BrightnessUtils.setBrightness(mActivity, sb_lightness.getProgress());
                    isBrightnessAuto = false;
                    tv_xitong.setTextColor(Color.WHITE);
                } else {
                    BrightnessUtils.setBrightness(mActivity, BrightnessUtils.getScreenBrightness(mActivity));
                    isBrightnessAuto = true;
                    tv_xitong.setTextColor(mActivity.getResources().getColor(R.color.huang));
                }
                //修改配置
                ReadSettingManager.getInstance().setAutoBrightness(isBrightnessAuto);
            }
        });
    }

    private void initWidget() {
        // The bar shows the stored level even while following the system. Nothing is applied to
        // the activity until a control is used.
        sb_lightness.setProgress(mBrightness);
        if (isBrightnessAuto) {
            tv_xitong.setTextColor(mActivity.getResources().getColor(R.color.huang));
        } else {
            tv_xitong.setTextColor(Color.WHITE);

        }
    }

    /**
     * Returns false before onCreate has run, because initData is what loads the flag.
     */
    public boolean isBrightFollowSystem() {
        return isBrightnessAuto;
    }
}
