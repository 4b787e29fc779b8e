/*
 * Binds CashierManagerActivity's views from a root view, wires three click targets, and undoes
 * both on unbind. The constructors work as in the other bindings: the decor view is the default
 * root, and the base toolbar binding runs first. The store and role headers both call
 * onViewClicked(View), which switches on the view id. The cancel icon calls the no-argument
 * onViewClicked instead. unbind may run only once: it nulls the eleven bound fields, detaches the
 * three listeners, then runs the base unbind.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class CashierManagerActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private CashierManagerActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are set to null.
   */
  private View view2131231521;

  private View view2131231522;

  private View view2131232271;

  public CashierManagerActivity_ViewBinding(CashierManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashierManagerActivity_ViewBinding(final CashierManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearchCashier = Utils.findRequiredViewAsType(source, R.id.edit_search_cashier, "field 'editSearchCashier'", EditText.class);
    target.tvStores = Utils.findRequiredViewAsType(source, R.id.tv_stores, "field 'tvStores'", TextView.class);
    // Fetched as a plain View because it serves as both the field and the click source; castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_all_store, "field 'llAllStore' and method 'onViewClicked'");
    target.llAllStore = Utils.castView(view, R.id.ll_all_store, "field 'llAllStore'", LinearLayout.class);
    view2131231522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so the activity can tell the store header from the role
        // header by id.
        target.onViewClicked(p0);
      }
    });
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_role, "field 'llAllRole' and method 'onViewClicked'");
    target.llAllRole = Utils.castView(view, R.id.ll_all_role, "field 'llAllRole'", LinearLayout.class);
    view2131231521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.elvCashierList = Utils.findRequiredViewAsType(source, R.id.elv_cashier_list, "field 'elvCashierList'", ExpandableListView.class);
    target.llCashier = Utils.findRequiredViewAsType(source, R.id.ll_cashier, "field 'llCashier'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", ImageView.class);
    view2131232271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cancel icon maps to the no-argument overload, so no view is passed.
        target.onViewClicked();
      }
    });
    // empty_view stays a plain View with no type cast.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    CashierManagerActivity target = this.target;
    // A second unbind throws here instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editSearchCashier = null;
    target.tvStores = null;
    target.llAllStore = null;
    target.tvRole = null;
    target.llAllRole = null;
    target.refreshLayout = null;
    target.elvCashierList = null;
    target.llCashier = null;
    target.tvCancle = null;
    target.empty_view = null;

    // Detaching the listeners means the kept views no longer hold a reference to the activity
    // through their click handlers.
    view2131231522.setOnClickListener(null);
    view2131231522 = null;
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131232271.setOnClickListener(null);
    view2131232271 = null;

    super.unbind();
  }
}
