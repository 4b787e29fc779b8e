/*
 * Connects ContractDetailsActivity to its layout. The constructor looks up each required view by
 * id under the source view, casts it and stores it in the activity's matching field. It also
 * attaches debounced click listeners to the refund and back views, and both forward to the
 * activity's onClick. It keeps those two views so unbind can detach their listeners, and unbind
 * then nulls every field it set.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.bravino.code.R;

public class ContractDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null target marks the binding as
   * cleared.
   */
  private ContractDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener attached here.
   */
  private View refundView;

  private View backView;

  public ContractDetailsActivity_ViewBinding(ContractDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ContractDetailsActivity_ViewBinding(final ContractDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the id is missing or the view has
    // another type, rather than leaving the field null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'mTvPreferential'", TextView.class);
    target.mTvStatePreferential = Utils.findRequiredViewAsType(source, R.id.tv_state_preferential, "field 'mTvStatePreferential'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDueTo = Utils.findRequiredViewAsType(source, R.id.tv_due_to, "field 'mTvDueTo'", TextView.class);
    // The refund view is found once and serves both as mTvRefund and as a click target, so its
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'mTvRefund' and method 'onClick'");
    target.mTvRefund = Utils.castView(view, R.id.tv_refund, "field 'mTvRefund'", RTextView.class);
    refundView = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one it just handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProgressConsumption = Utils.findRequiredViewAsType(source, R.id.progress_consumption, "field 'mProgressConsumption'", ProgressBar.class);
    target.mTvProgressConsumption = Utils.findRequiredViewAsType(source, R.id.tv_progress_consumption, "field 'mTvProgressConsumption'", TextView.class);
    target.mRelativeProgressBar = Utils.findRequiredViewAsType(source, R.id.relative_progress_bar, "field 'mRelativeProgressBar'", RelativeLayout.class);
    target.mTvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mTvActivityName'", TextView.class);
    // The back view is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractDetailsActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mTvState = null;
    target.mTvAmount = null;
    target.mTvNumber = null;
    target.mTvPreferential = null;
    target.mTvStatePreferential = null;
    target.mTvOrder = null;
    target.mTvTime = null;
    target.mTvDueTo = null;
    target.mTvRefund = null;
    target.mProgressConsumption = null;
    target.mTvProgressConsumption = null;
    target.mRelativeProgressBar = null;
    target.mTvActivityName = null;

    // Removing the listeners drops their references to the activity, along with the field
    // references cleared above.
    refundView.setOnClickListener(null);
    refundView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
