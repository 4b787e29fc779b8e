/*
 * Wires a HomeBillNewFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores the ones the fragment declares into its fields, and attaches a click listener
 * that forwards every tap to target.onViewClicked. Views that carry a listener are also kept in
 * the binding's own fields, because unbind needs them later to detach those listeners. The binding
 * must be built once the layout exists, since every lookup is required. unbind may run only once:
 * it clears the target and throws if called again.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class HomeBillNewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private HomeBillNewFragment target;

  /**
   * Each of these view fields holds a view that received a click listener, so that unbind can
   * remove it; nothing else reads them.
   */
  private View view2131231577;

  private View view2131231581;

  private View view2131231587;

  private View view2131231584;

  private View view2131231585;

  private View view2131230891;

  private View view2131231594;

  private View view2131231519;

  private View view2131231560;

  private View view2131231599;

  public HomeBillNewFragment_ViewBinding(final HomeBillNewFragment target, View source) {
    this.target = target;

    // Reused for each lookup in turn, so its value is copied into the matching view field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws, with the quoted description in its message, if source has no view
    // with this id. A layout that drops the view therefore fails here rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    // castView fails the same way if the found view is not a RelativeLayout, so the fragment's
    // field type and the layout element must agree.
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", RelativeLayout.class);
    view2131231577 = view;
    // The listener captures the final target parameter, so it keeps the fragment reachable until
    // unbind removes it. DebouncingOnClickListener drops clicks that arrive in quick succession,
    // so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff, "field 'llStaff' and method 'onViewClicked'");
    target.llStaff = Utils.castView(view, R.id.ll_staff, "field 'llStaff'", RelativeLayout.class);
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    view2131231587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field leftorder is bound to the ll_text view, and below rightrefound is bound to
    // ll_text13. Both share the one onViewClicked handler with every other tap here, which must
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_text, "field 'leftorder' and method 'onViewClicked'");
    target.leftorder = Utils.castView(view, R.id.ll_text, "field 'leftorder'", LinearLayout.class);
    view2131231584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_text13, "field 'rightrefound' and method 'onViewClicked'");
    target.rightrefound = Utils.castView(view, R.id.ll_text13, "field 'rightrefound'", LinearLayout.class);
    view2131231585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views only display values, so each is looked up and cast in one step and gets no
    // listener. findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wetchat, "field 'tvWechat'", TextView.class);
    target.tvMiddleWechat = Utils.findRequiredViewAsType(source, R.id.tv_middle_wechat, "field 'tvMiddleWechat'", TextView.class);
    target.tvEndWechat = Utils.findRequiredViewAsType(source, R.id.tv_end_wechat, "field 'tvEndWechat'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvAlipayMiddle = Utils.findRequiredViewAsType(source, R.id.tv_alipay_middle, "field 'tvAlipayMiddle'", TextView.class);
    target.tvEndAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay_end, "field 'tvEndAlipay'", TextView.class);
    target.tvYinLian = Utils.findRequiredViewAsType(source, R.id.tv_yinlian, "field 'tvYinLian'", TextView.class);
    target.tvYinLianMiddle = Utils.findRequiredViewAsType(source, R.id.tv_yinlian_middle, "field 'tvYinLianMiddle'", TextView.class);
    target.tvEndYinLian = Utils.findRequiredViewAsType(source, R.id.tv_yinlian_end, "field 'tvEndYinLian'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvOtherMiddle = Utils.findRequiredViewAsType(source, R.id.tv_other_middle, "field 'tvOtherMiddle'", TextView.class);
    target.tvOtherEnd = Utils.findRequiredViewAsType(source, R.id.tv_other_end, "field 'tvOtherEnd'", TextView.class);
    target.tvMoneySecond = Utils.findRequiredViewAsType(source, R.id.tv_money_second, "field 'tvMoneySecond'", TextView.class);
    target.tvMoneySecondPoint = Utils.findRequiredViewAsType(source, R.id.tv_money_second_point, "field 'tvMoneySecondPoint'", TextView.class);
    target.tvMoneyPoint = Utils.findRequiredViewAsType(source, R.id.tv_money_point, "field 'tvMoneyPoint'", TextView.class);
    target.tvOrderNumPoint = Utils.findRequiredViewAsType(source, R.id.tv_order_num_point, "field 'tvOrderNumPoint'", TextView.class);
    target.tvPrivilegeNumPoint = Utils.findRequiredViewAsType(source, R.id.tv_privilege_num_point, "field 'tvPrivilegeNumPoint'", TextView.class);
    target.tvRefundPoint = Utils.findRequiredViewAsType(source, R.id.tv_refund_point, "field 'tvRefundPoint'", TextView.class);
    // The printer button follows the same lookup, cast and listener pattern as the layouts above.
    view = Utils.findRequiredView(source, R.id.btn_printer, "field 'btnPrinter' and method 'onViewClicked'");
    target.btnPrinter = Utils.castView(view, R.id.btn_printer, "field 'btnPrinter'", Button.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four layouts from here on have a click handler but no matching field in the fragment, so
    // the binding's own view fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    view2131231594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onViewClicked'");
    view2131231560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinlian, "method 'onViewClicked'");
    view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are nulled.
    HomeBillNewFragment target = this.target;
    // By this point the view fields would already be null, so a second pass would fail at the
    // listener removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the fragment holds no views from a
    // destroyed layout. The four field-less layouts have nothing to clear here.
    target.llShop = null;
    target.llStaff = null;
    target.llTime = null;
    target.leftorder = null;
    target.rightrefound = null;
    target.tvWechat = null;
    target.tvMiddleWechat = null;
    target.tvEndWechat = null;
    target.tvAlipay = null;
    target.tvAlipayMiddle = null;
    target.tvEndAlipay = null;
    target.tvYinLian = null;
    target.tvYinLianMiddle = null;
    target.tvEndYinLian = null;
    target.tvOther = null;
    target.tvOtherMiddle = null;
    target.tvOtherEnd = null;
    target.tvMoneySecond = null;
    target.tvMoneySecondPoint = null;
    target.tvMoneyPoint = null;
    target.tvOrderNumPoint = null;
    target.tvPrivilegeNumPoint = null;
    target.tvRefundPoint = null;
    target.btnPrinter = null;

    // Removing each listener drops its captured reference to the fragment, and clearing the view
    // field then leaves the binding holding no views.
    view2131231577.setOnClickListener(null);
    view2131231577 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131231587.setOnClickListener(null);
    view2131231587 = null;
    view2131231584.setOnClickListener(null);
    view2131231584 = null;
    view2131231585.setOnClickListener(null);
    view2131231585 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131231594.setOnClickListener(null);
    view2131231594 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
    view2131231599.setOnClickListener(null);
    view2131231599 = null;
  }
}
