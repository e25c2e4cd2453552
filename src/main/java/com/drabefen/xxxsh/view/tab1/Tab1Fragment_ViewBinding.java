/*
 * Binds Tab1Fragment's views from its layout and later undoes the binding. The constructor looks
 * up each required view by id and casts it into the fragment's field. For the refresh button, the
 * search text and the popup button it also sets a debouncing click listener that forwards to
 * onViewClicked. Those three views are kept so unbind can clear their listeners after nulling the
 * fragment's fields.
 */
package com.drabefen.xxxsh.view.tab1;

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

public class Tab1Fragment_ViewBinding implements Unbinder {
  private Tab1Fragment target;

  /**
   * Holds the refresh button so unbind can detach its click listener; the next two fields do the
   * same for the search text and the popup button.
   */
  private View view7f08008a;

  private View view7f08017a;

  private View view7f080088;

  @UiThread
  public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so each of these
    // views must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ib_refress, "field 'ib_refress' and method 'onViewClicked'");
    target.ib_refress = Utils.castView(view, R.id.ib_refress, "field 'ib_refress'", ImageButton.class);
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_popup, "field 'ib_popup' and method 'onViewClicked'");
    target.ib_popup = Utils.castView(view, R.id.ib_popup, "field 'ib_popup'", ImageButton.class);
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_recycler1 = Utils.findRequiredViewAsType(source, R.id.rv_recycler1, "field 'rv_recycler1'", RecyclerView.class);
    target.rv_recycler2 = Utils.findRequiredViewAsType(source, R.id.rv_recycler2, "field 'rv_recycler2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab1Fragment target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_refress = null;
    target.tv_search = null;
    target.ib_popup = null;
    target.swipeLayout = null;
    target.rv_recycler1 = null;
    target.rv_recycler2 = null;

    // Clearing the listeners drops the references from these views back to the fragment through
    // the anonymous listeners.
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
  }
}
