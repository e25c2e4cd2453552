/*
 * Binds JianJuDialog's single RecyclerView field by id from the dialog's decor view and sets it
 * back to null on unbind. A missing or differently typed rv_jainju view makes
 * findRequiredViewAsType fail.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class JianJuDialog_ViewBinding implements Unbinder {
  private JianJuDialog target;

  @UiThread
  public JianJuDialog_ViewBinding(JianJuDialog target) {
    // setContentView must already have run, because the search starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JianJuDialog_ViewBinding(JianJuDialog target, View source) {
    this.target = target;

    target.rv_jainju = Utils.findRequiredViewAsType(source, R.id.rv_jainju, "field 'rv_jainju'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JianJuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rv_jainju = null;
  }
}
