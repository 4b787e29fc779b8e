/*
 * Connects the eight view fields of an AtivityAdapter.MyViewHolderB to views found by id inside a
 * row view, and can later release them. The constructor assigns each found view directly into the
 * holder, and unbind clears every one of them after checking that it has not already run.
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

public class AtivityAdapter$MyViewHolderB_ViewBinding implements Unbinder {
  private AtivityAdapter.MyViewHolderB target;

  @UiThread
  public AtivityAdapter$MyViewHolderB_ViewBinding(AtivityAdapter.MyViewHolderB target,
      View source) {
    this.target = target;

    // The layout given as source must contain each of these ids with a matching TextView or
    // ImageView type, or the lookup fails with the quoted field name in its message.
    target.tvRedName = Utils.findRequiredViewAsType(source, R.id.tv_red_name, "field 'tvRedName'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvRedTime = Utils.findRequiredViewAsType(source, R.id.tv_red_time, "field 'tvRedTime'", TextView.class);
    target.ivDownXia = Utils.findRequiredViewAsType(source, R.id.iv_downxia, "field 'ivDownXia'", ImageView.class);
    target.ivRedEdit = Utils.findRequiredViewAsType(source, R.id.iv_red_edit, "field 'ivRedEdit'", ImageView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvRedUse = Utils.findRequiredViewAsType(source, R.id.tv_red_use, "field 'tvRedUse'", TextView.class);
    target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtivityAdapter.MyViewHolderB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second unbind call throws at the check above.
    this.target = null;

    target.tvRedName = null;
    target.tvRed = null;
    target.tvRedTime = null;
    target.ivDownXia = null;
    target.ivRedEdit = null;
    target.tvReceive = null;
    target.tvRedUse = null;
    target.tvRedMoney = null;
  }
}
