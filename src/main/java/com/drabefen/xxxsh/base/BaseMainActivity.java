/*
 * Base for main activities built on the Fragmentation SupportActivity: onCreate inflates the
 * layout, binds views, hands over the shared Dagger component and then runs initDatas and
 * configViews, and onDestroy releases the binding. Helpers set any number of views visible, gone
 * or invisible.
 */
package com.drabefen.xxxsh.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.drabefen.xxxsh.App;
import com.drabefen.xxxsh.component.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 主基类Activity：1.绑定View 2.注入 3.初始化数据 4.初始化View
 */
public abstract class BaseMainActivity extends SupportActivity {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        unbinder = ButterKnife.bind(this);
        // App.onCreate runs before any activity is created, so the component is already built
        // here.
        setupActivityComponent(App.getAppComponent());
        initDatas();
        configViews();
    }

    public abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initDatas();

    public abstract void configViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike gone, INVISIBLE keeps the view's space in the layout.
     */
    protected void invisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
