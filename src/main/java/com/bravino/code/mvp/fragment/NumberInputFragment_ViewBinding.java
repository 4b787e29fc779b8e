/*
 * Connects NumberInputFragment's view fields to the inflated layout and routes its clickable views
 * to onViewClicked. The constructor looks each view up by resource ID, casts it to the field's
 * type and, for the fifteen clickable ones, keeps the View in a field and attaches a debouncing
 * click listener. unbind undoes all of this by clearing the fragment's twenty-four bound fields
 * and detaching the fifteen listeners, and it may run only once per binding.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.LastInputEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class NumberInputFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private NumberInputFragment target;

  /**
   * Each View field keeps one clickable view so unbind can remove its listener; this one holds
   * ll_back, whose click runs the animated exit.
   */
  private View view2131231523;

  /**
   * Holds et_input_number, whose click makes the amount field enabled and focusable.
   */
  private View view2131231101;

  /**
   * This and the next eight fields hold btnNum1 to btnNum9 in that order.
   */
  private View view2131230836;

  private View view2131230837;

  private View view2131230838;

  private View view2131230839;

  private View view2131230840;

  private View view2131230841;

  private View view2131230842;

  private View view2131230843;

  private View view2131230844;

  /**
   * Holds btnNum0, then btnNumclear, btnNumdeleteOne and togo_member_number_input in the fields
   * that follow.
   */
  private View view2131230835;

  private View view2131230846;

  private View view2131230847;

  private View view2131232189;

  /**
   * Called with the fragment and the root view passed to ButterKnife.bind in onCreateView; a
   * missing ID or a view of the wrong type throws, with the quoted field description in the
   * message.
   */
  public NumberInputFragment_ViewBinding(final NumberInputFragment target, View source) {
    this.target = target;

    View view;
    // btnBack is bound without a click listener; the back action is wired through ll_back instead.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Clickable views are first fetched as a plain View so the same object can be cast into the
    // fragment field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231523 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after the previous one, so a quick double tap counts once; doClick hands the clicked view
    // to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The amount field goes through the same listener path, so tapping it reaches onViewClicked
    // like a keypad key.
    view = Utils.findRequiredView(source, R.id.et_input_number, "field 'etInputNumber' and method 'onViewClicked'");
    target.etInputNumber = Utils.castView(view, R.id.et_input_number, "field 'etInputNumber'", LastInputEditText.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Digit keys 1 to 9 all follow this pattern, and onViewClicked maps each ID to writeNum with
    // the matching digit.
    view = Utils.findRequiredView(source, R.id.btnNum1, "field 'btnNum1' and method 'onViewClicked'");
    target.btnNum1 = Utils.castView(view, R.id.btnNum1, "field 'btnNum1'", TextView.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum2, "field 'btnNum2' and method 'onViewClicked'");
    target.btnNum2 = Utils.castView(view, R.id.btnNum2, "field 'btnNum2'", TextView.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum3, "field 'btnNum3' and method 'onViewClicked'");
    target.btnNum3 = Utils.castView(view, R.id.btnNum3, "field 'btnNum3'", TextView.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum4, "field 'btnNum4' and method 'onViewClicked'");
    target.btnNum4 = Utils.castView(view, R.id.btnNum4, "field 'btnNum4'", TextView.class);
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum5, "field 'btnNum5' and method 'onViewClicked'");
    target.btnNum5 = Utils.castView(view, R.id.btnNum5, "field 'btnNum5'", TextView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum6, "field 'btnNum6' and method 'onViewClicked'");
    target.btnNum6 = Utils.castView(view, R.id.btnNum6, "field 'btnNum6'", TextView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum7, "field 'btnNum7' and method 'onViewClicked'");
    target.btnNum7 = Utils.castView(view, R.id.btnNum7, "field 'btnNum7'", TextView.class);
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum8, "field 'btnNum8' and method 'onViewClicked'");
    target.btnNum8 = Utils.castView(view, R.id.btnNum8, "field 'btnNum8'", TextView.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum9, "field 'btnNum9' and method 'onViewClicked'");
    target.btnNum9 = Utils.castView(view, R.id.btnNum9, "field 'btnNum9'", TextView.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnNum0 ends in writeNum(0), appending "0" to the amount.
    view = Utils.findRequiredView(source, R.id.btnNum0, "field 'btnNum0' and method 'onViewClicked'");
    target.btnNum0 = Utils.castView(view, R.id.btnNum0, "field 'btnNum0'", TextView.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnNumclear is routed to writeClear, which appends a decimal point rather than clearing the
    // amount.
    view = Utils.findRequiredView(source, R.id.btnNumclear, "field 'btnNumclear' and method 'onViewClicked'");
    target.btnNumclear = Utils.castView(view, R.id.btnNumclear, "field 'btnNumclear'", TextView.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnNumdeleteOne leads to writeBackup, which removes the last character of the amount.
    view = Utils.findRequiredView(source, R.id.btnNumdeleteOne, "field 'btnNumdeleteOne' and method 'onViewClicked'");
    target.btnNumdeleteOne = Utils.castView(view, R.id.btnNumdeleteOne, "field 'btnNumdeleteOne'", TextView.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button opens the password dialog through toDialogActivity and is bound as a Button,
    // unlike the TextView keys.
    view = Utils.findRequiredView(source, R.id.togo_member_number_input, "field 'togoMemberNumberInput' and method 'onViewClicked'");
    target.togoMemberNumberInput = Utils.castView(view, R.id.togo_member_number_input, "field 'togoMemberNumberInput'", Button.class);
    view2131232189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only, get no listener and therefore have no matching View
    // field here.
    target.tvMoneyDescription = Utils.findRequiredViewAsType(source, R.id.tv_money_description, "field 'tvMoneyDescription'", TextView.class);
    target.tvInputInputShishoujiner = Utils.findRequiredViewAsType(source, R.id.tv_input_input_shishoujiner, "field 'tvInputInputShishoujiner'", TextView.class);
    target.tvInputInputDigndanjiner = Utils.findRequiredViewAsType(source, R.id.tv_input_input_digndanjiner, "field 'tvInputInputDigndanjiner'", TextView.class);
    target.tvInputInputYouhuijiner = Utils.findRequiredViewAsType(source, R.id.tv_input_input_youhuijiner, "field 'tvInputInputYouhuijiner'", TextView.class);
    target.tvInputInputPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_input_input_pay_method, "field 'tvInputInputPayMethod'", TextView.class);
    target.llTuikuanListinfo = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan_listinfo, "field 'llTuikuanListinfo'", AutoLinearLayout.class);
  }

  /**
   * Reached from NumberInputFragment.onDestroyView through unbinder1.
   */
  @Override
  public void unbind() {
    NumberInputFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment, so its references do not outlive the
    // destroyed view hierarchy.
    target.btnBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.etInputNumber = null;
    target.btnNum1 = null;
    target.btnNum2 = null;
    target.btnNum3 = null;
    target.btnNum4 = null;
    target.btnNum5 = null;
    target.btnNum6 = null;
    target.btnNum7 = null;
    target.btnNum8 = null;
    target.btnNum9 = null;
    target.btnNum0 = null;
    target.btnNumclear = null;
    target.btnNumdeleteOne = null;
    target.togoMemberNumberInput = null;
    target.tvMoneyDescription = null;
    target.tvInputInputShishoujiner = null;
    target.tvInputInputDigndanjiner = null;
    target.tvInputInputYouhuijiner = null;
    target.tvInputInputPayMethod = null;
    target.llTuikuanListinfo = null;

    // Removing each listener stops that view from calling back into the fragment, and nulling the
    // View field drops this binding's own reference to it.
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131232189.setOnClickListener(null);
    view2131232189 = null;
  }
}
