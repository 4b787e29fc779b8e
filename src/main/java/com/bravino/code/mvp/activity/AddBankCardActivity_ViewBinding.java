/*
 * Wires AddBankCardActivity's layout into its fields. The constructor looks up each view by id,
 * casts it and stores it on the target, and for three views routes clicks to target.onViewClicked.
 * The view_ fields keep those three views so that unbind can detach their listeners after nulling
 * every bound field on the target.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.util.ContentWithSpaceEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

/**
 * Binds the add-card screen's views and the clicks of img_back, tv_click_get_code and tv_add_bank_card. unbind() may run
 * only once.
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null afterwards marks the binding as
   * spent.
   */
  private AddBankCardActivity target;

  private View view_img_back;

  private View view_tv_click_get_code;

  private View view_tv_add_bank_card;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Binds against the decor view, so the activity must already have called setContentView, or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source, and castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgback' and method 'onViewClicked'");
    target.imgback = Utils.castView(view, R.id.img_back, "field 'imgback'", ImageView.class);
    view_img_back = view;
    // DebouncingOnClickListener drops further clicks on any debouncing listener until the main
    // thread's next loop. A quick double tap therefore reaches onViewClicked once, and all three
    // listeners here share that one gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", ContentWithSpaceEditText.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    // etCardUse and etPhone are cast to TextView, so the layout may hold any TextView subclass for
    // them.
    target.etCardUse = Utils.findRequiredViewAsType(source, R.id.et_card_use, "field 'etCardUse'", TextView.class);
    target.tvCardUse = Utils.findRequiredViewAsType(source, R.id.tv_card_use, "field 'tvCardUse'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_get_code, "field 'tvClickGetCode' and method 'onViewClicked'");
    target.tvClickGetCode = Utils.castView(view, R.id.tv_click_get_code, "field 'tvClickGetCode'", TextView.class);
    view_tv_click_get_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'tvAddBankCard' and method 'onViewClicked'");
    target.tvAddBankCard = Utils.castView(view, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
    view_tv_add_bank_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // The check comes before any field is touched, so a second call throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgback = null;
    target.etCard = null;
    target.tvCard = null;
    target.etCardUse = null;
    target.tvCardUse = null;
    target.etPhone = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvClickGetCode = null;
    target.tvAddBankCard = null;

    // Removing the listeners drops their reference to target, so these views no longer keep the
    // activity reachable through them.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_tv_click_get_code.setOnClickListener(null);
    view_tv_click_get_code = null;
    view_tv_add_bank_card.setOnClickListener(null);
    view_tv_add_bank_card = null;
  }
}
