/*
 * Assigns AcitivityFrament's empty_view, refreshLayout and recyclerView by id with ButterKnife's
 * Utils; recyclerView comes from R.id.recycler and must be a SwipeMenuRecyclerView. No click
 * listeners are set, so unbind only nulls the three fields.
 */
package com.bravino.code.mvp.new_fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AcitivityFrament_ViewBinding implements Unbinder {
  private AcitivityFrament target;

  public AcitivityFrament_ViewBinding(AcitivityFrament target, View source) {
    this.target = target;

    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    AcitivityFrament target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
