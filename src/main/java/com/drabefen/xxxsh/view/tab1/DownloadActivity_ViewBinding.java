/*
 * Finds a DownloadActivity's back button and recycler list in its layout, stores them in the
 * activity's fields and sends back-button taps to onViewClicked through a debouncing listener;
 * unbind() later clears the fields and that listener. The one-argument constructor searches the
 * window's decor view, so the layout must already be set, or the required lookups throw.
 */
package com.drabefen.xxxsh.view.tab1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

/**
 * Binds DownloadActivity's views and the back-button click. unbind() may run only once.
 */
public class DownloadActivity_ViewBinding implements Unbinder {
    private DownloadActivity target;

    private View ibBackView;

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
        target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        // Kept here because unbind() nulls the activity's ib_back field before it detaches the
        // click listener.
        ibBackView = view;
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
        DownloadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_back = null;
        target.rv_recycler = null;

        // The anonymous listener holds the activity, so detaching it stops the view from keeping
        // the activity alive.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
