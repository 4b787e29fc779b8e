/*
 * Binds the service-bindings screen's views into fields of ServiceBindingsActivity, after the base
 * toolbar binding has bound its own views. It also sends clicks on the service button to the
 * activity's onClick through a debouncing listener. The constructor must run before the activity
 * reads any of these fields. unbind reverses the work: it nulls the fields, detaches the click
 * listener and then calls the base unbind, and a second call throws because the target is already
 * cleared.
 */
package com.bravino.code.mvp.new_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class ServiceBindingsActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to reach the activity's fields; a null
   * value marks the bindings as already cleared.
   */
  private ServiceBindingsActivity target;

  /**
   * Kept apart from target.btnService so unbind can still detach the listener after that field has
   * been nulled.
   */
  private View btnServiceView;

  public ServiceBindingsActivity_ViewBinding(ServiceBindingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceBindingsActivity_ViewBinding(final ServiceBindingsActivity target,
      View source) {
    // The base binding runs first, so toolbar views are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A single lookup feeds both the field and the click listener; the description string ends up
    // in the exception that findRequiredView throws when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onClick'");
    target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", Button.class);
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvServiceList = Utils.findRequiredViewAsType(source, R.id.rlv_service_list, "field 'rlvServiceList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHadCode = Utils.findRequiredViewAsType(source, R.id.tv_had_code, "field 'tvHadCode'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // These field names do not match their ids (git_manager, go_toBinding), so look in the layout
    // by id.
    target.tvBinding = Utils.findRequiredViewAsType(source, R.id.git_manager, "field 'tvBinding'", TextView.class);
    target.tvGoBinding = Utils.findRequiredViewAsType(source, R.id.go_toBinding, "field 'tvGoBinding'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceBindingsActivity target = this.target;
    // Clears target before the fields, so a repeated call fails fast instead of nulling fields
    // twice.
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

    btnServiceView.setOnClickListener(null);
    btnServiceView = null;

    // Base fields are cleared last, which mirrors the order in the constructor.
    super.unbind();
  }
}
