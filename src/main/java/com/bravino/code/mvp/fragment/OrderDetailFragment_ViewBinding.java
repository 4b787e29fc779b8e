/*
 * Connects the views of an order-detail layout to the fields of an OrderDetailFragment, and sends
 * clicks on four buttons to the fragment's onViewClicked handlers. The constructor looks up each
 * id under the source view, checks its type and assigns it to a target field. It also keeps the
 * four clickable views in its own fields so that unbind can detach their listeners later. The
 * expected lifecycle is one construction after the layout exists and one unbind when those views
 * go away; a second unbind throws.
 */
package com.bravino.code.mvp.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object and calls unbind to release
 * every reference taken in the constructor.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Being null afterwards also marks that the bindings have
   * already been cleared.
   */
  private OrderDetailFragment target;

  /**
   * These four View fields are kept only so unbind can remove their click listeners. The matching
   * fragment fields are nulled separately.
   */
  private View btnBackView;

  private View btnPrinterView;

  private View btnTuikuanView;

  private View btnPrinterFailedTuikuanView;

  /**
   * The source view must contain every id listed below. Utils.findRequiredView throws an
   * IllegalStateException carrying the quoted description if an id is absent, so removing a view
   * from the layout breaks construction.
   */
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the cast and for
    // attaching the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that follow an accepted click too quickly, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four buttons share onViewClicked(View), so the fragment has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. A view of a different class than
    // the one given throws instead of being assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRealMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_real_money_number, "field 'tvRealMoneyNumber'", TextView.class);
    target.tvDingdanjiner = Utils.findRequiredViewAsType(source, R.id.tv_dingdanjiner, "field 'tvDingdanjiner'", TextView.class);
    target.tvShishouiner = Utils.findRequiredViewAsType(source, R.id.tv_shishouiner, "field 'tvShishouiner'", TextView.class);
    target.tvShangjiayouhui = Utils.findRequiredViewAsType(source, R.id.tv_shangjiayouhui, "field 'tvShangjiayouhui'", TextView.class);
    target.tvGuanfangyouhui = Utils.findRequiredViewAsType(source, R.id.tv_guanfangyouhui, "field 'tvGuanfangyouhui'", TextView.class);
    target.tvShoukuanmendian = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanmendian, "field 'tvShoukuanmendian'", TextView.class);
    target.tvShouyinyuan = Utils.findRequiredViewAsType(source, R.id.tv_shouyinyuan, "field 'tvShouyinyuan'", TextView.class);
    target.tvFukuanshijian = Utils.findRequiredViewAsType(source, R.id.tv_fukuanshijian, "field 'tvFukuanshijian'", TextView.class);
    target.tvShoukuanfangshi = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanfangshi, "field 'tvShoukuanfangshi'", TextView.class);
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    // The print and refund buttons follow the same pattern as the back button: look up the view,
    // cast it, keep it, and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_printer, "field 'btnPrinter' and method 'onViewClicked'");
    target.btnPrinter = Utils.castView(view, R.id.btn_printer, "field 'btnPrinter'", Button.class);
    btnPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuikuan, "field 'btnTuikuan' and method 'onViewClicked'");
    target.btnTuikuan = Utils.castView(view, R.id.btn_tuikuan, "field 'btnTuikuan'", Button.class);
    btnTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fields ending in Tuikuan mirror the earlier set, but for the second scroll view. Both
    // sets are bound eagerly, so both panes must be present in the inflated layout even if only
    // one is visible.
    target.tvRealMoneyTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_real_money_tuikuan, "field 'tvRealMoneyTuikuan'", TextView.class);
    target.tvTuikuanjinerTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanjiner_tuikuan, "field 'tvTuikuanjinerTuikuan'", TextView.class);
    target.tvTuikuanpaytypeTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanpaytype_tuikuan, "field 'tvTuikuanpaytypeTuikuan'", TextView.class);
    target.tvDingdanjinerTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_dingdanjiner_tuikuan, "field 'tvDingdanjinerTuikuan'", TextView.class);
    target.tvShishouinerTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shishouiner_tuikuan, "field 'tvShishouinerTuikuan'", TextView.class);
    target.tvShangjiayouhuiTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shangjiayouhui_tuikuan, "field 'tvShangjiayouhuiTuikuan'", TextView.class);
    target.tvGuanfangyouhuiTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_guanfangyouhui_tuikuan, "field 'tvGuanfangyouhuiTuikuan'", TextView.class);
    target.tvShoukuanmendianTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanmendian_tuikuan, "field 'tvShoukuanmendianTuikuan'", TextView.class);
    target.tvShouyinyuanTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shouyinyuan_tuikuan, "field 'tvShouyinyuanTuikuan'", TextView.class);
    target.tvFukuanshijianTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_fukuanshijian_tuikuan, "field 'tvFukuanshijianTuikuan'", TextView.class);
    target.tvTuikuanTimeTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_time_tuikuan, "field 'tvTuikuanTimeTuikuan'", TextView.class);
    target.tvShoukuanfangshiTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanfangshi_tuikuan, "field 'tvShoukuanfangshiTuikuan'", TextView.class);
    target.tvDingdanhaoTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao_tuikuan, "field 'tvDingdanhaoTuikuan'", TextView.class);
    // This button is wired to two handler overloads, as its description string records.
    view = Utils.findRequiredView(source, R.id.btn_printer_failed_tuikuan, "field 'btnPrinterFailedTuikuan', method 'onViewClicked', and method 'onViewClicked'");
    target.btnPrinterFailedTuikuan = Utils.castView(view, R.id.btn_printer_failed_tuikuan, "field 'btnPrinterFailedTuikuan'", Button.class);
    btnPrinterFailedTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The View overload runs first and the no-argument overload second. Reordering these lines
        // changes the order of any side effects the two handlers share.
        target.onViewClicked(clicked);
        target.onViewClicked();
      }
    });
    // Both scroll views are bound together, so the fragment can switch between them without
    // another lookup.
    target.scrollView_success = Utils.findRequiredViewAsType(source, R.id.scrollView_success, "field 'scrollView_success'", NestedScrollView.class);
    target.scrollView_tuikuan = Utils.findRequiredViewAsType(source, R.id.scrollView_tuikuan, "field 'scrollView_tuikuan'", NestedScrollView.class);
    target.topicon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'topicon'", ImageView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'bz'", TextView.class);
    target.textview_title_fail = Utils.findRequiredViewAsType(source, R.id.textview_title_fail, "field 'textview_title_fail'", TextView.class);
    target.textview_title_success = Utils.findRequiredViewAsType(source, R.id.textview_title_success, "field 'textview_title_success'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Several ids here (rl_dingdanjiner1, rl_shangjiayouhui1, rl101, imageview_icon, tv_bz) differ
    // from their field names, so renaming either the id or the field requires editing the matching
    // line.
    target.rlDingdanjiner = Utils.findRequiredViewAsType(source, R.id.rl_dingdanjiner1, "field 'rlDingdanjiner'", RelativeLayout.class);
    target.rlShangjiayouhui = Utils.findRequiredViewAsType(source, R.id.rl_shangjiayouhui1, "field 'rlShangjiayouhui'", RelativeLayout.class);
    target.rl10 = Utils.findRequiredViewAsType(source, R.id.rl101, "field 'rl10'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  /**
   * Must be called at most once, after the fragment's views are no longer used.
   */
  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second call finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is rejected even if something below
    // throws.
    this.target = null;

    // Nulling every bound field stops the fragment from holding the view tree after it is gone.
    // Each field assigned in the constructor needs a matching line here.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvRealMoneyNumber = null;
    target.tvDingdanjiner = null;
    target.tvShishouiner = null;
    target.tvShangjiayouhui = null;
    target.tvGuanfangyouhui = null;
    target.tvShoukuanmendian = null;
    target.tvShouyinyuan = null;
    target.tvFukuanshijian = null;
    target.tvShoukuanfangshi = null;
    target.tvDingdanhao = null;
    target.btnPrinter = null;
    target.btnTuikuan = null;
    target.tvRealMoneyTuikuan = null;
    target.tvTuikuanjinerTuikuan = null;
    target.tvTuikuanpaytypeTuikuan = null;
    target.tvDingdanjinerTuikuan = null;
    target.tvShishouinerTuikuan = null;
    target.tvShangjiayouhuiTuikuan = null;
    target.tvGuanfangyouhuiTuikuan = null;
    target.tvShoukuanmendianTuikuan = null;
    target.tvShouyinyuanTuikuan = null;
    target.tvFukuanshijianTuikuan = null;
    target.tvTuikuanTimeTuikuan = null;
    target.tvShoukuanfangshiTuikuan = null;
    target.tvDingdanhaoTuikuan = null;
    target.btnPrinterFailedTuikuan = null;
    target.scrollView_success = null;
    target.scrollView_tuikuan = null;
    target.topicon = null;
    target.bz = null;
    target.textview_title_fail = null;
    target.textview_title_success = null;
    target.refreshLayout = null;
    target.rlDingdanjiner = null;
    target.rlShangjiayouhui = null;
    target.rl10 = null;
    target.imageView = null;

    // Each anonymous listener captures target. Removing the listeners breaks the reference from
    // view to fragment, and the stored views are then dropped so this object holds no views
    // either.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnPrinterView.setOnClickListener(null);
    btnPrinterView = null;
    btnTuikuanView.setOnClickListener(null);
    btnTuikuanView = null;
    btnPrinterFailedTuikuanView.setOnClickListener(null);
    btnPrinterFailedTuikuanView = null;
  }
}
