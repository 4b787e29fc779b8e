/*
 * Looks up every view of the member order detail layout under a source view, stores it in the
 * activity's fields and wires four clickable views to the activity's shared click handler. The
 * four views are kept in this object so that unbind can detach their listeners. unbind then clears
 * the activity fields and this object's references, and a second call throws. The binding needs
 * the layout in place when it is created, and unbind is meant to be called once.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

/**
 * Binds the member order detail screen (activity_memberstate) into MemberPayStateActivity and
 * routes the back, finish and both print buttons to onViewClicked(View), which switches on the id.
 */
public class MemberPayStateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-unbound marker.
   */
  private MemberPayStateActivity target;

  /**
   * These four views are kept only so that unbind can remove their listeners.
   */
  private View btnFinishClickView;

  private View btnBackClickView;

  private View btnPrinterClickView;

  private View btnPrinter1ClickView;

  public MemberPayStateActivity_ViewBinding(MemberPayStateActivity target) {
    // Looks up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the ids are searched under; the one-argument constructor passes the
   * window's decor view.
   */
  public MemberPayStateActivity_ViewBinding(final MemberPayStateActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws here.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // Field names and ids differ here: tvBanlance holds tv_pay_type, tvJiFenRest tv_member_type,
    // tvNotify tv_notify1 and tvTime tv_notify2.
    target.tvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvBanlance'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify1, "field 'tvNotify'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJiFenRest = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvJiFenRest'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_notify2, "field 'tvTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'tvChargeMoney'", TextView.class);
    // One lookup serves both the field and the listener; the description text is used only in the
    // exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any bound view until the
    // main thread re-enables them, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the handler can tell the four buttons apart.
        target.onViewClicked(p0);
      }
    });
    // These two containers are bound as fields only and get no listener; llPrint holds a
    // RelativeLayout.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.linear_btn, "field 'llBtn'", LinearLayout.class);
    target.llPrint = Utils.findRequiredViewAsType(source, R.id.relative_printer, "field 'llPrint'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_Tittle, "field 'tvTittle'", TextView.class);
    // The two print buttons have no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.btn_printer, "method 'onViewClicked'");
    btnPrinterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_printer1, "method 'onViewClicked'");
    btnPrinter1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is set to null.
    MemberPayStateActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views of its layout.
    target.tvMoney = null;
    target.tvState = null;
    target.tvBanlance = null;
    target.tvSend = null;
    target.tvNotify = null;
    target.tvStoreName = null;
    target.tvName = null;
    target.tvJiFenRest = null;
    target.tvTime = null;
    target.tvOrderId = null;
    target.tvSendMoney = null;
    target.tvCharge = null;
    target.tvChargeMoney = null;
    target.btnFinish = null;
    target.llBtn = null;
    target.llPrint = null;
    target.btn_back = null;
    target.tvTittle = null;

    // Dropping the listeners releases their captured reference to the activity.
    btnFinishClickView.setOnClickListener(null);
    btnFinishClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnPrinterClickView.setOnClickListener(null);
    btnPrinterClickView = null;
    btnPrinter1ClickView.setOnClickListener(null);
    // After this, this binding holds no views and no activity.
    btnPrinter1ClickView = null;
  }
}
