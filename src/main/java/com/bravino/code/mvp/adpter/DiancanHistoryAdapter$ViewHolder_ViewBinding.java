/*
 * Binds the seven child views of an order-history row holder from its item view by id, and clears
 * them again on unbind. The constructor must run before unbind. unbind works only once: a second
 * call finds the target already null and throws.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class DiancanHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiancanHistoryAdapter.ViewHolder target;

  /**
   * Each lookup is required. A missing id, or a view of another class, makes the constructor throw
   * with the field name in the message.
   */
  public DiancanHistoryAdapter$ViewHolder_ViewBinding(DiancanHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.orderCodeTv, "field 'orderCodeTv'", TextView.class);
    target.productTv = Utils.findRequiredViewAsType(source, R.id.productTv, "field 'productTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.moreV = Utils.findRequiredView(source, R.id.moreV, "field 'moreV'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be nulled first while the views are still
    // cleared through the copy.
    DiancanHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.timeTv = null;
    target.orderCodeTv = null;
    target.productTv = null;
    target.countTv = null;
    target.feeTv = null;
    target.moreV = null;
  }
}
