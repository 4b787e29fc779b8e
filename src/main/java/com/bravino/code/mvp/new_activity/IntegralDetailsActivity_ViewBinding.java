/*
 * Binds the views of IntegralDetailsActivity's layout to its fields and releases them again, on
 * top of the binding done by the ToolbarBaseActivity_ViewBinding superclass. The constructor finds
 * each view by id under a root view and casts it to the field's type. unbind nulls the same fields
 * so the activity no longer holds its views. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class IntegralDetailsActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Activity being bound. It is set in the constructor and cleared in unbind, where a null value
   * marks the bindings as already released.
   */
  private IntegralDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window.
   */
  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
    // The superclass binds its own fields before this class binds the fields below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view is not of the given class. A layout change that drops or retypes one of these ids
    // therefore fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegralDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_details_num, "field 'tvIntegralDetailsNum'", TextView.class);
    target.tvMenmberName = Utils.findRequiredViewAsType(source, R.id.tv_menmber_name, "field 'tvMenmberName'", TextView.class);
    target.tvIntegralBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance_num, "field 'tvIntegralBalanceNum'", TextView.class);
    target.tvCashierName = Utils.findRequiredViewAsType(source, R.id.tv_cashier_name, "field 'tvCashierName'", TextView.class);
    target.tvRemarksContent = Utils.findRequiredViewAsType(source, R.id.tv_remarks_content, "field 'tvRemarksContent'", TextView.class);
    target.tvFoundTime = Utils.findRequiredViewAsType(source, R.id.tv_found_time, "field 'tvFoundTime'", TextView.class);
    target.ivIntegralTitlePic = Utils.findRequiredViewAsType(source, R.id.iv_integral_title_pic, "field 'ivIntegralTitlePic'", ImageView.class);
    target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvIntegralTitle'", TextView.class);
    target.ll_jifen_rest = Utils.findRequiredViewAsType(source, R.id.ll_jifen_rest, "field 'll_jifen_rest'", LinearLayout.class);
    target.ll_order_num = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'll_order_num'", LinearLayout.class);
    target.ll_jinfen_change = Utils.findRequiredViewAsType(source, R.id.ll_jinfen_change, "field 'll_jinfen_change'", LinearLayout.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_jifen_yue = Utils.findRequiredViewAsType(source, R.id.tv_jifen_yue, "field 'tv_jifen_yue'", TextView.class);
    target.tv_jinfenchange = Utils.findRequiredViewAsType(source, R.id.tv_jinfenchange, "field 'tv_jinfenchange'", TextView.class);
    target.tv_jifen_change = Utils.findRequiredViewAsType(source, R.id.tv_jifen_change, "field 'tv_jifen_change'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.member_success = Utils.findRequiredViewAsType(source, R.id.member_success, "field 'member_success'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailsActivity target = this.target;
    // A second unbind throws instead of repeating, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntegralDetailsNum = null;
    target.tvMenmberName = null;
    target.tvIntegralBalanceNum = null;
    target.tvCashierName = null;
    target.tvRemarksContent = null;
    target.tvFoundTime = null;
    target.ivIntegralTitlePic = null;
    target.tvIntegralTitle = null;
    target.ll_jifen_rest = null;
    target.ll_order_num = null;
    target.ll_jinfen_change = null;
    target.tv_order_num = null;
    target.tv_jifen_yue = null;
    target.tv_jinfenchange = null;
    target.tv_jifen_change = null;
    target.tv_yue = null;
    target.member_success = null;

    // The superclass unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
