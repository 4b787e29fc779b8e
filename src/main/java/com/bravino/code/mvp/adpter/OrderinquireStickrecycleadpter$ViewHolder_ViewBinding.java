/*
 * Fills the six @BindView fields of the adapter's row holder from the inflated row view, then
 * nulls them on unbind. The adapter reads the icon and the four text views of each row through
 * these fields. The binding keeps the holder only until unbind, which may run once.
 */
package com.bravino.code.mvp.adpter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class OrderinquireStickrecycleadpter$ViewHolder_ViewBinding implements Unbinder {
  private OrderinquireStickrecycleadpter.ViewHolder target;

  @UiThread
  public OrderinquireStickrecycleadpter$ViewHolder_ViewBinding(OrderinquireStickrecycleadpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view's subtree by id and casts to the given class; a missing id
    // or wrong class raises an IllegalStateException naming the field.
    target.ivKaquanIconDetail = Utils.findRequiredViewAsType(source, R.id.iv_kaquan_icon_detail, "field 'ivKaquanIconDetail'", ImageView.class);
    target.tvPayJiner = Utils.findRequiredViewAsType(source, R.id.tv_pay_jiner, "field 'tvPayJiner'", TextView.class);
    target.tvPayNicheng = Utils.findRequiredViewAsType(source, R.id.tv_pay_nicheng, "field 'tvPayNicheng'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    // The layout element with this id must be a RelativeLayout or a subclass, or the lookup fails
    // at bind time.
    target.llContaintDetail = Utils.findRequiredViewAsType(source, R.id.ll_containt_detail, "field 'llContaintDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderinquireStickrecycleadpter.ViewHolder target = this.target;
    // A null target means unbind already ran; throwing here signals the repeated call instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKaquanIconDetail = null;
    target.tvPayJiner = null;
    target.tvPayNicheng = null;
    target.tvPayTime = null;
    target.tvPayState = null;
    target.llContaintDetail = null;
  }
}
