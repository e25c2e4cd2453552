/*
 * Bottom-anchored settings dialog that turns speaking on or off and sets the music-stream volume,
 * the speak speed on a 0 to 15 scale and one of five voice entries shown in a three-column grid.
 * onCreate binds views and sizes the window, then runs initData, initWidget and initClick in that
 * order. initWidget needs Volume, Speak, SpeakPeople and mList already filled by initData, and the
 * listeners need the adapter and seek bars that initWidget sets up. Each change is written back to
 * SettingManager. The on and off buttons always post a LangDuBean on the default EventBus, while
 * speed and voice changes post LangDuBean(true) only while Speak is true.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.manager.SettingManager;
import com.drabefen.xxxsh.view.readbook.adapter.FaYinAdapter;
import com.drabefen.xxxsh.view.readbook.bean.FaYinBean;
import com.drabefen.xxxsh.view.readbook.bean.LangDuBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 朗读对话框
 *
 */

public class LangDuDialog extends Dialog{

    /**
     * Together with tv_speak_on this forms a two-state toggle: the selected side gets the huang
     * text colour and shape_yinliang2 background, and the other gets white text and
     * shape_yinliang.
     */
    @BindView(R.id.tv_speak_off)
    TextView tv_speak_off;
    @BindView(R.id.tv_speak_on)
    TextView tv_speak_on;

    //声音减
    @BindView(R.id.tv_volume_jian)
    TextView tv_volume_jian;
    //声音加
    @BindView(R.id.tv_volume_jia)
    TextView tv_volume_jia;
    //声音进度
    @BindView(R.id.seekbarVolumeSize)
    SeekBar seekbarVolumeSize;

    //朗读速度减
    @BindView(R.id.tv_speed_jian)
    TextView tv_speed_jian;
    //朗读速度加
    @BindView(R.id.tv_speed_jia)
    TextView tv_speed_jia;
    //朗读进度
    @BindView(R.id.seekbarSpeedSize)
    SeekBar seekbarSpeedSize;

    @BindView(R.id.rv_fayin)
    RecyclerView rv_fayin;

    //音量控制
    private AudioManager mAudiomanage;
    /**
     * Stream volume captured when the dialog opens; the plus and minus buttons later read
     * SettingManager's volume, not this field.
     */
    private int Volume;
    // 当前的音乐类型，FLAG_SHOW_UI 是否显示进度条
    private int streamType, audioFlags;

    /**
     * Source of the audio service, colour resources and the grid's context.
     */
    private Activity activity;

    /**
     * Assigned in initWidget, so it is null until onCreate has run.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Holds the five voice entries in type order "0" to "4"; the click handler keeps at most one
     * of them checked.
     */
    private List<FaYinBean> mList = new ArrayList<>();

    /**
     * Mirrors the on/off toggle and decides whether speed and voice changes are posted to
     * EventBus.
     */
    private boolean Speak=false;

    /**
     * Must be non-null by the time initData runs, because equals is called on it directly.
     */
    private String SpeakPeople;

    public LangDuDialog(@NonNull Activity activity) {
        super(activity, R.style.ReadSettingDialog);
        this.activity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_langdu);
        // Binding has to follow setContentView so the ids resolve, and it has to precede the later
        // steps, which dereference the bound fields.
        ButterKnife.bind(this);
        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    /**
     * Makes the dialog span the full screen width, take only the height its content needs and sit
     * at the bottom.
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * 获取初始化数据
     */
    private void initData() {
        mAudiomanage= (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        streamType = AudioManager.STREAM_MUSIC;
        audioFlags = AudioManager.FLAG_SHOW_UI;
        // The live system volume is stored first, so Volume and the plus and minus buttons start
        // from the device's actual level instead of an older saved value.
        SettingManager.getInstance().setVolume(mAudiomanage.getStreamVolume(streamType));
        Volume= SettingManager.getInstance().getVolume();

        Speak=SettingManager.getInstance().getSpeak();
        SpeakPeople=SettingManager.getInstance().getSpeakPeople();

        // Each entry's type string equals its list index, which is what lets the chain below check
        // the entry matching the stored value.
        mList.add(new FaYinBean("普通女声","0"));
        mList.add(new FaYinBean("普通男声","1"));
        mList.add(new FaYinBean("特别男声","2"));
        mList.add(new FaYinBean("度逍遥","3"));
        mList.add(new FaYinBean("度丫丫","4"));
        // Only an exact match is checked, so for example a stored "3" checks index 3; any other
        // value leaves every entry unchecked.
        if (SpeakPeople.equals("0")){
            mList.get(0).setCheck(true);
        }else if (SpeakPeople.equals("1")){
            mList.get(1).setCheck(true);
        }else if (SpeakPeople.equals("2")){
            mList.get(2).setCheck(true);
        }
        else if (SpeakPeople.equals("3")){
            mList.get(3).setCheck(true);
        }
        else if (SpeakPeople.equals("4")){
            mList.get(4).setCheck(true);
        }
    }
    /**
     * 初始化控件
     */
    private void initWidget() {

        //朗读是否打开
        if (Speak){
            tv_speak_on.setTextColor(activity.getResources().getColor(R.color.huang));
            tv_speak_on.setBackgroundResource(R.drawable.shape_yinliang2);

            tv_speak_off.setTextColor(activity.getResources().getColor(R.color.white));
            tv_speak_off.setBackgroundResource(R.drawable.shape_yinliang);
        }else {
            tv_speak_off.setTextColor(activity.getResources().getColor(R.color.huang));
            tv_speak_off.setBackgroundResource(R.drawable.shape_yinliang2);

            tv_speak_on.setTextColor(activity.getResources().getColor(R.color.white));
            tv_speak_on.setBackgroundResource(R.drawable.shape_yinliang);
        }
        // Taking the maximum from the stream means one step of seek bar progress equals one system
        // volume step.
        seekbarVolumeSize.setMax(mAudiomanage.getStreamMaxVolume(streamType)); // 获取系统最大音量
        seekbarVolumeSize.setProgress(Volume); // 当前音量

        // The speed range is fixed at 0 to 15, and tv_speed_jia bounds itself with getMax so the
        // button and the bar share this limit.
        seekbarSpeedSize.setMax(15);
        seekbarSpeedSize.setProgress(SettingManager.getInstance().getSpeakSpeed());

        // With three columns, the five entries lay out as a row of three followed by a row of two.
        rv_fayin.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 3));
        mAdapter = new FaYinAdapter(R.layout.adapter_read_speek, mList);
        rv_fayin.setAdapter(mAdapter);

        // A tap clears every check, checks the tapped entry and saves its type. It posts
        // LangDuBean(true) only while speaking is on, so choosing a voice while speaking is off
        // posts nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            for (FaYinBean faYinBean : mList) {
                faYinBean.setCheck(false);
                mAdapter.notifyDataSetChanged();
            }
            mList.get(position).setCheck(true);
            mAdapter.notifyDataSetChanged();
            SettingManager.getInstance().setSpeakPeople(mList.get(position).getType());

            if (Speak){
                EventBus.getDefault().post(new LangDuBean(true));
            }
        });


    }

    private void initClick() {
        // Unlike the voice and speed controls, this button posts regardless of the current Speak
        // value.
        tv_speak_off.setOnClickListener(view -> {
            tv_speak_off.setTextColor(activity.getResources().getColor(R.color.huang));
            tv_speak_off.setBackgroundResource(R.drawable.shape_yinliang2);
            tv_speak_on.setTextColor(activity.getResources().getColor(R.color.white));
            tv_speak_on.setBackgroundResource(R.drawable.shape_yinliang);
            Speak=false;
            EventBus.getDefault().post(new LangDuBean(false));
        });
        tv_speak_on.setOnClickListener(view -> {
            tv_speak_on.setTextColor(activity.getResources().getColor(R.color.huang));
            tv_speak_on.setBackgroundResource(R.drawable.shape_yinliang2);
            tv_speak_off.setTextColor(activity.getResources().getColor(R.color.white));
            tv_speak_off.setBackgroundResource(R.drawable.shape_yinliang);
            Speak=true;
            EventBus.getDefault().post(new LangDuBean(true));
        });
        // The step starts from SettingManager's stored volume and stops at the stream maximum; for
        // example, with a maximum of 15 and a current value of 15 the tap does nothing.
        tv_volume_jia.setOnClickListener(view -> {
            int curr = SettingManager.getInstance().getVolume();
            if (curr < mAudiomanage.getStreamMaxVolume(streamType)) {
                // 调大声音
                curr++;
                SettingManager.getInstance().setVolume(curr);
                seekbarVolumeSize.setProgress(curr);
                // 第三个参数为模式，常用的如： AudioManager.FLAG_PLAY_SOUND,
                // AudioManager.FLAG_SHOW_UI
                mAudiomanage.setStreamVolume(streamType, curr, audioFlags);
            }
        });
        // The floor is 0, so a tap at 0 changes nothing.
        tv_volume_jian.setOnClickListener(view -> {
            int curr = SettingManager.getInstance().getVolume();
            if (curr > 0) {
                // 调小声音
                curr--;
                SettingManager.getInstance().setVolume(curr);
                seekbarVolumeSize.setProgress(curr);
                mAudiomanage.setStreamVolume(streamType, curr, audioFlags);
            }


        });
        // The volume is applied only when the finger lifts. onProgressChanged is empty, so
        // setProgress calls from the buttons do not set the stream volume a second time.
        seekbarVolumeSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                SettingManager.getInstance().setVolume(progress);
                mAudiomanage.setStreamVolume(streamType, progress, audioFlags);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });


        // The floor is 0. A repost while speaking is on carries the new speed to whatever listens
        // for LangDuBean.
        tv_speed_jian.setOnClickListener(view -> {
            int curr = SettingManager.getInstance().getSpeakSpeed();
            if (curr > 0) {
                curr--;
                SettingManager.getInstance().setSpeakSpeed(curr);
                seekbarSpeedSize.setProgress(curr);
                if (Speak){
                    EventBus.getDefault().post(new LangDuBean(true));
                }
            }
        });
        // This mirrors the decrease button, with the bar's maximum of 15 as the upper bound.
        tv_speed_jia.setOnClickListener(view -> {
            int curr = SettingManager.getInstance().getSpeakSpeed();
            // Up to the speed bar's maximum.
            if (curr < seekbarSpeedSize.getMax()) {
                curr++;
                SettingManager.getInstance().setSpeakSpeed(curr);
                seekbarSpeedSize.setProgress(curr);
                if (Speak){
                    EventBus.getDefault().post(new LangDuBean(true));
                }
            }
        });
        // Like the volume bar, the speed is saved and announced only on release, not while
        // dragging.
        seekbarSpeedSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                SettingManager.getInstance().setSpeakSpeed(progress);
                if (Speak){
                    EventBus.getDefault().post(new LangDuBean(true));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });
    }
}
