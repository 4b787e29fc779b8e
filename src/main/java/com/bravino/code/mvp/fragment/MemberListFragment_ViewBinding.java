/*
 * ButterKnife binder that finds the fragment's two arrow ImageViews, its ListView and its
 * SwipeRefreshView in the inflated layout and stores them in its fields. Both arrows forward
 * debounced clicks to onViewClicked. unbind reverses this by clearing the fields and listeners,
 * and it may run only once.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.SwipeRefreshView;

public class MemberListFragment_ViewBinding implements Unbinder {
  private MemberListFragment target;
  /**
   * Kept so unbind can remove the click listeners installed on these views.
   */
  private View view2131231295;
  private View view2131231296;

  public MemberListFragment_ViewBinding(MemberListFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // need it.
    View view = Utils.findRequiredView(source, R.id.img_up1, "field 'imgUp1' and method 'onViewClicked'");
    target.imgUp1 = Utils.castView(view, R.id.img_up1, "field 'imgUp1'", ImageView.class);
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_up2, "field 'imgUp2' and method 'onViewClicked'");
    target.imgUp2 = Utils.castView(view, R.id.img_up2, "field 'imgUp2'", ImageView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvMemberList = Utils.findRequiredViewAsType(source, R.id.lv_member_list, "field 'lvMemberList'", ListView.class);
    target.srvMember = Utils.findRequiredViewAsType(source, R.id.srv_member, "field 'srvMember'", SwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    MemberListFragment target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUp1 = null;
    target.imgUp2 = null;
    target.lvMemberList = null;
    target.srvMember = null;

    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
  }
}
