/*
 * Binds the five views of a ServiceBindListAdapter.ViewHolder to their layout ids in the
 * constructor and releases them in unbind. ButterKnife.bind in that holder finds this class by the
 * holder's binary name, so the class name and the holder's field names must stay in step.
 */
package com.bravino.code.mvp.new_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class ServiceBindListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceBindListAdapter.ViewHolder target;

  @UiThread
  public ServiceBindListAdapter$ViewHolder_ViewBinding(ServiceBindListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails right here if the id is absent from the row layout or the view
    // has another type; the quoted field name only labels that error.
    target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeNum'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'tvCashier'", TextView.class);
    target.btnUnbinding = Utils.findRequiredViewAsType(source, R.id.btn_unbinding, "field 'btnUnbinding'", Button.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceBindListAdapter.ViewHolder target = this.target;
    // unbind works once: the target reference is dropped first, so a second call takes this branch
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCodeNum = null;
    target.tvStore = null;
    target.tvCashier = null;
    target.btnUnbinding = null;
    target.tvCode = null;
  }
}
