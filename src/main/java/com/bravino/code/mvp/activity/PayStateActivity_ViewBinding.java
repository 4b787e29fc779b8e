/*
 * Fills PayStateActivity's view fields from a layout and sends taps on six views to
 * target.onViewClicked. The constructor looks up each view by id under source and casts it to the
 * field's type. For the clickable views it also stores the view in a private field and attaches a
 * listener. unbind reverses all of this and may run only once: the first call nulls target, so a
 * second call throws IllegalStateException. Nothing else ties the two steps together.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PayStateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PayStateActivity target;

  /**
   * These six views carry click listeners. They are held here so unbind can remove each listener
   * after the activity's own fields have been nulled.
   */
  private View tvJiaoyiDetailClickView;
  private View btnOkPaystateClickView;
  private View btnMemberPaymentOkClickView;
  private View btnRetryPaystateClickView;
  private View btnCashPayOkClickView;
  private View btnOkPaystateTuikuanClickView;

  /**
   * Binds against the activity window's decor view. The content layout must already be set, or
   * every required lookup below fails.
   */
  public PayStateActivity_ViewBinding(PayStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is absent under source. The quoted string names the
   * field, and the click method where there is one, in that error. Binding therefore fails fast on
   * the first missing view instead of leaving a null field.
   */
  public PayStateActivity_ViewBinding(final PayStateActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvRealMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_real_money_number, "field 'tvRealMoneyNumber'", TextView.class);
    // lineViewTop and lineViewBottom are bound as plain View with no cast, so any widget type at
    // those ids is accepted.
    target.lineViewTop = Utils.findRequiredView(source, R.id.line_view_top, "field 'lineViewTop'");
    target.tvDingdanjiner = Utils.findRequiredViewAsType(source, R.id.tv_dingdanjiner, "field 'tvDingdanjiner'", TextView.class);
    target.rlDingdanjiner = Utils.findRequiredViewAsType(source, R.id.rl_dingdanjiner, "field 'rlDingdanjiner'", AutoRelativeLayout.class);
    target.tvShangjiayouhui = Utils.findRequiredViewAsType(source, R.id.tv_shangjiayouhui, "field 'tvShangjiayouhui'", TextView.class);
    target.rlShangjiayouhui = Utils.findRequiredViewAsType(source, R.id.rl_shangjiayouhui, "field 'rlShangjiayouhui'", AutoRelativeLayout.class);
    target.tvShifujiner = Utils.findRequiredViewAsType(source, R.id.tv_shifujiner, "field 'tvShifujiner'", TextView.class);
    target.rlShifujiner = Utils.findRequiredViewAsType(source, R.id.rl_shifujiner, "field 'rlShifujiner'", AutoRelativeLayout.class);
    target.lineViewBottom = Utils.findRequiredView(source, R.id.line_view_bottom, "field 'lineViewBottom'");
    // Each clickable view follows the same steps: find it as a plain View, cast it to the field
    // type, remember it for unbind, then attach a forwarding listener. All six share
    // onViewClicked, so the activity must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_jiaoyi_detail, "field 'tvJiaoyiDetail' and method 'onViewClicked'");
    target.tvJiaoyiDetail = Utils.castView(view, R.id.tv_jiaoyi_detail, "field 'tvJiaoyiDetail'", TextView.class);
    tvJiaoyiDetailClickView = view;
    // ButterKnife's debouncing listener ignores clicks until the previous one has been handled and
    // clicks are re-enabled on the main thread. A quick double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok_paystate, "field 'btnOkPaystate' and method 'onViewClicked'");
    target.btnOkPaystate = Utils.castView(view, R.id.btn_ok_paystate, "field 'btnOkPaystate'", Button.class);
    btnOkPaystateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member_payment_ok, "field 'btn_member_payment_ok' and method 'onViewClicked'");
    target.btn_member_payment_ok = Utils.castView(view, R.id.btn_member_payment_ok, "field 'btn_member_payment_ok'", Button.class);
    btnMemberPaymentOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealMoneyNumberFailed = Utils.findRequiredViewAsType(source, R.id.tv_real_money_number_failed, "field 'tvRealMoneyNumberFailed'", TextView.class);
    target.tv_failed_success_member = Utils.findRequiredViewAsType(source, R.id.tv_failed_success_member, "field 'tv_failed_success_member'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry_paystate, "field 'btnRetryPaystate' and method 'onViewClicked'");
    target.btnRetryPaystate = Utils.castView(view, R.id.btn_retry_paystate, "field 'btnRetryPaystate'", Button.class);
    btnRetryPaystateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five state containers are bound only as fields, with no listener attached.
    target.layoutStateSuccess = Utils.findRequiredViewAsType(source, R.id.layout_state_success, "field 'layoutStateSuccess'", AutoRelativeLayout.class);
    target.layout_state_tuikuan_success = Utils.findRequiredViewAsType(source, R.id.layout_state_tuikuan_success, "field 'layout_state_tuikuan_success'", AutoRelativeLayout.class);
    target.layoutStateFailed = Utils.findRequiredViewAsType(source, R.id.layout_state_failed, "field 'layoutStateFailed'", AutoRelativeLayout.class);
    target.layout_state_cash_success = Utils.findRequiredViewAsType(source, R.id.layout_state_cash_success, "field 'layout_state_cash_success'", AutoRelativeLayout.class);
    target.layoutStateMemberSuccess = Utils.findRequiredViewAsType(source, R.id.layout_state_member_success, "field 'layoutStateMemberSuccess'", AutoRelativeLayout.class);
    target.tvRealMoneyCash = Utils.findRequiredViewAsType(source, R.id.tv_real_money_cash, "field 'tvRealMoneyCash'", TextView.class);
    target.tvSuccessCash = Utils.findRequiredViewAsType(source, R.id.tv_success_cash, "field 'tvSuccessCash'", TextView.class);
    target.textView_success = Utils.findRequiredViewAsType(source, R.id.textview_success, "field 'textView_success'", TextView.class);
    target.tv_tuikuan_real_money_number = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_real_money_number, "field 'tv_tuikuan_real_money_number'", TextView.class);
    target.tv_dingdanjiner_tuikuan = Utils.findRequiredViewAsType(source, R.id.tv_dingdanjiner_tuikuan, "field 'tv_dingdanjiner_tuikuan'", TextView.class);
    target.tv_shifujiner_tuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shifujiner_tuikuan, "field 'tv_shifujiner_tuikuan'", TextView.class);
    target.tv_tuikuanjiner = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanjiner, "field 'tv_tuikuanjiner'", TextView.class);
    target.tv_jiaoyi_detail_tuikuan = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_detail_tuikuan, "field 'tv_jiaoyi_detail_tuikuan'", TextView.class);
    // The cash-payment button is bound the same way as the buttons above and forwards to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cash_pay_ok, "field 'btnCashPayOk' and method 'onViewClicked'");
    target.btnCashPayOk = Utils.castView(view, R.id.btn_cash_pay_ok, "field 'btnCashPayOk'", Button.class);
    btnCashPayOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_incharge_sucess = Utils.findRequiredViewAsType(source, R.id.tv_incharge_sucess, "field 'tv_incharge_sucess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok_paystate_tuikuan, "field 'btn_ok_paystate_tuikuan' and method 'onViewClicked'");
    target.btn_ok_paystate_tuikuan = Utils.castView(view, R.id.btn_ok_paystate_tuikuan, "field 'btn_ok_paystate_tuikuan'", Button.class);
    btnOkPaystateTuikuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPaySuccess = Utils.findRequiredViewAsType(source, R.id.iv_pay_success, "field 'ivPaySuccess'", ImageView.class);
    target.ivCashSuccess = Utils.findRequiredViewAsType(source, R.id.iv_cash_success, "field 'ivCashSuccess'", ImageView.class);
    target.ivTuikuanSuccess = Utils.findRequiredViewAsType(source, R.id.iv_tuikuan_success, "field 'ivTuikuanSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied into a local first. That lets the activity fields still be cleared
    // after this.target is nulled on the next line.
    PayStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is nulled, so those views are no longer reachable through
    // it. Any later activity code that touches these fields would hit a NullPointerException.
    target.textView = null;
    target.tvRealMoneyNumber = null;
    target.lineViewTop = null;
    target.tvDingdanjiner = null;
    target.rlDingdanjiner = null;
    target.tvShangjiayouhui = null;
    target.rlShangjiayouhui = null;
    target.tvShifujiner = null;
    target.rlShifujiner = null;
    target.lineViewBottom = null;
    target.tvJiaoyiDetail = null;
    target.btnOkPaystate = null;
    target.btn_member_payment_ok = null;
    target.tvRealMoneyNumberFailed = null;
    target.tv_failed_success_member = null;
    target.btnRetryPaystate = null;
    target.layoutStateSuccess = null;
    target.layout_state_tuikuan_success = null;
    target.layoutStateFailed = null;
    target.layout_state_cash_success = null;
    target.layoutStateMemberSuccess = null;
    target.tvRealMoneyCash = null;
    target.tvSuccessCash = null;
    target.textView_success = null;
    target.tv_tuikuan_real_money_number = null;
    target.tv_dingdanjiner_tuikuan = null;
    target.tv_shifujiner_tuikuan = null;
    target.tv_tuikuanjiner = null;
    target.tv_jiaoyi_detail_tuikuan = null;
    target.btnCashPayOk = null;
    target.tv_incharge_sucess = null;
    target.btn_ok_paystate_tuikuan = null;
    target.ivPaySuccess = null;
    target.ivCashSuccess = null;
    target.ivTuikuanSuccess = null;

    // Listeners are removed through the saved views, not through the activity fields, which are
    // already null. Dropping each anonymous listener also drops its reference to target.
    tvJiaoyiDetailClickView.setOnClickListener(null);
    tvJiaoyiDetailClickView = null;
    btnOkPaystateClickView.setOnClickListener(null);
    btnOkPaystateClickView = null;
    btnMemberPaymentOkClickView.setOnClickListener(null);
    btnMemberPaymentOkClickView = null;
    btnRetryPaystateClickView.setOnClickListener(null);
    btnRetryPaystateClickView = null;
    btnCashPayOkClickView.setOnClickListener(null);
    btnCashPayOkClickView = null;
    btnOkPaystateTuikuanClickView.setOnClickListener(null);
    btnOkPaystateTuikuanClickView = null;
  }
}
