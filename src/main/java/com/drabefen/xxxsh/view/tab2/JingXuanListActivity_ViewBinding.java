/*
 * Connects JingXuanListActivity's back button, title text and list to its fields, and routes
 * back-button clicks to onViewClicked. The constructor does the binding and unbind() undoes it.
 * unbind() clears target first, so a second unbind fails.
 */
package com.drabefen.xxxsh.view.tab2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class JingXuanListActivity_ViewBinding implements Unbinder {
  private JingXuanListActivity target;

  private View ibBackView;

  @UiThread
  public JingXuanListActivity_ViewBinding(JingXuanListActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingXuanListActivity_ViewBinding(final JingXuanListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at once, with the quoted field description in the message, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingXuanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_title = null;
    target.rv_recycler = null;

    // Removing the listener keeps later clicks from calling into the unbound activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
