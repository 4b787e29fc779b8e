/*
 * Calendar picker that, when the user changes the date, closes itself and posts a
 * CREATE_DATE_OF_START or CREATE_DATE_OF_END event carrying the date as a zero-padded
 * year-month-day string.
 */
package com.bravino.code.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup.LayoutParams;
import android.widget.CalendarView;

import com.bravino.code.R;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.mvp.base.BaseDialog;

import org.greenrobot.eventbus.EventBus;

public class CalendarDialog extends BaseDialog {

    private String mMonth;
    private String mDayOfMonth;

    private boolean isStart;
    CalendarView calendarView;

    public CalendarDialog(FragmentActivity context) {
        super(context);
        setContentView(R.layout.dialog_calendar, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, true);

        // calendarView is used right after setContentView, so it must already be bound by then.
        calendarView.setOnDateChangeListener((CalendarView view, int year, int month, int dayOfMonth) -> {

            dismiss();
            // CalendarView months start at 0, so month 0 and day 5 become "01" and "05" after the
            // padding below, giving year-01-05.
            mMonth = month + 1 + "";
            mDayOfMonth = dayOfMonth + "";
            MessageEvent messageEvent = new MessageEvent("CREATE_DATE_" + (isStart ? "OF_START" : "OF_END"));

            if (mMonth.length() == 1) {
                mMonth = "0" + mMonth;
            }

            if (mDayOfMonth.length() == 1) {
                mDayOfMonth = "0" + mDayOfMonth;
            }

            messageEvent.setO(year + "-" + mMonth + "-" + mDayOfMonth);
            EventBus.getDefault().post(messageEvent);
        });
    }

    /**
     * Only read when a date is picked, so it can be set any time before that; it defaults to
     * false, which selects the end-date event.
     */
    public void setType(boolean start) {
        isStart = start;
    }
}
