/*
 * Binds StoreDetailsActivity's title and five store-detail views after the base toolbar binding.
 * There are no click listeners, so unbind only nulls the fields and then calls the base unbind.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class StoreDetailsActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Non-null until unbind; a null value marks the bindings as already cleared.
   */
  private StoreDetailsActivity target;

  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target, View source) {
    // The base toolbar binding runs first.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStorePic = Utils.findRequiredViewAsType(source, R.id.iv_store_pic, "field 'ivStorePic'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    // Bound as a TextView despite the field name, so the layout view must be a TextView or the
    // cast throws.
    target.editStoreAddress = Utils.findRequiredViewAsType(source, R.id.edit_store_address, "field 'editStoreAddress'", TextView.class);
    target.tvStoreAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_store_address_details, "field 'tvStoreAddressDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivStorePic = null;
    target.tvStoreName = null;
    target.tvStorePhone = null;
    target.editStoreAddress = null;
    target.tvStoreAddressDetails = null;

    // Base fields are cleared after this class's fields.
    super.unbind();
  }
}
