/*
 * Binds MemberInRechargFragment's list, refresh container, header text and sort icons from the
 * inflated layout. A click on imgUp1 calls the fragment's no-argument onViewClicked, which toggles
 * the amount sort. unbind nulls every bound field, removes that single listener, and throws if it
 * is called again.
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

public class MemberInRechargFragment_ViewBinding implements Unbinder {
  private MemberInRechargFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment field has been cleared.
   */
  private View imgUp1View;

  public MemberInRechargFragment_ViewBinding(final MemberInRechargFragment target, View source) {
    this.target = target;

    View view;
    target.tvXiaofei = Utils.findRequiredViewAsType(source, R.id.tv_xiaofei, "field 'tvXiaofei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_up1, "field 'imgUp1' and method 'onViewClicked'");
    target.imgUp1 = Utils.castView(view, R.id.img_up1, "field 'imgUp1'", ImageView.class);
    imgUp1View = view;
    // The debouncing listener ignores a click that follows too quickly on a previous one, so one
    // quick double tap flips the sort only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.imgUp = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
    target.lvMemberList = Utils.findRequiredViewAsType(source, R.id.lv_member_list, "field 'lvMemberList'", ListView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    MemberInRechargFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXiaofei = null;
    target.imgUp1 = null;
    target.tvYue = null;
    target.imgUp = null;
    target.lvMemberList = null;
    // After this srv is null, which is what the fragment's delayed refresh and load-more tasks
    // check before touching it.
    target.srv = null;

    imgUp1View.setOnClickListener(null);
    imgUp1View = null;
  }
}
