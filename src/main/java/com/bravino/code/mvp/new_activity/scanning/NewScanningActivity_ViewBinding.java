/*
 * Wires the scanning activity's camera preview, scan overlay, mask images, buttons and panels to
 * the activity's fields. Clicks on the ll_back container and on iv_make_fukuanma_capture are sent
 * to the activity's onClick. The constructor resolves every id under the given root and throws if
 * any is missing or has the wrong class, so the layout must contain all of them. unbind may run
 * only once: it nulls each field and detaches both listeners, and calling it again throws.
 */
package com.bravino.code.mvp.new_activity.scanning;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.view.ScanView;

import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewScanningActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Once unbind sets it to null, any further unbind call is rejected.
   */
  private NewScanningActivity target;

  /**
   * The ll_back container, kept so unbind can clear its listener.
   */
  private View view2131231523;

  /**
   * The iv_make_fukuanma_capture image, kept so unbind can clear its listener.
   */
  private View view2131231386;

  @UiThread
  public NewScanningActivity_ViewBinding(NewScanningActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewScanningActivity_ViewBinding(final NewScanningActivity target, View source) {
    this.target = target;

    View view;
    // The cast checks the found view against CameraPreview and ScanView, so the layout must
    // declare these ids with those classes or compatible subclasses.
    target.mCpScanning = Utils.findRequiredViewAsType(source, R.id.cp_scanning, "field 'mCpScanning'", CameraPreview.class);
    target.mSvScanning = Utils.findRequiredViewAsType(source, R.id.sv_scanning, "field 'mSvScanning'", ScanView.class);
    // mBtnBack is bound as a field only. Taps on the back area reach onClick through mLlBack, the
    // view handled below.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    // Fetched untyped first so the same view can be both cast into mLlBack and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    view2131231523 = view;
    // The debouncing listener drops extra clicks until the main thread re-enables it, so one quick
    // double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mCaptureMaskTop = Utils.findRequiredViewAsType(source, R.id.capture_mask_top, "field 'mCaptureMaskTop'", ImageView.class);
    target.mCaptureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mCaptureScanLine'", ImageView.class);
    target.mCaptureCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'mCaptureCropView'", RelativeLayout.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvRealmoneyCapture = Utils.findRequiredViewAsType(source, R.id.tv_realmoney_capture, "field 'mTvRealmoneyCapture'", TextView.class);
    // mBtnShurulajuanma and mBtnBinging get no listener here. Any click handling for them has to
    // be set by the activity itself.
    target.mBtnShurulajuanma = Utils.findRequiredViewAsType(source, R.id.btn_shurulajuanma, "field 'mBtnShurulajuanma'", Button.class);
    target.mShurulajuanma = Utils.findRequiredViewAsType(source, R.id.shurulajuanma, "field 'mShurulajuanma'", AutoRelativeLayout.class);
    target.mLlHuiyuanCode = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan_code, "field 'mLlHuiyuanCode'", LinearLayout.class);
    target.mBtnBinging = Utils.findRequiredViewAsType(source, R.id.btn_binging, "field 'mBtnBinging'", Button.class);
    target.mArlBinding = Utils.findRequiredViewAsType(source, R.id.arl_binding, "field 'mArlBinding'", AutoRelativeLayout.class);
    // Like ll_back, this image both fills a field and forwards clicks to onClick. onClick must
    // therefore tell the two views apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_make_fukuanma_capture, "field 'mIvMakeFukuanmaCapture' and method 'onClick'");
    target.mIvMakeFukuanmaCapture = Utils.castView(view, R.id.iv_make_fukuanma_capture, "field 'mIvMakeFukuanmaCapture'", ImageView.class);
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMakeShoukuanma = Utils.findRequiredViewAsType(source, R.id.tv_make_shoukuanma, "field 'mTvMakeShoukuanma'", TextView.class);
    target.mLlAddErweima = Utils.findRequiredViewAsType(source, R.id.ll_add_erweima, "field 'mLlAddErweima'", LinearLayout.class);
    target.mCaptureMaskBottom = Utils.findRequiredViewAsType(source, R.id.capture_mask_bottom, "field 'mCaptureMaskBottom'", ImageView.class);
    target.mCaptureMaskLeft = Utils.findRequiredViewAsType(source, R.id.capture_mask_left, "field 'mCaptureMaskLeft'", ImageView.class);
    target.mCaptureMaskRight = Utils.findRequiredViewAsType(source, R.id.capture_mask_right, "field 'mCaptureMaskRight'", ImageView.class);
    target.mCaptureContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'mCaptureContainer'", RelativeLayout.class);
    target.mRlCapture = Utils.findRequiredViewAsType(source, R.id.rl_capture, "field 'mRlCapture'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewScanningActivity target = this.target;
    // Throws instead of running twice, since the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This block has to cover every field the constructor assigns. A field left out keeps its view
    // referenced after teardown.
    target.mCpScanning = null;
    target.mSvScanning = null;
    target.mBtnBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvOk = null;
    target.mCaptureMaskTop = null;
    target.mCaptureScanLine = null;
    target.mCaptureCropView = null;
    target.mTvDescribe = null;
    target.mTvRealmoneyCapture = null;
    target.mBtnShurulajuanma = null;
    target.mShurulajuanma = null;
    target.mLlHuiyuanCode = null;
    target.mBtnBinging = null;
    target.mArlBinding = null;
    target.mIvMakeFukuanmaCapture = null;
    target.mTvMakeShoukuanma = null;
    target.mLlAddErweima = null;
    target.mCaptureMaskBottom = null;
    target.mCaptureMaskLeft = null;
    target.mCaptureMaskRight = null;
    target.mCaptureContainer = null;
    target.mRlCapture = null;

    // Clearing the listeners releases the anonymous listener objects, which hold the activity.
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
  }
}
