package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.bravino.code.R;

import java.util.Locale;

/**
 * Screen for picking a day and a time of day, started for result by the order search
 * (OrderInquire). It is DatePick2Activity, with the same extras ("type" 66 start / 67 end, "first"
 * and "end" bounding the days), plus a 24-hour time picker under the day: it starts on 00:00 for a
 * start and 23:59 for an end. OK returns RESULT_OK with "date" as "yyyy-MM-dd HH:mm".
 */
public class DatePickActivity extends DatePick2Activity {

    private TimePicker timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean end = getIntent().getIntExtra("type", 0) == 67;
        timePicker = new TimePicker(this);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(end ? 23 : 0);
        timePicker.setCurrentMinute(end ? 59 : 0);
        ViewGroup page = (ViewGroup) datePicker.getParent();
        page.addView(timePicker, page.indexOfChild(datePicker) + 1);

        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            String date = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", datePicker.getYear(),
                    datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            setResult(RESULT_OK, new Intent().putExtra("date", date));
            finish();
        });
    }
}
