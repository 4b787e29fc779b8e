/*
 * Lets the user pick a validity period for a red package and hands it back to the calling screen.
 * onCreate binds the views, then initData restores the earlier choice from the launching intent's
 * begin_time, end_time and time_id extras, highlighting one of four option rows and recording it
 * in positon. Clicks on the rows update positon and the highlight. The two date fields open
 * DatePick2Activity and receive the picked dates through onActivityResult. The OK button turns
 * positon into begin_time, end_time and time_id extras returned with result code 4.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.pickerview.TimePicker2View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RedPackageTimeSelect extends AppCompatActivity {
    public static final String TAG = "RedPackageTimeSelect";
    ImageView btnBack;
    TextView imgToday;
    RelativeLayout tvToday;
    RelativeLayout rlInputDay;
    TextView imgNear7day;
    RelativeLayout tvNear7day;
    TextView imgLastmonth;
    TextView imgcustom;
    RelativeLayout tvLastmonth;
    RelativeLayout cusum;
    RelativeLayout rl_dismisorshow;
    Button btnOk;
    TextView timepickerstartdata;
    TextView enddatatimepicker;
    // 填写天数
    EditText etRedpackageDay;
    /**
     * Selected mode: -1 means nothing has been chosen yet and makes OK show a toast instead of
     * closing; 0 to 3 match the four option rows and the cases in swichpostionforselectertime.
     */
    private int positon = -1;

    private Intent timeintent;
    /**
     * Start and end of the custom range as text. The date fields show only the part before the
     * first space. Confirming custom mode returns the first ten characters of each, so both must
     * be set and at least ten characters long by then.
     */
    private String begintime;
    private String endtime;
    private Date endDate;
    private Date beginDate;
    private TimePicker2View pvTime2;
    /**
     * Result intent created once in initEvent and reused by every confirmation; each case writes
     * all three keys it returns.
     */
    private Intent intent;
    private String time_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackage_time_select);
        // Must run before initData, which reads the view fields that
        // RedPackageTimeSelect_ViewBinding fills in here.
        ButterKnife.bind(this);
        // Registers this screen with AppManager; onDestroy removes it again.
        AppManager.getAppManager(this.getApplicationContext()).addActivity(this);
        initData();
        initEvent();
    }

    /**
     * A known time_id highlights its row and sets positon, the same way the matching click does.
     * Custom time is restored only when both times are present; otherwise nothing is selected and
     * positon stays -1. For any other label, or a missing time_id, the stored times are replaced
     * by today's bounds, so the date fields show today.
     */
    private void initData() {
        Intent intent = getIntent();
        begintime = intent.getStringExtra("begin_time");
        endtime = intent.getStringExtra("end_time");
        time_id = intent.getStringExtra("time_id");

        if (time_id != null) {

            if ("领取当日".equals(time_id)) {
                clearallchecked();
                imgToday.setSelected(true);
                positon = 0;
            }

            if ("领取后几日".equals(time_id)) {
                clearallchecked();
                rlInputDay.setVisibility(View.VISIBLE);
                imgNear7day.setSelected(true);
                positon = 1;

            }
            if ("无时间限制".equals(time_id)) {
                clearallchecked();
                imgLastmonth.setSelected(true);
                positon = 2;
            }
            if ("自定义时间".equals(time_id)) {
                // If either time is missing, custom mode is not restored and the date fields keep
                // the text from the layout.
                if (begintime != null && endtime != null) {
                    clearallchecked();
                    imgcustom.setSelected(true);
                    rl_dismisorshow.setVisibility(View.VISIBLE);
                    positon = 3;
                    // Only the text before the first space is shown, so a value shaped like
                    // 'yyyy-MM-dd HH:mm:ss' appears as 'yyyy-MM-dd'.
                    String[] split = begintime.split(" ");
                    String[] split1 = endtime.split(" ");
                    timepickerstartdata.setText(split[0]);
                    enddatatimepicker.setText(split1[0]);
                }
            } else {
                begintime = DayWeekMoonTImeUtil.getTodayBeginTime();
                endtime = DayWeekMoonTImeUtil.getTodayEndTime();
                String[] split = begintime.split(" ");
                timepickerstartdata.setText(split[0]);
                String[] split1 = endtime.split(" ");
                enddatatimepicker.setText(split1[0]);
            }
        } else {
            begintime = DayWeekMoonTImeUtil.getTodayBeginTime();
            endtime = DayWeekMoonTImeUtil.getTodayEndTime();
            String[] split = begintime.split(" ");
            timepickerstartdata.setText(split[0]);
            String[] split1 = endtime.split(" ");
            enddatatimepicker.setText(split1[0]);
        }

    }

    /**
     * Creates the result intent before any click can reach the OK handler, which writes into it.
     */
    private void initEvent() {
        intent = new Intent();
    }

    /**
     * Shared click handler for every view wired in the binding class. Each row first calls
     * clearallchecked, so at most one row is highlighted at a time. The two date fields start
     * DatePick2Activity with request codes 1 and 2, which onActivityResult uses to tell start from
     * end.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:

                finish();
                break;
            case R.id.tv_today:

                clearallchecked();
                imgToday.setSelected(true);
                positon = 0;
                break;
            case R.id.tv_near7day:
                clearallchecked();
                rlInputDay.setVisibility(View.VISIBLE);
                imgNear7day.setSelected(true);
                positon = 1;

                break;
            case R.id.tv_lastmonth:
                clearallchecked();
                imgLastmonth.setSelected(true);
                positon = 2;

                break;
            case R.id.cusum:
                clearallchecked();
                rl_dismisorshow.setVisibility(View.VISIBLE);
                imgcustom.setSelected(true);
                positon = 3;
                break;
            case R.id.btn_ok:

                swichpostionforselectertime();

                break;

            case R.id.timepickerstartdata:
                timeintent = new Intent(RedPackageTimeSelect.this, DatePick2Activity.class);
                timeintent.putExtra("first", DayWeekMoonTImeUtil.getCurruntTime());
                timeintent.putExtra("type", 66);

                startActivityForResult(timeintent, 1);

                break;
            case R.id.enddatatimepicker:
                timeintent = new Intent(RedPackageTimeSelect.this, DatePick2Activity.class);
                timeintent.putExtra("first", DayWeekMoonTImeUtil.getCurruntTime());
                timeintent.putExtra("type", 67);

                startActivityForResult(timeintent, 2);
                break;
            // This view has a listener but nothing happens for its id.
            case R.id.tv_timepicker:

                break;
        }
    }

    /**
     * Deselects all four rows and hides the custom date row. rlInputDay is not touched here, so
     * once the day-count row has been shown it stays visible when another option is chosen.
     */
    private void clearallchecked() {
        imgToday.setSelected(false);
        imgNear7day.setSelected(false);
        imgLastmonth.setSelected(false);
        imgcustom.setSelected(false);
        rl_dismisorshow.setVisibility(View.GONE);


    }

    /**
     * Every confirmed mode returns result code 4 with begin_time, end_time and time_id, then
     * closes. The time_id values are the same labels initData checks, so passing them back on the
     * next launch restores the choice. With positon -1 the screen stays open and a toast asks for
     * a selection.
     */
    private void swichpostionforselectertime() {

        switch (positon) {
            case 0:   //领取当日

                intent.putExtra("begin_time",DayWeekMoonTImeUtil.getTodayBeginTime());
                intent.putExtra("end_time",  DayWeekMoonTImeUtil.getTodayEndTime());
                intent.putExtra("time_id", "领取当日");
                setResult(4, intent);
                finish();
                break;

            case 1:   //领取后几日
                intent.putExtra("begin_time",DayWeekMoonTImeUtil.getLastWeekBeginTime());
                // In this mode end_time carries the raw text of the day-count field rather than a
                // date, and it can be empty.
                intent.putExtra("end_time",etRedpackageDay.getText().toString());
                intent.putExtra("time_id", "领取后几日");
                setResult(4, intent);
                finish();
                break;

            case 2:  //无时间限制
                // Empty strings, not null, mark the no-limit choice for the caller.
                intent.putExtra("begin_time","");
                intent.putExtra("end_time","");
                intent.putExtra("time_id", "无时间限制");
                setResult(4, intent);
                finish();
                break;


            case 3:  //自定义
                LogUtils.e("Homebillselecter",begintime+"time"+endtime);
                // Keeps the first ten characters: a picked 'yyyy-MM-dd' value is returned whole,
                // while 'yyyy-MM-dd HH:mm:ss' loses its time. A shorter string throws
                // StringIndexOutOfBoundsException.
                intent.putExtra("begin_time",begintime.substring(0,10));
                intent.putExtra("end_time",endtime.substring(0,10));
                intent.putExtra("time_id", "自定义时间");
                setResult(4, intent);
                finish();
                break;

            case -1:
                ToastUtils.showToast(this, "请选择时间");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            String date = data.getStringExtra("date");
            timepickerstartdata.setText(date);
            begintime = date;
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            String date = data.getStringExtra("date");
            enddatatimepicker.setText(date);
            endtime=date;
        }
    }


    /**
     * Builds a TimePicker2View for a start and end date-time, limited to the range between
     * startcalendar and endcalendar and opening at the current time, and stores it in pvTime2.
     */
    private void initTimePicker() {
        Calendar starttime = Calendar.getInstance();

        Calendar startcalendar = Calendar.getInstance();
        Log.e(TAG, "initTimePicker: " + startcalendar);
        // Calendar months are zero-based, so a month argument of 1 is the second month.
        startcalendar.set(2013, 1, 23);

        Calendar endcalendar = Calendar.getInstance();
        int year = starttime.get(Calendar.YEAR);
        int month = starttime.get(Calendar.MONTH);
        int day = starttime.get(Calendar.DAY_OF_MONTH);
        int s = starttime.get(Calendar.HOUR_OF_DAY);
        int fen = starttime.get(Calendar.MINUTE);
        endcalendar.set(2099, 12, 31, 0, 0);

        //时间选择器
        pvTime2 = new TimePicker2View.Builder(this, new TimePicker2View.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date startDate3, View v, Date endDate3) {//选中事件回调
                //当前时间
                Date currenttime = new Date(System.currentTimeMillis());


                // A pick is accepted only when the end is not before the start and both lie before
                // now; otherwise a toast reports which check failed.
                if (!endDate3.before(startDate3)) {
                    if (endDate3.before(currenttime) && startDate3.before(currenttime)) {
                        positon = 5;
                        imgcustom.setSelected(true);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String format1 = format.format(startDate3);
                        String[] split = format1.split(" ");
                        timepickerstartdata.setText(split[0]);
                        String format2 = format.format(endDate3);
                        String[] split1 = format2.split(" ");
                        enddatatimepicker.setText(split1[0]);
                        StringBuffer timeBuffer = new StringBuffer();
                        // The picker text has only minute precision, so the start gets ':00' and
                        // the end gets ':59', giving 'yyyy-MM-dd HH:mm:ss' strings. The OK handler
                        // later cuts these to their first ten characters.
                        begintime = format.format(startDate3) + ":00";
                        endtime = format.format(endDate3) + ":59";
                        timeBuffer.append("从" + begintime).append("至" + endtime);

                        // beginDate is moved to midnight on the start day and endDate to the last
                        // millisecond of the end day, so the pair covers whole days.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(startDate3);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        beginDate = calendar.getTime();

                        // 设置为23:59:59.999
                        calendar.setTime(endDate3);
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        calendar.set(Calendar.MILLISECOND, 999);
                        endDate = calendar.getTime();
                    } else {
                        Toast.makeText(RedPackageTimeSelect.this, "时间不能大于当前时间", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(RedPackageTimeSelect.this, getResources().getString(R.string.pickerview_choosedate_error), Toast.LENGTH_SHORT).show();
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false)
                .setDividerColor(Color.DKGRAY).setContentSize(16)
                .setDate(starttime, starttime).setRangDate(startcalendar, endcalendar, startcalendar, endcalendar).setBackgroundId(0x33000000)
                .setDecorView(null).setTitleText(getResources().getString(R.string.pickerview_choosedate))
                .setTitleBgColor(getResources().getColor(R.color.common_blue_0090FF)).setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white)).setCancelColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(android.R.color.transparent)).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the AppManager registration made in onCreate.
        AppManager.getAppManager(this.getApplicationContext()).removeActivity(this);
    }
}
