/*
 * Connects BindCodeFragment's view fields and click handler to the inflated layout, and undoes
 * that in unbind. Each required lookup throws if its id is missing or the view has the wrong type.
 * Both clickable views forward to target.onClick through a debouncing listener that drops rapid
 * repeat taps.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class BindCodeFragment_ViewBinding implements Unbinder {
  private BindCodeFragment target;

  /**
   * Kept only so unbind can remove the listeners, which capture the fragment.
   */
  private View btnSaveCodeView;

  private View tvCodeView;

  @UiThread
  public BindCodeFragment_ViewBinding(final BindCodeFragment target, View source) {
    this.target = target;

    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save_code, "field 'btnSaveCode' and method 'onClick'");
    target.btnSaveCode = Utils.castView(view, R.id.btn_save_code, "field 'btnSaveCode'", Button.class);
    btnSaveCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCashierName = Utils.findRequiredViewAsType(source, R.id.tv_cashier_name, "field 'tvCashierName'", TextView.class);
    // tv_code has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onClick'");
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCodeFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.btnSaveCode = null;
    target.tvCashierName = null;

    btnSaveCodeView.setOnClickListener(null);
    btnSaveCodeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
