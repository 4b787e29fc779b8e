/*
 * Connects RedPackageTimeSelect to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and writes it straight into the activity's package-private fields.
 * For the nine clickable views it also attaches a debouncing listener that forwards to
 * onViewClicked, and keeps those views in its own fields. unbind reverses this work once: it nulls
 * the activity's fields and removes every listener.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class RedPackageTimeSelect_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RedPackageTimeSelect target;

  /**
   * Views that received a click listener, kept so unbind can remove it. tvTimepickerView has no
   * matching field on the activity.
   */
  private View btnBackView;
  private View tvTodayView;
  private View tvNear7dayView;
  private View tvLastmonthView;
  private View cusumView;
  private View btnOkView;
  private View timepickerstartdataView;
  private View enddatatimepickerView;
  private View tvTimepickerView;

  /**
   * Binds against the activity's decor view, so views anywhere in its window are found.
   * setContentView must already have run.
   */
  public RedPackageTimeSelect_ViewBinding(RedPackageTimeSelect target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPackageTimeSelect_ViewBinding(final RedPackageTimeSelect target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error. Every id here must therefore exist in the activity
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled. doClick passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler use findRequiredViewAsType, which finds and casts in one
    // step.
    target.imgToday = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'imgToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", RelativeLayout.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInputDay = Utils.findRequiredViewAsType(source, R.id.rl_inputday, "field 'rlInputDay'", RelativeLayout.class);
    target.imgNear7day = Utils.findRequiredViewAsType(source, R.id.img_near7day, "field 'imgNear7day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_near7day, "field 'tvNear7day' and method 'onViewClicked'");
    target.tvNear7day = Utils.castView(view, R.id.tv_near7day, "field 'tvNear7day'", RelativeLayout.class);
    tvNear7dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLastmonth = Utils.findRequiredViewAsType(source, R.id.img_lastmonth, "field 'imgLastmonth'", TextView.class);
    // img_cusum fills the field imgcustom, which onViewClicked highlights. The clickable custom
    // row is the separate id cusum.
    target.imgcustom = Utils.findRequiredViewAsType(source, R.id.img_cusum, "field 'imgcustom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lastmonth, "field 'tvLastmonth' and method 'onViewClicked'");
    target.tvLastmonth = Utils.castView(view, R.id.tv_lastmonth, "field 'tvLastmonth'", RelativeLayout.class);
    tvLastmonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cusum, "field 'cusum' and method 'onViewClicked'");
    target.cusum = Utils.castView(view, R.id.cusum, "field 'cusum'", RelativeLayout.class);
    cusumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_dismisorshow = Utils.findRequiredViewAsType(source, R.id.rl_dismisorshow, "field 'rl_dismisorshow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timepickerstartdata, "field 'timepickerstartdata' and method 'onViewClicked'");
    target.timepickerstartdata = Utils.castView(view, R.id.timepickerstartdata, "field 'timepickerstartdata'", TextView.class);
    timepickerstartdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enddatatimepicker, "field 'enddatatimepicker' and method 'onViewClicked'");
    target.enddatatimepicker = Utils.castView(view, R.id.enddatatimepicker, "field 'enddatatimepicker'", TextView.class);
    enddatatimepickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRedpackageDay = Utils.findRequiredViewAsType(source, R.id.et_redpackage_day, "field 'etRedpackageDay'", EditText.class);
    // tv_timepicker only gets a listener, and no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_timepicker, "method 'onViewClicked'");
    tvTimepickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPackageTimeSelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgToday = null;
    target.tvToday = null;
    target.rlInputDay = null;
    target.imgNear7day = null;
    target.tvNear7day = null;
    target.imgLastmonth = null;
    target.imgcustom = null;
    target.tvLastmonth = null;
    target.cusum = null;
    target.rl_dismisorshow = null;
    target.btnOk = null;
    target.timepickerstartdata = null;
    target.enddatatimepicker = null;
    target.etRedpackageDay = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvNear7dayView.setOnClickListener(null);
    tvNear7dayView = null;
    tvLastmonthView.setOnClickListener(null);
    tvLastmonthView = null;
    cusumView.setOnClickListener(null);
    cusumView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    timepickerstartdataView.setOnClickListener(null);
    timepickerstartdataView = null;
    enddatatimepickerView.setOnClickListener(null);
    enddatatimepickerView = null;
    tvTimepickerView.setOnClickListener(null);
    tvTimepickerView = null;
  }
}
