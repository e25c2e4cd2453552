/*
 * Binds Tab2Fragment's views by id and routes clicks on both header buttons to onViewClicked
 * through ButterKnife's DebouncingOnClickListener. The constructor fills the fragment's fields and
 * keeps the two clickable views. unbind later clears those fields and listeners, so the fragment
 * holds no views afterwards. unbind may run only once.
 */
package com.drabefen.xxxsh.view.tab2;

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

public class Tab2Fragment_ViewBinding implements Unbinder {
  private Tab2Fragment target;

  private View shudanView;
  private View searchView;

  @UiThread
  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the message names the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.ib_shudan, "field 'ib_shudan' and method 'onViewClicked'");
    target.ib_shudan = Utils.castView(view, R.id.ib_shudan, "field 'ib_shudan'", ImageButton.class);
    shudanView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ib_search' and method 'onViewClicked'");
    target.ib_search = Utils.castView(view, R.id.ib_search, "field 'ib_search'", ImageButton.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tl_tab2 = Utils.findRequiredViewAsType(source, R.id.tl_tab2, "field 'tl_tab2'", SegmentTabLayout.class);
    target.vp_tab2 = Utils.findRequiredViewAsType(source, R.id.vp_tab2, "field 'vp_tab2'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2Fragment target = this.target;
    // A second unbind fails this check, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_shudan = null;
    target.ib_search = null;
    target.tl_tab2 = null;
    target.vp_tab2 = null;

    // The two views are kept only so their listeners can be removed here.
    shudanView.setOnClickListener(null);
    shudanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
