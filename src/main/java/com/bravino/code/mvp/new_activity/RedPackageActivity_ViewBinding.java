/*
 * Binds the red-package form of RedPackageActivity: text, edit and layout views by id, plus eleven
 * clickable views. All eleven click listeners call the same onViewClicked(View) and pass the
 * clicked view, so the activity must tell them apart by id. Those views include the back icon,
 * both radio buttons, the four date and time text views, the submit button, and two layouts. Every
 * lookup is required and type-checked, so the layout must declare each id with a matching view
 * class. The unbind method undoes everything once: it drops the activity reference, nulls all
 * twenty-five fields, then detaches and forgets each stored clickable view.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.view.LastInputEditText;

public class RedPackageActivity_ViewBinding implements Unbinder {
  private RedPackageActivity target;

  /**
   * Each of these eleven fields keeps one clickable view so unbind can detach its listener even
   * after the activity's own fields are nulled.
   */
  private View view2131231265;

  private View view2131232341;

  private View view2131231788;

  private View view2131231785;

  private View view2131232611;

  private View view2131232613;

  private View view2131232614;

  private View view2131232612;

  private View view2131230906;

  private View view2131231571;

  private View view2131231967;

  public RedPackageActivity_ViewBinding(RedPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPackageActivity_ViewBinding(final RedPackageActivity target, View source) {
    this.target = target;

    // A single local variable is reused for every clickable lookup; its value is copied into a
    // dedicated field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.img_break, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.img_break, "field 'ivBack'", ImageView.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 instead of calling a no-argument method, because one handler
        // serves all eleven clickable views.
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_downloadxia, "field 'tvDownLoadXia' and method 'onViewClicked'");
    target.tvDownLoadXia = Utils.castView(view, R.id.tv_downloadxia, "field 'tvDownLoadXia'", TextView.class);
    view2131232341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener runs alongside the radio button's own checked-state handling; it does not
    // replace it.
    view = Utils.findRequiredView(source, R.id.rb_stable, "field 'rbStable' and method 'onViewClicked'");
    target.rbStable = Utils.castView(view, R.id.rb_stable, "field 'rbStable'", RadioButton.class);
    view2131231788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_random, "field 'rbRandom' and method 'onViewClicked'");
    target.rbRandom = Utils.castView(view, R.id.rb_random, "field 'rbRandom'", RadioButton.class);
    view2131231785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRandom = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'llRandom'", LinearLayout.class);
    target.etRedPackageMoney = Utils.findRequiredViewAsType(source, R.id.et_redpackage_money, "field 'etRedPackageMoney'", EditText.class);
    target.etEtRedPackageSend = Utils.findRequiredViewAsType(source, R.id.et_redpackage_send, "field 'etEtRedPackageSend'", EditText.class);
    target.rlStable = Utils.findRequiredViewAsType(source, R.id.rl_stable, "field 'rlStable'", RelativeLayout.class);
    target.etStableMoney = Utils.findRequiredViewAsType(source, R.id.et_stable_money, "field 'etStableMoney'", EditText.class);
    // These four casts are checked against LastInputEditText, so the layout must use that class at
    // these ids, not a plain EditText.
    target.etRedPackageName = Utils.findRequiredViewAsType(source, R.id.et_redpackage_name, "field 'etRedPackageName'", LastInputEditText.class);
    target.etEtRedPackageCelebrate = Utils.findRequiredViewAsType(source, R.id.et_redpackage_celebrate, "field 'etEtRedPackageCelebrate'", LastInputEditText.class);
    target.etEtRedPackageNum = Utils.findRequiredViewAsType(source, R.id.et_redpackage_num, "field 'etEtRedPackageNum'", LastInputEditText.class);
    target.etEtRedPackageMan = Utils.findRequiredViewAsType(source, R.id.et_redpackage_mam, "field 'etEtRedPackageMan'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_redpackage_day, "field 'tvRedpackageDay' and method 'onViewClicked'");
    target.tvRedpackageDay = Utils.castView(view, R.id.tv_redpackage_day, "field 'tvRedpackageDay'", TextView.class);
    view2131232611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redpackage_star, "field 'tvRedpackageStar' and method 'onViewClicked'");
    target.tvRedpackageStar = Utils.castView(view, R.id.tv_redpackage_star, "field 'tvRedpackageStar'", TextView.class);
    view2131232613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redpackage_starttime, "field 'tvRedpackageStarttime' and method 'onViewClicked'");
    target.tvRedpackageStarttime = Utils.castView(view, R.id.tv_redpackage_starttime, "field 'tvRedpackageStarttime'", TextView.class);
    view2131232614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redpackage_endtime, "field 'tvReadpackageEndtime' and method 'onViewClicked'");
    target.tvReadpackageEndtime = Utils.castView(view, R.id.tv_redpackage_endtime, "field 'tvReadpackageEndtime'", TextView.class);
    view2131232612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so it needs no stored view and no listener removal in unbind.
    target.ivRedpackageTurn = Utils.findRequiredViewAsType(source, R.id.iv_redpackage_turn, "field 'ivRedpackageTurn'", ImageView.class);
    target.llRedpackageSubmit = Utils.findRequiredViewAsType(source, R.id.ll_redpackage_submit, "field 'llRedpackageSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A layout container is made clickable here, so taps anywhere inside it that children do not
    // consume reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_redpackage_view, "field 'llRedpackageView' and method 'onViewClicked'");
    target.llRedpackageView = Utils.castView(view, R.id.ll_redpackage_view, "field 'llRedpackageView'", LinearLayout.class);
    view2131231571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDownloadRed = Utils.findRequiredViewAsType(source, R.id.tv_download_red, "field 'tvDownloadRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shuoming, "field 'rlShuoming' and method 'onViewClicked'");
    target.rlShuoming = Utils.castView(view, R.id.rl_shuoming, "field 'rlShuoming'", RelativeLayout.class);
    view2131231967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdtNotify = Utils.findRequiredViewAsType(source, R.id.ll_edt_notify, "field 'llEdtNotify'", LinearLayout.class);
  }

  /**
   * Implements Unbinder directly, so unlike the toolbar-based bindings there is no super.unbind to
   * call.
   */
  @Override
  public void unbind() {
    RedPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound in the constructor.
    target.ivBack = null;
    target.tvTittle = null;
    target.tvDownLoadXia = null;
    target.rbStable = null;
    target.rbRandom = null;
    target.llRandom = null;
    target.etRedPackageMoney = null;
    target.etEtRedPackageSend = null;
    target.rlStable = null;
    target.etStableMoney = null;
    target.etRedPackageName = null;
    target.etEtRedPackageCelebrate = null;
    target.etEtRedPackageNum = null;
    target.etEtRedPackageMan = null;
    target.tvRedpackageDay = null;
    target.tvRedpackageStar = null;
    target.tvRedpackageStarttime = null;
    target.tvReadpackageEndtime = null;
    target.ivRedpackageTurn = null;
    target.llRedpackageSubmit = null;
    target.btnSubmit = null;
    target.llRedpackageView = null;
    target.tvDownloadRed = null;
    target.rlShuoming = null;
    target.llEdtNotify = null;

    // Each listener captures the activity, so removing all eleven breaks the references from the
    // views back to it; each stored view is then nulled.
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131232341.setOnClickListener(null);
    view2131232341 = null;
    view2131231788.setOnClickListener(null);
    view2131231788 = null;
    view2131231785.setOnClickListener(null);
    view2131231785 = null;
    view2131232611.setOnClickListener(null);
    view2131232611 = null;
    view2131232613.setOnClickListener(null);
    view2131232613 = null;
    view2131232614.setOnClickListener(null);
    view2131232614 = null;
    view2131232612.setOnClickListener(null);
    view2131232612 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131231967.setOnClickListener(null);
    view2131231967 = null;
  }
}
