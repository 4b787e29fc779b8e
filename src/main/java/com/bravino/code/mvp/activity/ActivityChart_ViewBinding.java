/*
 * Connects ActivityChart's annotated fields to the views in its layout and routes clicks from two
 * of them to onViewClicked. The constructor looks up each id under the given root view, casts the
 * view to the field's type and fails when a view is missing; the single-argument form uses the
 * window's decor view as that root. The two clickable views are also kept in fields so unbind can
 * detach their listeners. unbind nulls every field it set and may run only once; a second call
 * throws.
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

import lecho.lib.hellocharts.view.LineChartView;

public class ActivityChart_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private ActivityChart target;

  /**
   * Kept so unbind can remove the listener installed on this view.
   */
  private View imgBreakListenerView;
  private View rlSelecterActivityListenerView;

  public ActivityChart_ViewBinding(ActivityChart target) {
    // The decor view is the window root, so every id in the content view can be found under it;
    // this needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityChart_ViewBinding(final ActivityChart target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view points
    // at what depends on it.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    imgBreakListenerView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap cannot
    // finish the screen or open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.imgSerchMember = Utils.findRequiredViewAsType(source, R.id.img_serch_member, "field 'imgSerchMember'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_selecter_activity, "field 'rlSelecterActivity' and method 'onViewClicked'");
    target.rlSelecterActivity = Utils.castView(view, R.id.rl_selecter_activity, "field 'rlSelecterActivity'", AutoRelativeLayout.class);
    rlSelecterActivityListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLingquzhangshuText = Utils.findRequiredViewAsType(source, R.id.tv_lingquzhangshu_text, "field 'tvLingquzhangshuText'", TextView.class);
    target.tvLingquzhangshu = Utils.findRequiredViewAsType(source, R.id.tv_lingquzhangshu, "field 'tvLingquzhangshu'", TextView.class);
    target.tvShiyongquanCountText = Utils.findRequiredViewAsType(source, R.id.tv_shiyongquan_count_text, "field 'tvShiyongquanCountText'", TextView.class);
    target.tvYouhuiquanNumber = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_number, "field 'tvYouhuiquanNumber'", TextView.class);
    target.tvHuiyuanlingqureshu = Utils.findRequiredViewAsType(source, R.id.tv_huiyuanlingqureshu, "field 'tvHuiyuanlingqureshu'", TextView.class);
    target.tvHuiyaunlingqurenshuText = Utils.findRequiredViewAsType(source, R.id.tv_huiyaunlingqurenshu_text, "field 'tvHuiyaunlingqurenshuText'", TextView.class);
    target.tvShiyongliang = Utils.findRequiredViewAsType(source, R.id.tv_shiyongliang, "field 'tvShiyongliang'", TextView.class);
    target.tvShiyongliangText = Utils.findRequiredViewAsType(source, R.id.tv_shiyongliang_text, "field 'tvShiyongliangText'", TextView.class);
    target.tvLingquanjihuomember = Utils.findRequiredViewAsType(source, R.id.tv_lingquanjihuomember, "field 'tvLingquanjihuomember'", TextView.class);
    target.tvLingquanjihuomemberText = Utils.findRequiredViewAsType(source, R.id.tv_lingquanjihuomember_text, "field 'tvLingquanjihuomemberText'", TextView.class);
    target.tvLingquanjihuomemberCount = Utils.findRequiredViewAsType(source, R.id.tv_lingquanjihuomember_count, "field 'tvLingquanjihuomemberCount'", TextView.class);
    target.tvLingquanjihuomemberCountText = Utils.findRequiredViewAsType(source, R.id.tv_lingquanjihuomember_count_text, "field 'tvLingquanjihuomemberCountText'", TextView.class);
    target.tvLingquanweijihuoCount = Utils.findRequiredViewAsType(source, R.id.tv_lingquanweijihuo_count, "field 'tvLingquanweijihuoCount'", TextView.class);
    target.tvLingquanweijihuoCountText = Utils.findRequiredViewAsType(source, R.id.tv_lingquanweijihuo_count_text, "field 'tvLingquanweijihuoCountText'", TextView.class);
    target.tvLingquanweijihuoShiyongliang = Utils.findRequiredViewAsType(source, R.id.tv_lingquanweijihuo_shiyongliang, "field 'tvLingquanweijihuoShiyongliang'", TextView.class);
    target.tvLingquanweijihuoShiyongliangText = Utils.findRequiredViewAsType(source, R.id.tv_lingquanweijihuo_shiyongliang_text, "field 'tvLingquanweijihuoShiyongliangText'", TextView.class);
    target.linecart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linecart'", LineChartView.class);
    target.activity_picker = Utils.findRequiredViewAsType(source, R.id.activity_picker, "field 'activity_picker'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityChart target = this.target;
    // A null target means unbind already ran; this stops the fields and listeners from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected with their layout while the activity
    // object may still exist.
    target.imgBreak = null;
    target.tvAdd = null;
    target.imgSerchMember = null;
    target.rlSelecterActivity = null;
    target.tvLingquzhangshuText = null;
    target.tvLingquzhangshu = null;
    target.tvShiyongquanCountText = null;
    target.tvYouhuiquanNumber = null;
    target.tvHuiyuanlingqureshu = null;
    target.tvHuiyaunlingqurenshuText = null;
    target.tvShiyongliang = null;
    target.tvShiyongliangText = null;
    target.tvLingquanjihuomember = null;
    target.tvLingquanjihuomemberText = null;
    target.tvLingquanjihuomemberCount = null;
    target.tvLingquanjihuomemberCountText = null;
    target.tvLingquanweijihuoCount = null;
    target.tvLingquanweijihuoCountText = null;
    target.tvLingquanweijihuoShiyongliang = null;
    target.tvLingquanweijihuoShiyongliangText = null;
    target.linecart = null;
    target.activity_picker = null;

    // Detaching the listeners removes their link back to the target activity.
    imgBreakListenerView.setOnClickListener(null);
    imgBreakListenerView = null;
    rlSelecterActivityListenerView.setOnClickListener(null);
    rlSelecterActivityListenerView = null;
  }
}
