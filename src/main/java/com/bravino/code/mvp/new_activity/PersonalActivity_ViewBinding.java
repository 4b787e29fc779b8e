/*
 * Binds PersonalActivity's view fields and click handlers from its layout. The constructor first
 * lets the toolbar base binding run, then looks up every annotated view by id and stores it into
 * the activity's fields. It attaches debounced click listeners to the avatar, store frame and
 * password row, each forwarding to onViewClicked. unbind undoes this in reverse: it clears the
 * fields and removes the listeners, and it may be called only once.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;
import com.bravino.code.mvp.new_utils.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private PersonalActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivHeadPicView;

  private View flStoreView;

  private View stvChargePwdView;

  /**
   * Without an explicit root, the window's decor view is used, so all ids are searched in the
   * whole activity layout.
   */
  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    // The superclass binds the toolbar fields first, which initToolbar in the activity relies on.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing, and its message names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_head_pic, "field 'ivHeadPic' and method 'onViewClicked'");
    target.ivHeadPic = Utils.castView(view, R.id.iv_head_pic, "field 'ivHeadPic'", CircleImageView.class);
    ivHeadPicView = view;
    // DebouncingOnClickListener drops a click arriving right after another, so a double tap does
    // not open two dialogs or two password screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store, "field 'flStore' and method 'onViewClicked'");
    target.flStore = Utils.castView(view, R.id.fl_store, "field 'flStore'", FrameLayout.class);
    flStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType call throws if the id is absent or the view is of another type,
    // so the layout must contain every one of these views.
    target.stvName = Utils.findRequiredViewAsType(source, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    target.stvTelephone = Utils.findRequiredViewAsType(source, R.id.stv_telephone, "field 'stvTelephone'", SuperTextView.class);
    target.stvRoleType = Utils.findRequiredViewAsType(source, R.id.stv_role_type, "field 'stvRoleType'", SuperTextView.class);
    target.stvShopOwner = Utils.findRequiredViewAsType(source, R.id.stv_shop_owner, "field 'stvShopOwner'", SuperTextView.class);
    target.stvStoreName = Utils.findRequiredViewAsType(source, R.id.stv_store_name, "field 'stvStoreName'", SuperTextView.class);
    target.stvStoreAddress = Utils.findRequiredViewAsType(source, R.id.stv_store_address, "field 'stvStoreAddress'", TextView.class);
    target.stvGroupName = Utils.findRequiredViewAsType(source, R.id.stv_group_name, "field 'stvGroupName'", SuperTextView.class);
    target.stvPersonCharge = Utils.findRequiredViewAsType(source, R.id.stv_person_charge, "field 'stvPersonCharge'", SuperTextView.class);
    target.stvAccountNum = Utils.findRequiredViewAsType(source, R.id.stv_account_num, "field 'stvAccountNum'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_charge_pwd, "field 'stvChargePwd' and method 'onViewClicked'");
    target.stvChargePwd = Utils.castView(view, R.id.stv_charge_pwd, "field 'stvChargePwd'", SuperTextView.class);
    stvChargePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvStoreAddDetails = Utils.findRequiredViewAsType(source, R.id.stv_store_add_details, "field 'stvStoreAddDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHeadPic = null;
    target.flStore = null;
    target.stvName = null;
    target.stvTelephone = null;
    target.stvRoleType = null;
    target.stvShopOwner = null;
    target.stvStoreName = null;
    target.stvStoreAddress = null;
    target.stvGroupName = null;
    target.stvPersonCharge = null;
    target.stvAccountNum = null;
    target.stvChargePwd = null;
    target.stvStoreAddDetails = null;

    // The listeners are removed so the views no longer hold the anonymous classes that point at
    // the activity.
    ivHeadPicView.setOnClickListener(null);
    ivHeadPicView = null;
    flStoreView.setOnClickListener(null);
    flStoreView = null;
    stvChargePwdView.setOnClickListener(null);
    stvChargePwdView = null;

    // The base bindings are released last, reversing the order used in the constructor.
    super.unbind();
  }
}
