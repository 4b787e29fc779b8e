/*
 * Links HeXiaoAllFregmenet's view fields to the layout when ButterKnife.bind creates this binding:
 * the ids stickylist_1, srfv and empty_view fill stickylist, srl and empty_view, and a missing or
 * wrongly typed view throws. unbind sets those fields to null.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HeXiaoAllFregmenet_ViewBinding implements Unbinder {
  private HeXiaoAllFregmenet target;

  public HeXiaoAllFregmenet_ViewBinding(HeXiaoAllFregmenet target, View source) {
    this.target = target;

    target.stickylist = Utils.findRequiredViewAsType(source, R.id.stickylist_1, "field 'stickylist'", StickyListHeadersListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srfv, "field 'srl'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    HeXiaoAllFregmenet target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickylist = null;
    target.srl = null;
    target.empty_view = null;
  }
}
