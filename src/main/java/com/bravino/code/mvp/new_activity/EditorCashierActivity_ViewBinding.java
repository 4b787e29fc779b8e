/*
 * Connects the cashier editor layout to the fields of EditorCashierActivity. Each id is looked up
 * in a source view, cast to the widget type its field expects, and assigned. Seven of those views
 * also get a debounced click listener that passes the clicked view to target.onViewClicked, which
 * tells them apart by id. Those seven views are also kept in this object's own fields, because
 * unbind needs them to detach the listeners after it has already cleared the activity's fields.
 * Binding happens once in the constructor, and unbind reverses it and may run only once.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class EditorCashierActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EditorCashierActivity target;

  /**
   * The back button, kept only so unbind can remove the listener set on it; the other view fields
   * below do the same for the other clickable views.
   */
  private View view2131230854;

  private View view2131232541;

  private View view2131231054;

  private View view2131231055;

  private View view2131231050;

  private View view2131230875;

  private View view2131231514;

  /**
   * Uses the activity window's decor view as the root to search, so the activity's content view
   * must already be set or the required lookups below fail.
   */
  public EditorCashierActivity_ViewBinding(EditorCashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditorCashierActivity_ViewBinding(final EditorCashierActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used to name the field and method in the error raised when
    // source holds no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230854 = view;
    // Debounced so a rapid second tap does not call onViewClicked twice; every listener bound here
    // calls the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131232541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCashierName = Utils.findRequiredViewAsType(source, R.id.edit_cashier_name, "field 'editCashierName'", EditText.class);
    target.editCashierPhone = Utils.findRequiredViewAsType(source, R.id.edit_cashier_phone, "field 'editCashierPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_cashier_role, "field 'editCashierRole' and method 'onViewClicked'");
    target.editCashierRole = Utils.castView(view, R.id.edit_cashier_role, "field 'editCashierRole'", TextView.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_cashier_store, "field 'editCashierStore' and method 'onViewClicked'");
    target.editCashierStore = Utils.castView(view, R.id.edit_cashier_store, "field 'editCashierStore'", TextView.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_cashier_group, "field 'editCashierGroup' and method 'onViewClicked'");
    target.editCashierGroup = Utils.castView(view, R.id.edit_cashier_group, "field 'editCashierGroup'", TextView.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCashierPwd = Utils.findRequiredViewAsType(source, R.id.edit_cashier_pwd, "field 'editCashierPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_keep_cashier, "field 'btnKeepCashier' and method 'onViewClicked'");
    target.btnKeepCashier = Utils.castView(view, R.id.btn_keep_cashier, "field 'btnKeepCashier'", RadioButton.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDownArrowType = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow_type, "field 'ivDownArrowType'", ImageView.class);
    target.ivDownArrowStore = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow_store, "field 'ivDownArrowStore'", ImageView.class);
    target.ivDownArrowGroup = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow_group, "field 'ivDownArrowGroup'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditorCashierActivity target = this.target;
    // Guards against a second call, which would otherwise run on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding on to views after unbinding; any later
    // use of them in the activity will meet null.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.editCashierName = null;
    target.editCashierPhone = null;
    target.editCashierRole = null;
    target.editCashierStore = null;
    target.editCashierGroup = null;
    target.editCashierPwd = null;
    target.btnKeepCashier = null;
    target.editAccount = null;
    target.llAccount = null;
    target.ivDownArrowType = null;
    target.ivDownArrowStore = null;
    target.ivDownArrowGroup = null;

    // Listeners are removed from the retained views so they no longer reference the activity, and
    // then the references themselves are dropped.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131232541.setOnClickListener(null);
    view2131232541 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
  }
}
