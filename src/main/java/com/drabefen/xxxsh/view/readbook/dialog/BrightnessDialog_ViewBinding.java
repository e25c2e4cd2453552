/*
 * Assigns BrightnessDialog's four @BindView fields from views found by id, and sets them back to
 * null on unbind. The minus and plus ids are required here as ImageView, while AutoDialog's
 * binding expects TextView under the same ids. Each dialog's layout must therefore match its own
 * binding, or findRequiredViewAsType fails.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class BrightnessDialog_ViewBinding implements Unbinder {
  private BrightnessDialog target;

  @UiThread
  public BrightnessDialog_ViewBinding(BrightnessDialog target) {
    // The decor view holds the inflated content only after setContentView, so this constructor
    // must run after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrightnessDialog_ViewBinding(BrightnessDialog target, View source) {
    this.target = target;

    target.mIvBrightnessMinus = Utils.findRequiredViewAsType(source, R.id.ivBrightnessMinus, "field 'mIvBrightnessMinus'", ImageView.class);
    target.sb_lightness = Utils.findRequiredViewAsType(source, R.id.sb_lightness, "field 'sb_lightness'", SeekBar.class);
    target.mIvBrightnessPlus = Utils.findRequiredViewAsType(source, R.id.ivBrightnessPlus, "field 'mIvBrightnessPlus'", ImageView.class);
    target.tv_xitong = Utils.findRequiredViewAsType(source, R.id.tv_xitong, "field 'tv_xitong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrightnessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields means a repeated unbind throws.
    this.target = null;

    target.mIvBrightnessMinus = null;
    target.sb_lightness = null;
    target.mIvBrightnessPlus = null;
    target.tv_xitong = null;
  }
}
