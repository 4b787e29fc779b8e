/*
 * Binds AddTableDialog's fields to views found under a root view and routes both buttons' clicks
 * to the dialog's onClick through debouncing listeners. The two View fields keep the buttons so
 * that unbind can detach their listeners. unbind then nulls every bound field and may run only
 * once.
 */
package com.bravino.code.view;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.bravino.code.R;

public class AddTableDialog_ViewBinding implements Unbinder {
  private AddTableDialog target;

  /**
   * Kept so that unbind can remove the cancel button's listener; the next field does the same for
   * the confirm button.
   */
  private View view2131232269;

  private View view2131232329;

  @UiThread
  public AddTableDialog_ViewBinding(AddTableDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTableDialog_ViewBinding(final AddTableDialog target, @NonNull View source) {
    this.target = target;

    View view;
    target.mEtTableName = Utils.findRequiredViewAsType(source, R.id.et_table_name, "field 'mEtTableName'", EditText.class);
    target.mEtTableSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_table_serial_number, "field 'mEtTableSerialNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", RTextView.class);
    view2131232269 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'mTvDetermine' and method 'onClick'");
    target.mTvDetermine = Utils.castView(view, R.id.tv_determine, "field 'mTvDetermine'", RTextView.class);
    view2131232329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTableDialog target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTableName = null;
    target.mEtTableSerialNumber = null;
    target.mTvCancel = null;
    target.mTvDetermine = null;

    view2131232269.setOnClickListener(null);
    view2131232269 = null;
    view2131232329.setOnClickListener(null);
    view2131232329 = null;
  }
}
