/*
 * Wires the activity's views. It finds each required view by id under the given root, stores it in
 * the matching field, and routes back-button clicks to onViewClicked. unbind reverses this once,
 * clearing the fields and the click listener.
 */
package com.drabefen.xxxsh.view.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.drabefen.xxxsh.R;

public class ReadMuLuActivity_ViewBinding implements Unbinder {
    private ReadMuLuActivity target;

    private View ibBackView;

    @UiThread
    public ReadMuLuActivity_ViewBinding(ReadMuLuActivity target) {
        // With no root given, the search starts at the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadMuLuActivity_ViewBinding(final ReadMuLuActivity target, View source) {
        this.target = target;

        View view;
        // This fails with the description text when no view has this id, so a layout without the
        // back button breaks binding at once.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        // The view is kept so that unbind can remove its listener later.
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tl_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl_1'", SegmentTabLayout.class);
        target.vp_1 = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'vp_1'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadMuLuActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_back = null;
        target.tl_1 = null;
        target.vp_1 = null;

        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
