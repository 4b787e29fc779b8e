/*
 * Binds AcReListFragment's header views and content container from its layout and sends clicks on
 * the two header rows to onViewClicked. Every lookup requires its view to exist, so a missing id
 * fails while binding. unbind clears the fragment's fields and both click listeners, and it can
 * run only once per binding.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class AcReListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks a binding that has already been released.
   */
  private AcReListFragment target;

  /**
   * The two clickable rows are kept only so unbind can detach their listeners.
   */
  private View view2131231581;

  private View view2131231587;

  @UiThread
  public AcReListFragment_ViewBinding(final AcReListFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the failure message when the id is missing. The same
    // view is then cast, stored in llStaff and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_staff, "field 'llStaff' and method 'onViewClicked'");
    target.llStaff = Utils.castView(view, R.id.ll_staff, "field 'llStaff'", RelativeLayout.class);
    view2131231581 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a quick double tap does
    // not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout ids differ from the field names: tv_name fills tvType and tv_choose_namager fills
    // tvChooseManager.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvType'", TextView.class);
    target.tvChooseManager = Utils.findRequiredViewAsType(source, R.id.tv_choose_namager, "field 'tvChooseManager'", TextView.class);
    target.ivCashierDown = Utils.findRequiredViewAsType(source, R.id.iv_cashier_down, "field 'ivCashierDown'", ImageView.class);
    // The row with id ll_time is the one bound to llState and opens the state popup.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llState' and method 'onViewClicked'");
    target.llState = Utils.castView(view, R.id.ll_time, "field 'llState'", RelativeLayout.class);
    view2131231587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvState'", TextView.class);
    target.tvChooseState = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseState'", TextView.class);
    target.ivDownState = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'ivDownState'", ImageView.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcReListFragment target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, any code in the fragment that still touches these views gets
    // null.
    target.llStaff = null;
    target.tvType = null;
    target.tvChooseManager = null;
    target.ivCashierDown = null;
    target.llState = null;
    target.tvState = null;
    target.tvChooseState = null;
    target.ivDownState = null;
    target.fragmentContent = null;

    // Removing the listeners drops each row's reference back to the fragment.
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131231587.setOnClickListener(null);
    view2131231587 = null;
  }
}
