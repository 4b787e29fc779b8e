/*
 * Binds GiftManagerfragment's toggles, add button, refresh layout, swipe-menu list and empty view
 * by id, and sends clicks from the add button and three header views to onViewClicked. Clickable
 * views are kept so unbind can detach their listeners after nulling the fragment's fields. The
 * constructor throws if any required view is missing or has the wrong type, and unbind throws if
 * it is called twice.
 */
package com.bravino.code.mvp.new_fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GiftManagerfragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as "already unbound".
   */
  private GiftManagerfragment target;

  /**
   * Held for unbind: rl_time, rl_duihuan and rl_sum exist only as click targets, and addGift is
   * nulled on the fragment before its listener is removed.
   */
  private View addGiftView;
  private View rlTimeView;
  private View rlDuihuanView;
  private View rlSumView;

  public GiftManagerfragment_ViewBinding(final GiftManagerfragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not of the given class; the string is only used
    // in that message.
    target.uploadToggle = Utils.findRequiredViewAsType(source, R.id.toggle_yue, "field 'uploadToggle'", ToggleButton.class);
    target.downloadToggle = Utils.findRequiredViewAsType(source, R.id.toggle_jifen_count, "field 'downloadToggle'", ToggleButton.class);
    target.historyToggle = Utils.findRequiredViewAsType(source, R.id.toggle_xiaofei, "field 'historyToggle'", ToggleButton.class);
    View view;
    // addGift is the only view that is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.add_gift, "field 'addGift' and method 'onViewClicked'");
    target.addGift = Utils.castView(view, R.id.add_gift, "field 'addGift'", Button.class);
    addGiftView = view;
    // Repeated fast clicks are debounced before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SwipeMenuRecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", LinearLayout.class);
    // The next three views get click bindings only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duihuan, "method 'onViewClicked'");
    rlDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sum, "method 'onViewClicked'");
    rlSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftManagerfragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadToggle = null;
    target.downloadToggle = null;
    target.historyToggle = null;
    target.addGift = null;
    target.smartRefreshLayout = null;
    target.recycler = null;
    target.emptyview = null;

    // The held references let the listeners be removed even though the fragment fields are already
    // null.
    addGiftView.setOnClickListener(null);
    addGiftView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlDuihuanView.setOnClickListener(null);
    rlDuihuanView = null;
    rlSumView.setOnClickListener(null);
    rlSumView = null;
  }
}
