/*
 * Binds and clears the single TextView field of CashierTypeAdapter's row holder: the constructor
 * finds tv_cashier_title in the given row view and stores it in the holder, and unbind sets that
 * field back to null.
 */
package com.bravino.code.mvp.new_adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CashierTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashierTypeAdapter.ViewHolder target;

  public CashierTypeAdapter$ViewHolder_ViewBinding(CashierTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCashierTitle = Utils.findRequiredViewAsType(source, R.id.tv_cashier_title, "field 'tvCashierTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CashierTypeAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCashierTitle = null;
  }
}
