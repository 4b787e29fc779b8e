/*
 * Looks up the views of the recharge layout under a root view, stores them in a
 * MemberRechargeFragment's fields, and sends taps on six of them to the fragment's single onClick
 * method. The constructor finds each view by id and casts it to the field's type. For each
 * clickable view it also keeps the view in a private field, because unbind needs it later to
 * detach the listener. The target reference is set in the constructor and cleared by unbind, so
 * unbind works once per instance and throws if called again.
 */
package com.bravino.code.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.LastInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberRechargeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private MemberRechargeFragment target;

  /**
   * Keeps the btn_back view after its target field is nulled, so unbind can still remove the click
   * listener from it.
   */
  private View view2131230854;

  private View view2131231523;

  private View view2131232541;

  private View view2131231307;

  private View view2131231308;

  private View view2131230889;

  /**
   * In ButterKnife's Utils, a lookup fails with an exception when the id is missing from source or
   * the view has a different type. The quoted description names the field and method in that error
   * message.
   */
  public MemberRechargeFragment_ViewBinding(final MemberRechargeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230854 = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap reaches onClick once. The clicked view is passed on, which
    // lets one onClick tell all six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the other display-only views get no listener, so no private view field is kept
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131232541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'icon'", CircleImageView.class);
    target.tvPhoneCard = Utils.findRequiredViewAsType(source, R.id.tv_phone_card, "field 'tvPhoneCard'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvCardnoCard = Utils.findRequiredViewAsType(source, R.id.tv_cardno_card, "field 'tvCardnoCard'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rvInchargCard = Utils.findRequiredViewAsType(source, R.id.rv_incharg_card, "field 'rvInchargCard'", RecyclerView.class);
    target.memberDiscount = Utils.findRequiredViewAsType(source, R.id.member_discount, "field 'memberDiscount'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Bound as a LinearLayout click target, while invisiable_edt1 below is bound as a
    // RelativeLayout; each field's declared type must match.
    view = Utils.findRequiredView(source, R.id.invisiable_edt0, "field 'invisiableEdt0' and method 'onClick'");
    target.invisiableEdt0 = Utils.castView(view, R.id.invisiable_edt0, "field 'invisiableEdt0'", LinearLayout.class);
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invisiable_edt1, "field 'invisiableEdt1' and method 'onClick'");
    target.invisiableEdt1 = Utils.castView(view, R.id.invisiable_edt1, "field 'invisiableEdt1'", RelativeLayout.class);
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editOther = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'editOther'", LastInputEditText.class);
    target.zengsongJine = Utils.findRequiredViewAsType(source, R.id.zengsong_jine, "field 'zengsongJine'", TextView.class);
    target.rbPayment = Utils.findRequiredViewAsType(source, R.id.rb_payment, "field 'rbPayment'", RadioGroup.class);
    target.rbXianjin = Utils.findRequiredViewAsType(source, R.id.rb_xianjin, "field 'rbXianjin'", RadioButton.class);
    target.rbScan = Utils.findRequiredViewAsType(source, R.id.rb_scan, "field 'rbScan'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberRechargeFragment target = this.target;
    // Reading target into a local before nulling the field lets the method clear the fragment's
    // fields after the binding itself has already been marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to a view hierarchy that is being
    // discarded.
    target.btnBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.icon = null;
    target.tvPhoneCard = null;
    target.tvMemberName = null;
    target.tvCardnoCard = null;
    target.tvBalance = null;
    target.rvInchargCard = null;
    target.memberDiscount = null;
    target.tvHint = null;
    target.invisiableEdt0 = null;
    target.invisiableEdt1 = null;
    target.editOther = null;
    target.zengsongJine = null;
    target.rbPayment = null;
    target.rbXianjin = null;
    target.rbScan = null;
    target.btnPay = null;

    // Only the six views that got listeners are kept in fields. Removing each listener breaks the
    // view's link to the anonymous listener, which holds the fragment.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131232541.setOnClickListener(null);
    view2131232541 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
