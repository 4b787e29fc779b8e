/*
 * Binds UpdateActivity's back image, title, version texts and upgrade button to its fields, and
 * sends clicks on the back image and the upgrade button to onViewClicked. The constructor looks up
 * the views and attaches debouncing listeners. unbind nulls the five fields and removes both
 * listeners, and a repeated call throws.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  /**
   * These two fields keep the back image and the upgrade button so unbind can remove their
   * listeners.
   */
  private View view2131230854;

  private View view2131230833;

  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Searches from the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field and method, if the layout lacks the back image id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    // The upgrade control is cast to TextView, matching the activity's field type; a view that is
    // not a TextView makes the cast throw.
    view = Utils.findRequiredView(source, R.id.bt_current_code, "field 'btCurrentCode' and method 'onViewClicked'");
    target.btCurrentCode = Utils.castView(view, R.id.bt_current_code, "field 'btCurrentCode'", TextView.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCurrentCode = Utils.findRequiredViewAsType(source, R.id.tv_current_code, "field 'tvCurrentCode'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of dereferencing
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvVersionCode = null;
    target.btCurrentCode = null;
    target.tvCurrentCode = null;

    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
