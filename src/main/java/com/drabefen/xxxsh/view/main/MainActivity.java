/*
 * Home screen with five tab fragments in one container, switched by a bottom RadioGroup. initDatas
 * creates the fragments and configViews needs them already created, since it loads all five with
 * the first shown. The checked-change listener maps a radio id to an index through TAB_IDS, shows
 * that fragment and hides the current one. current holds the shared state of which fragment is
 * visible.
 */
package com.drabefen.xxxsh.view.main;

import android.widget.RadioGroup;

import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.base.BaseMainActivity;
import com.drabefen.xxxsh.bean.other.RefressBean;
import com.drabefen.xxxsh.component.AppComponent;
import com.drabefen.xxxsh.component.DaggerMainComponent;
import com.drabefen.xxxsh.view.tab1.Tab1Fragment;
import com.drabefen.xxxsh.view.tab2.Tab2Fragment;
import com.drabefen.xxxsh.view.tab3.Tab3Fragment;
import com.drabefen.xxxsh.view.tab4.Tab4Fragment;
import com.drabefen.xxxsh.view.tab5.Tab5Fragment;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 首页：书架、精选、排行、分类、我的 五个tab，底部导航切换
 */
public class MainActivity extends BaseMainActivity {

    /**
     * Index order must match mFragments, since the same index selects both the radio button and
     * the fragment.
     */
    private static final int[] TAB_IDS = {R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4, R.id.rb_tab5};

    private SupportFragment[] mFragments = new SupportFragment[5];
    /**
     * Index of the visible fragment; starts at 0 to match the index shown by
     * loadMultipleRootFragment.
     */
    private int current = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity component on the app component and injects this activity.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        mFragments[0] = new Tab1Fragment();
        mFragments[1] = new Tab2Fragment();
        mFragments[2] = new Tab3Fragment();
        mFragments[3] = new Tab4Fragment();
        mFragments[4] = new Tab5Fragment();
    }

    @Override
    public void configViews() {
        // All five fragments are added at once; index 0 is shown and the others start hidden.
        loadMultipleRootFragment(R.id.fl_container, 0, mFragments);
        RadioGroup rg_tab = findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                // i != current skips a selection of the tab already visible.
                if (TAB_IDS[i] == checkedId && i != current) {
                    // 精选/排行/分类的页面等待RefressBean(tab序号)才加载；EventBus每个类只保留一个粘性事件，所以在选中时发送
                    if (i >= 1 && i <= 3) {
                        EventBus.getDefault().postSticky(new RefressBean(i));
                    }
                    showHideFragment(mFragments[i], mFragments[current]);
                    // Updated after the switch so the next selection hides this fragment.
                    current = i;
                }
            }
        });
    }
}
