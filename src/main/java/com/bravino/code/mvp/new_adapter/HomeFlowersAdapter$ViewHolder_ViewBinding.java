/*
 * Sets a HomeFlowersAdapter.ViewHolder's image view and two text views from its item view on
 * construction, and nulls them on unbind. The holder's constructor triggers this through
 * ButterKnife.bind.
 */
package com.bravino.code.mvp.new_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class HomeFlowersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFlowersAdapter.ViewHolder target;

  public HomeFlowersAdapter$ViewHolder_ViewBinding(HomeFlowersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the item layout
    // or the view is of another type.
    target.ivFlowersStage = Utils.findRequiredViewAsType(source, R.id.iv_flowers_stage, "field 'ivFlowersStage'", ImageView.class);
    target.tvFlowersStageTitle = Utils.findRequiredViewAsType(source, R.id.tv_flowers_stage_title, "field 'tvFlowersStageTitle'", TextView.class);
    target.tvFlowersStageDetail = Utils.findRequiredViewAsType(source, R.id.tv_flowers_stage_detail, "field 'tvFlowersStageDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFlowersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.ivFlowersStage = null;
    target.tvFlowersStageTitle = null;
    target.tvFlowersStageDetail = null;
  }
}
