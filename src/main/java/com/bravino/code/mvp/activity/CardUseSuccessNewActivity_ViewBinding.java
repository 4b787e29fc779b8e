/*
 * Fills the view fields of CardUseSuccessNewActivity from a root view and attaches a debouncing
 * listener to each of the pay, finish and print views, all calling the same OnViewClicked(View).
 * unbind() later nulls every field and detaches the three listeners. The constructor must run
 * after the layout exists, since each lookup throws on a missing id or a view of the wrong class.
 * A binding serves one activity instance and may be unbound once; the three stored click views are
 * what let unbind() reach the listeners after the activity's fields are gone.
 */
package com.bravino.code.mvp.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

/**
 * Binds the write-off result screen (activity_card_use_new_success) into CardUseSuccessNewActivity
 * and routes the finish, print and pay views to OnViewClicked(View), which switches on the id.
 */
public class CardUseSuccessNewActivity_ViewBinding implements Unbinder {
  /**
   * Set first in the constructor and cleared by unbind(); a null here marks a binding already
   * unbound.
   */
  private CardUseSuccessNewActivity target;

  /**
   * Stored instead of read back from target because unbind() nulls target.btnToPay before the
   * listener is removed.
   */
  private View btnToPayClickView;

  /**
   * Same reason as btnToPayClickView, for the finish view.
   */
  private View tvFinishHexiaoClickView;

  /**
   * Same reason again, for the print entry.
   */
  private View llPrintClickView;

  public CardUseSuccessNewActivity_ViewBinding(CardUseSuccessNewActivity target) {
    // Looks up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The three click bindings are interleaved with the plain lookups, but all of them finish before
   * the constructor returns, so no handler can run against half-filled fields.
   */
  public CardUseSuccessNewActivity_ViewBinding(final CardUseSuccessNewActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvWxCardName = Utils.findRequiredViewAsType(source, R.id.tv_wx_cardname, "field 'tvWxCardName'", TextView.class);
    target.tvWxType = Utils.findRequiredViewAsType(source, R.id.tv_wx_type, "field 'tvWxType'", TextView.class);
    target.tvWxCardTime = Utils.findRequiredViewAsType(source, R.id.tv_wx_cardtime, "field 'tvWxCardTime'", TextView.class);
    target.tvAboutContent = Utils.findRequiredViewAsType(source, R.id.tv_about_content, "field 'tvAboutContent'", TextView.class);
    target.tvHeXiaoState = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_state, "field 'tvHeXiaoState'", TextView.class);
    target.tvHexiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_time, "field 'tvHexiaoTime'", TextView.class);
    target.tvHeXiaoP = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_p, "field 'tvHeXiaoP'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    // Looked up untyped so the view can be both stored and cast; the message names the field and
    // the handler that both depend on btn_topay.
    view = Utils.findRequiredView(source, R.id.btn_topay, "field 'btnToPay' and method 'OnViewClicked'");
    // castView throws unless the view is a Button or one of its subclasses.
    target.btnToPay = Utils.castView(view, R.id.btn_topay, "field 'btnToPay'", Button.class);
    btnToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the handler can tell the three views apart.
        target.OnViewClicked(p0);
      }
    });
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    // btn_finish fills the field tvFinishHexiao and is cast to TextView, which also accepts a
    // Button, since Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'tvFinishHexiao' and method 'OnViewClicked'");
    target.tvFinishHexiao = Utils.castView(view, R.id.btn_finish, "field 'tvFinishHexiao'", TextView.class);
    tvFinishHexiaoClickView = view;
    // Butter Knife's debounce flag is shared by all its debouncing listeners, so a tap on pay
    // followed by one on finish in the same frame runs only the pay handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes through the final constructor parameter, which stays reachable after this.target is
        // cleared, until the listener is removed in unbind().
        target.OnViewClicked(p0);
      }
    });
    // The print entry is a clickable LinearLayout, not a button.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'll_print' and method 'OnViewClicked'");
    // castView throws if the view at btn_print is not a LinearLayout or a subclass of it.
    target.ll_print = Utils.castView(view, R.id.btn_print, "field 'll_print'", LinearLayout.class);
    llPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The remaining lookups have no listeners; each section's container and fields are filled
    // whether or not the activity shows that section.
    target.llJiuDian = Utils.findRequiredViewAsType(source, R.id.ll_jiudian, "field 'llJiuDian'", LinearLayout.class);
    target.llLiPin = Utils.findRequiredViewAsType(source, R.id.ll_lipin, "field 'llLiPin'", LinearLayout.class);
    target.llKouBei = Utils.findRequiredViewAsType(source, R.id.ll_koubei, "field 'llKouBei'", LinearLayout.class);
    target.rl_needpay = Utils.findRequiredViewAsType(source, R.id.rl_needpay, "field 'rl_needpay'", RelativeLayout.class);
    target.tvJiuDianName = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_name, "field 'tvJiuDianName'", TextView.class);
    target.tvJiuDianMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_money, "field 'tvJiuDianMoney'", TextView.class);
    target.tvJiuDianState = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_state, "field 'tvJiuDianState'", TextView.class);
    // The fields share their names with those filled by CardDetailNewActivity_ViewBinding but come
    // from this layout's own ids, such as tv_jiudian_orderid here against tv_jiudian_order_num
    // there.
    target.tvJiuDianOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_orderid, "field 'tvJiuDianOrderNum'", TextView.class);
    target.tvJiudianOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_ordertime, "field 'tvJiudianOrderTime'", TextView.class);
    target.tvJiudianContract = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_contract, "field 'tvJiudianContract'", TextView.class);
    target.tvLiPinName = Utils.findRequiredViewAsType(source, R.id.tv_lipin_name, "field 'tvLiPinName'", TextView.class);
    target.tvLiPinTime = Utils.findRequiredViewAsType(source, R.id.tv_lipin_time, "field 'tvLiPinTime'", TextView.class);
    target.tvLiPinJifen = Utils.findRequiredViewAsType(source, R.id.tv_lipin_jifen, "field 'tvLiPinJifen'", TextView.class);
    target.tvLiPinUserName = Utils.findRequiredViewAsType(source, R.id.tv_lipin_username, "field 'tvLiPinUserName'", TextView.class);
    target.tvKouBeiType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'tvKouBeiType'", TextView.class);
    target.llKouBeiAbout = Utils.findRequiredViewAsType(source, R.id.ll_koubei_about, "field 'llKouBeiAbout'", LinearLayout.class);
    target.tvKouBeiName = Utils.findRequiredViewAsType(source, R.id.tv_kou_name, "field 'tvKouBeiName'", TextView.class);
    target.tvKouBeiRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvKouBeiRealMoney'", TextView.class);
    target.tvKouBeiNowMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_money, "field 'tvKouBeiNowMoney'", TextView.class);
    target.tvKouBeiShiShou = Utils.findRequiredViewAsType(source, R.id.tv_shishou_money, "field 'tvKouBeiShiShou'", TextView.class);
    target.llTuanGou = Utils.findRequiredViewAsType(source, R.id.ll_tuangou, "field 'llTuanGou'", LinearLayout.class);
    target.llMenPiaoOrder = Utils.findRequiredViewAsType(source, R.id.ll_menpiao_order, "field 'llMenPiaoOrder'", RelativeLayout.class);
    target.tvTuanGouName = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_name, "field 'tvTuanGouName'", TextView.class);
    target.tvTuGouOrderID = Utils.findRequiredViewAsType(source, R.id.tv_tuanggou_orderid, "field 'tvTuGouOrderID'", TextView.class);
    target.tvTuanGouType = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_type, "field 'tvTuanGouType'", TextView.class);
    target.tvTuanGouMoney = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_money, "field 'tvTuanGouMoney'", TextView.class);
    target.tvTuanGouState = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_state, "field 'tvTuanGouState'", TextView.class);
    target.tvTuanGouOderTime = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_time, "field 'tvTuanGouOderTime'", TextView.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardNum'", TextView.class);
  }

  /**
   * Must be called once, after which the activity's bound fields are null and none of the three
   * views calls back into it.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    CardUseSuccessNewActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order the constructor set them, one for each lookup, so the
    // activity no longer holds views of the old layout.
    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.tvWxCardName = null;
    target.tvWxType = null;
    target.tvWxCardTime = null;
    target.tvAboutContent = null;
    target.tvHeXiaoState = null;
    target.tvHexiaoTime = null;
    target.tvHeXiaoP = null;
    target.tvNeedPay = null;
    target.btnToPay = null;
    target.llWx = null;
    target.tvFinishHexiao = null;
    target.ll_print = null;
    target.llJiuDian = null;
    target.llLiPin = null;
    target.llKouBei = null;
    target.rl_needpay = null;
    target.tvJiuDianName = null;
    target.tvJiuDianMoney = null;
    target.tvJiuDianState = null;
    target.tvJiuDianOrderNum = null;
    target.tvJiudianOrderTime = null;
    target.tvJiudianContract = null;
    target.tvLiPinName = null;
    target.tvLiPinTime = null;
    target.tvLiPinJifen = null;
    target.tvLiPinUserName = null;
    target.tvKouBeiType = null;
    target.llKouBeiAbout = null;
    target.tvKouBeiName = null;
    target.tvKouBeiRealMoney = null;
    target.tvKouBeiNowMoney = null;
    target.tvKouBeiShiShou = null;
    target.llTuanGou = null;
    target.llMenPiaoOrder = null;
    target.tvTuanGouName = null;
    target.tvTuGouOrderID = null;
    target.tvTuanGouType = null;
    target.tvTuanGouMoney = null;
    target.tvTuanGouState = null;
    target.tvTuanGouOderTime = null;
    target.rlAbout = null;
    target.rlState = null;
    target.tvCardNum = null;

    // Dropping the listeners releases their captured reference to the activity.
    btnToPayClickView.setOnClickListener(null);
    // Each stored view is nulled right after its listener is removed, so the binding holds no view
    // once unbind() returns.
    btnToPayClickView = null;
    tvFinishHexiaoClickView.setOnClickListener(null);
    tvFinishHexiaoClickView = null;
    llPrintClickView.setOnClickListener(null);
    llPrintClickView = null;
  }
}
