/*
 * Fills a rate row holder's percent text, date text and progress bar from the row view by id.
 * unbind nulls them, and a second unbind throws because target is already cleared.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class SevendayYearActivity$MyAdpter$ViewHolder_ViewBinding implements Unbinder {
  private SevendayYearActivity.MyAdpter.ViewHolder target;

  @UiThread
  public SevendayYearActivity$MyAdpter$ViewHolder_ViewBinding(SevendayYearActivity.MyAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run when the holder is built, so all three fields are set before any bind call uses
    // them.
    target.percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'percent'", TextView.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvdate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevendayYearActivity.MyAdpter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.percent = null;
    target.tvdate = null;
    target.progressBar = null;
  }
}
