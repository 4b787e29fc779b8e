/*
 * Fills the widget fields of a notification row holder from its row view and clears them again
 * later. The constructor looks up each field by id and expected type inside the source view.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class NewListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null here marks the bindings as cleared.
   */
  private NewListAdapter.MyViewHolder target;

  public NewListAdapter$MyViewHolder_ViewBinding(NewListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the helper throw, and
    // the quoted field name goes into its message.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
  }

  @Override
  public void unbind() {
    NewListAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared means this binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.ivType = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvNotify = null;
    target.tvMoney = null;
    target.llMember = null;
    target.tvMember = null;
  }
}
