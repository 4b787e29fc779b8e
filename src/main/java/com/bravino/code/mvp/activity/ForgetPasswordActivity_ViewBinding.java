/*
 * Finds the link label, finish button, back icon and title of the forgot-password screen in the
 * root view, casts each one and stores it on the activity, and throws with the field name if any
 * is absent. The first three views each get a debounced listener that routes the click to
 * onViewCliced, where the view's id decides what happens. unbind clears the four fields and the
 * three listeners and throws if it is called twice.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * References to the three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131232749;

  private View view2131230870;

  private View view2131230854;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_url, "field 'tvUrl' and method 'onViewCliced'");
    target.tvUrl = Utils.castView(view, R.id.tv_url, "field 'tvUrl'", TextView.class);
    view2131232749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliced(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewCliced'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliced(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewCliced'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliced(p0);
      }
    });
    // The title needs no listener, so it is only looked up and cast.
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_tittle'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrl = null;
    target.btnFinish = null;
    target.btn_back = null;
    target.tv_tittle = null;

    view2131232749.setOnClickListener(null);
    view2131232749 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
  }
}
