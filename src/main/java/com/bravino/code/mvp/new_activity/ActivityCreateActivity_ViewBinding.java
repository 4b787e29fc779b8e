/*
 * Binds ActivityCreateActivity's layout views to its fields and routes clicks on seven of them to
 * onviewClicked. Each clickable view is looked up, cast to its field's type, stored in a view
 * field and given a DebouncingOnClickListener; tvTittle is only looked up and cast. unbind
 * reverses this: it nulls the target's fields, clears the listeners and drops the stored views. A
 * second unbind call throws.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

/**
 * Holds the activity and each clickable view so that unbind can detach them later.
 */
public class ActivityCreateActivity_ViewBinding implements Unbinder {
  private ActivityCreateActivity target;

  private View view2131231265;

  private View view2131232286;

  private View view2131232640;

  private View view2131232676;

  private View view2131232347;

  private View view2131230906;

  private View view2131232341;

  @UiThread
  public ActivityCreateActivity_ViewBinding(ActivityCreateActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView, as the
    // bind call in onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCreateActivity_ViewBinding(final ActivityCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onviewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    view2131231265 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onviewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    // The title has no click binding, so no view is kept for it.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_charge_jine, "field 'tvChargeJine' and method 'onviewClicked'");
    target.tvChargeJine = Utils.castView(view, R.id.tv_charge_jine, "field 'tvChargeJine'", EditText.class);
    view2131232286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_jine, "field 'tvSendJine' and method 'onviewClicked'");
    target.tvSendJine = Utils.castView(view, R.id.tv_send_jine, "field 'tvSendJine'", EditText.class);
    view2131232640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onviewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view2131232676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onviewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view2131232347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onviewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downloadxia, "field 'tvDownXia' and method 'onviewClicked'");
    target.tvDownXia = Utils.castView(view, R.id.tv_downloadxia, "field 'tvDownXia'", TextView.class);
    view2131232341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onviewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCreateActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBreak = null;
    target.tvTittle = null;
    target.tvChargeJine = null;
    target.tvSendJine = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnSubmit = null;
    target.tvDownXia = null;

    // Removing each listener frees the anonymous listener that captures target, so the activity is
    // not kept alive by its views.
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131232286.setOnClickListener(null);
    view2131232286 = null;
    view2131232640.setOnClickListener(null);
    view2131232640 = null;
    view2131232676.setOnClickListener(null);
    view2131232676 = null;
    view2131232347.setOnClickListener(null);
    view2131232347 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131232341.setOnClickListener(null);
    view2131232341 = null;
  }
}
