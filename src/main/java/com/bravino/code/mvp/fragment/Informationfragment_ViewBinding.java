/*
 * Binds the Informationfragment layout: nine views go into the fragment's fields, and four
 * tappable areas are wired to its onClick. The four click areas each get a debounced listener that
 * passes the tapped View to onClick, so the fragment branches on its id. Those areas are kept here
 * only so unbind can detach their listeners. unbind clears the fragment's fields and listeners and
 * throws if called a second time.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bravino.code.R;

public class Informationfragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks this binding as used up.
   */
  private Informationfragment target;

  /**
   * Held only for unbind; the fragment has no fields for these four areas.
   */
  private View rlvProfitView;
  private View rlvFlashPurchaseView;
  private View rlvFlowersView;
  private View rlvScanCodeView;

  public Informationfragment_ViewBinding(final Informationfragment target, View source) {
    this.target = target;

    // Every lookup is required and type-checked where a class is given; a missing id or wrong type
    // throws here, naming the field in the message.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvProfitDetail = Utils.findRequiredViewAsType(source, R.id.tv_profit_detail, "field 'tvProfitDetail'", TextView.class);
    target.tvFlashDetail = Utils.findRequiredViewAsType(source, R.id.tv_flash_purchase_detail, "field 'tvFlashDetail'", TextView.class);
    target.tvFlowersDetail = Utils.findRequiredViewAsType(source, R.id.tv_flowers_detail, "field 'tvFlowersDetail'", TextView.class);
    target.tvScanCodeDetail = Utils.findRequiredViewAsType(source, R.id.tv_scan_code_detail, "field 'tvScanCodeDetail'", TextView.class);
    // The dots are bound as plain View, so only their visibility is used by the fragment.
    target.redPointCode = Utils.findRequiredView(source, R.id.red_point_code, "field 'redPointCode'");
    target.redPointFlash = Utils.findRequiredView(source, R.id.red_point_flash, "field 'redPointFlash'");
    target.redProfit = Utils.findRequiredView(source, R.id.red_profit, "field 'redProfit'");
    target.redFlowersStage = Utils.findRequiredView(source, R.id.red_flowers_stage, "field 'redFlowersStage'");
    View view;
    // All four areas share one handler, so rlv_flash_purchase also reaches onClick, which takes
    // action only for ids it has a case for.
    view = Utils.findRequiredView(source, R.id.rlv_profit, "method 'onClick'");
    rlvProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_flash_purchase, "method 'onClick'");
    rlvFlashPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_flowers, "method 'onClick'");
    rlvFlowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_scan_code, "method 'onClick'");
    rlvScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Informationfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.tvProfitDetail = null;
    target.tvFlashDetail = null;
    target.tvFlowersDetail = null;
    target.tvScanCodeDetail = null;
    target.redPointCode = null;
    target.redPointFlash = null;
    target.redProfit = null;
    target.redFlowersStage = null;

    rlvProfitView.setOnClickListener(null);
    rlvProfitView = null;
    rlvFlashPurchaseView.setOnClickListener(null);
    rlvFlashPurchaseView = null;
    rlvFlowersView.setOnClickListener(null);
    rlvFlowersView = null;
    rlvScanCodeView.setOnClickListener(null);
    rlvScanCodeView = null;
  }
}
