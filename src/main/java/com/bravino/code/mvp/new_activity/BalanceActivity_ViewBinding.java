/*
 * Binds BalanceActivity's back image, card list and empty view from the source view, and routes
 * back-image taps through a debouncing listener to onViewClicked. unbind may run only once: it
 * clears the three fields and detaches the listener through the saved view.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View view7f09011f;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_break, "field 'img_break' and method 'onViewClicked'");
    target.img_break = Utils.castView(view, R.id.img_break, "field 'img_break'", ImageView.class);
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // empty_view is bound as a plain View, so any widget type with this id is accepted.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_break = null;
    target.recyclerView = null;
    target.empty_view = null;

    // The saved reference is needed here because target.img_break was already nulled above.
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
  }
}
