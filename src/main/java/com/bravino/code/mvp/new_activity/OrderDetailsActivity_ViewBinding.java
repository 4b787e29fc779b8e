package com.bravino.code.mvp.new_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.bravino.code.R;

/**
 * Looks up each view of OrderDetailsActivity by id, stores it in the matching field, and routes
 * clicks on seven views to target.onClick. ButterKnife.bind locates this class by the _ViewBinding
 * suffix.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  private View boundLlBackView;
  private View boundTvPrintView;
  private View boundIvPhoneView;
  private View boundTvPickView;
  private View boundTvCancelOrderView;
  private View boundTvDistributionView;
  private View boundTvConfirmDeliveryView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Binding against the activity uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws when the id is not in the inflated layout. The description string
    // is what the error message names.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    boundLlBackView = view;
    // DebouncingOnClickListener ignores a further click until the previous one has been handled,
    // which limits double taps on actions such as 接单.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'mTvPrint' and method 'onClick'");
    target.mTvPrint = Utils.castView(view, R.id.tv_print, "field 'mTvPrint'", RTextView.class);
    boundTvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvMarki = Utils.findRequiredViewAsType(source, R.id.tv_marki, "field 'mTvMarki'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    boundIvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'mTvCustomerService'", TextView.class);
    target.mRecyclerMenu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'mRecyclerMenu'", RecyclerView.class);
    target.mRelativeOpen = Utils.findRequiredViewAsType(source, R.id.relative_open, "field 'mRelativeOpen'", RelativeLayout.class);
    // Kept as a plain View with no type check or cast.
    target.mViewOpen = Utils.findRequiredView(source, R.id.view_open, "field 'mViewOpen'");
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pick, "field 'mTvPick' and method 'onClick'");
    target.mTvPick = Utils.castView(view, R.id.tv_pick, "field 'mTvPick'", RTextView.class);
    boundTvPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder' and method 'onClick'");
    target.mTvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'", RTextView.class);
    boundTvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribution, "field 'mTvDistribution' and method 'onClick'");
    target.mTvDistribution = Utils.castView(view, R.id.tv_distribution, "field 'mTvDistribution'", RTextView.class);
    boundTvDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_delivery, "field 'mTvConfirmDelivery' and method 'onClick'");
    target.mTvConfirmDelivery = Utils.castView(view, R.id.tv_confirm_delivery, "field 'mTvConfirmDelivery'", RTextView.class);
    boundTvConfirmDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mLinearLayout is bound without a click listener, so it has no matching case in onClick.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws, so onDestroy must be the only caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared. Code running after onDestroy therefore
    // finds these views null.
    target.mBtnBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvOk = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvPrint = null;
    target.mTvOrder = null;
    target.mTvAnswer = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvMarki = null;
    target.mIvPhone = null;
    target.mTvCustomerService = null;
    target.mRecyclerMenu = null;
    target.mRelativeOpen = null;
    target.mViewOpen = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.mTvPick = null;
    target.mTvCancelOrder = null;
    target.mTvDistribution = null;
    target.mTvConfirmDelivery = null;
    target.mLinearLayout = null;

    // Listeners are removed so the views stop holding the activity through their click handlers.
    boundLlBackView.setOnClickListener(null);
    boundLlBackView = null;
    boundTvPrintView.setOnClickListener(null);
    boundTvPrintView = null;
    boundIvPhoneView.setOnClickListener(null);
    boundIvPhoneView = null;
    boundTvPickView.setOnClickListener(null);
    boundTvPickView = null;
    boundTvCancelOrderView.setOnClickListener(null);
    boundTvCancelOrderView = null;
    boundTvDistributionView.setOnClickListener(null);
    boundTvDistributionView = null;
    boundTvConfirmDeliveryView.setOnClickListener(null);
    boundTvConfirmDeliveryView = null;
  }
}
