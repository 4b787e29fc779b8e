/*
 * Connects the seven view fields of an AtivityAdapter.MyViewHolderC to views looked up by id in a
 * row view, and later releases them. The constructor writes each match into the holder, and
 * unbind, which is allowed once, sets the same fields back to null.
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

public class AtivityAdapter$MyViewHolderC_ViewBinding implements Unbinder {
  /**
   * Bound holder; it is null after unbind, which is how a repeated unbind is detected.
   */
  private AtivityAdapter.MyViewHolderC target;

  @UiThread
  public AtivityAdapter$MyViewHolderC_ViewBinding(AtivityAdapter.MyViewHolderC target,
      View source) {
    this.target = target;

    // These ids are shared with MyViewHolderA's binding, plus tv_count; a missing id or a wrong
    // widget class makes the lookup fail with the quoted field name.
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.ivDownXia = Utils.findRequiredViewAsType(source, R.id.iv_downxia, "field 'ivDownXia'", ImageView.class);
    target.ivActivityEdit = Utils.findRequiredViewAsType(source, R.id.iv_activity_edit, "field 'ivActivityEdit'", ImageView.class);
    target.tvAcitivtyCharging = Utils.findRequiredViewAsType(source, R.id.tv_activity_charging, "field 'tvAcitivtyCharging'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtivityAdapter.MyViewHolderC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityName = null;
    target.tvActivity = null;
    target.tvActivityTime = null;
    target.ivDownXia = null;
    target.ivActivityEdit = null;
    target.tvAcitivtyCharging = null;
    target.tvCount = null;
  }
}
