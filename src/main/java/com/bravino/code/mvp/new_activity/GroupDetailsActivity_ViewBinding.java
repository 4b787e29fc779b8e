/*
 * Assigns GroupDetailsActivity's title and its four detail TextViews from the layout, on top of
 * the toolbar bindings made by the superclass. unbind clears these fields before handing over to
 * the superclass.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class GroupDetailsActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private GroupDetailsActivity target;

  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    // The decor view as root means lookups cover the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target, View source) {
    // The superclass binds its fields first, so this class only adds its own.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editStoreName = Utils.findRequiredViewAsType(source, R.id.edit_store_name, "field 'editStoreName'", TextView.class);
    target.editGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'editGroupName'", TextView.class);
    target.editPersonName = Utils.findRequiredViewAsType(source, R.id.edit_person_name, "field 'editPersonName'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDetailsActivity target = this.target;
    // A repeated unbind throws before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editStoreName = null;
    target.editGroupName = null;
    target.editPersonName = null;
    target.editPhone = null;

    // Runs last, so the subclass fields are cleared before the base class clears its own.
    super.unbind();
  }
}
