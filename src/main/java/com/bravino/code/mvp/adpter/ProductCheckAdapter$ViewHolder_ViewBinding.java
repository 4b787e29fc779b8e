/*
 * Binds the nine @BindView fields of ProductCheckAdapter's row holder to views in the inflated
 * item_product_check layout and releases them on unbind. The adapter fills the text views and the
 * product grid through these fields. The constructor runs before any unbind, and unbind may run
 * only once.
 */
package com.bravino.code.mvp.adpter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class ProductCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCheckAdapter.ViewHolder target;

  @UiThread
  public ProductCheckAdapter$ViewHolder_ViewBinding(ProductCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout with a compatible class, otherwise binding throws and
    // names the field in its message.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.finishTv = Utils.findRequiredViewAsType(source, R.id.finishTv, "field 'finishTv'", TextView.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.orderCodeTv, "field 'orderCodeTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.chenckNameTv = Utils.findRequiredViewAsType(source, R.id.chenckNameTv, "field 'chenckNameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    // The grid must be an android.widget.GridLayout; the adapter adds one product thumbnail view
    // to it per product.
    target.gridLy = Utils.findRequiredViewAsType(source, R.id.gridLy, "field 'gridLy'", GridLayout.class);
  }

  @Override
  public void unbind() {
    ProductCheckAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of working on
    // a null holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.timeTv = null;
    target.finishTv = null;
    target.orderCodeTv = null;
    target.shopNameTv = null;
    target.chenckNameTv = null;
    target.countTv = null;
    target.feeTv = null;
    target.gridLy = null;
  }
}
