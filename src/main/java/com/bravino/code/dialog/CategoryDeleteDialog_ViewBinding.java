/*
 * Connects CategoryDeleteDialog's view fields to views found by id under a root view, and routes
 * clicks on the cancel and confirm views to onViewClicked. The constructor fills the fields and
 * keeps the two clickable views so unbind can detach their listeners and then null every
 * reference. unbind can run only once for each binding.
 */
package com.bravino.code.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CategoryDeleteDialog_ViewBinding implements Unbinder {
  private CategoryDeleteDialog target;

  private View view2131230930;

  private View view2131230980;

  public CategoryDeleteDialog_ViewBinding(CategoryDeleteDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryDeleteDialog_ViewBinding(final CategoryDeleteDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.removeRb = Utils.findRequiredViewAsType(source, R.id.removeRb, "field 'removeRb'", RadioButton.class);
    target.delallRb = Utils.findRequiredViewAsType(source, R.id.delallRb, "field 'delallRb'", RadioButton.class);
    target.radioGp = Utils.findRequiredViewAsType(source, R.id.radioGp, "field 'radioGp'", RadioGroup.class);
    target.editLy = Utils.findRequiredViewAsType(source, R.id.editLy, "field 'editLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    view2131230930 = view;
    // The debouncing listener lets one click through and drops clicks that come before the main
    // thread next runs, so a double tap calls onViewClicked once.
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
    target.categorySp = Utils.findRequiredViewAsType(source, R.id.categorySp, "field 'categorySp'", Spinner.class);
  }

  @Override
  public void unbind() {
    CategoryDeleteDialog target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.removeRb = null;
    target.delallRb = null;
    target.radioGp = null;
    target.editLy = null;
    target.cancelTv = null;
    target.confirmTv = null;
    target.categorySp = null;

    // Removing the listeners stops the views from holding the dialog through them.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
  }
}
