/*
 * Binds CheckBillfragment's more icon and its two count TextViews from the layout, and sends taps
 * on the icon to the fragment's no-argument onViewClicked. unbind nulls those fields and detaches
 * the listener, and throws if it is called a second time.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CheckBillfragment_ViewBinding implements Unbinder {
  private CheckBillfragment target;

  /**
   * Kept so that unbind can remove the listener after the fragment's ivToMore field is nulled.
   */
  private View ivToMoreClickView;

  public CheckBillfragment_ViewBinding(final CheckBillfragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_to_more, "field 'ivToMore' and method 'onViewClicked'");
    target.ivToMore = Utils.castView(view, R.id.iv_to_more, "field 'ivToMore'", ImageView.class);
    ivToMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped View is not passed on, because the fragment's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTodayAddHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_today_add_huiyuan, "field 'tvTodayAddHuiyuan'", TextView.class);
    target.tvTotalHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_total_huiyuan, "field 'tvTotalHuiyuan'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckBillfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToMore = null;
    target.tvTodayAddHuiyuan = null;
    target.tvTotalHuiyuan = null;

    ivToMoreClickView.setOnClickListener(null);
    ivToMoreClickView = null;
  }
}
