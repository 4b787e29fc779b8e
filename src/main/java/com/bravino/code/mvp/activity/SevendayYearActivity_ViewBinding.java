/*
 * Connects SevendayYearActivity's back view and RecyclerView to its fields and sends back clicks
 * to onViewClicked(), which takes no view argument. unbind clears both fields and the listener.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class SevendayYearActivity_ViewBinding implements Unbinder {
  private SevendayYearActivity target;

  private View imgBackView;

  @UiThread
  public SevendayYearActivity_ViewBinding(SevendayYearActivity target) {
    // Using the decor view as the root lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SevendayYearActivity_ViewBinding(final SevendayYearActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeats before closing the
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevendayYearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.imgBack = null;
    target.recyclerview = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
