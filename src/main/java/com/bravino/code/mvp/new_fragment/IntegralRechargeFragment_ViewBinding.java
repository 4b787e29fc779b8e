package com.bravino.code.mvp.new_fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.LastInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Looks up required views by id, failing if one is missing or of the wrong type. Routes ll_back
 * and btn_confirm_recharge clicks to onViewClicked.
 */
public class IntegralRechargeFragment_ViewBinding implements Unbinder {
  private IntegralRechargeFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View llBackView;

  private View btnConfirmRechargeView;

  public IntegralRechargeFragment_ViewBinding(final IntegralRechargeFragment target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the current one finishes
    // dispatching, so a fast double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'icon'", CircleImageView.class);
    target.tvPhoneCard = Utils.findRequiredViewAsType(source, R.id.tv_phone_card, "field 'tvPhoneCard'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvCardnoCard = Utils.findRequiredViewAsType(source, R.id.tv_cardno_card, "field 'tvCardnoCard'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMemberDiscount = Utils.findRequiredViewAsType(source, R.id.member_discount, "field 'tvMemberDiscount'", TextView.class);
    target.rbPayment = Utils.findRequiredViewAsType(source, R.id.rb_payment, "field 'rbPayment'", RadioGroup.class);
    target.rbCharging = Utils.findRequiredViewAsType(source, R.id.rb_charging, "field 'rbCharging'", RadioButton.class);
    target.rbUse = Utils.findRequiredViewAsType(source, R.id.rb_use, "field 'rbUse'", RadioButton.class);
    // The layout id edit_other backs the recharge amount field.
    target.editInputIntegralRecharge = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'editInputIntegralRecharge'", LastInputEditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The same method handles both clickable views and tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge' and method 'onViewClicked'");
    target.btnConfirmRecharge = Utils.castView(view, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'", Button.class);
    btnConfirmRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralRechargeFragment target = this.target;
    // Unbinding is allowed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.icon = null;
    target.tvPhoneCard = null;
    target.tvMemberName = null;
    target.tvCardnoCard = null;
    target.tvBalance = null;
    target.tvMemberDiscount = null;
    target.rbPayment = null;
    target.rbCharging = null;
    target.rbUse = null;
    target.editInputIntegralRecharge = null;
    target.tvHint = null;
    target.btnConfirmRecharge = null;

    // Detaching the listeners stops these views from holding a reference to the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnConfirmRechargeView.setOnClickListener(null);
    btnConfirmRechargeView = null;
  }
}
