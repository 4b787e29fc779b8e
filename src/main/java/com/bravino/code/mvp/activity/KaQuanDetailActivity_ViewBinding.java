/*
 * Connects KaQuanDetailActivity's fields to the views of its layout and routes clicks on the back
 * button and the confirm-redeem button to the activity's onViewClicked(View), which tells them
 * apart by ID. unbind clears every field and both listeners, and it throws if it is called a
 * second time.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class KaQuanDetailActivity_ViewBinding implements Unbinder {
  private KaQuanDetailActivity target;

  private View btnBackView;

  /**
   * Kept so unbind can detach the confirm button's listener after target.tvQuerenhexiao has been
   * cleared.
   */
  private View querenhexiaoView;

  public KaQuanDetailActivity_ViewBinding(KaQuanDetailActivity target) {
    // The decor view is the lookup root, which works because onCreate calls setContentView before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public KaQuanDetailActivity_ViewBinding(final KaQuanDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the activity's switch can match R.id.btn_back.
        target.onViewClicked(p0);
      }
    });
    target.img_isuse = Utils.findRequiredViewAsType(source, R.id.img_isuse, "field 'img_isuse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKaquandetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_kaquandetail_title, "field 'tvKaquandetailTitle'", TextView.class);
    target.tvKaquandetailContent = Utils.findRequiredViewAsType(source, R.id.tv_kaquandetail_content, "field 'tvKaquandetailContent'", TextView.class);
    target.tvKaquandetailTiaojian = Utils.findRequiredViewAsType(source, R.id.tv_kaquandetail_tiaojian, "field 'tvKaquandetailTiaojian'", TextView.class);
    target.tvKaquandetailTime = Utils.findRequiredViewAsType(source, R.id.tv_kaquandetail_time, "field 'tvKaquandetailTime'", TextView.class);
    // A layout without this ID fails at bind time, with the description naming both the field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.tv_querenhexiao, "field 'tvQuerenhexiao' and method 'onViewClicked'");
    target.tvQuerenhexiao = Utils.castView(view, R.id.tv_querenhexiao, "field 'tvQuerenhexiao'", TextView.class);
    querenhexiaoView = view;
    // Debounced, so a second tap arriving before the first is handled is dropped and one quick
    // double tap does not open two amount dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_usershuoming = Utils.findRequiredViewAsType(source, R.id.tv_usershuoming, "field 'tv_usershuoming'", TextView.class);
    // The layout ID differs from the field name; this is the root layout whose background the
    // activity swaps for used coupons.
    target.bg = Utils.findRequiredViewAsType(source, R.id.rl_bg_color, "field 'bg'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    KaQuanDetailActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.img_isuse = null;
    target.tvTitle = null;
    target.tvKaquandetailTitle = null;
    target.tvKaquandetailContent = null;
    target.tvKaquandetailTiaojian = null;
    target.tvKaquandetailTime = null;
    target.tvQuerenhexiao = null;
    target.tv_usershuoming = null;
    target.bg = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    // Both listeners capture target, so detaching them after the fields are cleared lets the views
    // stop referencing the activity.
    querenhexiaoView.setOnClickListener(null);
    querenhexiaoView = null;
  }
}
