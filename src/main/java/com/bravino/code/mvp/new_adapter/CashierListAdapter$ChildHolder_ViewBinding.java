/*
 * Sets the icon, title and address fields of an expandable-list child holder from its row view,
 * and nulls them on unbind. No listeners are attached.
 */
package com.bravino.code.mvp.new_adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CashierListAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind so that a repeat call can be refused.
   */
  private CashierListAdapter.ChildHolder target;

  @UiThread
  public CashierListAdapter$ChildHolder_ViewBinding(CashierListAdapter.ChildHolder target, View source) {
    this.target = target;

    // Each view is required: a missing id or a different class throws, naming the field.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CashierListAdapter.ChildHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStore = null;
    target.tvStoreTitle = null;
    target.tvStoreAddress = null;
  }
}
