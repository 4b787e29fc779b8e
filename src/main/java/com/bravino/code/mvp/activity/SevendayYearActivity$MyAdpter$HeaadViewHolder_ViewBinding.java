/*
 * Fills the four fields of a sticky month header holder from its row view by id, and unbind clears
 * them again.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class SevendayYearActivity$MyAdpter$HeaadViewHolder_ViewBinding implements Unbinder {
  private SevendayYearActivity.MyAdpter.HeaadViewHolder target;

  @UiThread
  public SevendayYearActivity$MyAdpter$HeaadViewHolder_ViewBinding(SevendayYearActivity.MyAdpter.HeaadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, so the holder
    // never ends up with a missing view.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivTogoItemPmrHeader = Utils.findRequiredViewAsType(source, R.id.iv_togo_item_pmr_header, "field 'ivTogoItemPmrHeader'", ImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevendayYearActivity.MyAdpter.HeaadViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMoney = null;
    target.ivTogoItemPmrHeader = null;
    target.topRl = null;
  }
}
