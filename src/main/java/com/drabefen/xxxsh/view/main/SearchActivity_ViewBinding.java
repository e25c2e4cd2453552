/*
 * Binds the search screen's views to SearchActivity fields by resource id and sends clicks on five
 * of them to the activity's one onViewClicked handler. The constructor needs the layout already in
 * place, because every lookup is required and throws when an id is missing or the view has the
 * wrong type. unbind undoes this once: it clears all thirteen activity fields, then detaches the
 * five listeners through View references kept in this class.
 */
package com.drabefen.xxxsh.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

import me.gujun.android.taggroup.TagGroup;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchActivity target;

  private View ibBackView;

  private View ibSearchView;

  private View tvSearchView;

  private View tvChangeView;

  private View tvClearView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ib_back is absent; castView then checks that it is an ImageButton
    // before assigning the field.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener ignores a further click that comes before the previous one has
    // been handled. Every listener here passes the clicked View to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_search gets no listener, so findRequiredViewAsType finds and casts in one step and no
    // View is kept for unbind.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ib_search' and method 'onViewClicked'");
    target.ib_search = Utils.castView(view, R.id.ib_search, "field 'ib_search'", ImageButton.class);
    ibSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tag_group and tag_histoy are bound without listeners; only the activity fields are set and
    // later cleared.
    target.tag_group = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tag_group'", TagGroup.class);
    target.tag_histoy = Utils.findRequiredViewAsType(source, R.id.tag_histoy, "field 'tag_histoy'", TagGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onViewClicked'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_histoy and v_histoy1 stay plain Views with no cast. The two RecyclerViews get no adapter
    // or layout manager from this binding.
    target.ll_histoy = Utils.findRequiredViewAsType(source, R.id.ll_histoy, "field 'll_histoy'", LinearLayout.class);
    target.v_histoy = Utils.findRequiredView(source, R.id.v_histoy, "field 'v_histoy'");
    target.v_histoy1 = Utils.findRequiredView(source, R.id.v_histoy1, "field 'v_histoy1'");
    target.rv_auto = Utils.findRequiredViewAsType(source, R.id.rv_auto, "field 'rv_auto'", RecyclerView.class);
    target.rv_result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_result'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.et_search = null;
    target.ib_search = null;
    target.tv_search = null;
    target.tag_group = null;
    target.tag_histoy = null;
    target.tv_change = null;
    target.tv_clear = null;
    target.ll_histoy = null;
    target.v_histoy = null;
    target.v_histoy1 = null;
    target.rv_auto = null;
    target.rv_result = null;

    // The listeners are removed through the Views kept here, because the activity fields above are
    // already null. Each reference is dropped after its listener is removed.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
