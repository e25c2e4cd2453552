/*
 * Assigns LangDuDialog's nine bound view fields by looking up each resource id under a root view
 * and casting it to the field's type. ButterKnife's findRequiredViewAsType throws if an id is
 * missing or has another type. unbind later clears the same fields, and it can succeed only once.
 */
package com.drabefen.xxxsh.view.readbook.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabefen.xxxsh.R;

public class LangDuDialog_ViewBinding implements Unbinder {
  private LangDuDialog target;

  @UiThread
  public LangDuDialog_ViewBinding(LangDuDialog target) {
    // Searching the dialog window's decor view only works after setContentView, which is why
    // LangDuDialog binds right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LangDuDialog_ViewBinding(LangDuDialog target, View source) {
    this.target = target;

    target.tv_speak_off = Utils.findRequiredViewAsType(source, R.id.tv_speak_off, "field 'tv_speak_off'", TextView.class);
    target.tv_speak_on = Utils.findRequiredViewAsType(source, R.id.tv_speak_on, "field 'tv_speak_on'", TextView.class);
    target.tv_volume_jian = Utils.findRequiredViewAsType(source, R.id.tv_volume_jian, "field 'tv_volume_jian'", TextView.class);
    target.tv_volume_jia = Utils.findRequiredViewAsType(source, R.id.tv_volume_jia, "field 'tv_volume_jia'", TextView.class);
    target.seekbarVolumeSize = Utils.findRequiredViewAsType(source, R.id.seekbarVolumeSize, "field 'seekbarVolumeSize'", SeekBar.class);
    target.tv_speed_jian = Utils.findRequiredViewAsType(source, R.id.tv_speed_jian, "field 'tv_speed_jian'", TextView.class);
    target.tv_speed_jia = Utils.findRequiredViewAsType(source, R.id.tv_speed_jia, "field 'tv_speed_jia'", TextView.class);
    target.seekbarSpeedSize = Utils.findRequiredViewAsType(source, R.id.seekbarSpeedSize, "field 'seekbarSpeedSize'", SeekBar.class);
    target.rv_fayin = Utils.findRequiredViewAsType(source, R.id.rv_fayin, "field 'rv_fayin'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LangDuDialog target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to its views, so any listener that touches
    // them after unbind would hit null.
    target.tv_speak_off = null;
    target.tv_speak_on = null;
    target.tv_volume_jian = null;
    target.tv_volume_jia = null;
    target.seekbarVolumeSize = null;
    target.tv_speed_jian = null;
    target.tv_speed_jia = null;
    target.seekbarSpeedSize = null;
    target.rv_fayin = null;
  }
}
