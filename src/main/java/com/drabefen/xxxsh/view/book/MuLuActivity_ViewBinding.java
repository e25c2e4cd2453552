/*
 * Binds MuLuActivity's back button, order label and chapter list to views in its layout. Clicks on
 * both the back button and the label go to the same onViewClicked method, which tells them apart
 * by view id. unbind clears the three fields and both click listeners, and throws if called twice.
 */
package com.drabefen.xxxsh.view.book;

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

public class MuLuActivity_ViewBinding implements Unbinder {
  private MuLuActivity target;

  private View ibBackView;

  private View tvNiView;

  /**
   * Looks views up in the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public MuLuActivity_ViewBinding(MuLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MuLuActivity_ViewBinding(MuLuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ni is bound both as a field and as a click source; the activity reads its text as the
    // chapter-order flag.
    view = Utils.findRequiredView(source, R.id.tv_ni, "field 'tv_ni' and method 'onViewClicked'");
    target.tv_ni = Utils.castView(view, R.id.tv_ni, "field 'tv_ni'", TextView.class);
    tvNiView = view;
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
    MuLuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_ni = null;
    target.rv_recycler = null;

    // Both listeners are removed because each one holds the activity; the two clickable views are
    // kept in fields only for this step.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvNiView.setOnClickListener(null);
    tvNiView = null;
  }
}
