/*
 * Finds the required CalendarView in a CalendarDialog's decor view and stores it in the dialog's
 * calendarView field; with no listeners to detach, unbind only clears that field.
 */
package com.bravino.code.dialog;

import android.view.View;
import android.widget.CalendarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CalendarDialog_ViewBinding implements Unbinder {
  private CalendarDialog target;

  public CalendarDialog_ViewBinding(CalendarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    CalendarDialog target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;

  }
}
