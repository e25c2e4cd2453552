/*
 * Butter Knife binding for TypeActivity. The constructor finds each bound view by id in the source
 * view, casts it into the activity's fields, and routes clicks on ib_back and tv_shai to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * removing both listeners.
 */
package com.drabefen.xxxsh.view.tab4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class TypeActivity_ViewBinding implements Unbinder {
  private TypeActivity target;

  private View ibBackView;

  private View tvShaiView;

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeActivity_ViewBinding(final TypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shai, "field 'tv_shai' and method 'onViewClicked'");
    target.tv_shai = Utils.castView(view, R.id.tv_shai, "field 'tv_shai'", TextView.class);
    tvShaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_recycler1 = Utils.findRequiredViewAsType(source, R.id.rv_recycler1, "field 'rv_recycler1'", RecyclerView.class);
    target.rv_recycler2 = Utils.findRequiredViewAsType(source, R.id.rv_recycler2, "field 'rv_recycler2'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeActivity target = this.target;
    // Can succeed only once; clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_title = null;
    target.tv_shai = null;
    target.rv_recycler1 = null;
    target.rv_recycler2 = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvShaiView.setOnClickListener(null);
    tvShaiView = null;
  }
}
