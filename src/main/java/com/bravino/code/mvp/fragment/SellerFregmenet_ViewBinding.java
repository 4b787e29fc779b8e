/*
 * Binds the two views that SellerFregmenet declares with @BindView, looking up each view by ID in
 * the constructor and storing it in the fragment's field. unbind() clears those fields, and
 * ButterKnife.bind returns this object as the fragment's Unbinder.
 */
package com.bravino.code.mvp.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.SwipeRefreshView;

public class SellerFregmenet_ViewBinding implements Unbinder {
  private SellerFregmenet target;

  @UiThread
  public SellerFregmenet_ViewBinding(SellerFregmenet target, View source) {
    this.target = target;

    // Throws if no view with this ID exists or it is not of the given type; the quoted text names
    // the field in that error.
    target.lvJiesuanCenter = Utils.findRequiredViewAsType(source, R.id.lv_jiesuan_center, "field 'lvJiesuanCenter'", ListView.class);
    target.srfJiesuancenter = Utils.findRequiredViewAsType(source, R.id.srf_jiesuancenter, "field 'srfJiesuancenter'", SwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    SellerFregmenet target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvJiesuanCenter = null;
    target.srfJiesuancenter = null;
  }
}
