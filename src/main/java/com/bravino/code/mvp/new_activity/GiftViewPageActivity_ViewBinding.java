/*
 * Connects GiftViewPageActivity's view fields to views found by id under a root view and routes
 * clicks on the back image and both radio buttons to the activity's onViewClicked. The constructor
 * assigns the fields and attaches the listeners. unbind reverses both steps and may run only once.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class GiftViewPageActivity_ViewBinding implements Unbinder {
  private GiftViewPageActivity target;

  /**
   * Held so that unbind can detach the click listeners; these three fields are the only references
   * this class keeps to the views.
   */
  private View imgBreakView;
  private View rbgiftManagerView;
  private View rbgiftWriteoffView;

  @UiThread
  public GiftViewPageActivity_ViewBinding(GiftViewPageActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftViewPageActivity_ViewBinding(final GiftViewPageActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is absent or the view
    // has a different type.
    target.giftViewPager = Utils.findRequiredViewAsType(source, R.id.gift_viewpager, "field 'giftViewPager'", ViewPager.class);
    // A single lookup serves both the imgBack field and the click listener, which is why the
    // message names both.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_break, "field 'imgBack'", ImageView.class);
    imgBreakView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbgiftManager, "field 'rbgiftManager' and method 'onViewClicked'");
    target.rbgiftManager = Utils.castView(view, R.id.rbgiftManager, "field 'rbgiftManager'", RadioButton.class);
    rbgiftManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbgiftWriteoff, "field 'rbgiftWriteoff' and method 'onViewClicked'");
    target.rbgiftWriteoff = Utils.castView(view, R.id.rbgiftWriteoff, "field 'rbgiftWriteoff'", RadioButton.class);
    rbgiftWriteoffView = view;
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
    GiftViewPageActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftViewPager = null;
    target.imgBack = null;
    target.rbgiftManager = null;
    target.rbgiftWriteoff = null;

    // Removing the listeners drops their captured reference to the activity.
    imgBreakView.setOnClickListener(null);
    imgBreakView = null;
    rbgiftManagerView.setOnClickListener(null);
    rbgiftManagerView = null;
    rbgiftWriteoffView.setOnClickListener(null);
    rbgiftWriteoffView = null;
  }
}
