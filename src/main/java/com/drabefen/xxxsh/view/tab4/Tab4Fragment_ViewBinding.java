/*
 * Connects Tab4Fragment to its inflated layout. The constructor finds both image buttons, the tab
 * strip and the pager in source and writes them into the fragment's fields. Each button gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind clears the fields and
 * the listeners.
 */
package com.drabefen.xxxsh.view.tab4;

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

/**
 * des:Tab4Fragment 的 View 注入
 */
public class Tab4Fragment_ViewBinding implements Unbinder {
    private Tab4Fragment target;

    /**
     * Kept only so unbind can remove the click listener from the ib_shudan view.
     */
    private View view7f08008c;
    /**
     * Kept only so unbind can remove the click listener from the ib_search view.
     */
    private View view7f08008b;

    @UiThread
    public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming this field and method if the layout has no
        // R.id.ib_shudan.
        view = Utils.findRequiredView(source, R.id.ib_shudan, "field 'ib_shudan' and method 'onViewClicked'");
        target.ib_shudan = Utils.castView(view, R.id.ib_shudan, "field 'ib_shudan'", ImageButton.class);
        view7f08008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_search, "field 'ib_search' and method 'onViewClicked'");
        target.ib_search = Utils.castView(view, R.id.ib_search, "field 'ib_search'", ImageButton.class);
        view7f08008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType also fails if the found view is not a SegmentTabLayout.
        target.tl_tab4 = Utils.findRequiredViewAsType(source, R.id.tl_tab4, "field 'tl_tab4'", SegmentTabLayout.class);
        target.vp_tab4 = Utils.findRequiredViewAsType(source, R.id.vp_tab4, "field 'vp_tab4'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Tab4Fragment target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_shudan = null;
        target.ib_search = null;
        target.tl_tab4 = null;
        target.vp_tab4 = null;

        // Removing the listeners drops the anonymous classes that hold the fragment through the
        // captured target.
        view7f08008c.setOnClickListener(null);
        view7f08008c = null;
        view7f08008b.setOnClickListener(null);
        view7f08008b = null;
    }
}
