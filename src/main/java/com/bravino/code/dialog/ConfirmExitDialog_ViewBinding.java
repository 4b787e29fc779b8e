/*
 * Attaches debounced click listeners to ConfirmExitDialog's cancel and confirm views, both
 * forwarding to onViewClicked, and keeps the views so unbind can detach them. It assigns no dialog
 * fields; only the listeners are bound.
 */
package com.bravino.code.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class ConfirmExitDialog_ViewBinding implements Unbinder {
  private ConfirmExitDialog target;

  private View view2131230930;

  private View view2131230980;

  public ConfirmExitDialog_ViewBinding(ConfirmExitDialog target) {
    // The default root is the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmExitDialog_ViewBinding(final ConfirmExitDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source, and names the method in the message.
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onViewClicked'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTv, "method 'onViewClicked'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmExitDialog target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
  }
}
