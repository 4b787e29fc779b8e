/*
 * Connects YanHuoHistoryActivity's view fields to its layout and wires the back image to
 * onViewClicked. The constructor finds each view by id in the source view, by default the window's
 * decor view. It fails with the field's description if a view is missing or of the wrong type. The
 * back image's view is kept in breakView so unbind can remove its click listener after nulling the
 * fields. unbind works only once: it clears target and throws on a second call.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class YanHuoHistoryActivity_ViewBinding implements Unbinder {
  private YanHuoHistoryActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View breakView;

  @UiThread
  public YanHuoHistoryActivity_ViewBinding(YanHuoHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YanHuoHistoryActivity_ViewBinding(final YanHuoHistoryActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    breakView = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.topbarLy = Utils.findRequiredViewAsType(source, R.id.topbarLy, "field 'topbarLy'", AutoRelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YanHuoHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBreak = null;
    target.tvTittle = null;
    target.topbarLy = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.refreshLayout = null;

    // Removing the listener stops the view from referring to the listener, which captured the
    // activity.
    breakView.setOnClickListener(null);
    breakView = null;
  }
}
