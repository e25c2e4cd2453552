/*
 * ButterKnife view binding for ReadActivity2. The constructor looks up 22 views by resource id
 * under a root view, casts each one to its declared type and stores it in the activity's field.
 * unbind clears the same fields and the held target. Lookups go through
 * Utils.findRequiredViewAsType, which fails when an id is missing or has the wrong type, and the
 * quoted field description is used in that error message. The single-argument constructor searches
 * the window's decor view, so the activity's layout must be inflated before binding.
 */
package com.drabefen.xxxsh.view.readbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.drabefen.xxxsh.R;
import com.drabefen.xxxsh.viewutils.BarPercentView;

public class ReadActivity2_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear. It is set to null after the first unbind, which
   * marks the binding as used up.
   */
  private ReadActivity2 target;

  /**
   * Uses the decor view as the search root so the lookup covers the whole window. It must run
   * after setContentView, or every required lookup fails.
   */
  @UiThread
  public ReadActivity2_ViewBinding(ReadActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one after another. A failure partway through leaves the earlier fields assigned
   * and the later ones untouched, and no binding object is returned.
   */
  @UiThread
  public ReadActivity2_ViewBinding(ReadActivity2 target, View source) {
    this.target = target;

    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
    target.ib_mark = Utils.findRequiredViewAsType(source, R.id.ib_mark, "field 'ib_mark'", ImageButton.class);
    target.ib_detail = Utils.findRequiredViewAsType(source, R.id.ib_detail, "field 'ib_detail'", ImageButton.class);
    target.ib_download = Utils.findRequiredViewAsType(source, R.id.ib_download, "field 'ib_download'", ImageButton.class);
    target.bar_percent_progress = Utils.findRequiredViewAsType(source, R.id.bar_percent_progress, "field 'bar_percent_progress'", BarPercentView.class);
    // PageView is resolved from this package without an import, so the layout view with this id
    // must be that exact class or a subclass of it.
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
    target.fl_huyan = Utils.findRequiredViewAsType(source, R.id.fl_huyan, "field 'fl_huyan'", FrameLayout.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvPreChapter'", TextView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.sb_zhangjie, "field 'mSbChapterProgress'", SeekBar.class);
    target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNextChapter'", TextView.class);
    target.ib_readmode = Utils.findRequiredViewAsType(source, R.id.ib_readmode, "field 'ib_readmode'", ImageButton.class);
    target.tv_mulu = Utils.findRequiredViewAsType(source, R.id.tv_mulu, "field 'tv_mulu'", TextView.class);
    target.tv_huan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tv_huan'", TextView.class);
    target.tv_liang = Utils.findRequiredViewAsType(source, R.id.tv_liang, "field 'tv_liang'", TextView.class);
    target.tv_speak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tv_speak'", TextView.class);
    target.tv_settings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tv_settings'", TextView.class);
    target.tl_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl_1'", SegmentTabLayout.class);
    target.vp_1 = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'vp_1'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity2 target = this.target;
    // unbind works only once. A second call finds target null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared. The local copy keeps the
    // activity reachable for the rest of this method.
    this.target = null;

    // Each nulled field releases the activity's reference to a view, so the views can be collected
    // even if the activity object stays alive.
    target.mDlSlide = null;
    target.mAblTopMenu = null;
    target.ib_mark = null;
    target.ib_detail = null;
    target.ib_download = null;
    target.bar_percent_progress = null;
    target.mPvPage = null;
    target.fl_huyan = null;
    target.mLlBottomMenu = null;
    target.mTvPreChapter = null;
    target.mSbChapterProgress = null;
    target.mTvNextChapter = null;
    target.ib_readmode = null;
    target.tv_mulu = null;
    target.tv_huan = null;
    target.tv_liang = null;
    target.tv_speak = null;
    target.tv_settings = null;
    target.tl_1 = null;
    target.vp_1 = null;
    target.mToolbar = null;
    target.iv_anim = null;
  }
}
