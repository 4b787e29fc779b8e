/*
 * Assigns the five views of an IntegralRecordAdapter.ViewHolder, one image and four texts, from
 * the row's item view when constructed, and clears them on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class.
 */
package com.bravino.code.mvp.new_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class IntegralRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralRecordAdapter.ViewHolder target;

  public IntegralRecordAdapter$ViewHolder_ViewBinding(IntegralRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when an id is missing or
    // maps to a view of another type. A layout change therefore breaks binding as soon as a holder
    // is created.
    target.ivIntegralPic = Utils.findRequiredViewAsType(source, R.id.iv_integral_pic, "field 'ivIntegralPic'", ImageView.class);
    target.tvIntegralShopName = Utils.findRequiredViewAsType(source, R.id.tv_integral_shop_name, "field 'tvIntegralShopName'", TextView.class);
    target.tvIntegralName = Utils.findRequiredViewAsType(source, R.id.tv_integral_name, "field 'tvIntegralName'", TextView.class);
    target.tvIntegralTime = Utils.findRequiredViewAsType(source, R.id.tv_integral_time, "field 'tvIntegralTime'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind throw.
    this.target = null;

    target.ivIntegralPic = null;
    target.tvIntegralShopName = null;
    target.tvIntegralName = null;
    target.tvIntegralTime = null;
    target.tvIntegralNum = null;
  }
}
