/*
 * Connects PrinterActivity's layout to its fields for ButterKnife, running the base toolbar
 * binding first. The constructor finds eleven views in the given root. For the connect checkbox,
 * the copy-count row and the save button it also attaches click listeners, and each of them calls
 * the activity's onViewClicked with the clicked view. unbind clears those fields and listeners,
 * then the base binding, and may run only once.
 */
package com.bravino.code.mvp.new_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class PrinterActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private PrinterActivity target;

  private View cbConnectPrinterView;

  private View rlTicketNumView;

  private View btnKeepPrinterView;

  /**
   * Uses the window's decor view, so ids are searched across the whole activity layout.
   */
  public PrinterActivity_ViewBinding(PrinterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrinterActivity_ViewBinding(final PrinterActivity target, View source) {
    // The base binding runs first, before this class fills PrinterActivity's own fields.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups fail while binding, not later
    // on use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clicks pass through DebouncingOnClickListener into onViewClicked, which tells the three
    // click sources apart by view id.
    view = Utils.findRequiredView(source, R.id.cb_connect_printer, "field 'cbConnectPrinter' and method 'onViewClicked'");
    target.cbConnectPrinter = Utils.castView(view, R.id.cb_connect_printer, "field 'cbConnectPrinter'", CheckBox.class);
    // The raw view is kept apart from the typed field so unbind can still detach its listener.
    cbConnectPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrvBluetooth = Utils.findRequiredViewAsType(source, R.id.lrv_bluetooth, "field 'lrvBluetooth'", RecyclerView.class);
    target.rlBluetooth = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth, "field 'rlBluetooth'", RelativeLayout.class);
    target.cbTicketOpen = Utils.findRequiredViewAsType(source, R.id.cb_ticket_open, "field 'cbTicketOpen'", CheckBox.class);
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ticket_num, "field 'rlTicketNum' and method 'onViewClicked'");
    target.rlTicketNum = Utils.castView(view, R.id.rl_ticket_num, "field 'rlTicketNum'", RelativeLayout.class);
    rlTicketNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_keep_printer, "field 'btnKeepPrinter' and method 'onViewClicked'");
    target.btnKeepPrinter = Utils.castView(view, R.id.btn_keep_printer, "field 'btnKeepPrinter'", Button.class);
    btnKeepPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.tvConnectBle = Utils.findRequiredViewAsType(source, R.id.tv_connectBle, "field 'tvConnectBle'", TextView.class);
    target.tvCanconetdevice = Utils.findRequiredViewAsType(source, R.id.tv_canconetdevice, "field 'tvCanconetdevice'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbConnectPrinter = null;
    target.lrvBluetooth = null;
    target.rlBluetooth = null;
    target.cbTicketOpen = null;
    target.tvTicketNum = null;
    target.rlTicketNum = null;
    target.btnKeepPrinter = null;
    target.tvTicket = null;
    target.tvConnectBle = null;
    target.tvCanconetdevice = null;

    // Only the three clickable views hold listeners, so only they are detached.
    cbConnectPrinterView.setOnClickListener(null);
    cbConnectPrinterView = null;
    rlTicketNumView.setOnClickListener(null);
    rlTicketNumView = null;
    btnKeepPrinterView.setOnClickListener(null);
    btnKeepPrinterView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
