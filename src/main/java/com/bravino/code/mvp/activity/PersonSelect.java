/*
 * Lets the user pick one of two rows and returns that choice to the caller. Tapping a row clears
 * both markers, selects that row's marker and records positon as 0 or 1. OK maps positon to a
 * "tag" extra and finishes with result code 4. If nothing was picked, it shows a toast and stays
 * open. The activity is added to AppManager in onCreate and removed in onDestroy.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;

public class PersonSelect extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.img_today)
    TextView imgToday;
    @BindView(R.id.tv_today)
    RelativeLayout tvToday;
    @BindView(R.id.img_near7day)
    TextView imgNear7day;
    @BindView(R.id.tv_near7day)
    RelativeLayout tvNear7day;
    @BindView(R.id.btn_ok)
    Button btnOk;
    public static final String TAG = "PersonSelect";
    /**
     * -1 means no row has been chosen yet. 0 is the today row and 1 is the near7day row, and only
     * onViewClicked changes the value.
     */
    private int positon = -1;
    /**
     * Created in initEvent during onCreate and reused as the result data, so it exists before OK
     * can be pressed.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_select);
        // Binding runs after setContentView so that the required views can be found.
        ButterKnife.bind(this);
        initUI();
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initData();
        initEvent();
    }

    private void initEvent() {
        intent = new Intent();
    }

    private void initData() {

    }

    private void initUI() {
    }

    @OnClick({R.id.btn_back, R.id.tv_today, R.id.tv_near7day,R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_today:
                // Clearing both markers first keeps at most one selected. For example, tapping
                // today after near7day leaves only imgToday selected and positon set to 0.
                clearallchecked();
                imgToday.setSelected(true);
                positon = 0;
                break;
            case R.id.tv_near7day:
                clearallchecked();
                imgNear7day.setSelected(true);
                positon = 1;
                break;
            case R.id.btn_ok:
                swichpostionforselectertime();
                break;
        }
    }

    private void clearallchecked() {
        imgToday.setSelected(false);
        imgNear7day.setSelected(false);
    }
    /**
     * -1 shows a toast and keeps the screen open. 0 returns tag "所有人" and 1 returns tag "会员", both
     * with result code 4 before finishing. Any other value does nothing.
     */
    private void swichpostionforselectertime() {
        switch (positon) {
            case -1:
                //说明是没有勾选
                ToastUtils.showToast(this,"请选择领取人员");
                break;
            case 0:
                intent.putExtra("tag", "所有人");
                setResult(4, intent);
                finish();
                break;
            case 1:
                intent.putExtra("tag", "会员");
                setResult(4, intent);
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors the addActivity call in onCreate, so the manager does not keep the
        // destroyed activity.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
