/*
 * Fills the three TextView fields of a WithDrawAdpter.ViewHolder from the ids tv_money, tv_state
 * and tv_time in the row view, and clears them in unbind(). The target is nulled before the
 * fields, so a second unbind() throws IllegalStateException instead of running twice.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class WithDrawAdpter$ViewHolder_ViewBinding implements Unbinder {
  private WithDrawAdpter.ViewHolder target;

  public WithDrawAdpter$ViewHolder_ViewBinding(WithDrawAdpter.ViewHolder target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_state = null;
    target.tv_time = null;
  }
}
