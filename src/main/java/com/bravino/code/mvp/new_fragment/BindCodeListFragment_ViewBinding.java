/*
 * Assigns BindCodeListFragment's four view fields from the inflated layout and sets them back to
 * null in unbind. There are no click handlers, so no listeners need removing.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class BindCodeListFragment_ViewBinding implements Unbinder {
  private BindCodeListFragment target;

  @UiThread
  public BindCodeListFragment_ViewBinding(BindCodeListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or, for the typed ones, if the view is of another
    // type.
    target.rlvCodeList = Utils.findRequiredViewAsType(source, R.id.rlv_code_list, "field 'rlvCodeList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHadCode = Utils.findRequiredViewAsType(source, R.id.tv_had_code, "field 'tvHadCode'", TextView.class);
    // Bound as a plain View; initView later finds tv_empty inside it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCodeListFragment target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCodeList = null;
    target.refreshLayout = null;
    target.tvHadCode = null;
    target.empty_view = null;
  }
}
