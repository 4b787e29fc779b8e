/*
 * Fills a GroupAdapter.ChildHolder's two TextView fields from a row view when it is constructed,
 * and clears them again on unbind. ChildHolder's constructor reaches this class through
 * ButterKnife.bind.
 */
package com.bravino.code.mvp.new_adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class GroupAdapter$ChildHolder_ViewBinding implements Unbinder {
  private GroupAdapter.ChildHolder target;

  public GroupAdapter$ChildHolder_ViewBinding(GroupAdapter.ChildHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // view or the view is not a TextView.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvPersonCharge = Utils.findRequiredViewAsType(source, R.id.tv_person_charge, "field 'tvPersonCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupAdapter.ChildHolder target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvPersonCharge = null;
  }
}
