/*
 * Connects ActivityList's view fields to the views in its layout by id, and sends clicks on
 * img_break and tv_add to ActivityList.onViewClicked. The constructors run during ButterKnife.bind
 * and fill the fields. unbind nulls those fields, detaches both click listeners and clears the
 * target, so a second unbind throws IllegalStateException.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.SwipeRefreshView;

public class ActivityList_ViewBinding implements Unbinder {
  private ActivityList target;

  /**
   * Held only so that unbind can remove the click listener from the img_break view.
   */
  private View view2131231265;

  /**
   * Held only so that unbind can remove the click listener from the tv_add view.
   */
  private View view2131232226;

  @UiThread
  public ActivityList_ViewBinding(ActivityList target) {
    // This form searches the window's decor view, so the activity must call setContentView before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityList_ViewBinding(final ActivityList target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131232226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSerchMember = Utils.findRequiredViewAsType(source, R.id.img_serch_member, "field 'imgSerchMember'", ImageView.class);
    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.lv_activity, "field 'lvActivity'", ListView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshView.class);
    // empty_view is bound as a plain View, so no cast is needed.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    ActivityList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBreak = null;
    target.tvAdd = null;
    target.imgSerchMember = null;
    target.lvActivity = null;
    target.srf = null;
    target.empty_view = null;

    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131232226.setOnClickListener(null);
    view2131232226 = null;
  }
}
