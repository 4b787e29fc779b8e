/*
 * Connects the views of fragment_home_bill to HomeBillFragment's fields when it is constructed,
 * and clears them in unbind. Eight views are stored and also given click listeners that all call
 * the fragment's onViewClicked(View) with the clicked view, so the fragment tells them apart by
 * id; eight more views are only stored. The clickable views are also kept in this object's own
 * fields, which unbind uses to remove the listeners after it has nulled the fragment's fields.
 * unbind may run only once: it clears target first and throws if called again.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.util.SelectPieView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds fragment_home_bill into HomeBillFragment: the filter rows, the pie, the payment-type row
 * and the title bar, and routes the eight clickable views to onViewClicked(View), which switches
 * on the id. Written by hand in the generated style; besides the @BindView fields it fills the
 * fragment's view fields that the fragment uses but neither annotates nor looks up itself.
 */
public class HomeBillFragment_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; unbind nulls it, and that null is how a second unbind is
   * detected.
   */
  private HomeBillFragment target;
  /**
   * These eight fields are held only so that unbind can detach each view's click listener.
   */
  private View llShopClickView;
  private View llStaffClickView;
  private View llTimeClickView;
  private View rlPaymentTypeClickView;
  private View btnBackClickView;
  private View leftorderClickView;
  private View tvOkClickView;
  private View rightrefoundClickView;

  public HomeBillFragment_ViewBinding(final HomeBillFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws here.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    // castView checks the found view against the given class and returns it typed, so the field
    // and the listener share the same view instance.
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", AutoLinearLayout.class);
    llShopClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before it has re-enabled
    // itself on the main thread after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff, "field 'llStaff' and method 'onViewClicked'");
    target.llStaff = Utils.castView(view, R.id.ll_staff, "field 'llStaff'", AutoLinearLayout.class);
    llStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", AutoLinearLayout.class);
    llTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_type, "field 'rlPaymentType' and method 'onViewClicked'");
    target.rlPaymentType = Utils.castView(view, R.id.rl_payment_type, "field 'rlPaymentType'", RelativeLayout.class);
    rlPaymentTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_text is bound to leftorder and ll_text13 to rightrefound, so the fragment's id switch
    // must test R.id.ll_text and R.id.ll_text13 for these two.
    view = Utils.findRequiredView(source, R.id.ll_text, "field 'leftorder' and method 'onViewClicked'");
    target.leftorder = Utils.castView(view, R.id.ll_text, "field 'leftorder'", LinearLayout.class);
    leftorderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text13, "field 'rightrefound' and method 'onViewClicked'");
    target.rightrefound = Utils.castView(view, R.id.ll_text13, "field 'rightrefound'", LinearLayout.class);
    rightrefoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no clicks; findRequiredViewAsType does the lookup and the cast in
    // one step and throws the same way when an id is missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pie = Utils.findRequiredViewAsType(source, R.id.pie, "field 'pie'", SelectPieView.class);
    target.ivPaymentType = Utils.findRequiredViewAsType(source, R.id.iv_payment_type, "field 'ivPaymentType'", ImageView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvPensNum = Utils.findRequiredViewAsType(source, R.id.tv_pens_num, "field 'tvPensNum'", TextView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeBillFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view references so that the fragment holds no views after unbinding.
    target.llShop = null;
    target.llStaff = null;
    target.llTime = null;
    target.rlPaymentType = null;
    target.btnBack = null;
    target.leftorder = null;
    target.tvOk = null;
    target.rightrefound = null;
    target.tvTitle = null;
    target.pie = null;
    target.ivPaymentType = null;
    target.tvPayment = null;
    target.tvPercentage = null;
    target.tvMoneyNum = null;
    target.tvPensNum = null;
    target.ivUp = null;

    // Each listener captures target, so removing it from its view drops that reference along with
    // the view reference kept here.
    llShopClickView.setOnClickListener(null);
    llShopClickView = null;
    llStaffClickView.setOnClickListener(null);
    llStaffClickView = null;
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;
    rlPaymentTypeClickView.setOnClickListener(null);
    rlPaymentTypeClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    leftorderClickView.setOnClickListener(null);
    leftorderClickView = null;
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;
    rightrefoundClickView.setOnClickListener(null);
    rightrefoundClickView = null;
  }
}
