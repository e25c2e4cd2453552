/*
 * Connects an OtherBookActivity to its layout with ButterKnife. The constructor finds the back
 * button and the recycler view, stores them in the activity's fields and routes back-button clicks
 * to onViewClicked. unbind clears those fields and the listener, and it may run only once.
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

public class OtherBookActivity_ViewBinding implements Unbinder {
  private OtherBookActivity target;

  private View ibBackView;

  @UiThread
  public OtherBookActivity_ViewBinding(OtherBookActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherBookActivity_ViewBinding(final OtherBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no ib_back, so the binding
    // cannot finish without it.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the view to the
    // activity.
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
    OtherBookActivity target = this.target;
    // target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.rv_recycler = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
