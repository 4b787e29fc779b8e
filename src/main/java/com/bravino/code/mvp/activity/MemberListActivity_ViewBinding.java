/*
 * Connects MemberListActivity's views and click handlers. The constructor looks up each required
 * view under the source view, casts it, stores it in the activity's fields and attaches a
 * debouncing click listener that forwards to onViewClicked or viewClicked. Each view that gets a
 * listener is also kept in a field here, so unbind can detach the listeners and clear the
 * activity's references.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class MemberListActivity_ViewBinding implements Unbinder {
  private MemberListActivity target;

  private View view2131231265;

  private View view2131232188;

  private View view2131232184;

  private View view2131232187;

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, and
    // castView fails when the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // empty_view gets no listener, so no field here keeps it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.toggle_yue, "field 'toggle_yue' and method 'viewClicked'");
    target.toggle_yue = Utils.castView(view, R.id.toggle_yue, "field 'toggle_yue'", ToggleButton.class);
    view2131232188 = view;
    // All three toggles share viewClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_jifen_count, "field 'toggle_jifen_count' and method 'viewClicked'");
    target.toggle_jifen_count = Utils.castView(view, R.id.toggle_jifen_count, "field 'toggle_jifen_count'", ToggleButton.class);
    view2131232184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_xiaofei, "field 'toggle_xiaofei' and method 'viewClicked'");
    target.toggle_xiaofei = Utils.castView(view, R.id.toggle_xiaofei, "field 'toggle_xiaofei'", ToggleButton.class);
    view2131232187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBreak = null;
    target.empty_view = null;
    target.toggle_yue = null;
    target.toggle_jifen_count = null;
    target.toggle_xiaofei = null;

    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131232188.setOnClickListener(null);
    view2131232188 = null;
    view2131232184.setOnClickListener(null);
    view2131232184 = null;
    view2131232187.setOnClickListener(null);
    view2131232187 = null;
  }
}
