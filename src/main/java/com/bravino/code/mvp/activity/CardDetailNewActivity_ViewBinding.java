/*
 * Fills the view fields of CardDetailNewActivity from a root view and wires the single pay button
 * to the activity's click handler, then undoes both in unbind(). The constructor runs every lookup
 * in one pass through Butter Knife's required lookups, so a missing id or a view of the wrong
 * class throws before any field can be used. The click listener holds the activity until unbind()
 * detaches it. Each binding serves one activity instance and may be unbound once, after which
 * every field it set is null again.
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
 * Binds the coupon detail screen (activity_card_detail_success) into CardDetailNewActivity. Only
 * btn_topay has a click binding, and it goes to OnViewClicked(View), which opens the print dialog.
 */
public class CardDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set first in the constructor and cleared by unbind(); a null here is how a repeated unbind()
   * is detected.
   */
  private CardDetailNewActivity target;

  /**
   * Kept apart from target.btnToPay because unbind() nulls that field before it detaches the
   * listener, and the view is still needed for that.
   */
  private View btnToPayClickView;

  public CardDetailNewActivity_ViewBinding(CardDetailNewActivity target) {
    // Looks up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so the activity's fields are all usable as soon as
   * this constructor returns.
   */
  public CardDetailNewActivity_ViewBinding(final CardDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // All sections (WX, hotel, group buy, gift, Koubei) are bound, even though initDate shows only
    // one of them. Every id is required, so the layout must keep all of them.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The quoted text only names the field in the message Butter Knife throws when this lookup
    // fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvJiuDianOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_order_num, "field 'tvJiuDianOrderNum'", TextView.class);
    target.tvJiuDianMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_money, "field 'tvJiuDianMoney'", TextView.class);
    target.tvJiuDianState = Utils.findRequiredViewAsType(source, R.id.tvJiuDianState, "field 'tvJiuDianState'", TextView.class);
    target.tvJiuDianName = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_name, "field 'tvJiuDianName'", TextView.class);
    target.llJiuDian = Utils.findRequiredViewAsType(source, R.id.llJiuDian, "field 'llJiuDian'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.llMenPiaoOrder = Utils.findRequiredViewAsType(source, R.id.ll_menpiao_order, "field 'llMenPiaoOrder'", RelativeLayout.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvTuanGouOderTime = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_order_time, "field 'tvTuanGouOderTime'", TextView.class);
    target.tvTuanGouType = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_type, "field 'tvTuanGouType'", TextView.class);
    target.tvTuanGouState = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_state, "field 'tvTuanGouState'", TextView.class);
    target.tvTuGouOrderID = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_orderid, "field 'tvTuGouOrderID'", TextView.class);
    target.tvTuanGouName = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_name, "field 'tvTuanGouName'", TextView.class);
    target.tvTuanGouMoney = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_order_money, "field 'tvTuanGouMoney'", TextView.class);
    // Several fields read ids unlike their names: tvAboutContent comes from tv_kind_green,
    // tvHeXiaoP from tv_kind, tvNeedPay from tv_one_money and tvLiPinName from tv_saoma_liPin, so
    // renaming a field does not change which view feeds it.
    target.tvAboutContent = Utils.findRequiredViewAsType(source, R.id.tv_kind_green, "field 'tvAboutContent'", TextView.class);
    target.llTuanGou = Utils.findRequiredViewAsType(source, R.id.llTuanGou, "field 'llTuanGou'", LinearLayout.class);
    target.rl_needpay = Utils.findRequiredViewAsType(source, R.id.rl_needpay, "field 'rl_needpay'", RelativeLayout.class);
    // Looked up untyped first so the same view can be stored for unbinding and then cast; the
    // message names both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_topay, "field 'btnToPay' and method 'OnViewClicked'");
    // castView throws unless the view at btn_topay is a Button or a subclass of it.
    target.btnToPay = Utils.castView(view, R.id.btn_topay, "field 'btnToPay'", Button.class);
    btnToPayClickView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap on pay reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not the field, so the click still reaches
        // the activity after this.target is cleared, until the listener itself is removed.
        target.OnViewClicked(p0);
      }
    });
    target.tvJiudianType = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_type, "field 'tvJiudianType'", TextView.class);
    target.tvJiudianContract = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_contract, "field 'tvJiudianContract'", TextView.class);
    target.tvJiudianOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_jiudian_order_time, "field 'tvJiudianOrderTime'", TextView.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tvNeedPay'", TextView.class);
    target.llLiPin = Utils.findRequiredViewAsType(source, R.id.llLipin, "field 'llLiPin'", LinearLayout.class);
    target.tvLiPinName = Utils.findRequiredViewAsType(source, R.id.tv_saoma_liPin, "field 'tvLiPinName'", TextView.class);
    target.tvLiPinUserName = Utils.findRequiredViewAsType(source, R.id.tv_lipin_yonghu, "field 'tvLiPinUserName'", TextView.class);
    target.tvLiPinTime = Utils.findRequiredViewAsType(source, R.id.tv_lipin_use_time, "field 'tvLiPinTime'", TextView.class);
    target.tvLiPinJifen = Utils.findRequiredViewAsType(source, R.id.tv_need_jifen, "field 'tvLiPinJifen'", TextView.class);
    // Bound as plain text with no listener here; in this binding only the pay button reacts to
    // clicks.
    target.tvFinishHexiao = Utils.findRequiredViewAsType(source, R.id.tv_finish_hexiao, "field 'tvFinishHexiao'", TextView.class);
    target.tvHeXiaoP = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvHeXiaoP'", TextView.class);
    target.tvHexiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_composer_hexiao_time, "field 'tvHexiaoTime'", TextView.class);
    target.llKouBeiAbout = Utils.findRequiredViewAsType(source, R.id.llKouBeiAbout, "field 'llKouBeiAbout'", LinearLayout.class);
    target.tvHeXiaoState = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_state, "field 'tvHeXiaoState'", TextView.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.llKouBei = Utils.findRequiredViewAsType(source, R.id.ll_kb, "field 'llKouBei'", LinearLayout.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.llwx, "field 'llWx'", LinearLayout.class);
    // These WX fields share their names with fields in CardUseSuccessNewActivity_ViewBinding but
    // are read from other ids (tv_cardname here, tv_wx_cardname there).
    target.tvWxCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tvWxCardName'", TextView.class);
    target.tvWxCardTime = Utils.findRequiredViewAsType(source, R.id.tv_cardtime, "field 'tvWxCardTime'", TextView.class);
    target.tvWxType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvWxType'", TextView.class);
    target.tvKouBeiName = Utils.findRequiredViewAsType(source, R.id.tv_Ticket_Name, "field 'tvKouBeiName'", TextView.class);
    target.tvKouBeiRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_Real_Money, "field 'tvKouBeiRealMoney'", TextView.class);
    target.tvKouBeiNowMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_now_money, "field 'tvKouBeiNowMoney'", TextView.class);
    target.tvKouBeiShiShou = Utils.findRequiredViewAsType(source, R.id.tv_shishou, "field 'tvKouBeiShiShou'", TextView.class);
    target.tvKouBeiType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvKouBeiType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target has been set to null.
    CardDetailNewActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order the constructor set them, one for each lookup, so the
    // activity no longer holds views of the old layout; reading any of them afterwards gives null.
    target.tvToolbarTitle = null;
    target.mToolbar = null;
    target.tvJiuDianOrderNum = null;
    target.tvJiuDianMoney = null;
    target.tvJiuDianState = null;
    target.tvJiuDianName = null;
    target.llJiuDian = null;
    target.llAdd = null;
    target.llMenPiaoOrder = null;
    target.tvCardNum = null;
    target.tvTuanGouOderTime = null;
    target.tvTuanGouType = null;
    target.tvTuanGouState = null;
    target.tvTuGouOrderID = null;
    target.tvTuanGouName = null;
    target.tvTuanGouMoney = null;
    target.tvAboutContent = null;
    target.llTuanGou = null;
    target.rl_needpay = null;
    target.btnToPay = null;
    target.tvJiudianType = null;
    target.tvJiudianContract = null;
    target.tvJiudianOrderTime = null;
    target.rlAbout = null;
    target.tvNeedPay = null;
    target.llLiPin = null;
    target.tvLiPinName = null;
    target.tvLiPinUserName = null;
    target.tvLiPinTime = null;
    target.tvLiPinJifen = null;
    target.tvFinishHexiao = null;
    target.tvHeXiaoP = null;
    target.tvHexiaoTime = null;
    target.llKouBeiAbout = null;
    target.tvHeXiaoState = null;
    target.rlState = null;
    target.llKouBei = null;
    target.llWx = null;
    target.tvWxCardName = null;
    target.tvWxCardTime = null;
    target.tvWxType = null;
    target.tvKouBeiName = null;
    target.tvKouBeiRealMoney = null;
    target.tvKouBeiNowMoney = null;
    target.tvKouBeiShiShou = null;
    target.tvKouBeiType = null;

    // Dropping the listener releases its captured reference to the activity.
    btnToPayClickView.setOnClickListener(null);
    // Nulling the stored view lets this binding object drop the last layout reference it holds.
    btnToPayClickView = null;
  }
}
