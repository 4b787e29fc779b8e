/*
 * Connects AccessConfigurationActivity's view fields to the views in its layout. The constructor
 * looks up each view by id under a root view and assigns it to the matching field. unbind clears
 * those fields again. Utils.findRequiredViewAsType throws if a view is missing or has a different
 * type, so a layout without any of these ids fails at binding time.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.bravino.code.R;
import com.bravino.code.view.CustomRoundImageView;
import com.bravino.code.view.switchbutton.SwitchButton;

public class AccessConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AccessConfigurationActivity target;

  public AccessConfigurationActivity_ViewBinding(AccessConfigurationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AccessConfigurationActivity_ViewBinding(AccessConfigurationActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the lookup fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mIvRightsManagementHead = Utils.findRequiredViewAsType(source, R.id.iv_rights_management_head, "field 'mIvRightsManagementHead'", CustomRoundImageView.class);
    target.mTvSiteUserType = Utils.findRequiredViewAsType(source, R.id.tv_site_user_type, "field 'mTvSiteUserType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mButtonInspection = Utils.findRequiredViewAsType(source, R.id.button_inspection, "field 'mButtonInspection'", SwitchButton.class);
    target.mButtonDistribution = Utils.findRequiredViewAsType(source, R.id.button_distribution, "field 'mButtonDistribution'", SwitchButton.class);
    target.mButtonMeal = Utils.findRequiredViewAsType(source, R.id.button_meal, "field 'mButtonMeal'", SwitchButton.class);
    target.mTvConfirmConfiguration = Utils.findRequiredViewAsType(source, R.id.tv_confirm_configuration, "field 'mTvConfirmConfiguration'", RTextView.class);
  }

  @Override
  public void unbind() {
    AccessConfigurationActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released along with the activity's window.
    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mLlBack = null;
    target.mTvOk = null;
    target.mIvRightsManagementHead = null;
    target.mTvSiteUserType = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvShop = null;
    target.mButtonInspection = null;
    target.mButtonDistribution = null;
    target.mButtonMeal = null;
    target.mTvConfirmConfiguration = null;
  }
}
