/*
 * Binds MemberListSearchActivity's annotated fields and click handlers to views found under a
 * source view, which is the window's decor view by default. The constructor looks up each required
 * view and casts it into the matching target field. It also routes clicks on the back icon and the
 * search field through debouncing listeners to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class MemberListSearchActivity_ViewBinding implements Unbinder {
  private MemberListSearchActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View imgBreakView;

  /**
   * The search field gets a click handler but no field on the target, so this reference is the
   * only handle unbind has on it.
   */
  private View etMemberSerchView;

  @UiThread
  public MemberListSearchActivity_ViewBinding(MemberListSearchActivity target) {
    // Uses the decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberListSearchActivity_ViewBinding(final MemberListSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    imgBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_jifen_rest = Utils.findRequiredViewAsType(source, R.id.tv_jifen_rest, "field 'tv_jifen_rest'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_member_serch, "method 'onViewClicked'");
    etMemberSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListSearchActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBreak = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_jifen_rest = null;
    target.tv_pay_time = null;

    imgBreakView.setOnClickListener(null);
    imgBreakView = null;
    etMemberSerchView.setOnClickListener(null);
    etMemberSerchView = null;
  }
}
