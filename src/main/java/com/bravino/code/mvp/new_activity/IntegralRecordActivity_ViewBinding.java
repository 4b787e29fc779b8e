/*
 * Binds IntegralRecordActivity's title, two summary counters, record list, refresh layout and
 * empty view to its fields, and nulls them again in unbind. Lookups start from the given root
 * view, and a missing id or wrong view type raises an exception naming the field.
 */
package com.bravino.code.mvp.new_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class IntegralRecordActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private IntegralRecordActivity target;

  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTodayUseNum = Utils.findRequiredViewAsType(source, R.id.tv_today_use_num, "field 'tvTodayUseNum'", TextView.class);
    target.tvTodayRecharge = Utils.findRequiredViewAsType(source, R.id.tv_today_recharge, "field 'tvTodayRecharge'", TextView.class);
    target.rlvIntegralList = Utils.findRequiredViewAsType(source, R.id.rlv_integral_list, "field 'rlvIntegralList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // empty_view is bound as a plain View with no cast, because the activity only toggles its
    // visibility and looks up tv_empty inside it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTodayUseNum = null;
    target.tvTodayRecharge = null;
    target.rlvIntegralList = null;
    target.refreshLayout = null;
    target.empty_view = null;

    super.unbind();
  }
}
