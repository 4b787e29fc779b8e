package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.util.AppManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Screen for picking one day, started for result. Extras: "type" 66 picks a start date, 67 an end
 * date (only the title differs); "first" is the earliest and "end" the latest day that can be
 * picked, both as "yyyy-M-d" text (anything after the day, such as a time, is ignored). OK returns
 * RESULT_OK with the day as "yyyy-MM-dd" in the "date" extra; back returns RESULT_CANCELED.
 */
public class DatePick2Activity extends AppCompatActivity {

    private static final int TYPE_START = 66;
    private static final int TYPE_END = 67;

    DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_pick2);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);

        ImageView btnBack = findViewById(R.id.btn_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvOk = findViewById(R.id.tv_ok);
        datePicker = findViewById(R.id.date_picker);

        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        if (type == TYPE_START) {
            tvTitle.setText(R.string.date_pick_start);
        } else if (type == TYPE_END) {
            tvTitle.setText(R.string.date_pick_end);
        } else {
            tvTitle.setText(R.string.date_pick_title);
        }

        // The picker starts on today, moved into the allowed range when today lies outside it.
        long first = parseDay(intent.getStringExtra("first"));
        long end = parseDay(intent.getStringExtra("end"));
        if (first >= 0) {
            datePicker.setMinDate(first);
        }
        if (end >= 0) {
            datePicker.setMaxDate(end);
        }

        btnBack.setOnClickListener(v -> finish());
        tvOk.setOnClickListener(v -> {
            String date = String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(),
                    datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            Intent data = new Intent();
            data.putExtra("date", date);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * Midnight of the day written at the start of text, or -1 when there is no such day.
     */
    private static long parseDay(String text) {
        if (text == null) {
            return -1;
        }
        try {
            return new SimpleDateFormat("yyyy-M-d", Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        super.onDestroy();
    }
}
