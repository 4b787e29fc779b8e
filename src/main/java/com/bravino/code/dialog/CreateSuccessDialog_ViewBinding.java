/*
 * Hooks CreateSuccessDialog's confirm button, found by id under a root view, to onViewClicked
 * through a debouncing listener. unbind removes that listener and throws if called a second time.
 */
package com.bravino.code.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CreateSuccessDialog_ViewBinding implements Unbinder {
  private CreateSuccessDialog target;

  private View view2131230979;

  public CreateSuccessDialog_ViewBinding(CreateSuccessDialog target) {
    // Uses the dialog window's decor view as the root, so the content view has to exist first.
    this(target, target.getWindow().getDecorView());
  }

  public CreateSuccessDialog_ViewBinding(final CreateSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The bound method takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230979.setOnClickListener(null);
    view2131230979 = null;
  }
}
