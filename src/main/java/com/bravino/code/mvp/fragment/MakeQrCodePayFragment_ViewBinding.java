/*
 * Looks up each view field of MakeQrCodePayFragment by id in the inflated layout, casts it to its
 * declared type and assigns it, and sends clicks on btn_back to onViewClicked. unbind reverses
 * this once: it nulls the fields and removes the listener, after which the fragment must not use
 * those views.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class MakeQrCodePayFragment_ViewBinding implements Unbinder {
  private MakeQrCodePayFragment target;

  /**
   * Kept so unbind can remove the click listener after the matching field has been nulled.
   */
  private View btnBackView;

  public MakeQrCodePayFragment_ViewBinding(final MakeQrCodePayFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error that names the field when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so onViewClicked
    // is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvMakeqrcodeRealmoney = Utils.findRequiredViewAsType(source, R.id.tv_makeqrcode_realmoney, "field 'tvMakeqrcodeRealmoney'", TextView.class);
    target.ivMakeqrcodeFukuanma = Utils.findRequiredViewAsType(source, R.id.iv_makeqrcode_fukuanma, "field 'ivMakeqrcodeFukuanma'", ImageView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeQrCodePayFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.tvMakeqrcodeRealmoney = null;
    target.ivMakeqrcodeFukuanma = null;
    target.imageView8 = null;
    target.tvUserName = null;

    // The listener holds the fragment through target, so it is removed along with the view
    // reference.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
