/*
 * Connects the views of the member layout to Memberfragment. The constructor looks up each
 * required id in the root view, stores the two count text views and three row layouts in the
 * fragment's fields, and gives nine views a click listener that forwards to onViewClicked. It
 * keeps its own reference to each clickable view so unbind can detach the listeners later. unbind
 * clears the fragment fields and listeners and may be called only once per binding.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class Memberfragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private Memberfragment target;

  /**
   * Kept only so unbind can remove the listeners; the last six of these views have no field in the
   * fragment.
   */
  private View viewRlTransactionRecord;
  private View viewRlFrom;
  private View viewExtendCode;
  private View viewMonthMember;
  private View viewRlMemberList;
  private View viewAllAllMember;
  private View viewRlWriteoffRecord;
  private View viewRlIntegralRecord;
  private View viewRlConsumSend;

  public Memberfragment_ViewBinding(final Memberfragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView, so a layout change fails at bind time rather than later.
    target.tvNewMembercount = Utils.findRequiredViewAsType(source, R.id.tv_new_membercount, "field 'tvNewMembercount'", TextView.class);
    target.tvAllMembercount = Utils.findRequiredViewAsType(source, R.id.tv_all_membercount, "field 'tvAllMembercount'", TextView.class);
    View view;
    // The description string goes into the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_transaction_record, "field 'rlTransactionRecord' and method 'onViewClicked'");
    target.rlTransactionRecord = Utils.castView(view, R.id.rl_transaction_record, "field 'rlTransactionRecord'", AutoRelativeLayout.class);
    viewRlTransactionRecord = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a double
    // tap opens one screen rather than two; each listener passes the tapped view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_from, "field 'rlFrom' and method 'onViewClicked'");
    target.rlFrom = Utils.castView(view, R.id.rl_from, "field 'rlFrom'", AutoRelativeLayout.class);
    viewRlFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extend_code, "field 'extend_code' and method 'onViewClicked'");
    target.extend_code = Utils.castView(view, R.id.extend_code, "field 'extend_code'", RelativeLayout.class);
    viewExtendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only, with no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.month_member, "method 'onViewClicked'");
    viewMonthMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_list, "method 'onViewClicked'");
    viewRlMemberList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_all_member, "method 'onViewClicked'");
    viewAllAllMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_writeoff_record, "method 'onViewClicked'");
    viewRlWriteoffRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_record, "method 'onViewClicked'");
    viewRlIntegralRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_consum_send, "method 'onViewClicked'");
    viewRlConsumSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Memberfragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer holds the destroyed view
    // hierarchy.
    target.tvNewMembercount = null;
    target.tvAllMembercount = null;
    target.rlTransactionRecord = null;
    target.rlFrom = null;
    target.extend_code = null;

    // Removing each listener drops the view's reference to the fragment through the forwarding
    // callback.
    viewRlTransactionRecord.setOnClickListener(null);
    viewRlTransactionRecord = null;
    viewRlFrom.setOnClickListener(null);
    viewRlFrom = null;
    viewExtendCode.setOnClickListener(null);
    viewExtendCode = null;
    viewMonthMember.setOnClickListener(null);
    viewMonthMember = null;
    viewRlMemberList.setOnClickListener(null);
    viewRlMemberList = null;
    viewAllAllMember.setOnClickListener(null);
    viewAllAllMember = null;
    viewRlWriteoffRecord.setOnClickListener(null);
    viewRlWriteoffRecord = null;
    viewRlIntegralRecord.setOnClickListener(null);
    viewRlIntegralRecord = null;
    viewRlConsumSend.setOnClickListener(null);
    viewRlConsumSend = null;
  }
}
