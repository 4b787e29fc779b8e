/*
 * Connects UnFrameFragment's layout to the fragment: the constructor looks up each view by id and
 * stores it in the matching field. It sends clicks on four views to onViewClicked, and unbind
 * later clears those fields and listeners. ButterKnife.bind in onCreateView creates it, and the
 * Unbinder it returns is released in onDestroyView.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class UnFrameFragment_ViewBinding implements Unbinder {
  private UnFrameFragment target;

  /**
   * Views holding click listeners are kept so that unbind can remove those listeners.
   */
  private View addOneMenuView;
  private View addCommodityView;
  private View rlTimeView;
  private View rlSaleView;

  @UiThread
  public UnFrameFragment_ViewBinding(final UnFrameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given text if the id is missing from the layout, and
    // castView checks that the view is a CheckBox.
    view = Utils.findRequiredView(source, R.id.addOneMenuTv2, "field 'addOneMenuTv' and method 'onViewClicked'");
    target.addOneMenuTv = Utils.castView(view, R.id.addOneMenuTv2, "field 'addOneMenuTv'", CheckBox.class);
    addOneMenuView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before its previous
    // click has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCommodityTv2, "field 'addCommodityTv' and method 'onViewClicked'");
    target.addCommodityTv = Utils.castView(view, R.id.addCommodityTv2, "field 'addCommodityTv'", CheckBox.class);
    addCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneMenuListView = Utils.findRequiredViewAsType(source, R.id.oneMenuListView2, "field 'oneMenuListView'", ListView.class);
    target.proRecyclerView = Utils.findRequiredViewAsType(source, R.id.proRecyclerView2, "field 'proRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout2, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view2, "field 'emptyView'");
    target.toggleTime = Utils.findRequiredViewAsType(source, R.id.toggle_time2, "field 'toggleTime'", ToggleButton.class);
    target.toggleCount = Utils.findRequiredViewAsType(source, R.id.toggle_count2, "field 'toggleCount'", ToggleButton.class);
    // The two sort rows have no field in the fragment; they are looked up only to attach a click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_timePortTv2, "method 'onViewClicked'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salePortTv2, "method 'onViewClicked'");
    rlSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnFrameFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOneMenuTv = null;
    target.addCommodityTv = null;
    target.oneMenuListView = null;
    target.proRecyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.toggleTime = null;
    target.toggleCount = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after it
    // is unbound.
    addOneMenuView.setOnClickListener(null);
    addOneMenuView = null;
    addCommodityView.setOnClickListener(null);
    addCommodityView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlSaleView.setOnClickListener(null);
    rlSaleView = null;
  }
}
