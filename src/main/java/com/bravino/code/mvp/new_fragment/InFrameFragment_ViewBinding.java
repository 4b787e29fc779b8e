/*
 * Connects InFrameFragment's view fields, and its onViewClicked handler, to views found under a
 * source view. Six fields are found by id and type. Four views get a DebouncingOnClickListener
 * that passes the click on to onViewClicked. Two of those four are also stored as fields, and two
 * are only made clickable. This binder keeps its own references to the four clickable views so
 * unbind can remove their listeners. unbind then clears every field and listener, and a second
 * call throws.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class InFrameFragment_ViewBinding implements Unbinder {
  private InFrameFragment target;

  /**
   * Held here so unbind can detach listeners, including those of the two views that have no field
   * in the fragment.
   */
  private View addOneMenuTvView;

  private View addCommodityTvView;

  private View rlTimePortTvView;

  private View rlSalePortTvView;

  public InFrameFragment_ViewBinding(final InFrameFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView checks that the view is
    // an RTextView.
    view = Utils.findRequiredView(source, R.id.addOneMenuTv, "field 'addOneMenuTv' and method 'onViewClicked'");
    target.addOneMenuTv = Utils.castView(view, R.id.addOneMenuTv, "field 'addOneMenuTv'", RTextView.class);
    addOneMenuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCommodityTv, "field 'addCommodityTv' and method 'onViewClicked'");
    target.addCommodityTv = Utils.castView(view, R.id.addCommodityTv, "field 'addCommodityTv'", RTextView.class);
    addCommodityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneMenuListView = Utils.findRequiredViewAsType(source, R.id.oneMenuListView, "field 'oneMenuListView'", ListView.class);
    target.proRecyclerView = Utils.findRequiredViewAsType(source, R.id.proRecyclerView, "field 'proRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.toggleTime = Utils.findRequiredViewAsType(source, R.id.toggle_time, "field 'toggleTime'", ToggleButton.class);
    target.toggleCount = Utils.findRequiredViewAsType(source, R.id.toggle_count, "field 'toggleCount'", ToggleButton.class);
    // rl_timePortTv and rl_salePortTv have no fragment field, so only their click handler is
    // bound.
    view = Utils.findRequiredView(source, R.id.rl_timePortTv, "method 'onViewClicked'");
    rlTimePortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salePortTv, "method 'onViewClicked'");
    rlSalePortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InFrameFragment target = this.target;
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

    // Removing each listener stops these views from holding a reference to the fragment after
    // unbind.
    addOneMenuTvView.setOnClickListener(null);
    addOneMenuTvView = null;
    addCommodityTvView.setOnClickListener(null);
    addCommodityTvView = null;
    rlTimePortTvView.setOnClickListener(null);
    rlTimePortTvView = null;
    rlSalePortTvView.setOnClickListener(null);
    rlSalePortTvView = null;
  }
}
