/*
 * Fills ScanCodeActivity's title and two description TextView fields from the layout after the
 * ToolbarBaseActivity binding has done its own part, and sets them back to null on unbind.
 * findRequiredViewAsType both finds the view and checks that it is a TextView, so a missing id or
 * wrong type fails during binding rather than later.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class ScanCodeActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private ScanCodeActivity target;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
    // Parent bindings are made first; this class's fields follow.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRestaurantDetails = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_details, "field 'tvRestaurantDetails'", TextView.class);
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'tvOrderDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail fast; the parent's fields are
    // released after this class's own.
    this.target = null;

    target.tvTitle = null;
    target.tvRestaurantDetails = null;
    target.tvOrderDetails = null;

    super.unbind();
  }
}
