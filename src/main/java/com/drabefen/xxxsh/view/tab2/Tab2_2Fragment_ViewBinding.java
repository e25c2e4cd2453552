/*
 * Binds the fragment's list view with id rv_recycler into rv_recycler1, throwing if the layout
 * lacks it, and clears the field again on unbind. A second unbind throws, since the first one sets
 * target to null.
 */
package com.drabefen.xxxsh.view.tab2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class Tab2_2Fragment_ViewBinding implements Unbinder {
  private Tab2_2Fragment target;

  @UiThread
  public Tab2_2Fragment_ViewBinding(Tab2_2Fragment target, View source) {
    this.target = target;

    target.rv_recycler1 = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2_2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler1 = null;
  }
}
