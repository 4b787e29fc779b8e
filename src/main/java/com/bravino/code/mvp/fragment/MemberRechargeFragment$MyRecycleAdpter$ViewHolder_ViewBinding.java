/*
 * Looks up the three views of one recharge-card row by resource id and stores them in the given
 * holder. unbind later sets those fields to null again. Each view is fetched as required and cast
 * to the stated type, with the field name used in the lookup error text.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class MemberRechargeFragment$MyRecycleAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MemberRechargeFragment.MyRecycleAdpter.ViewHolder target;

  public MemberRechargeFragment$MyRecycleAdpter$ViewHolder_ViewBinding(
      MemberRechargeFragment.MyRecycleAdpter.ViewHolder target, View source) {
    this.target = target;

    target.tvChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llcard = Utils.findRequiredViewAsType(source, R.id.ll_itme_card, "field 'llcard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberRechargeFragment.MyRecycleAdpter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChongzhi = null;
    target.tvSend = null;
    target.llcard = null;
  }
}
