/*
 * Looks up each of AutoDialog's five @BindView fields by id and assigns it, then sets them all
 * back to null on unbind. Utils.findRequiredViewAsType fails if a view is absent or of another
 * type, so the layout must supply a TextView or SeekBar under each id.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class AutoDialog_ViewBinding implements Unbinder {
  private AutoDialog target;

  @UiThread
  public AutoDialog_ViewBinding(AutoDialog target) {
    // Searching from the window's decor view works only after the dialog's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoDialog_ViewBinding(AutoDialog target, View source) {
    this.target = target;

    target.mIvBrightnessMinus = Utils.findRequiredViewAsType(source, R.id.ivBrightnessMinus, "field 'mIvBrightnessMinus'", TextView.class);
    target.sb_lightness = Utils.findRequiredViewAsType(source, R.id.sb_lightness, "field 'sb_lightness'", SeekBar.class);
    target.mIvBrightnessPlus = Utils.findRequiredViewAsType(source, R.id.ivBrightnessPlus, "field 'mIvBrightnessPlus'", TextView.class);
    target.tv_tuichu = Utils.findRequiredViewAsType(source, R.id.tv_tuichu, "field 'tv_tuichu'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.mIvBrightnessMinus = null;
    target.sb_lightness = null;
    target.mIvBrightnessPlus = null;
    target.tv_tuichu = null;
    target.tv_time = null;
  }
}
