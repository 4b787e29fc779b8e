/*
 * Fills PersonSelect's six view fields and sends taps on four of them (back, both rows and OK) to
 * onViewClicked. imgToday and imgNear7day are bound only as fields; their selected state is
 * changed by PersonSelect. Each view with a listener is saved so unbind can detach it after the
 * activity fields are nulled. unbind may run once; a second call throws IllegalStateException.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class PersonSelect_ViewBinding implements Unbinder {
  private PersonSelect target;

  /**
   * Views that got a listener, kept only so unbind can clear the listener and drop the reference.
   */
  private View btnBackClickView;
  private View tvTodayClickView;
  private View tvNear7dayClickView;
  private View btnOkClickView;

  /**
   * Uses the window's decor view as the search root, so the content layout must be set before this
   * runs.
   */
  public PersonSelect_ViewBinding(PersonSelect target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonSelect_ViewBinding(final PersonSelect target, View source) {
    this.target = target;

    View view;
    // A missing btn_back makes this throw, with the quoted field and method names in the message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    // The debouncing listener ignores a second tap until the first has been handled, so a double
    // tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView with no listener. Taps land on the enclosing tvToday row instead.
    target.imgToday = Utils.findRequiredViewAsType(source, R.id.img_today, "field 'imgToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", RelativeLayout.class);
    tvTodayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNear7day = Utils.findRequiredViewAsType(source, R.id.img_near7day, "field 'imgNear7day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_near7day, "field 'tvNear7day' and method 'onViewClicked'");
    target.tvNear7day = Utils.castView(view, R.id.tv_near7day, "field 'tvNear7day'", RelativeLayout.class);
    tvNear7dayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // OK is wired like the rows, so onViewClicked must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied locally before this.target is nulled, so the fields below can still be cleared.
    PersonSelect target = this.target;
    // A second unbind finds target null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgToday = null;
    target.tvToday = null;
    target.imgNear7day = null;
    target.tvNear7day = null;
    target.btnOk = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvTodayClickView.setOnClickListener(null);
    tvTodayClickView = null;
    tvNear7dayClickView.setOnClickListener(null);
    tvNear7dayClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
