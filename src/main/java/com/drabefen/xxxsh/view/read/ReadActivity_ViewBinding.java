/*
 * Binds the reading screen's views to ReadActivity fields by resource id and sends clicks on
 * twenty-three of them to the activity's one onViewClicked handler. The constructor needs the
 * layout in place, because every lookup is required and throws when an id is missing or a view has
 * the wrong type. unbind clears all forty activity fields, then removes the twenty-three listeners
 * through View references kept in this class. It throws if called a second time.
 */
package com.drabefen.xxxsh.view.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it both as the object to clear and as its
   * already-unbound check.
   */
  private ReadActivity target;

  /**
   * There is one such field per clickable view, kept only so unbind can remove the listener set on
   * it. Views bound without a listener have no field here.
   */
  private View ibBackView;

  private View ibMarkView;

  private View ibDetailView;

  private View tvMuluView;

  private View tvLiangView;

  private View tvSpeakView;

  private View tvHuanView;

  private View tvDownloadView;

  private View tvSettingsView;

  private View tvXitongView;

  private View tvAa1View;

  private View tvAa2View;

  private View tvAaYinView;

  private View tvAa3View;

  private View tvAa4View;

  private View tvAaJiaView;

  private View tvAaJianView;

  private View tvAa5View;

  private View ibReadmodeView;

  private View tvNextView;

  private View tvUpView;

  private View ivBrightnessMinusView;

  private View ivBrightnessPlusView;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Looks views up from the window's decor view, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws if rlBookReadRoot is absent or
    // is not a RelativeLayout.
    target.mRlBookReadRoot = Utils.findRequiredViewAsType(source, R.id.rlBookReadRoot, "field 'mRlBookReadRoot'", RelativeLayout.class);
    // For clickable views the lookup is split. findRequiredView gets the View, castView checks its
    // type for the activity field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onViewClicked'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // The listener captures the final target parameter rather than the field.
    // DebouncingOnClickListener ignores a further click that comes before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title is bound but not clickable, so it has no kept View and no listener to remove.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // ib_mark and ib_detail follow the same pattern as ib_back. All three call the same handler,
    // and the clicked view it receives is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.ib_mark, "field 'ib_mark' and method 'onViewClicked'");
    target.ib_mark = Utils.castView(view, R.id.ib_mark, "field 'ib_mark'", ImageButton.class);
    ibMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_detail, "field 'ib_detail' and method 'onViewClicked'");
    target.ib_detail = Utils.castView(view, R.id.ib_detail, "field 'ib_detail'", ImageButton.class);
    ibDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_top, flReadWidget and tvDownloadProgress are bound for direct use, with no listeners.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.flReadWidget = Utils.findRequiredViewAsType(source, R.id.flReadWidget, "field 'flReadWidget'", FrameLayout.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadProgress, "field 'tvDownloadProgress'", TextView.class);
    // tv_mulu through tv_settings are six clickable views, each checked as a TextView, each with
    // its own kept View for unbind.
    view = Utils.findRequiredView(source, R.id.tv_mulu, "field 'tv_mulu' and method 'onViewClicked'");
    target.tv_mulu = Utils.castView(view, R.id.tv_mulu, "field 'tv_mulu'", TextView.class);
    tvMuluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liang, "field 'tv_liang' and method 'onViewClicked'");
    target.tv_liang = Utils.castView(view, R.id.tv_liang, "field 'tv_liang'", TextView.class);
    tvLiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speak, "field 'tv_speak' and method 'onViewClicked'");
    target.tv_speak = Utils.castView(view, R.id.tv_speak, "field 'tv_speak'", TextView.class);
    tvSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huan, "field 'tv_huan' and method 'onViewClicked'");
    target.tv_huan = Utils.castView(view, R.id.tv_huan, "field 'tv_huan'", TextView.class);
    tvHuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onViewClicked'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "field 'tv_settings' and method 'onViewClicked'");
    target.tv_settings = Utils.castView(view, R.id.tv_settings, "field 'tv_settings'", TextView.class);
    tvSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlReadAaSet is cast to LinearLayout. If the layout declares another type for this id,
    // binding throws here.
    target.rlReadAaSet = Utils.findRequiredViewAsType(source, R.id.rlReadAaSet, "field 'rlReadAaSet'", LinearLayout.class);
    // tv_xitong starts the run of clickable text settings views that ends at tv_aa_5.
    view = Utils.findRequiredView(source, R.id.tv_xitong, "field 'tv_xitong' and method 'onViewClicked'");
    target.tv_xitong = Utils.castView(view, R.id.tv_xitong, "field 'tv_xitong'", TextView.class);
    tvXitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_aa_1 to tv_aa_5, tv_aa_yin, tv_aa_jia and tv_aa_jian all go to the shared handler with
    // the clicked view as the only argument.
    view = Utils.findRequiredView(source, R.id.tv_aa_1, "field 'tv_aa_1' and method 'onViewClicked'");
    target.tv_aa_1 = Utils.castView(view, R.id.tv_aa_1, "field 'tv_aa_1'", TextView.class);
    tvAa1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aa_2, "field 'tv_aa_2' and method 'onViewClicked'");
    target.tv_aa_2 = Utils.castView(view, R.id.tv_aa_2, "field 'tv_aa_2'", TextView.class);
    tvAa2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aa_yin, "field 'tv_aa_yin' and method 'onViewClicked'");
    target.tv_aa_yin = Utils.castView(view, R.id.tv_aa_yin, "field 'tv_aa_yin'", TextView.class);
    tvAaYinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aa_3, "field 'tv_aa_3' and method 'onViewClicked'");
    target.tv_aa_3 = Utils.castView(view, R.id.tv_aa_3, "field 'tv_aa_3'", TextView.class);
    tvAa3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aa_4, "field 'tv_aa_4' and method 'onViewClicked'");
    target.tv_aa_4 = Utils.castView(view, R.id.tv_aa_4, "field 'tv_aa_4'", TextView.class);
    tvAa4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_aa_zihao sits between the clickable views but gets no listener, so unbind only has to
    // null it.
    target.tv_aa_zihao = Utils.findRequiredViewAsType(source, R.id.tv_aa_zihao, "field 'tv_aa_zihao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_aa_jia, "field 'tv_aa_jia' and method 'onViewClicked'");
    target.tv_aa_jia = Utils.castView(view, R.id.tv_aa_jia, "field 'tv_aa_jia'", TextView.class);
    tvAaJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aa_jian, "field 'tv_aa_jian' and method 'onViewClicked'");
    target.tv_aa_jian = Utils.castView(view, R.id.tv_aa_jian, "field 'tv_aa_jian'", TextView.class);
    tvAaJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aa_5, "field 'tv_aa_5' and method 'onViewClicked'");
    target.tv_aa_5 = Utils.castView(view, R.id.tv_aa_5, "field 'tv_aa_5'", TextView.class);
    tvAa5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers and controls are bound without listeners. This binding sets no change
    // listener on sb_lightness or sb_zhangjie.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rl_liang = Utils.findRequiredViewAsType(source, R.id.rl_liang, "field 'rl_liang'", RelativeLayout.class);
    target.ll_jianju = Utils.findRequiredViewAsType(source, R.id.ll_jianju, "field 'll_jianju'", LinearLayout.class);
    target.fl_huyan = Utils.findRequiredViewAsType(source, R.id.fl_huyan, "field 'fl_huyan'", FrameLayout.class);
    target.sb_lightness = Utils.findRequiredViewAsType(source, R.id.sb_lightness, "field 'sb_lightness'", SeekBar.class);
    target.sb_zhangjie = Utils.findRequiredViewAsType(source, R.id.sb_zhangjie, "field 'sb_zhangjie'", SeekBar.class);
    // ib_readmode is the only clickable view in this block. Its View is kept for unbind like the
    // others.
    view = Utils.findRequiredView(source, R.id.ib_readmode, "field 'ib_readmode' and method 'onViewClicked'");
    target.ib_readmode = Utils.castView(view, R.id.ib_readmode, "field 'ib_readmode'", ImageButton.class);
    ibReadmodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_anim and the three RecyclerViews are bound without listeners. This binding sets no
    // adapter or layout manager on the RecyclerViews.
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    target.rv_beijing = Utils.findRequiredViewAsType(source, R.id.rv_beijing, "field 'rv_beijing'", RecyclerView.class);
    target.rv_moshi = Utils.findRequiredViewAsType(source, R.id.rv_moshi, "field 'rv_moshi'", RecyclerView.class);
    target.rv_jainju = Utils.findRequiredViewAsType(source, R.id.rv_jainju, "field 'rv_jainju'", RecyclerView.class);
    // tv_next and tv_up are clickable TextViews that go to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onViewClicked'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both brightness icons are cast to ImageView and, like every other click here, go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus' and method 'onViewClicked'");
    target.ivBrightnessMinus = Utils.castView(view, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus'", ImageView.class);
    ivBrightnessMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus' and method 'onViewClicked'");
    target.ivBrightnessPlus = Utils.castView(view, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus'", ImageView.class);
    ivBrightnessPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the remaining steps means that, even if a later step throws, the
    // binding is already marked as unbound.
    this.target = null;

    // All forty fields are nulled, including the seventeen bound without listeners, so the
    // activity holds no view references from this binding after unbind.
    target.mRlBookReadRoot = null;
    target.ib_back = null;
    target.tv_title = null;
    target.ib_mark = null;
    target.ib_detail = null;
    target.rl_top = null;
    target.flReadWidget = null;
    target.tvDownloadProgress = null;
    target.tv_mulu = null;
    target.tv_liang = null;
    target.tv_speak = null;
    target.tv_huan = null;
    target.tv_download = null;
    target.tv_settings = null;
    target.rlReadAaSet = null;
    target.tv_xitong = null;
    target.tv_aa_1 = null;
    target.tv_aa_2 = null;
    target.tv_aa_yin = null;
    target.tv_aa_3 = null;
    target.tv_aa_4 = null;
    target.tv_aa_zihao = null;
    target.tv_aa_jia = null;
    target.tv_aa_jian = null;
    target.tv_aa_5 = null;
    target.ll_bottom = null;
    target.rl_liang = null;
    target.ll_jianju = null;
    target.fl_huyan = null;
    target.sb_lightness = null;
    target.sb_zhangjie = null;
    target.ib_readmode = null;
    target.iv_anim = null;
    target.rv_beijing = null;
    target.rv_moshi = null;
    target.rv_jainju = null;
    target.tv_next = null;
    target.tv_up = null;
    target.ivBrightnessMinus = null;
    target.ivBrightnessPlus = null;

    // Listeners are removed through the kept Views, because the activity fields above are already
    // null. Each kept reference is dropped right after its listener is removed.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibMarkView.setOnClickListener(null);
    ibMarkView = null;
    ibDetailView.setOnClickListener(null);
    ibDetailView = null;
    tvMuluView.setOnClickListener(null);
    tvMuluView = null;
    tvLiangView.setOnClickListener(null);
    tvLiangView = null;
    tvSpeakView.setOnClickListener(null);
    tvSpeakView = null;
    tvHuanView.setOnClickListener(null);
    tvHuanView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvSettingsView.setOnClickListener(null);
    tvSettingsView = null;
    tvXitongView.setOnClickListener(null);
    tvXitongView = null;
    tvAa1View.setOnClickListener(null);
    tvAa1View = null;
    tvAa2View.setOnClickListener(null);
    tvAa2View = null;
    tvAaYinView.setOnClickListener(null);
    tvAaYinView = null;
    tvAa3View.setOnClickListener(null);
    tvAa3View = null;
    tvAa4View.setOnClickListener(null);
    tvAa4View = null;
    tvAaJiaView.setOnClickListener(null);
    tvAaJiaView = null;
    tvAaJianView.setOnClickListener(null);
    tvAaJianView = null;
    tvAa5View.setOnClickListener(null);
    tvAa5View = null;
    ibReadmodeView.setOnClickListener(null);
    ibReadmodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    ivBrightnessMinusView.setOnClickListener(null);
    ivBrightnessMinusView = null;
    // After this last removal the binding holds no references and cannot be unbound again.
    ivBrightnessPlusView.setOnClickListener(null);
    ivBrightnessPlusView = null;
  }
}
