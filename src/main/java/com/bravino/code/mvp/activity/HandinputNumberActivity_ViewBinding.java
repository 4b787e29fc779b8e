/*
 * Looks up every view the number-entry activity's layout needs, stores each in the activity's
 * fields, and wires fourteen clickable views (back, digits 0 to 9, clear, delete-one and the togo
 * member input button) to one shared onViewClicked(View) handler. The constructor does all lookups
 * at once against a root view, and unbind undoes them by nulling the activity's fields and
 * detaching the listeners. The extra ClickView fields exist so unbind can still reach those views
 * after the activity's fields are cleared. Each instance binds once and may unbind only once.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoLinearLayout;

public class HandinputNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value here is how a second
   * unbind call is detected.
   */
  private HandinputNumberActivity target;

  /**
   * Kept apart from target.btnBack so the listener can still be removed after the activity field
   * is nulled; the same holds for every ClickView field below.
   */
  private View btnBackClickView;

  private View btnNum1ClickView;

  private View btnNum2ClickView;

  private View btnNum3ClickView;

  private View btnNum4ClickView;

  private View btnNum5ClickView;

  private View btnNum6ClickView;

  private View btnNum7ClickView;

  private View btnNum8ClickView;

  private View btnNum9ClickView;

  private View btnNumclearClickView;

  private View btnNum0ClickView;

  private View btnNumdeleteOneClickView;

  private View togoMemberNumberInputClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * every required lookup fails.
   */
  public HandinputNumberActivity_ViewBinding(HandinputNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type throws IllegalStateException whose message includes the quoted
   * field description; because lookups run in order, a failure partway leaves earlier fields
   * assigned and later ones null.
   */
  public HandinputNumberActivity_ViewBinding(final HandinputNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType wherever the raw
    // view must also be kept for its click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    // DebouncingOnClickListener shares one enable flag across all its instances, so after one
    // click is delivered, further clicks on any debounced view are dropped until a re-enable
    // posted to the main thread runs; a fast double tap on a digit counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view here calls the same onViewClicked(View) with the clicked view, so
        // the activity must tell the buttons apart from that argument.
        target.onViewClicked(clickedView);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvMoneyDescription = Utils.findRequiredViewAsType(source, R.id.tv_money_description, "field 'tvMoneyDescription'", TextView.class);
    target.etInputNumber = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'etInputNumber'", EditText.class);
    target.tvInputInputShishoujiner = Utils.findRequiredViewAsType(source, R.id.tv_input_input_shishoujiner, "field 'tvInputInputShishoujiner'", TextView.class);
    target.tvInputInputDigndanjiner = Utils.findRequiredViewAsType(source, R.id.tv_input_input_digndanjiner, "field 'tvInputInputDigndanjiner'", TextView.class);
    target.tvInputInputYouhuijiner = Utils.findRequiredViewAsType(source, R.id.tv_input_input_youhuijiner, "field 'tvInputInputYouhuijiner'", TextView.class);
    target.tvInputInputPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_input_input_pay_method, "field 'tvInputInputPayMethod'", TextView.class);
    target.llTuikuanListinfo = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan_listinfo, "field 'llTuikuanListinfo'", AutoLinearLayout.class);
    // Each keypad button repeats the find, cast, remember and listen steps used for btnBack;
    // adding a key means a new ClickView field, a block like this one, and both clearing steps in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnNum1, "field 'btnNum1' and method 'onViewClicked'");
    target.btnNum1 = Utils.castView(view, R.id.btnNum1, "field 'btnNum1'", Button.class);
    btnNum1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum2, "field 'btnNum2' and method 'onViewClicked'");
    target.btnNum2 = Utils.castView(view, R.id.btnNum2, "field 'btnNum2'", Button.class);
    btnNum2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum3, "field 'btnNum3' and method 'onViewClicked'");
    target.btnNum3 = Utils.castView(view, R.id.btnNum3, "field 'btnNum3'", Button.class);
    btnNum3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calTopLl = Utils.findRequiredViewAsType(source, R.id.cal_top_ll, "field 'calTopLl'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNum4, "field 'btnNum4' and method 'onViewClicked'");
    target.btnNum4 = Utils.castView(view, R.id.btnNum4, "field 'btnNum4'", Button.class);
    btnNum4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum5, "field 'btnNum5' and method 'onViewClicked'");
    target.btnNum5 = Utils.castView(view, R.id.btnNum5, "field 'btnNum5'", Button.class);
    btnNum5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum6, "field 'btnNum6' and method 'onViewClicked'");
    target.btnNum6 = Utils.castView(view, R.id.btnNum6, "field 'btnNum6'", Button.class);
    btnNum6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calTop2Ll = Utils.findRequiredViewAsType(source, R.id.cal_top2_ll, "field 'calTop2Ll'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNum7, "field 'btnNum7' and method 'onViewClicked'");
    target.btnNum7 = Utils.castView(view, R.id.btnNum7, "field 'btnNum7'", Button.class);
    btnNum7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum8, "field 'btnNum8' and method 'onViewClicked'");
    target.btnNum8 = Utils.castView(view, R.id.btnNum8, "field 'btnNum8'", Button.class);
    btnNum8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum9, "field 'btnNum9' and method 'onViewClicked'");
    target.btnNum9 = Utils.castView(view, R.id.btnNum9, "field 'btnNum9'", Button.class);
    btnNum9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calTop3Ll = Utils.findRequiredViewAsType(source, R.id.cal_top3_ll, "field 'calTop3Ll'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNumclear, "field 'btnNumclear' and method 'onViewClicked'");
    target.btnNumclear = Utils.castView(view, R.id.btnNumclear, "field 'btnNumclear'", Button.class);
    btnNumclearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNum0, "field 'btnNum0' and method 'onViewClicked'");
    target.btnNum0 = Utils.castView(view, R.id.btnNum0, "field 'btnNum0'", Button.class);
    btnNum0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNumdeleteOne, "field 'btnNumdeleteOne' and method 'onViewClicked'");
    target.btnNumdeleteOne = Utils.castView(view, R.id.btnNumdeleteOne, "field 'btnNumdeleteOne'", Button.class);
    btnNumdeleteOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calTop4Ll = Utils.findRequiredViewAsType(source, R.id.cal_top4_ll, "field 'calTop4Ll'", AutoLinearLayout.class);
    // Its field name does not follow the btnNum pattern, but it routes to the same shared handler
    // as the keypad.
    view = Utils.findRequiredView(source, R.id.togo_member_number_input, "field 'togoMemberNumberInput' and method 'onViewClicked'");
    target.togoMemberNumberInput = Utils.castView(view, R.id.togo_member_number_input, "field 'togoMemberNumberInput'", Button.class);
    togoMemberNumberInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.calTop5Ll = Utils.findRequiredViewAsType(source, R.id.cal_top5_ll, "field 'calTop5Ll'", AutoLinearLayout.class);
    // Last lookup; once the constructor returns without throwing, every field cleared in unbind is
    // non-null.
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be nulled before the views are cleared; a second
    // call then finds null and throws instead of touching the views again.
    HandinputNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree; activity code that
    // touches these views after unbind gets a NullPointerException.
    target.btnBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.tvMoneyDescription = null;
    target.etInputNumber = null;
    target.tvInputInputShishoujiner = null;
    target.tvInputInputDigndanjiner = null;
    target.tvInputInputYouhuijiner = null;
    target.tvInputInputPayMethod = null;
    target.llTuikuanListinfo = null;
    target.btnNum1 = null;
    target.btnNum2 = null;
    target.btnNum3 = null;
    target.calTopLl = null;
    target.btnNum4 = null;
    target.btnNum5 = null;
    target.btnNum6 = null;
    target.calTop2Ll = null;
    target.btnNum7 = null;
    target.btnNum8 = null;
    target.btnNum9 = null;
    target.calTop3Ll = null;
    target.btnNumclear = null;
    target.btnNum0 = null;
    target.btnNumdeleteOne = null;
    target.calTop4Ll = null;
    target.togoMemberNumberInput = null;
    target.calTop5Ll = null;
    target.tvNotify = null;

    // Listeners are removed through the stored click views because the activity fields above are
    // already null; this also drops each anonymous listener's reference to the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnNum1ClickView.setOnClickListener(null);
    btnNum1ClickView = null;
    btnNum2ClickView.setOnClickListener(null);
    btnNum2ClickView = null;
    btnNum3ClickView.setOnClickListener(null);
    btnNum3ClickView = null;
    btnNum4ClickView.setOnClickListener(null);
    btnNum4ClickView = null;
    btnNum5ClickView.setOnClickListener(null);
    btnNum5ClickView = null;
    btnNum6ClickView.setOnClickListener(null);
    btnNum6ClickView = null;
    btnNum7ClickView.setOnClickListener(null);
    btnNum7ClickView = null;
    btnNum8ClickView.setOnClickListener(null);
    btnNum8ClickView = null;
    btnNum9ClickView.setOnClickListener(null);
    btnNum9ClickView = null;
    btnNumclearClickView.setOnClickListener(null);
    btnNumclearClickView = null;
    btnNum0ClickView.setOnClickListener(null);
    btnNum0ClickView = null;
    btnNumdeleteOneClickView.setOnClickListener(null);
    btnNumdeleteOneClickView = null;
    togoMemberNumberInputClickView.setOnClickListener(null);
    togoMemberNumberInputClickView = null;
  }
}
