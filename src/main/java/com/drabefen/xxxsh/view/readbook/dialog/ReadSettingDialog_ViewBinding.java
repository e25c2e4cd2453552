/*
 * Wires the eleven @BindView fields of ReadSettingDialog to views from its layout and clears them
 * again on unbind. The one-argument constructor searches the dialog window's decor view. Each
 * lookup resolves an id, checks the view's type and assigns the field directly, which is why those
 * fields are package-private.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class ReadSettingDialog_ViewBinding implements Unbinder {
  private ReadSettingDialog target;

  @UiThread
  public ReadSettingDialog_ViewBinding(ReadSettingDialog target) {
    // Uses the window's decor view as the search root, so setContentView has to have run first or
    // the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadSettingDialog_ViewBinding(ReadSettingDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted text if the id is missing
    // or the view has another type.
    target.mTvFontMinus = Utils.findRequiredViewAsType(source, R.id.tv_aa_jian, "field 'mTvFontMinus'", TextView.class);
    target.mTvFont = Utils.findRequiredViewAsType(source, R.id.tv_aa_zihao, "field 'mTvFont'", TextView.class);
    target.mTvFontPlus = Utils.findRequiredViewAsType(source, R.id.tv_aa_jia, "field 'mTvFontPlus'", TextView.class);
    target.tv_aa_yin = Utils.findRequiredViewAsType(source, R.id.tv_aa_yin, "field 'tv_aa_yin'", TextView.class);
    target.rv_moshi = Utils.findRequiredViewAsType(source, R.id.rv_moshi, "field 'rv_moshi'", RecyclerView.class);
    target.rv_beijing = Utils.findRequiredViewAsType(source, R.id.rv_beijing, "field 'rv_beijing'", RecyclerView.class);
    target.tv_aa_1 = Utils.findRequiredViewAsType(source, R.id.tv_aa_1, "field 'tv_aa_1'", TextView.class);
    target.tv_aa_2 = Utils.findRequiredViewAsType(source, R.id.tv_aa_2, "field 'tv_aa_2'", TextView.class);
    target.tv_aa_3 = Utils.findRequiredViewAsType(source, R.id.tv_aa_3, "field 'tv_aa_3'", TextView.class);
    target.tv_aa_4 = Utils.findRequiredViewAsType(source, R.id.tv_aa_4, "field 'tv_aa_4'", TextView.class);
    target.tv_aa_5 = Utils.findRequiredViewAsType(source, R.id.tv_aa_5, "field 'tv_aa_5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadSettingDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the dialog's views be collected while the dialog object
    // itself lives on.
    target.mTvFontMinus = null;
    target.mTvFont = null;
    target.mTvFontPlus = null;
    target.tv_aa_yin = null;
    target.rv_moshi = null;
    target.rv_beijing = null;
    target.tv_aa_1 = null;
    target.tv_aa_2 = null;
    target.tv_aa_3 = null;
    target.tv_aa_4 = null;
    target.tv_aa_5 = null;
  }
}
