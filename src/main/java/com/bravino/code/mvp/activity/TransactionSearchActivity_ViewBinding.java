/*
 * Binds the search screen's back image to a field of TransactionSearchActivity, and sends clicks
 * on it and on the search image to onViewClicked. unbind clears the field and removes both
 * listeners, and it may run only once.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class TransactionSearchActivity_ViewBinding implements Unbinder {
  private TransactionSearchActivity target;

  /**
   * These two fields keep the clicked views so unbind can remove their listeners.
   */
  private View view2131231265;

  private View view2131231286;

  public TransactionSearchActivity_ViewBinding(TransactionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionSearchActivity_ViewBinding(final TransactionSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search image is bound only for its click; the activity has no field for it, so nothing
    // is assigned and the error description names only the method.
    view = Utils.findRequiredView(source, R.id.img_serch, "method 'onViewClicked'");
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionSearchActivity target = this.target;
    // Throws if unbind already ran, because the target reference was cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBreak = null;

    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
