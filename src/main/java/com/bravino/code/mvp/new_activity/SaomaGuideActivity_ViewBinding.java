/*
 * Connects SaomaGuideActivity's back image and next button to its onViewClicked handler, and
 * undoes that on unbind. Each view is found under the given root and gets a debouncing listener
 * that forwards the clicked view, so onViewClicked can switch on its id. The views are kept in
 * fields only so unbind can remove the listeners.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class SaomaGuideActivity_ViewBinding implements Unbinder {
  private SaomaGuideActivity target;

  private View imgBreakClickView;

  private View nextBtnClickView;

  @UiThread
  public SaomaGuideActivity_ViewBinding(SaomaGuideActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaomaGuideActivity_ViewBinding(final SaomaGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onViewClicked in its message, when the layout has no
    // img_break view.
    view = Utils.findRequiredView(source, R.id.img_break, "method 'onViewClicked'");
    imgBreakClickView = view;
    // The debouncing listener lets one click through and ignores further ones until the main
    // thread runs its reset, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onViewClicked'");
    nextBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared on the first unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgBreakClickView.setOnClickListener(null);
    imgBreakClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
  }
}
