/*
 * Fills the three view fields of a MemberRechargeFragment list row from the row view and clears
 * them again in unbind. Each lookup throws if the id is missing or the view has a different type.
 * No listeners are registered here; row clicks are handled by the adapter.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class MemberRechargeFragment$MyRecycleAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MemberRechargeFragment.MyRecycleAdpter.ViewHolder target;

  @UiThread
  public MemberRechargeFragment$MyRecycleAdpter$ViewHolder_ViewBinding(MemberRechargeFragment.MyRecycleAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llcard = Utils.findRequiredViewAsType(source, R.id.ll_itme_card, "field 'llcard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberRechargeFragment.MyRecycleAdpter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChongzhi = null;
    target.tvSend = null;
    target.llcard = null;
  }
}
