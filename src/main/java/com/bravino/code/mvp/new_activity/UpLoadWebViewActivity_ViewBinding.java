/*
 * Assigns UpLoadWebViewActivity's WebView, back area, title and close button from the views under
 * a source view, and releases them on unbind. The one-argument constructor uses the window's decor
 * view, and every lookup throws if the id is absent or the view has the wrong type. Both clickable
 * views route through debouncing listeners to the same OnViewClicked, passing the clicked view so
 * its id decides the action.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class UpLoadWebViewActivity_ViewBinding implements Unbinder {
  private UpLoadWebViewActivity target;

  private View llBackClickView;

  private View tvOkClickView;

  @UiThread
  public UpLoadWebViewActivity_ViewBinding(UpLoadWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadWebViewActivity_ViewBinding(final UpLoadWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'OnViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The click views are kept separately so unbind can remove their listeners after the target's
    // fields are nulled.
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'OnViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClickView = view;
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
    UpLoadWebViewActivity target = this.target;
    // Clearing target first makes any second unbind throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.llBack = null;
    target.tvTittle = null;
    target.tvOk = null;

    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;
  }
}
