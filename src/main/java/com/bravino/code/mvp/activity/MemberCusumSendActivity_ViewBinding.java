/*
 * Connects MemberCusumSendActivity's @BindView fields to views in its layout and routes img_break
 * clicks to onViewClicked. The constructor resolves all eighteen fields from one source view and
 * throws if any id is missing or has the wrong type. unbind reverses this by nulling target, every
 * field and the click listener, and a binding can be unbound only once.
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

public class MemberCusumSendActivity_ViewBinding implements Unbinder {
  private MemberCusumSendActivity target;

  /**
   * The img_break view, kept so that unbind can detach its listener after the field on the
   * activity is cleared.
   */
  private View imgBreakView;

  @UiThread
  public MemberCusumSendActivity_ViewBinding(MemberCusumSendActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCusumSendActivity_ViewBinding(final MemberCusumSendActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method in the exception message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    imgBreakView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a burst of taps calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is found and cast in one call; the activity's fields must stay
    // non-private, or these assignments do not compile.
    target.imgSerchMember = Utils.findRequiredViewAsType(source, R.id.img_serch_member, "field 'imgSerchMember'", ImageView.class);
    target.tvHuodongName = Utils.findRequiredViewAsType(source, R.id.tv_huodong_name, "field 'tvHuodongName'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvZhengsongMainzhi = Utils.findRequiredViewAsType(source, R.id.tv_zhengsong_mainzhi, "field 'tvZhengsongMainzhi'", TextView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", TextView.class);
    target.tvTiaojian = Utils.findRequiredViewAsType(source, R.id.tv_tiaojian, "field 'tvTiaojian'", TextView.class);
    target.tvTiaojianMoney = Utils.findRequiredViewAsType(source, R.id.tv_tiaojian_money, "field 'tvTiaojianMoney'", TextView.class);
    target.tvYouhuiquanNumberText = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_number_text, "field 'tvYouhuiquanNumberText'", TextView.class);
    target.tvYouhuiquanNumber = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_number, "field 'tvYouhuiquanNumber'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvTimePicker = Utils.findRequiredViewAsType(source, R.id.tv_time_picker, "field 'tvTimePicker'", TextView.class);
    target.tvLishixiaofeiMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_lishixiaofei_money_text, "field 'tvLishixiaofeiMoneyText'", TextView.class);
    target.tvLishixiaofeiMoney = Utils.findRequiredViewAsType(source, R.id.tv_lishixiaofei_money, "field 'tvLishixiaofeiMoney'", TextView.class);
    target.tvLisixiaofeinumberText = Utils.findRequiredViewAsType(source, R.id.tv_lisixiaofeinumber_text, "field 'tvLisixiaofeinumberText'", TextView.class);
    target.tvLisixiaofeinumber = Utils.findRequiredViewAsType(source, R.id.tv_lisixiaofeinumber, "field 'tvLisixiaofeinumber'", TextView.class);
    target.tvCusum = Utils.findRequiredViewAsType(source, R.id.tv_cusum, "field 'tvCusum'", TextView.class);
    target.tvCanget = Utils.findRequiredViewAsType(source, R.id.tv_canget, "field 'tvCanget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCusumSendActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.imgBreak = null;
    target.imgSerchMember = null;
    target.tvHuodongName = null;
    target.tvTitleName = null;
    target.tvZhengsongMainzhi = null;
    target.tvSendMoney = null;
    target.tvTiaojian = null;
    target.tvTiaojianMoney = null;
    target.tvYouhuiquanNumberText = null;
    target.tvYouhuiquanNumber = null;
    target.tvUseTime = null;
    target.tvTimePicker = null;
    target.tvLishixiaofeiMoneyText = null;
    target.tvLishixiaofeiMoney = null;
    target.tvLisixiaofeinumberText = null;
    target.tvLisixiaofeinumber = null;
    target.tvCusum = null;
    target.tvCanget = null;

    // Removing the listener breaks the view's link to the activity, which is held by the anonymous
    // click listener.
    imgBreakView.setOnClickListener(null);
    imgBreakView = null;
  }
}
