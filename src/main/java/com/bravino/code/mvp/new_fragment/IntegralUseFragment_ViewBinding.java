/*
 * Connects an IntegralUseFragment to its inflated layout. The constructor finds the input field,
 * the note text and the confirm button in the given root view, stores them in the fragment's
 * fields, and sends confirm clicks to onViewClicked. unbind reverses all of this, and it throws if
 * called a second time because target is already null.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class IntegralUseFragment_ViewBinding implements Unbinder {
  private IntegralUseFragment target;

  private View btnConfirmUseView;

  @UiThread
  public IntegralUseFragment_ViewBinding(final IntegralUseFragment target, View source) {
    this.target = target;

    View view;
    target.editInputIntegralUse = Utils.findRequiredViewAsType(source, R.id.edit_input_integral_use, "field 'editInputIntegralUse'", EditText.class);
    target.tvIntegralUseNote = Utils.findRequiredViewAsType(source, R.id.tv_integral_use_note, "field 'tvIntegralUseNote'", TextView.class);
    // The button is kept in btnConfirmUseView so unbind can detach its listener after the
    // fragment's own field has been cleared.
    view = Utils.findRequiredView(source, R.id.btn_confirm_use, "field 'btnConfirmUse' and method 'onViewClicked'");
    target.btnConfirmUse = Utils.castView(view, R.id.btn_confirm_use, "field 'btnConfirmUse'", Button.class);
    btnConfirmUseView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInputIntegralUse = null;
    target.tvIntegralUseNote = null;
    target.btnConfirmUse = null;

    btnConfirmUseView.setOnClickListener(null);
    btnConfirmUseView = null;
  }
}
