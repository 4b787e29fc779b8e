/*
 * Assigns five views from CalculatorActivity's layout to its fields, checking at bind time that
 * each view exists and has the right type, and nulls them again in unbind. No click listeners are
 * set, so only field references are held.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CalculatorActivity_ViewBinding implements Unbinder {
  private CalculatorActivity target;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type.
    target.ivFlowers = Utils.findRequiredViewAsType(source, R.id.iv_flowers, "field 'ivFlowers'", ImageView.class);
    target.llEdtNotify = Utils.findRequiredViewAsType(source, R.id.ll_edt_notify, "field 'llEdtNotify'", LinearLayout.class);
    target.llNotify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
    target.etNotify = Utils.findRequiredViewAsType(source, R.id.edit_notify, "field 'etNotify'", EditText.class);
    target.mIvCalculator = Utils.findRequiredViewAsType(source, R.id.iv_calculator, "field 'mIvCalculator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorActivity target = this.target;
    // The target is cleared before its fields, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlowers = null;
    target.llEdtNotify = null;
    target.llNotify = null;
    target.etNotify = null;
    target.mIvCalculator = null;
  }
}
