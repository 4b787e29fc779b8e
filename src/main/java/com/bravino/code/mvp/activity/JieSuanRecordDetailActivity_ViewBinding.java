/*
 * Wires the settlement-record detail screen's layout to its activity. The constructor looks up
 * each view by resource ID under a root view and stores it in the matching field of the target
 * activity. It also hooks the back button to the activity's no-argument onViewClicked. unbind
 * reverses this by clearing every field and detaching the listener, and may run only once per
 * binding, because a second call finds target already null and throws.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

/**
 * Implements ButterKnife's Unbinder so the caller can release the view references when the
 * activity's views go away.
 */
public class JieSuanRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private JieSuanRecordDetailActivity target;

  /**
   * Kept apart from target.btnBack so unbind can still detach the click listener after the
   * activity's field has been nulled.
   */
  private View btnBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before binding, or the required lookups fail.
   */
  public JieSuanRecordDetailActivity_ViewBinding(JieSuanRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JieSuanRecordDetailActivity_ViewBinding(final JieSuanRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description in its message if the ID is absent, so a
    // layout without this view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debounced listener drops a second tap that arrives before the first has been handled, so
    // one quick double tap does not run the back handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views need no click handling, so lookup and cast are done in one call that also fails
    // if the type does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvDateBefore = Utils.findRequiredViewAsType(source, R.id.tv_thedate, "field 'tvDateBefore'", TextView.class);
    target.tvDateAfter = Utils.findRequiredViewAsType(source, R.id.tv_thedate1, "field 'tvDateAfter'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvJiaoyiMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_total, "field 'tvJiaoyiMoney'", TextView.class);
    target.tvShouXuMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_shouxu, "field 'tvShouXuMoney'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_weichart_jiaoyiliushui_below, "field 'tvWechat'", TextView.class);
    target.tvWechaJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_weichart_jiesuan_below, "field 'tvWechaJiesuan'", TextView.class);
    target.tvWechatShouxu = Utils.findRequiredViewAsType(source, R.id.tv_weichart_shouxufei_below, "field 'tvWechatShouxu'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_jiaoyijine_below, "field 'tvAlipay'", TextView.class);
    target.tvAlipayJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_jiesuan_below, "field 'tvAlipayJiesuan'", TextView.class);
    target.tvAlipayShouxu = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_shouxufei_below, "field 'tvAlipayShouxu'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other_jiaoyiliushui_below, "field 'tvOther'", TextView.class);
    target.tvOtherJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_ohter_jiesuan_below, "field 'tvOtherJiesuan'", TextView.class);
    target.tvOtherShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_other_shouxufei_below, "field 'tvOtherShouxufei'", TextView.class);
  }

  @Override
  public void unbind() {
    JieSuanRecordDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.tvDateBefore = null;
    target.tvDateAfter = null;
    target.tvAllMoney = null;
    target.tvJiaoyiMoney = null;
    target.tvShouXuMoney = null;
    target.tvWechat = null;
    target.tvWechaJiesuan = null;
    target.tvWechatShouxu = null;
    target.tvAlipay = null;
    target.tvAlipayJiesuan = null;
    target.tvAlipayShouxu = null;
    target.tvOther = null;
    target.tvOtherJiesuan = null;
    target.tvOtherShouxufei = null;

    // Uses btnBackView rather than target.btnBack, which is already null at this point; dropping
    // the listener also drops the anonymous class's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
