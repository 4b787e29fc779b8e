/*
 * Binds the transaction record screen's views to fields of a TransactionRecordActivity and routes
 * clicks on five of them to its onViewClicked method. The constructor looks up each view under the
 * given root and assigns it to the target. It also keeps each clickable view in one of the view
 * fields here and gives it a debouncing listener. unbind reverses this: it nulls every target
 * field and removes those five listeners. It may run only once per binding.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is what marks the bindings as cleared, so a second
   * unbind call throws instead of touching the views again.
   */
  private TransactionRecordActivity target;

  /**
   * These five View fields keep the views that received click listeners, because unbind must reach
   * the same instances to remove the listeners.
   */
  private View view2131231265;

  private View view2131231287;

  private View view2131231577;

  private View view2131231581;

  private View view2131231587;

  /**
   * Uses the window's decor view as the search root, so this form works only after setContentView;
   * otherwise the required ids are missing and the lookup throws.
   */
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method when the
    // id is absent, so a layout without this id fails here at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    view2131231265 = view;
    // A debouncing listener drops a click that arrives while an earlier one is still pending, so a
    // fast double tap calls onViewClicked once. All five clickable views pass themselves to the
    // same method, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_serch_member, "field 'imgSerchMember' and method 'onViewClicked'");
    target.imgSerchMember = Utils.castView(view, R.id.img_serch_member, "field 'imgSerchMember'", ImageView.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and cast in one step; a view of a different class makes the
    // call throw instead of assigning.
    target.tvTodayIncharge = Utils.findRequiredViewAsType(source, R.id.tv_today_incharge, "field 'tvTodayIncharge'", TextView.class);
    target.tvRealyIncharg = Utils.findRequiredViewAsType(source, R.id.tv_realy_incharg, "field 'tvRealyIncharg'", TextView.class);
    target.tvSendIncharg = Utils.findRequiredViewAsType(source, R.id.tv_send_incharg, "field 'tvSendIncharg'", TextView.class);
    target.tvTodayCusum = Utils.findRequiredViewAsType(source, R.id.tv_today_cusum, "field 'tvTodayCusum'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.tvCusumPepoleNumber = Utils.findRequiredViewAsType(source, R.id.tv_cusum_pepole_number, "field 'tvCusumPepoleNumber'", TextView.class);
    target.tvAvrySusum = Utils.findRequiredViewAsType(source, R.id.tv_avry_susum, "field 'tvAvrySusum'", TextView.class);
    target.lvMemberRecharg = Utils.findRequiredViewAsType(source, R.id.lv_member_recharg, "field 'lvMemberRecharg'", ListView.class);
    target.srMember = Utils.findRequiredViewAsType(source, R.id.sr_member, "field 'srMember'", SmartRefreshLayout.class);
    // Bound as a plain View with no cast, so any view class under this id satisfies it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvStoreDown = Utils.findRequiredViewAsType(source, R.id.iv_store_down, "field 'mIvStoreDown'", ImageView.class);
    // The shop, staff and time rows must be RelativeLayouts; castView throws if the layout uses
    // another class for them.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'mLlShop' and method 'onViewClicked'");
    target.mLlShop = Utils.castView(view, R.id.ll_shop, "field 'mLlShop'", RelativeLayout.class);
    view2131231577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvCashierDown = Utils.findRequiredViewAsType(source, R.id.iv_cashier_down, "field 'mIvCashierDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_staff, "field 'mLlStaff' and method 'onViewClicked'");
    target.mLlStaff = Utils.castView(view, R.id.ll_staff, "field 'mLlStaff'", RelativeLayout.class);
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", RelativeLayout.class);
    view2131231587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mGoToBinding = Utils.findRequiredViewAsType(source, R.id.go_toBinding, "field 'mGoToBinding'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local variable and clears the field first, so the null check doubles
    // as the guard against a repeated unbind.
    TransactionRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBreak = null;
    target.imgSerchMember = null;
    target.tvTodayIncharge = null;
    target.tvRealyIncharg = null;
    target.tvSendIncharg = null;
    target.tvTodayCusum = null;
    target.textView12 = null;
    target.tvCusumPepoleNumber = null;
    target.tvAvrySusum = null;
    target.lvMemberRecharg = null;
    target.srMember = null;
    target.empty_view = null;
    target.mTvStoreName = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mIvStoreDown = null;
    target.mLlShop = null;
    target.mIvCashierDown = null;
    target.mLlStaff = null;
    target.mLlTime = null;
    target.mTvEmpty = null;
    target.mGoToBinding = null;

    // Listeners are removed only from the five stored views, since no other view here was given
    // one.
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231577.setOnClickListener(null);
    view2131231577 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131231587.setOnClickListener(null);
    view2131231587 = null;
  }
}
