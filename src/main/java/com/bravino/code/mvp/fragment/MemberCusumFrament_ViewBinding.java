/*
 * Binds a MemberCusumFrament's views from an inflated layout root and wires their clicks, then
 * undoes both on unbind. The constructor looks up each required view by id and stores it in the
 * matching fragment field. For the three time-range text views it also installs a debounced click
 * listener that passes the clicked view to the fragment's onViewClicked(View), so one handler can
 * tell the three apart. Those three views are also kept here, so unbind can detach their listeners
 * after the fragment fields are nulled.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoLinearLayout;

import lecho.lib.hellocharts.view.LineChartView;

public class MemberCusumFrament_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MemberCusumFrament target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View tvYesterdayView;

  private View tvLast7dayView;

  private View tvLas30dayView;

  public MemberCusumFrament_ViewBinding(final MemberCusumFrament target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // layout change that drops this view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    tvYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last7day, "field 'tvLast7day' and method 'onViewClicked'");
    target.tvLast7day = Utils.castView(view, R.id.tv_last7day, "field 'tvLast7day'", TextView.class);
    tvLast7dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_las30day, "field 'tvLas30day' and method 'onViewClicked'");
    target.tvLas30day = Utils.castView(view, R.id.tv_las30day, "field 'tvLas30day'", TextView.class);
    tvLas30dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTimeSerch = Utils.findRequiredViewAsType(source, R.id.ll_time_serch, "field 'llTimeSerch'", AutoLinearLayout.class);
    target.tvAllCusum = Utils.findRequiredViewAsType(source, R.id.tv_all_cusum, "field 'tvAllCusum'", TextView.class);
    target.tvXiaofeibishu = Utils.findRequiredViewAsType(source, R.id.tv_xiaofeibishu, "field 'tvXiaofeibishu'", TextView.class);
    target.tvPinjunmeibi = Utils.findRequiredViewAsType(source, R.id.tv_pinjunmeibi, "field 'tvPinjunmeibi'", TextView.class);
    target.linecart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linecart'", LineChartView.class);
  }

  @Override
  public void unbind() {
    MemberCusumFrament target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYesterday = null;
    target.tvLast7day = null;
    target.tvLas30day = null;
    target.llTimeSerch = null;
    target.tvAllCusum = null;
    target.tvXiaofeibishu = null;
    target.tvPinjunmeibi = null;
    target.linecart = null;

    tvYesterdayView.setOnClickListener(null);
    tvYesterdayView = null;
    tvLast7dayView.setOnClickListener(null);
    tvLast7dayView = null;
    tvLas30dayView.setOnClickListener(null);
    tvLas30dayView = null;
  }
}
