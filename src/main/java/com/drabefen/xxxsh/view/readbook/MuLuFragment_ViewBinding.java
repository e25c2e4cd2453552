/*
 * Binds MuLuFragment's title, count, tv_pai and RecyclerView fields to views found under the given
 * root, failing if a required view is absent. Clicks on tv_pai go to onViewClicked through a
 * debouncing listener. unbind reverses this once by clearing the fields and the click listener; a
 * second call throws.
 */
package com.drabefen.xxxsh.view.readbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

/**
 * des:MuLuFragment 的 View 注入
 */
public class MuLuFragment_ViewBinding implements Unbinder {
    private MuLuFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's field has been cleared.
     */
    private View viewTvPai;

    @UiThread
    public MuLuFragment_ViewBinding(final MuLuFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        // Found untyped first so the same view can be cast into the field and also get the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_pai, "field 'tv_pai' and method 'onViewClicked'");
        target.tv_pai = Utils.castView(view, R.id.tv_pai, "field 'tv_pai'", TextView.class);
        viewTvPai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MuLuFragment target = this.target;
        // A null target marks a finished unbind, so a second call fails instead of acting on
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_num = null;
        target.tv_pai = null;
        target.rv_recycler = null;

        viewTvPai.setOnClickListener(null);
        viewTvPai = null;
    }
}
