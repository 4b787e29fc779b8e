/*
 * Connects FlowersStageActivity to its layout on top of the toolbar bindings done by
 * ToolbarBaseActivity_ViewBinding. The constructor fills the title, details, list and button
 * fields and routes button clicks to onViewClicked. unbind clears these fields and the listener
 * before letting the superclass clear its own. unbind can run only once.
 */
package com.bravino.code.mvp.new_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class FlowersStageActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private FlowersStageActivity target;

  /**
   * Remembers the button view so unbind can remove its click listener.
   */
  private View view7f090091;

  public FlowersStageActivity_ViewBinding(FlowersStageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlowersStageActivity_ViewBinding(final FlowersStageActivity target, View source) {
    // The superclass binds first, so its views are in place before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout, so a
    // null field never reaches initDatas.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStageDetails = Utils.findRequiredViewAsType(source, R.id.tv_stage_details, "field 'tvStageDetails'", TextView.class);
    target.rlvFlowersStage = Utils.findRequiredViewAsType(source, R.id.rlv_flowers_stage, "field 'rlvFlowersStage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_now, "field 'btnOpenNow' and method 'onViewClicked'");
    target.btnOpenNow = Utils.castView(view, R.id.btn_open_now, "field 'btnOpenNow'", Button.class);
    view7f090091 = view;
    // Repeated quick taps are debounced, which avoids sending two open requests from one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FlowersStageActivity target = this.target;
    // Nulling target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStageDetails = null;
    target.rlvFlowersStage = null;
    target.btnOpenNow = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;

    // Called last so the subclass's fields are cleared before the superclass releases its own
    // bindings.
    super.unbind();
  }
}
