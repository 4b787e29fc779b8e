/*
 * Binds the ListView and SwipeRefreshView fields of ShopManagementFragmenet by their IDs when
 * constructed, and clears them again in unbind(). ButterKnife.bind hands this object back to the
 * fragment as its Unbinder.
 */
package com.bravino.code.mvp.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.SwipeRefreshView;

public class ShopManagementFragmenet_ViewBinding implements Unbinder {
  private ShopManagementFragmenet target;

  @UiThread
  public ShopManagementFragmenet_ViewBinding(ShopManagementFragmenet target, View source) {
    this.target = target;

    // Throws if no view with this ID exists or it has another type; the quoted field name is used
    // in that error.
    target.lvMendaingualli = Utils.findRequiredViewAsType(source, R.id.lv_mendaingualli, "field 'lvMendaingualli'", ListView.class);
    target.srfMendian = Utils.findRequiredViewAsType(source, R.id.srf_mendian, "field 'srfMendian'", SwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    ShopManagementFragmenet target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMendaingualli = null;
    target.srfMendian = null;
  }
}
