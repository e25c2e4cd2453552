/*
 * Base for activities with a fixed startup order in onCreate: inflate the layout, optionally tint
 * the status bar, bind views with ButterKnife, let the subclass take the shared Dagger component,
 * then run initDatas and configViews. Subclasses supply those four hooks; small helpers switch
 * fullscreen on and off and set views visible or gone, and the view binding is released in
 * onDestroy.
 */
package com.drabefen.xxxsh.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.drabefen.xxxsh.App;
import com.drabefen.xxxsh.component.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 旧阅读页的基类：getLayoutId 在 setContentView 之前调用，子类可在其中设置窗口和 statusBarColor
 */
public abstract class Base2Activity extends AppCompatActivity {

    protected Context mContext;
    /*** 状态栏颜色，0 为不设置*/
    protected int statusBarColor = 0;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar colour.
        if (statusBarColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusBarColor);
        }
        // Binding comes after setContentView so ButterKnife finds the inflated views, and
        // initDatas and configViews run after injection so they can use both.
        mUnbinder = ButterKnife.bind(this);
        setupActivityComponent(App.getAppComponent());
        initDatas();
        configViews();
    }

    public abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initDatas();

    public abstract void configViews();

    protected void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void showStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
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

    protected boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
