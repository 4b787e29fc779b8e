/*
 * Assigns ServiceBindingActivity's view fields from the layout after the ToolbarBaseActivity
 * binding has run, and routes clicks on three of them to its onClick. btn_service, git_manager and
 * go_toBinding each get a debouncing listener that forwards the clicked view, so onClick can
 * switch on the view id. Those three views are also kept here so that unbind can remove the
 * listeners. unbind first nulls every field it assigned, then clears the listeners, and finally
 * lets the parent unbind.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class ServiceBindingActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private ServiceBindingActivity target;

  /**
   * Kept only so unbind can detach the click listener from btn_service.
   */
  private View btnServiceClickView;

  private View tvBindingClickView;

  private View tvGoBindingClickView;

  @UiThread
  public ServiceBindingActivity_ViewBinding(ServiceBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceBindingActivity_ViewBinding(final ServiceBindingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once; castView then checks that it is a Button before it is stored and
    // given a listener, so a wrong type fails here.
    view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onClick'");
    target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", Button.class);
    btnServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvServiceList = Utils.findRequiredViewAsType(source, R.id.rlv_service_list, "field 'rlvServiceList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHadCode = Utils.findRequiredViewAsType(source, R.id.tv_had_code, "field 'tvHadCode'", TextView.class);
    // Kept as a plain View; ServiceBindingActivity looks up tv_empty inside it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // The tvBinding field is the view with id git_manager, so onClick handles its taps under that
    // id.
    view = Utils.findRequiredView(source, R.id.git_manager, "field 'tvBinding' and method 'onClick'");
    target.tvBinding = Utils.castView(view, R.id.git_manager, "field 'tvBinding'", TextView.class);
    tvBindingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Likewise, tvGoBinding is the view with id go_toBinding.
    view = Utils.findRequiredView(source, R.id.go_toBinding, "field 'tvGoBinding' and method 'onClick'");
    target.tvGoBinding = Utils.castView(view, R.id.go_toBinding, "field 'tvGoBinding'", TextView.class);
    tvGoBindingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceBindingActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnService = null;
    target.rlvServiceList = null;
    target.refreshLayout = null;
    target.tvHadCode = null;
    target.empty_view = null;
    target.tvBinding = null;
    target.tvGoBinding = null;

    // Listeners are removed so the views no longer forward clicks to the activity after unbind.
    btnServiceClickView.setOnClickListener(null);
    btnServiceClickView = null;
    tvBindingClickView.setOnClickListener(null);
    tvBindingClickView = null;
    tvGoBindingClickView.setOnClickListener(null);
    tvGoBindingClickView = null;

    super.unbind();
  }
}
