/*
 * Binds MemberRechargeFragment's five view fields from its root view and sends clicks on both
 * payment buttons to the fragment's single onClick method. The two button views are also kept in
 * this object, so unbind can remove their listeners after it nulls the fragment's fields. Calling
 * unbind a second time throws, since target is already null.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class MemberRechargeFragment_ViewBinding implements Unbinder {
  private MemberRechargeFragment target;

  private View tvCalSaomaPayMemberView;

  private View tvCalXianjinShoukuanMemberView;

  @UiThread
  public MemberRechargeFragment_ViewBinding(final MemberRechargeFragment target, View source) {
    this.target = target;

    View view;
    target.tvMemberYouhuicongzhi = Utils.findRequiredViewAsType(source, R.id.tv_member_youhuicongzhi, "field 'tvMemberYouhuicongzhi'", TextView.class);
    target.incharg_card = Utils.findRequiredViewAsType(source, R.id.rv_incharg_card, "field 'incharg_card'", RecyclerView.class);
    target.rlCardSelecter = Utils.findRequiredViewAsType(source, R.id.rl_card_selecter, "field 'rlCardSelecter'", RelativeLayout.class);
    // Each button is fetched once as a plain View, cast for the fragment field, and the same
    // reference is kept for clearing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_cal_saoma_pay_member, "field 'tvCalSaomaPayMember' and method 'onClick'");
    target.tvCalSaomaPayMember = Utils.castView(view, R.id.tv_cal_saoma_pay_member, "field 'tvCalSaomaPayMember'", TextView.class);
    tvCalSaomaPayMemberView = view;
    // The debounced listener passes the clicked view through, so the switch on getId in onClick
    // can choose recharge or pay; rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cal_xianjin_shoukuan_member, "field 'tvCalXianjinShoukuanMember' and method 'onClick'");
    target.tvCalXianjinShoukuanMember = Utils.castView(view, R.id.tv_cal_xianjin_shoukuan_member, "field 'tvCalXianjinShoukuanMember'", TextView.class);
    tvCalXianjinShoukuanMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRechargeFragment target = this.target;
    // Nulling target first makes any later unbind call fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberYouhuicongzhi = null;
    target.incharg_card = null;
    target.rlCardSelecter = null;
    target.tvCalSaomaPayMember = null;
    target.tvCalXianjinShoukuanMember = null;

    // Listeners are removed only after the fields are cleared, using the references kept in this
    // object.
    tvCalSaomaPayMemberView.setOnClickListener(null);
    tvCalSaomaPayMemberView = null;
    tvCalXianjinShoukuanMemberView.setOnClickListener(null);
    tvCalXianjinShoukuanMemberView = null;
  }
}
