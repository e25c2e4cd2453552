/*
 * ButterKnife binding for Tab5Fragment: the constructor looks up rv_recycler in the source view
 * and assigns it to the fragment, and unbind clears that field and drops the fragment reference.
 */
package com.drabefen.xxxsh.view.tab5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class Tab5Fragment_ViewBinding implements Unbinder {
  private Tab5Fragment target;

  @UiThread
  public Tab5Fragment_ViewBinding(Tab5Fragment target, View source) {
    this.target = target;

    // Binding fails here if the id is absent from the source view or is not a RecyclerView.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab5Fragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;
  }
}
