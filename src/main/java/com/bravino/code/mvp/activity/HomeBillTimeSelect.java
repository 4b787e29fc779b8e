/*
 * Lets the user pick a bill time range, either one of five preset ranges or a custom start and end
 * chosen in a date-time wheel, and returns that range to the calling activity. onCreate binds the
 * views, builds the picker, restores the last preset from the "timetype" preference and fills the
 * four custom date and time labels from the incoming extras. Tapping a preset row saves its index
 * and moves the highlight. The picker callback checks a custom range and stores it in begintime
 * and endtime. OK reads positon, puts begin_time, end_time and time_id into one shared Intent, and
 * finishes with result code 4.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.SharedPreferencesUtile;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.pickerview.TimePicker2View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 账单时间选择器
 */

public class HomeBillTimeSelect extends AppCompatActivity {

    public static final String TAG = "HomeBillTimeSelect";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.img_today)
    TextView imgToday;
    @BindView(R.id.tv_today)
    RelativeLayout tvToday;
    @BindView(R.id.img_yesterday)
    TextView imgYesterday;
    @BindView(R.id.tv_yesterday)
    RelativeLayout tvYesterday;
    @BindView(R.id.img_near7day)
    TextView imgNear7day;
    @BindView(R.id.tv_near7day)
    RelativeLayout tvNear7day;
    @BindView(R.id.img_thismonth)
    TextView imgThismonth;
    @BindView(R.id.tv_thismonth)
    RelativeLayout tvThismonth;
    @BindView(R.id.img_lastmonth)
    TextView imgLastmonth;
    @BindView(R.id.img_cusum)
    TextView imgcustom;
    @BindView(R.id.tv_lastmonth)
    RelativeLayout tvLastmonth;
    @BindView(R.id.cusum)
    RelativeLayout cusum;
    @BindView(R.id.rl_dismisorshow)
    RelativeLayout rl_dismisorshow;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.timepickerstartdata)
    TextView timepickerstartdata;
    @BindView(R.id.timpickerstarttime)
    TextView timpickerstarttime;
    @BindView(R.id.enddatatimepicker)
    TextView enddatatimepicker;
    @BindView(R.id.endtimetimepicker)
    TextView endtimetimepicker;
    /**
     * Index of the chosen range, matching the highlighted label: 0 imgToday, 1 imgYesterday, 2
     * imgNear7day, 3 imgThismonth, 4 imgLastmonth, 5 imgcustom. It stays -1 only when the saved
     * "timetype" lies outside 0 to 5.
     */
    private int positon = -1;
    /**
     * Built once in initTimePicker and reused each time one of the four custom labels is tapped;
     * its callback writes back into this activity's fields.
     */
    private TimePicker2View pvTime2;
    /**
     * Result Intent created in initEvent; swichpostionforselectertime fills its extras on OK.
     */
    private Intent intent;
    /**
     * Custom start as "yyyy-MM-dd HH:mm:ss", returned only when positon is 5; initData seeds it
     * and the picker callback overwrites it.
     */
    private String begintime;
    /**
     * Midnight of the picked start day, set by the picker callback.
     */
    private Date beginDate;
    private String endtime;
    /**
     * Last millisecond of the picked end day, set by the picker callback.
     */
    private Date endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_bill_time_select);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Binding must come before the init calls because each of them reads bound views;
        // initTimePicker runs first so pvTime2 exists before any click can show it.
        ButterKnife.bind(this);
        initTimePicker();
        initUI();
        initData();
        initEvent();
    }

    private void initData() {
        // This local shadows the result-intent field and reads the launching Intent instead.
        Intent intent = getIntent();
        begintime = intent.getStringExtra("begin_time");
        endtime = intent.getStringExtra("end_time");
        // If either extra is missing, both fall back to today's bounds, so a supplied start is
        // never paired with a default end.
        if (begintime == null || endtime == null) {
            begintime = DayWeekMoonTImeUtil.getTodayBeginTime();
            endtime = DayWeekMoonTImeUtil.getTodayEndTime();

            //设置选择当前的时间
            String[] startdate = begintime.split(" ");
            timepickerstartdata.setText(startdate[0]);
            // The time labels use fixed day bounds here rather than values parsed from today's
            // strings.
            String startTime = "00:00";
            timpickerstarttime.setText(startTime);
            String[] enddate = endtime.split(" ");
            enddatatimepicker.setText(enddate[0]);

            String endTime = "23:59";
            endtimetimepicker.setText(endTime);
        } else {
//            取出时间和日期
            String[] startdate = begintime.split(" ");
            String[] enddate = endtime.split(" ");

            timepickerstartdata.setText(startdate[0]);
            String[] split = startdate[1].split(":");
            timpickerstarttime.setText(split[0] + ":" + split[1]);
            enddatatimepicker.setText(enddate[0]);

            String[] endsplit = enddate[1].split(":");
            endtimetimepicker.setText(endsplit[0] + ":" + endsplit[1]);
        }
    }

    private void initUI() {
        // Restores the last saved preset, with 0 as the default, so a first launch highlights the
        // first row and positon is set before OK can be pressed.
        int date = SharedPreferencesUtile.gettime(this, "timetype", 0);
        initSwichChecked(date);
    }

    private void initEvent() {
        intent = new Intent();
    }

    /**
     * 初始化选中条目
     */
    private void initSwichChecked(int date) {
        // Each case clears every highlight before setting its own, so only one label is ever
        // selected.
        switch (date) {
            case 0:
                clearallchecked();
                imgToday.setSelected(true);
                positon = 0;
                break;
            case 1:
                clearallchecked();
                imgYesterday.setSelected(true);
                positon = 1;
                break;
            case 2:
                clearallchecked();
                imgNear7day.setSelected(true);
                positon = 2;
                break;
            case 3:
                clearallchecked();
                imgThismonth.setSelected(true);
                positon = 3;
                break;
            case 4:
                clearallchecked();
                imgLastmonth.setSelected(true);
                positon = 4;
                break;
            case 5:
                clearallchecked();
                // clearallchecked hides rl_dismisorshow, so the custom panel is shown only after
                // that call.
                rl_dismisorshow.setVisibility(View.VISIBLE);
                imgcustom.setSelected(true);
                positon = 5;
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_today, R.id.tv_yesterday, R.id.tv_near7day, R.id.tv_thismonth, R.id.tv_lastmonth,
            R.id.cusum, R.id.btn_ok,
            R.id.timepickerstartdata, R.id.timpickerstarttime, R.id.enddatatimepicker, R.id.endtimetimepicker,
            R.id.tv_timepicker,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_today:  //今天
                // Every preset row saves its index under "timetype" before updating the highlight,
                // and initUI restores it on the next open.
                SharedPreferencesUtile.savetime(this, "timetype", 0);
                clearallchecked();
                imgToday.setSelected(true);
                positon = 0;
                break;
            case R.id.tv_yesterday:
                SharedPreferencesUtile.savetime(this, "timetype", 1);
                clearallchecked();
                imgYesterday.setSelected(true);
                positon = 1;
                break;
            case R.id.tv_near7day:
                SharedPreferencesUtile.savetime(this, "timetype", 2);
                clearallchecked();
                imgNear7day.setSelected(true);
                positon = 2;
                break;
            case R.id.tv_thismonth:
                SharedPreferencesUtile.savetime(this, "timetype", 3);
                clearallchecked();
                imgThismonth.setSelected(true);
                positon = 3;
                break;
            case R.id.tv_lastmonth:
                SharedPreferencesUtile.savetime(this, "timetype", 4);
                clearallchecked();
                imgLastmonth.setSelected(true);
                positon = 4;
                break;
            case R.id.cusum:
                //自定义
                SharedPreferencesUtile.savetime(this, "timetype", 5);
                clearallchecked();
                rl_dismisorshow.setVisibility(View.VISIBLE);
                imgcustom.setSelected(true);
                positon = 5;
                break;
            case R.id.timepickerstartdata:  //选择开始日期
            case R.id.timpickerstarttime:   // 选择开始时间
            case R.id.enddatatimepicker:    // 选择结束日期
            case R.id.endtimetimepicker:    // 选择结束时间
                // All four labels open the same picker, and its callback delivers both the start
                // and the end together.
                pvTime2.show();
                break;
            case R.id.btn_ok:
                swichpostionforselectertime();
                break;


        }
    }

    /**
     * 清除所有选中
     */
    private void clearallchecked() {
        imgToday.setSelected(false);
        imgYesterday.setSelected(false);
        imgNear7day.setSelected(false);
        imgThismonth.setSelected(false);
        imgLastmonth.setSelected(false);
        imgcustom.setSelected(false);
        // Hides the custom panel, so choosing any preset collapses it.
        rl_dismisorshow.setVisibility(View.GONE);
    }

    /**
     * 根据不同位置选中状态按时间进行选择
     */
    private void swichpostionforselectertime() {
        // Preset ranges are computed from DayWeekMoonTImeUtil at the moment OK is pressed. Only
        // case 5 uses the stored begintime and endtime.
        switch (positon) {
            case -1:
                ToastUtils.showToast(this, "请选择时间");
                break;
            case 0:
                intent.putExtra("begin_time", DayWeekMoonTImeUtil.getTodayBeginTime());
                intent.putExtra("end_time", DayWeekMoonTImeUtil.getTodayEndTime());
                intent.putExtra("time_id", "今日");
                // The caller has to match result code 4; time_id carries the label text of the
                // chosen range.
                setResult(4, intent);
                finish();
                break;
            case 1:
                intent.putExtra("begin_time", DayWeekMoonTImeUtil.getYestdayBeginTime());
                intent.putExtra("end_time", DayWeekMoonTImeUtil.getYesdayEndTime());
                intent.putExtra("time_id", "昨日");
                setResult(4, intent);
                finish();
                break;

            case 2:
                intent.putExtra("begin_time", DayWeekMoonTImeUtil.getLastWeekBeginTime());
                intent.putExtra("end_time", DayWeekMoonTImeUtil.getLastWeekEndTime());
                intent.putExtra("time_id", "近7日");
                setResult(4, intent);
                finish();
                break;
            case 3:
                intent.putExtra("begin_time", DayWeekMoonTImeUtil.getThisMoonBeginTime());
                intent.putExtra("end_time", DayWeekMoonTImeUtil.getThisMoonEndTime());
                intent.putExtra("time_id", "本月");
                setResult(4, intent);
                finish();
                break;
            case 4:
                intent.putExtra("begin_time", DayWeekMoonTImeUtil.getLastMoonBeginTime());
                intent.putExtra("end_time", DayWeekMoonTImeUtil.getLastMoonEndTime());
                intent.putExtra("time_id", "上月");
                setResult(4, intent);
                finish();
                break;
            case 5:
                LogUtils.e("Homebillselecter", begintime + "time" + endtime);

                // If the picker was never confirmed, these still hold what initData set: the
                // extras or today's bounds.
                intent.putExtra("begin_time", begintime);
                intent.putExtra("end_time", endtime);
                intent.putExtra("time_id", "自定义");
                setResult(4, intent);
                finish();
                break;
        }
    }

    /**
     * 根据需求自定义多次选择
     */
    private void initTimePicker() {
        //选中当前时间
        Calendar selectedDate = Calendar.getInstance();
        //设置最小时间
        Calendar minCal = Calendar.getInstance();
        Log.e(TAG, "initTimePicker: " + minCal);
        // Earliest selectable date. Calendar month arguments start at zero.
        minCal.set(2013, 1, 23);
        //设置最大时间

        Calendar startDate = Calendar.getInstance();
        Calendar nowCalendar = Calendar.getInstance();
        // Copies today's fields down to the minute into startDate; seconds stay as getInstance set
        // them, so the upper bound is the moment the picker is built.
        startDate.set(nowCalendar.get(Calendar.YEAR),
                nowCalendar.get(Calendar.MONTH),
                nowCalendar.get(Calendar.DATE),
                nowCalendar.get(Calendar.HOUR_OF_DAY),
                nowCalendar.get(Calendar.MINUTE));

        //时间选择器
        pvTime2 = new TimePicker2View.Builder(this, new TimePicker2View.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v, Date date1) {//选中事件回调
                // "Now" is taken when the user confirms, not when the picker was built.
                Date nowDate = new Date(System.currentTimeMillis());
                // The end may equal the start but not come before it; otherwise the
                // pickerview_choosedate_error toast is shown and nothing changes.
                if (!date1.before(date)) {
                    // Both instants must fall strictly before the confirm moment, or the "time
                    // cannot exceed current time" toast is shown.
                    if (date1.before(nowDate) && date.before(nowDate)) {

                        // Setting positon here makes OK return the custom range even if the custom
                        // row was never tapped.
                        positon = 5;    // 自定义
                        imgcustom.setSelected(true);  //选中
             /*       先设置textview 的 日期，时间*/
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String begindatetime = sdf.format(date);
                        String[] datetimebegin = begindatetime.split(" ");
                        //日期
                        String begindate = datetimebegin[0];
                        //开始时间
                        String begintime = datetimebegin[1];

                        timepickerstartdata.setText(begindate);
                        timpickerstarttime.setText(begintime);

                        String enddatatime = sdf.format(date1);
                        String[] datetimeend = enddatatime.split(" ");

                        String enddate = datetimeend[0];
                        String endtime = datetimeend[1];
                        enddatatimepicker.setText(enddate);
                        endtimetimepicker.setText(endtime);

                        StringBuffer buffer = new StringBuffer();
                        // The outer class is named because the locals begintime and endtime shadow
                        // the fields. Seconds are added so the range covers whole minutes: an end
                        // of 18:30 becomes "... 18:30:59".
                        HomeBillTimeSelect.this.begintime = sdf.format(date) + ":00";
                        HomeBillTimeSelect.this.endtime = sdf.format(date1) + ":59";

                        buffer.append("从" + HomeBillTimeSelect.this.begintime).append("至" + HomeBillTimeSelect.this.endtime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Drops the time of day, so a start picked at 14:05 gives 00:00:00.000 of
                        // that day.
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        beginDate = calendar.getTime();

                        calendar.setTime(date1);
                        // Moves the end to 23:59:59.999 of the picked end day, whatever time was
                        // chosen.
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        calendar.set(Calendar.MILLISECOND, 999);
                        endDate = calendar.getTime();


                    } else {
                        Toast.makeText(HomeBillTimeSelect.this, "时间不能大于当前时间", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HomeBillTimeSelect.this, getResources().getString(R.string.pickerview_choosedate_error), Toast.LENGTH_SHORT).show();
                }
            }
        })
                //年月日时分
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(16)
                .setDate(selectedDate, selectedDate)
                .setRangDate(minCal, startDate, minCal, startDate)
                .setBackgroundId(0x33000000) //设置外部遮罩颜色
                .setDecorView(null)
                .setTitleText(getResources().getString(R.string.pickerview_choosedate))
                .setTitleBgColor(getResources().getColor(R.color.home_main_color))
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(android.R.color.transparent))
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from AppManager, matching the addActivity call in onCreate.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
