/*
 * Binds the back button, title, tab bar and pager of the record screen into the activity's fields
 * and makes the back button call the activity's no-argument onViewClicked. unbind nulls those
 * fields, removes the listener, and throws if called twice.
 */
package com.bravino.code.mvp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bravino.code.R;

public class HexiaoJiluActivity_ViewBinding implements Unbinder {
  private HexiaoJiluActivity target;

  /**
   * Kept so unbind can remove the click listener after target.btnBack has been nulled.
   */
  private View btnBackClickView;

  public HexiaoJiluActivity_ViewBinding(HexiaoJiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HexiaoJiluActivity_ViewBinding(final HexiaoJiluActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity's handler takes no view argument, since only one view here is clickable.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbHexiao = Utils.findRequiredViewAsType(source, R.id.tb_hexiao, "field 'tbHexiao'", XTabLayout.class);
    target.vpHexiao = Utils.findRequiredViewAsType(source, R.id.vp_hexiao, "field 'vpHexiao'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HexiaoJiluActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tbHexiao = null;
    target.vpHexiao = null;

    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
