/*
 * Connects the seven view fields of an AtivityAdapter.MyViewHolderA to views found by id under a
 * row view, and can later release them. The constructor stores each found view straight into the
 * holder's fields, and unbind nulls the same fields; unbind may run only once per binding.
 */
package com.bravino.code.mvp.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class AtivityAdapter$MyViewHolderA_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind nulls it, so it also marks whether the bindings are
   * still live.
   */
  private AtivityAdapter.MyViewHolderA target;

  @UiThread
  public AtivityAdapter$MyViewHolderA_ViewBinding(AtivityAdapter.MyViewHolderA target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing under source or belongs
    // to another widget class.
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.ivDownXia = Utils.findRequiredViewAsType(source, R.id.iv_downxia, "field 'ivDownXia'", ImageView.class);
    target.ivActivityEdit = Utils.findRequiredViewAsType(source, R.id.iv_activity_edit, "field 'ivActivityEdit'", ImageView.class);
    target.tvAcitivtyCharging = Utils.findRequiredViewAsType(source, R.id.tv_activity_charging, "field 'tvAcitivtyCharging'", TextView.class);
    target.tvActivitySend = Utils.findRequiredViewAsType(source, R.id.tv_activity_send, "field 'tvActivitySend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtivityAdapter.MyViewHolderA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call reaches the check above and throws.
    this.target = null;

    target.tvActivityName = null;
    target.tvActivity = null;
    target.tvActivityTime = null;
    target.ivDownXia = null;
    target.ivActivityEdit = null;
    target.tvAcitivtyCharging = null;
    target.tvActivitySend = null;
  }
}
