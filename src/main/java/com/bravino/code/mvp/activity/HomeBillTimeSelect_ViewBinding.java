/*
 * Wires HomeBillTimeSelect's annotated fields to views in a layout and routes their clicks to
 * onViewClicked. The constructor looks up each id under a root view, casts it to the field's type,
 * and for clickable ids attaches a DebouncingOnClickListener that passes the clicked view on. Each
 * view that gets a listener is also kept in a private field so unbind can detach it. unbind nulls
 * the activity's bound fields and clears target, so a second call throws.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

/**
 * Holds the activity and its clickable views from construction until unbind.
 */
public class HomeBillTimeSelect_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it and clears it.
   */
  private HomeBillTimeSelect target;

  /**
   * These thirteen view fields exist only so unbind can remove each click listener.
   */
  private View btnBackView;
  private View todayView;
  private View yesterdayView;
  private View near7dayView;
  private View thismonthView;
  private View lastmonthView;
  private View cusumView;
  private View btnOkView;
  private View startDataView;
  private View startTimeView;
  private View endDataView;
  private View endTimeView;
  private View tvTimepickerView;

  @UiThread
  public HomeBillTimeSelect_ViewBinding(HomeBillTimeSelect target) {
    // For the activity, the window's decor view is the search root, so any view in its content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBillTimeSelect_ViewBinding(final HomeBillTimeSelect target, View source) {
    this.target = target;

    // One variable is reused for every lookup; each result is copied into its own field before the
    // next reassignment.
    View view;
    // findRequiredView fails with an error quoting this description when the id is absent;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until its posted
    // re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not the field, so the listener does not depend on
        // the field that unbind clears.
        target.onViewClicked(v);
      }
    });
    // Label views get no listener, so lookup and cast happen in one call and no view reference is
    // kept.
    target.imgToday = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'imgToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", RelativeLayout.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgYesterday = Utils.findRequiredViewAsType(source, R.id.img_yesterday, "field 'imgYesterday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", RelativeLayout.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgNear7day = Utils.findRequiredViewAsType(source, R.id.img_near7day, "field 'imgNear7day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_near7day, "field 'tvNear7day' and method 'onViewClicked'");
    target.tvNear7day = Utils.castView(view, R.id.tv_near7day, "field 'tvNear7day'", RelativeLayout.class);
    near7dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgThismonth = Utils.findRequiredViewAsType(source, R.id.img_thismonth, "field 'imgThismonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_thismonth, "field 'tvThismonth' and method 'onViewClicked'");
    target.tvThismonth = Utils.castView(view, R.id.tv_thismonth, "field 'tvThismonth'", RelativeLayout.class);
    thismonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgLastmonth = Utils.findRequiredViewAsType(source, R.id.img_lastmonth, "field 'imgLastmonth'", TextView.class);
    // imgcustom is bound to the img_cusum id.
    target.imgcustom = Utils.findRequiredViewAsType(source, R.id.img_cusum, "field 'imgcustom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lastmonth, "field 'tvLastmonth' and method 'onViewClicked'");
    target.tvLastmonth = Utils.castView(view, R.id.tv_lastmonth, "field 'tvLastmonth'", RelativeLayout.class);
    lastmonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cusum, "field 'cusum' and method 'onViewClicked'");
    target.cusum = Utils.castView(view, R.id.cusum, "field 'cusum'", RelativeLayout.class);
    cusumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fetched without a listener; the activity only toggles its visibility.
    target.rl_dismisorshow = Utils.findRequiredViewAsType(source, R.id.rl_dismisorshow, "field 'rl_dismisorshow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timepickerstartdata, "field 'timepickerstartdata' and method 'onViewClicked'");
    target.timepickerstartdata = Utils.castView(view, R.id.timepickerstartdata, "field 'timepickerstartdata'", TextView.class);
    startDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timpickerstarttime, "field 'timpickerstarttime' and method 'onViewClicked'");
    target.timpickerstarttime = Utils.castView(view, R.id.timpickerstarttime, "field 'timpickerstarttime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enddatatimepicker, "field 'enddatatimepicker' and method 'onViewClicked'");
    target.enddatatimepicker = Utils.castView(view, R.id.enddatatimepicker, "field 'enddatatimepicker'", TextView.class);
    endDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endtimetimepicker, "field 'endtimetimepicker' and method 'onViewClicked'");
    target.endtimetimepicker = Utils.castView(view, R.id.endtimetimepicker, "field 'endtimetimepicker'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_timepicker gets only a click listener and no activity field, so its description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.tv_timepicker, "method 'onViewClicked'");
    tvTimepickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBillTimeSelect target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to these views.
    target.btnBack = null;
    target.imgToday = null;
    target.tvToday = null;
    target.imgYesterday = null;
    target.tvYesterday = null;
    target.imgNear7day = null;
    target.tvNear7day = null;
    target.imgThismonth = null;
    target.tvThismonth = null;
    target.imgLastmonth = null;
    target.imgcustom = null;
    target.tvLastmonth = null;
    target.cusum = null;
    target.rl_dismisorshow = null;
    target.btnOk = null;
    target.timepickerstartdata = null;
    target.timpickerstarttime = null;
    target.enddatatimepicker = null;
    target.endtimetimepicker = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    near7dayView.setOnClickListener(null);
    near7dayView = null;
    thismonthView.setOnClickListener(null);
    thismonthView = null;
    lastmonthView.setOnClickListener(null);
    lastmonthView = null;
    cusumView.setOnClickListener(null);
    cusumView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    startDataView.setOnClickListener(null);
    startDataView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endDataView.setOnClickListener(null);
    endDataView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    tvTimepickerView.setOnClickListener(null);
    tvTimepickerView = null;
  }
}
