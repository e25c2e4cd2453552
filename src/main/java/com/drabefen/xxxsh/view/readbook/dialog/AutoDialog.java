/*
 * Shows a bottom-anchored dialog for viewing and changing the auto time kept in
 * ReadSettingManager. onCreate inflates the layout and binds the views, then places the window,
 * loads and displays the saved time, moves the seek bar to it and attaches listeners. The minus
 * button, the plus button and the end of a drag each push one value to the seek bar,
 * ReadSettingManager and the tv_time label together. Clicking tv_tuichu only posts
 * ZiDongBean(false) on EventBus, and the dialog does not dismiss itself.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.view.readbook.ReadSettingManager;
import com.drabefen.xxxsh.view.readbook.bean.ZiDongBean;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

public class AutoDialog extends Dialog {
    @BindView(R.id.ivBrightnessMinus)
    TextView mIvBrightnessMinus;
    @BindView(R.id.sb_lightness)
    SeekBar sb_lightness;
    @BindView(R.id.ivBrightnessPlus)
    TextView mIvBrightnessPlus;
    @BindView(R.id.tv_tuichu)
    TextView tv_tuichu;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private ReadSettingManager mSettingManager;
    /**
     * Holds the time read at creation only. The listeners read the seek bar's progress instead, so
     * this field is stale after the first change.
     */
    private int mAutoTime;

    public AutoDialog(@NonNull Activity activity) {
        super(activity, R.style.ReadSettingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_autotime);
        // Binding must follow setContentView because the @BindView fields are looked up in the
        // inflated layout, and initData already writes to tv_time.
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
        mAutoTime = mSettingManager.getAutoTime();
        setmAutoTimeShow(mAutoTime);
    }



    private void setmAutoTimeShow(int time) {
        // A time of 30 is shown as 30s.
        tv_time.setText(MessageFormat.format("{0}s", time));
    }



    private void initClick() {
        mIvBrightnessMinus.setOnClickListener(v -> {
            int current = sb_lightness.getProgress() - 1;
            // The minus button never goes below 5: at progress 5 the new value 4 is rejected and
            // nothing is saved. A drag keeps the same floor.
            if (current < 5) {
                return;
            }
            sb_lightness.setProgress(current);
            ReadSettingManager.getInstance().setAutoTime(current);
            setmAutoTimeShow(current);
        });

        mIvBrightnessPlus.setOnClickListener(v -> {
            int current = sb_lightness.getProgress() + 1;
            // At the seek bar's maximum the click is ignored and nothing is saved.
            if (current > sb_lightness.getMax()) {
                return;
            }
            sb_lightness.setProgress(current);
            ReadSettingManager.getInstance().setAutoTime(current);
            setmAutoTimeShow(current);
        });

        sb_lightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Positions passed during a drag are neither saved nor shown. Only the release in
            // onStopTrackingTouch commits a value.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //拖动结束把改变的值放到配置里
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing at 2, for example, snaps the bar back to 5, stores 5 and shows 5s.
                int current = Math.max(5, seekBar.getProgress());
                seekBar.setProgress(current);
                ReadSettingManager.getInstance().setAutoTime(current);
                setmAutoTimeShow(current);
            }
        });
        tv_tuichu.setOnClickListener(v -> EventBus.getDefault().post(new ZiDongBean(false)));
    }

    private void initWidget() {
        // The saved time is applied as it is. It is not raised to 5 here, and only the SeekBar's
        // own range limits it.
        sb_lightness.setProgress(mAutoTime);
    }
}
