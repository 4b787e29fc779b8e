/*
 * Connects MemberInfoActivity's annotated fields to the views in its layout and routes clicks on
 * three of them to onViewclicked. The constructor looks each view up by id in a source view and
 * assigns it to the activity field. It gives the back, record and charge views debouncing click
 * listeners and keeps those views in fields. unbind clears every field and detaches those
 * listeners, and it may be called only once per binding.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private MemberInfoActivity target;

  /**
   * Keeps the ll_back view so unbind can detach its click listener.
   */
  private View view2131231523;

  /**
   * Keeps the rl_record view so unbind can detach its click listener.
   */
  private View view2131231956;

  /**
   * Keeps the rl_charge view so unbind can detach its click listener.
   */
  private View view2131231903;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or if the view has a
    // different type, so a layout change fails at bind time instead of later.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    // The lookup and the cast are separate here because the same view also needs a click listener
    // and must be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewclicked'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view2131231523 = view;
    // The debouncing listener lets ButterKnife drop rapid repeated clicks before they reach
    // onViewclicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewclicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.imageview_icon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'imageview_icon'", CircleImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
    target.tv_jifen_count = Utils.findRequiredViewAsType(source, R.id.tv_jifen_count, "field 'tv_jifen_count'", TextView.class);
    target.tv_yue_count = Utils.findRequiredViewAsType(source, R.id.tv_yue_count, "field 'tv_yue_count'", TextView.class);
    target.tv_charge_total = Utils.findRequiredViewAsType(source, R.id.tv_charge_total, "field 'tv_charge_total'", TextView.class);
    target.tv_xiaofei_count = Utils.findRequiredViewAsType(source, R.id.tv_xiaofei_count, "field 'tv_xiaofei_count'", TextView.class);
    target.tv_manager_number = Utils.findRequiredViewAsType(source, R.id.tv_manager_number, "field 'tv_manager_number'", TextView.class);
    target.tv_xiaofei_sum = Utils.findRequiredViewAsType(source, R.id.tv_xiaofei_sum, "field 'tv_xiaofei_sum'", TextView.class);
    target.tv_register_time = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tv_register_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rl_record' and method 'onViewclicked'");
    target.rl_record = Utils.castView(view, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    view2131231956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewclicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onViewclicked'");
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewclicked(clicked);
      }
    });
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.ll_back = null;
    target.tv_title = null;
    target.imageview_icon = null;
    target.tv_phone = null;
    target.tv_member_name = null;
    target.tv_member_level = null;
    target.tv_jifen_count = null;
    target.tv_yue_count = null;
    target.tv_charge_total = null;
    target.tv_xiaofei_count = null;
    target.tv_manager_number = null;
    target.tv_xiaofei_sum = null;
    target.tv_register_time = null;
    target.rl_record = null;
    target.rlCharge = null;
    target.tvManagerName = null;

    // Detaching the listeners drops their references to the activity, so the views no longer call
    // onViewclicked after unbinding.
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231956.setOnClickListener(null);
    view2131231956 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
  }
}
