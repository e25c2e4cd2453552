/*
 * Base for fragments that inflate the layout from getLayoutResId, then, once the view exists, bind
 * it with ButterKnife, take the activity as context, hand over the shared Dagger component and
 * call attachView, initDatas and configViews in that order. The binding is dropped in
 * onDestroyView, so bound views must not be touched after it.
 */
package com.drabefen.xxxsh.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabefen.xxxsh.App;
import com.drabefen.xxxsh.component.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 基类Fragment：1.attach要注入的View 2.初始化数据 3.初始化View
 */
public abstract class BaseFragment extends SupportFragment {

    protected Context mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Read here rather than at construction, because getActivity returns null until the
        // fragment is attached.
        mContext = getActivity();
        setupActivityComponent(App.getAppComponent());
        attachView();
        initDatas();
        configViews();
    }

    public abstract int getLayoutResId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void attachView();

    public abstract void initDatas();

    public abstract void configViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Throws NullPointerException if called while the fragment is detached, since getActivity then
     * returns null.
     */
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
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
}
