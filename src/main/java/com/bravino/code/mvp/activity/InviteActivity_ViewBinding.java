/*
 * Binds InviteActivity's button, title and back icon into its fields. It sends clicks on both the
 * button and the back icon to OnViewClicked through debouncing listeners. The two clickable views
 * are held privately so unbind can remove their listeners. unbind then nulls the target's fields,
 * and a second call throws IllegalStateException.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View btnBornView;
  private View btnBackView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Lookups default to the activity window's decor view as root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_born, "field 'btnBorn' and method 'OnViewClicked'");
    target.btnBorn = Utils.castView(view, R.id.btn_born, "field 'btnBorn'", Button.class);
    btnBornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The title is only bound, with no listener, so unbind does not track it.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'OnViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // Guards against unbinding twice; the target reference is dropped before fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBorn = null;
    target.tvTittle = null;
    target.btn_back = null;

    btnBornView.setOnClickListener(null);
    btnBornView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
