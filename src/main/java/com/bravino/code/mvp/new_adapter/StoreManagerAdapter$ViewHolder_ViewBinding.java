/*
 * Binds the three views of a StoreManagerAdapter.ViewHolder to their layout ids when constructed
 * and sets them back to null in unbind. After the first unbind, calling it again throws, because
 * the target is gone.
 */
package com.bravino.code.mvp.new_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class StoreManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreManagerAdapter.ViewHolder target;

  @UiThread
  public StoreManagerAdapter$ViewHolder_ViewBinding(StoreManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from item_store_manage or the view has the wrong type, this lookup
    // fails; the quoted name is only used in that error.
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreTitle = null;
    target.tvStoreAddress = null;
    target.ivStore = null;
  }
}
