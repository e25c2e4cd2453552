/*
 * Looks up rv_recycler in the inflated layout and assigns it to the fragment's field; unbind
 * clears the field and marks the binding as used.
 */
package com.drabefen.xxxsh.view.tab3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

/**
 * des:Tab3_3Fragment 的 View 注入
 */
public class Tab3_3Fragment_ViewBinding implements Unbinder {
    private Tab3_3Fragment target;

    @UiThread
    public Tab3_3Fragment_ViewBinding(Tab3_3Fragment target, View source) {
        this.target = target;

        // Fails with a message naming rv_recycler if the layout lacks that id or the view is not a
        // RecyclerView.
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Tab3_3Fragment target = this.target;
        // target is cleared on the first call, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recycler = null;
    }
}
