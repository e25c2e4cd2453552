/*
 * Connects DouKanActivity's back button and recycler view fields to the views in its layout,
 * routes back-button clicks to onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. Each binding can be cleared once; a second unbind throws.
 */
package com.drabefen.xxxsh.view.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class DouKanActivity_ViewBinding implements Unbinder {
  private DouKanActivity target;

  private View ibBackView;

  @UiThread
  public DouKanActivity_ViewBinding(DouKanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouKanActivity_ViewBinding(DouKanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // Butter Knife's DebouncingOnClickListener filters repeated clicks before delegating. This
    // comes on top of the activity's own ClickUtils check.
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
    DouKanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.rv_recycler = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
