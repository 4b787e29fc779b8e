/*
 * Connects a WithDrawAdpter.HeaadViewHolder to its four child views. The constructor looks up
 * tv_time, tv_money, iv_togo_item_pmr_header and top_rl in the source view by id, casts each one
 * to its field's type and assigns it. unbind() clears those fields again. Because the target
 * reference is nulled first, a second unbind() throws IllegalStateException.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class WithDrawAdpter$HeaadViewHolder_ViewBinding implements Unbinder {
  private WithDrawAdpter.HeaadViewHolder target;

  public WithDrawAdpter$HeaadViewHolder_ViewBinding(WithDrawAdpter.HeaadViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivTogoItemPmrHeader = Utils.findRequiredViewAsType(source, R.id.iv_togo_item_pmr_header, "field 'ivTogoItemPmrHeader'", ImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawAdpter.HeaadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMoney = null;
    target.ivTogoItemPmrHeader = null;
    target.topRl = null;
  }
}
