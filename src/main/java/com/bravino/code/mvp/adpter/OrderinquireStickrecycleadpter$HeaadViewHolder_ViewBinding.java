/*
 * Binds the sticky header holder's four view fields to views found by id under the source view,
 * and clears them again on unbind. The constructor fills every field. A second unbind throws.
 */
package com.bravino.code.mvp.adpter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class OrderinquireStickrecycleadpter$HeaadViewHolder_ViewBinding implements Unbinder {
  private OrderinquireStickrecycleadpter.HeaadViewHolder target;

  @UiThread
  public OrderinquireStickrecycleadpter$HeaadViewHolder_ViewBinding(OrderinquireStickrecycleadpter.HeaadViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated header layout or the
    // view is of another class; the quoted field name appears in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivTogoItemPmrHeader = Utils.findRequiredViewAsType(source, R.id.iv_togo_item_pmr_header, "field 'ivTogoItemPmrHeader'", ImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderinquireStickrecycleadpter.HeaadViewHolder target = this.target;
    // Nulling target first makes unbind a one-shot operation, so a repeated call fails loudly
    // instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMoney = null;
    target.ivTogoItemPmrHeader = null;
    target.topRl = null;
  }
}
