/*
 * Looks up the activity's views by resource id, stores them in its fields and sends clicks on the
 * back button, shop field and save button to onViewClicked. The constructor does all binding in
 * one pass; unbind reverses it by nulling the fields and detaching the three click listeners, and
 * it may run only once.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class BianjiAndAddGroupActovity_ViewBinding implements Unbinder {
  private BianjiAndAddGroupActovity target;

  /**
   * References to the three clickable views are kept here so unbind can detach their listeners
   * after the target's fields are nulled.
   */
  private View btnBackView;

  private View tvGroupShopView;

  private View btnGroupSaveView;

  public BianjiAndAddGroupActovity_ViewBinding(BianjiAndAddGroupActovity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BianjiAndAddGroupActovity_ViewBinding(final BianjiAndAddGroupActovity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent from the layout; the string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the first is handled,
    // limiting double submits on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_shop, "field 'tvGroupShop' and method 'onViewClicked'");
    target.tvGroupShop = Utils.castView(view, R.id.tv_group_shop, "field 'tvGroupShop'", TextView.class);
    tvGroupShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", EditText.class);
    target.tvGroupCapter = Utils.findRequiredViewAsType(source, R.id.tv_group_capter, "field 'tvGroupCapter'", EditText.class);
    target.tvGroupPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_group_phonenumber, "field 'tvGroupPhonenumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_group_save, "field 'btnGroupSave' and method 'onViewClicked'");
    target.btnGroupSave = Utils.castView(view, R.id.btn_group_save, "field 'btnGroupSave'", Button.class);
    btnGroupSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BianjiAndAddGroupActovity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvGroupShop = null;
    target.tvGroupName = null;
    target.tvGroupCapter = null;
    target.tvGroupPhonenumber = null;
    target.btnGroupSave = null;

    // Removing listeners stops the views from holding the anonymous classes that reference the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvGroupShopView.setOnClickListener(null);
    tvGroupShopView = null;
    btnGroupSaveView.setOnClickListener(null);
    btnGroupSaveView = null;
  }
}
