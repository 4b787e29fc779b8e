/*
 * Binds RechargeResultActivity's result views and finish button by id from its layout. It routes
 * clicks on the button to the activity's onViewClicked through a debouncing listener. It
 * implements Unbinder directly, with no parent binding, so there is no super call on either bind
 * or unbind. Each lookup is required, so a missing id or wrong view type throws while the binding
 * is built. The unbind method can run once. It nulls the fields in the order they were bound and
 * then detaches the listener, which breaks the view-to-activity reference held by the anonymous
 * listener.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class RechargeResultActivity_ViewBinding implements Unbinder {
  private RechargeResultActivity target;

  /**
   * Holds the finish button so unbind can reach it after the activity's field has already been
   * nulled.
   */
  private View view2131230870;

  public RechargeResultActivity_ViewBinding(RechargeResultActivity target) {
    // Searches from the window's decor view, so the binding must be created after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeResultActivity_ViewBinding(final RechargeResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivSuccessFailed = Utils.findRequiredViewAsType(source, R.id.iv_success_failed, "field 'ivSuccessFailed'", ImageView.class);
    target.tvSuccessUse = Utils.findRequiredViewAsType(source, R.id.tv_success_use, "field 'tvSuccessUse'", TextView.class);
    target.tvResultDiscount = Utils.findRequiredViewAsType(source, R.id.tv_result_discount, "field 'tvResultDiscount'", TextView.class);
    target.tvSuccessName = Utils.findRequiredViewAsType(source, R.id.tv_success_name, "field 'tvSuccessName'", TextView.class);
    target.tvMenmberBalance = Utils.findRequiredViewAsType(source, R.id.tv_menmber_balance, "field 'tvMenmberBalance'", TextView.class);
    target.tvIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance, "field 'tvIntegralBalance'", TextView.class);
    // Fetched as a plain View first because the same object is needed both for the field cast and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final target, which is why unbind must detach this listener to release the
        // activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the IllegalStateException above.
    this.target = null;

    target.ivSuccessFailed = null;
    target.tvSuccessUse = null;
    target.tvResultDiscount = null;
    target.tvSuccessName = null;
    target.tvMenmberBalance = null;
    target.tvIntegralBalance = null;
    target.btnFinish = null;

    // Runs after the activity's btnFinish field is nulled, which is why the separate stored
    // reference is used here.
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
  }
}
