/*
 * Connects BianjiAndAddShopActovity's annotated fields to the views of its layout and routes
 * clicks on the back button, region label, logo and save button to its onViewClicked. Each lookup
 * fails at bind time if the view is missing or has the wrong type, and the error message names the
 * field. The four clickable views are kept so that unbind can detach their listeners. unbind also
 * nulls every bound field and may be called only once.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class BianjiAndAddShopActovity_ViewBinding implements Unbinder {
  private BianjiAndAddShopActovity target;

  private View btnBackView;
  private View locationView;
  private View logoView;
  private View saveView;

  @UiThread
  public BianjiAndAddShopActovity_ViewBinding(BianjiAndAddShopActovity target) {
    // Without an explicit root, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianjiAndAddShopActovity_ViewBinding(final BianjiAndAddShopActovity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run again, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and typed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etShopname = Utils.findRequiredViewAsType(source, R.id.et_shopname, "field 'etShopname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.tv_location, "field 'location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocationXaingxi = Utils.findRequiredViewAsType(source, R.id.tv_location_xaingxi, "field 'tvLocationXaingxi'", EditText.class);
    target.etShopPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_shop_phone_number, "field 'etShopPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add_logo, "field 'imgAddLogo' and method 'onViewClicked'");
    target.imgAddLogo = Utils.castView(view, R.id.img_add_logo, "field 'imgAddLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sava_shopinfo, "field 'btnSavaShopinfo' and method 'onViewClicked'");
    target.btnSavaShopinfo = Utils.castView(view, R.id.btn_sava_shopinfo, "field 'btnSavaShopinfo'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BianjiAndAddShopActovity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etShopname = null;
    target.location = null;
    target.tvLocationXaingxi = null;
    target.etShopPhoneNumber = null;
    target.imgAddLogo = null;
    target.btnSavaShopinfo = null;

    // Listeners are removed from the kept views so that they no longer call into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
