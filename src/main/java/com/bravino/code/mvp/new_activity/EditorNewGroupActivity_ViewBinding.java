/*
 * Connects the group editor layout to the fields of EditorNewGroupActivity. Each id is found in a
 * source view and cast to its field's widget type, and four of the views also get a debounced
 * click listener that forwards to target.onViewClicked. Those four clickable views are kept in
 * this object's own fields so unbind can detach their listeners. unbind then clears the activity's
 * fields and may run only once.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class EditorNewGroupActivity_ViewBinding implements Unbinder {
  private EditorNewGroupActivity target;

  private View view2131230854;

  private View view2131232541;

  private View view2131231073;

  private View view2131230877;

  public EditorNewGroupActivity_ViewBinding(EditorNewGroupActivity target) {
    // Searches the window's decor view, so the layout must already be set; EditorNewGroupActivity
    // calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EditorNewGroupActivity_ViewBinding(final EditorNewGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131232541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store name is a clickable TextView rather than an input; its click is what loads the
    // store list or opens the picker.
    view = Utils.findRequiredView(source, R.id.edit_store_name, "field 'editStoreName' and method 'onViewClicked'");
    target.editStoreName = Utils.castView(view, R.id.edit_store_name, "field 'editStoreName'", TextView.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'editGroupName'", EditText.class);
    target.editPersonName = Utils.findRequiredViewAsType(source, R.id.edit_person_name, "field 'editPersonName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // The save control; its click runs the validation and the save request in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_keep_group, "field 'btnKeepGroup' and method 'onViewClicked'");
    target.btnKeepGroup = Utils.castView(view, R.id.btn_keep_group, "field 'btnKeepGroup'", RadioButton.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditorNewGroupActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.editStoreName = null;
    target.editGroupName = null;
    target.editPersonName = null;
    target.editPhone = null;
    target.btnKeepGroup = null;

    // Listeners are removed from the four retained views and the references dropped, so nothing
    // here still points back to the activity.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131232541.setOnClickListener(null);
    view2131232541 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
