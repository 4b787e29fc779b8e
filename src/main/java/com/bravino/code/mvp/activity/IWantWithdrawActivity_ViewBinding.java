/*
 * Binds IWantWithdrawActivity's views into its fields and routes clicks on four of them to
 * onViewClicked. The constructor looks up each required id under the source view, casts it and
 * writes it into the target. Clickable views are also kept in private fields so that unbind can
 * remove their listeners. unbind nulls the target's view fields, detaches the listeners and throws
 * IllegalStateException if called a second time.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class IWantWithdrawActivity_ViewBinding implements Unbinder {
  private IWantWithdrawActivity target;

  private View imgBackView;
  private View tvAllStateView;
  private View tvSendCodeView;
  private View tvConfrimView;

  @UiThread
  public IWantWithdrawActivity_ViewBinding(IWantWithdrawActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IWantWithdrawActivity_ViewBinding(final IWantWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife puts the description string in the exception it throws when the id is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the previous one is
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, since
    // they have no listener to clear.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.imgIntodetail = Utils.findRequiredViewAsType(source, R.id.img_intodetail, "field 'imgIntodetail'", ImageView.class);
    target.et_withdaraw_money = Utils.findRequiredViewAsType(source, R.id.et_withdaraw_money, "field 'et_withdaraw_money'", EditText.class);
    target.phonecode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'phonecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_state, "field 'tvAllState' and method 'onViewClicked'");
    target.tvAllState = Utils.castView(view, R.id.tv_all_state, "field 'tvAllState'", TextView.class);
    tvAllStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confrim, "field 'tvConfrim' and method 'onViewClicked'");
    target.tvConfrim = Utils.castView(view, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    tvConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IWantWithdrawActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvBankName = null;
    target.imgIntodetail = null;
    target.et_withdaraw_money = null;
    target.phonecode = null;
    target.tvAllState = null;
    target.tvSendCode = null;
    target.tvConfrim = null;

    // Listeners are removed from the stored views because the target's own fields were nulled just
    // above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAllStateView.setOnClickListener(null);
    tvAllStateView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvConfrimView.setOnClickListener(null);
    tvConfrimView = null;
  }
}
