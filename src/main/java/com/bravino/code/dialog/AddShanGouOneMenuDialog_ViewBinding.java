/*
 * Binds the name field and the cancel and confirm views of an AddShanGouOneMenuDialog from its
 * decor view and sends debounced taps on both buttons to the same onViewClicked method; unbind
 * clears the three fields and both listeners.
 */
package com.bravino.code.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class AddShanGouOneMenuDialog_ViewBinding implements Unbinder {
  private AddShanGouOneMenuDialog target;

  private View view2131230930;

  private View view2131230980;

  public AddShanGouOneMenuDialog_ViewBinding(AddShanGouOneMenuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddShanGouOneMenuDialog_ViewBinding(final AddShanGouOneMenuDialog target, View source) {
    this.target = target;

    View view;
    target.menuEt = Utils.findRequiredViewAsType(source, R.id.menuEt, "field 'menuEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    view2131230930 = view;
    // The clicked view p0 is passed on so onViewClicked can switch on its id to tell cancel from
    // confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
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
    AddShanGouOneMenuDialog target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuEt = null;
    target.cancelTv = null;
    target.confirmTv = null;

    // Both stored views lose their listeners, so later taps do not reach the unbound dialog.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
  }
}
