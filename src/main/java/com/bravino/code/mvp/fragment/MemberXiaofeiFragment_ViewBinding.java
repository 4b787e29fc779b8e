/*
 * Looks up six views of the consumption-list layout and stores them in a MemberXiaofeiFragment's
 * fields, sending taps on img_up1 to onViewClicked. unbind nulls those fields, detaches that one
 * listener and clears target, so a second call throws.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.SwipeRefreshView;

public class MemberXiaofeiFragment_ViewBinding implements Unbinder {
  private MemberXiaofeiFragment target;

  /**
   * The img_up1 view is kept only so unbind can remove its listener; the other five views get no
   * listener.
   */
  private View view2131231295;

  public MemberXiaofeiFragment_ViewBinding(final MemberXiaofeiFragment target, View source) {
    this.target = target;

    View view;
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvXiaofeijine = Utils.findRequiredViewAsType(source, R.id.tv_xiaofeijine, "field 'tvXiaofeijine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_up1, "field 'imgUp1' and method 'onViewClicked'");
    target.imgUp1 = Utils.castView(view, R.id.img_up1, "field 'imgUp1'", ImageView.class);
    view2131231295 = view;
    // Debounced, so a fast double tap toggles the money sort once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvMemberList = Utils.findRequiredViewAsType(source, R.id.lv_member_list, "field 'lvMemberList'", ListView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    MemberXiaofeiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvPhone = null;
    target.tvXiaofeijine = null;
    target.imgUp1 = null;
    target.lvMemberList = null;
    target.srv = null;

    view2131231295.setOnClickListener(null);
    view2131231295 = null;
  }
}
