/*
 * Connects SetDefaultBankCardActivity's fields to the views in its layout and sends clicks on the
 * back, get-code and add-card views to onViewClicked. The constructor looks each view up by id,
 * casts it to the field's type and keeps the three clickable views so unbind can detach their
 * listeners. unbind then clears every field and can run only once.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class SetDefaultBankCardActivity_ViewBinding implements Unbinder {
  private SetDefaultBankCardActivity target;

  private View imgBackView;

  private View tvClickGetCodeView;

  private View tvAddBankCardView;

  @UiThread
  public SetDefaultBankCardActivity_ViewBinding(SetDefaultBankCardActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDefaultBankCardActivity_ViewBinding(final SetDefaultBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeated clicks before
    // calling onViewClicked with the clicked view, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", TextView.class);
    target.tvCardUse = Utils.findRequiredViewAsType(source, R.id.tv_card_use, "field 'tvCardUse'", TextView.class);
    target.etCardUse = Utils.findRequiredViewAsType(source, R.id.et_card_use, "field 'etCardUse'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_get_code, "field 'tvClickGetCode' and method 'onViewClicked'");
    target.tvClickGetCode = Utils.castView(view, R.id.tv_click_get_code, "field 'tvClickGetCode'", TextView.class);
    tvClickGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'tvAddBankCard' and method 'onViewClicked'");
    target.tvAddBankCard = Utils.castView(view, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
    tvAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDefaultBankCardActivity target = this.target;
    // target is cleared first, so a second unbind finds it null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCard = null;
    target.etCard = null;
    target.tvCardUse = null;
    target.etCardUse = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.tvClickGetCode = null;
    target.tvAddBankCard = null;

    // Removing the listeners drops the views' references back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvClickGetCodeView.setOnClickListener(null);
    tvClickGetCodeView = null;
    tvAddBankCardView.setOnClickListener(null);
    tvAddBankCardView = null;
  }
}
