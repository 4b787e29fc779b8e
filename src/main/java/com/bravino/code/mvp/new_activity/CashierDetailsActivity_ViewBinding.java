/*
 * Binds CashierDetailsActivity's views from a root view and wires one click handler, then undoes
 * both on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument one first lets the toolbar base binding run. It then looks up eight TextViews and
 * one CheckBox by id, and fails if any is missing or has the wrong type. Clicks on the CheckBox go
 * through a debouncing listener to the activity's onViewClicked. unbind may run only once: it
 * clears the activity's fields, detaches the listener, then runs the base unbind.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class CashierDetailsActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private CashierDetailsActivity target;

  /**
   * Keeps the CheckBox view so unbind can still remove its click listener after the activity's own
   * field has been set to null.
   */
  private View view2131230950;

  public CashierDetailsActivity_ViewBinding(CashierDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashierDetailsActivity_ViewBinding(final CashierDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editCashierName = Utils.findRequiredViewAsType(source, R.id.edit_cashier_name, "field 'editCashierName'", TextView.class);
    target.editCashierPhone = Utils.findRequiredViewAsType(source, R.id.edit_cashier_phone, "field 'editCashierPhone'", TextView.class);
    target.editCashierRole = Utils.findRequiredViewAsType(source, R.id.edit_cashier_role, "field 'editCashierRole'", TextView.class);
    target.editCashierStore = Utils.findRequiredViewAsType(source, R.id.edit_cashier_store, "field 'editCashierStore'", TextView.class);
    target.editCashierGroup = Utils.findRequiredViewAsType(source, R.id.edit_cashier_group, "field 'editCashierGroup'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", TextView.class);
    target.editCashierPwd = Utils.findRequiredViewAsType(source, R.id.edit_cashier_pwd, "field 'editCashierPwd'", TextView.class);
    // Looked up as a plain View first because the same view serves as both the field and the click
    // source; castView then checks that it really is a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_open_pwd, "field 'cbOpenPwd' and method 'onViewClicked'");
    target.cbOpenPwd = Utils.castView(view, R.id.cb_open_pwd, "field 'cbOpenPwd'", CheckBox.class);
    view2131230950 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CashierDetailsActivity target = this.target;
    // A second unbind throws here instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editCashierName = null;
    target.editCashierPhone = null;
    target.editCashierRole = null;
    target.editCashierStore = null;
    target.editCashierGroup = null;
    target.editAccount = null;
    target.editCashierPwd = null;
    target.cbOpenPwd = null;

    view2131230950.setOnClickListener(null);
    view2131230950 = null;

    // The base binding is released last, after this class's own fields and listener.
    super.unbind();
  }
}
