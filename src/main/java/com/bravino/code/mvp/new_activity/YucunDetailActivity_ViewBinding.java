/*
 * Connects the widgets of the detail activity's window to the activity's fields, and sends clicks
 * from two views to the activity's onViewClicked. The constructor looks up each view by id and
 * fails at once if a required view is missing or has the wrong class. It keeps both clickable
 * views in its own fields so that unbind can detach their listeners later. unbind may run only
 * once after construction: it drops the target, nulls every field it set and removes both
 * listeners.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class YucunDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private YucunDetailActivity target;

  /**
   * The confirm button view, kept here only so unbind can remove its click listener.
   */
  private View view2131230979;

  /**
   * The img_break view. It has no activity field, so this reference is the only handle unbind has
   * on it.
   */
  private View view2131231265;

  @UiThread
  public YucunDetailActivity_ViewBinding(YucunDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YucunDetailActivity_ViewBinding(final YucunDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not under source or the view is not of the requested class.
    // The quoted text names the field in that error.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", TextView.class);
    target.onCountTv = Utils.findRequiredViewAsType(source, R.id.onCountTv, "field 'onCountTv'", TextView.class);
    target.unCountTv = Utils.findRequiredViewAsType(source, R.id.unCountTv, "field 'unCountTv'", TextView.class);
    target.hadCountTv = Utils.findRequiredViewAsType(source, R.id.hadCountTv, "field 'hadCountTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.countLy = Utils.findRequiredViewAsType(source, R.id.countLy, "field 'countLy'", RelativeLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.numLy = Utils.findRequiredViewAsType(source, R.id.numLy, "field 'numLy'", RelativeLayout.class);
    target.disCountTv = Utils.findRequiredViewAsType(source, R.id.disCountTv, "field 'disCountTv'", TextView.class);
    target.disCountLy = Utils.findRequiredViewAsType(source, R.id.disCountLy, "field 'disCountLy'", RelativeLayout.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brandTv, "field 'brandTv'", TextView.class);
    target.longTv = Utils.findRequiredViewAsType(source, R.id.longTv, "field 'longTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.startTv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.endTv, "field 'endTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Looked up as a plain View first, because the same instance both fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    view2131230979 = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views call the same onViewClicked, so that method must tell them apart by the
    // view passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.img_break, "method 'onViewClicked'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YucunDetailActivity target = this.target;
    // Makes a second call fail loudly instead of silently nulling fields on an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTittle = null;
    target.onCountTv = null;
    target.unCountTv = null;
    target.hadCountTv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.countTv = null;
    target.countLy = null;
    target.numTv = null;
    target.numLy = null;
    target.disCountTv = null;
    target.disCountLy = null;
    target.shopNameTv = null;
    target.brandTv = null;
    target.longTv = null;
    target.startTv = null;
    target.endTv = null;
    target.scrollView = null;
    target.confirmBtn = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // capture the activity.
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
  }
}
