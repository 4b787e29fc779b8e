/*
 * Shows a form for a charge amount, a bonus amount and a start and end date, in a mode chosen by
 * the "tag" intent extra. With tag 1 it fills the fields read-only from a serialized
 * ActivityEntity.DataBean and, for site user type "3", offers a state toggle; with tag 2 it
 * prefills the dates and submits a new entry. The date fields open DatePick2Activity for a result,
 * and onActivityResult writes the picked date back into the matching field. Server calls go
 * through APIRetrofit with Rx, run on the io scheduler and are delivered on the main thread;
 * successful create and state-change calls lead to EventBus posts and finish(). The activity
 * registers with AppManager in onCreate and removes itself in onDestroy.
 */
package com.bravino.code.mvp.new_activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.entity.ActivityModifyEntity;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.DatePick2Activity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.Tools;
import com.bravino.code.view.BasedDialog;
import com.bravino.code.view.CommomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 这个是创建活动的页面
 */
public class ActivityCreateActivity extends AppCompatActivity {


    @BindView(R.id.img_break)
    ImageView imgBreak;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_charge_jine)
    EditText tvChargeJine;
    @BindView(R.id.tv_send_jine)
    EditText tvSendJine;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_downloadxia)
    TextView tvDownXia;
    /**
     * Mode read from the "tag" extra: 1 shows an existing entry, 2 creates one; 0, the default
     * when the extra is absent, makes initUI change nothing.
     */
    int tag;//是添加还是修改的标记
    /**
     * Only filled when tag is 1; the state toggle and modifyChangeset read it and assume that
     * mode.
     */
    private ActivityEntity.DataBean dataBean;
    /**
     * Reused for both date pickers; the request code, not this field, tells the results apart.
     */
    private Intent timeintent;
    /**
     * Kept as a field so the cancel listener in initDialog can reach the dialog it must dismiss.
     */
    BasedDialog.Builder builder;


    /**
     * Sets the hint to the whole string drawn at textSize in dp, since the second AbsoluteSizeSpan
     * argument true means dip. Both amount fields get 12 in create mode, so the hint can be
     * smaller than typed text. The span is copied into an immutable SpannedString before setHint.
     */
    public static void setEditTextHintSize(EditText editText, String string, int textSize) {
       SpannableString ss = new SpannableString(string);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(ss);
        editText.setHint(spannedString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        // Must run after setContentView and before initUI, because initUI writes to the bound
        // fields, which are null until binding.
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initUI();
    }

    public void initDialog() {
        // Shown after a successful create. Tapping outside only closes it, while its cancel button
        // also posts a "switch" MessageEvent and finishes this page.
        builder = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_add_activity);
        builder.create().show();
        builder.getDialog().setCanceledOnTouchOutside(true);
        builder.getDialog().findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            builder.getDialog().dismiss();
            MessageEvent messageEvent = new MessageEvent("switch");
            EventBus.getDefault().post(messageEvent);
            finish();
        });
    }

    public void initUI() {
        tag = getIntent().getIntExtra("tag", 0);
        if (tag == 1) {
            tvTittle.setText("活动详情");
            dataBean = (ActivityEntity.DataBean) getIntent().getSerializableExtra("dataBean");
            tvChargeJine.setText(dataBean.getMoney());
            tvSendJine.setText(dataBean.getSendmoney());
            tvEndTime.setText(dataBean.getEndTime());
            tvStartTime.setText(dataBean.getBeginTime());
            tvChargeJine.setEnabled(false);
            tvSendJine.setEnabled(false);
            tvStartTime.setEnabled(false);
            tvEndTime.setEnabled(false);
            // equals is called on the value Hawk returns for "siteusertype", so that key must be
            // stored. Only type "3" keeps the toggle; its label is "上线活动" when state is 1 and
            // "下线活动" for any other state.
            if (!Hawk.get("siteusertype").equals("3")) {
                tvDownXia.setVisibility(View.GONE);
            } else {
                if (dataBean.getState() == 1) {
                    tvDownXia.setText("上线活动");
                } else {
                    tvDownXia.setText("下线活动");
                }
            }
            // With submit hidden, detail mode cannot reach addChangeset or modifyChangeset through
            // the button.
            btnSubmit.setVisibility(View.GONE);
        }

        if (tag == 2) {
            initTimePicker();
            tvDownXia.setVisibility(View.GONE);
            setEditTextHintSize(tvChargeJine, "输入充值金额", 12);
            setEditTextHintSize(tvSendJine, "输入赠送金额", 12);
            tvTittle.setText("活动创建");
            tvEndTime.setText("长期");
            tvStartTime.setText(DayWeekMoonTImeUtil.getTodayBeginTime().substring(0, 10));
            btnSubmit.setText("立即创建");
        }
    }

    /**
     * One handler for seven views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.img_break, R.id.tv_charge_jine, R.id.tv_send_jine, R.id.tv_startTime, R.id.tv_endTime, R.id.btn_submit, R.id.tv_downloadxia})
    public void onviewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                finish();
                break;
            case R.id.tv_charge_jine:
                // Only marks the field focusable; it neither requests focus nor opens the
                // keyboard.
                tvChargeJine.setFocusable(true);
                break;
            case R.id.tv_send_jine:
                tvSendJine.setFocusable(true);
                break;
            case R.id.tv_startTime:
                timeintent = new Intent(this, DatePick2Activity.class);
                timeintent.putExtra("first", "2001-1-1");
                timeintent.putExtra("type", 66);
                // Request code 1 routes the returned date to the start field in onActivityResult;
                // code 2 below routes it to the end field.
                startActivityForResult(timeintent, 1);
                break;
            case R.id.tv_endTime:
                timeintent = new Intent(this, DatePick2Activity.class);
                timeintent.putExtra("end", "2099-1-1");
                timeintent.putExtra("type", 67);
                startActivityForResult(timeintent, 2);
                break;
            case R.id.btn_submit:
                // Submit dispatches on the button's current label; "立即创建", set in tag 2 mode,
                // leads to addChangeset.
                if (btnSubmit.getText().equals("确认修改修改")) {
                    modifyChangeset();

                }
                if (btnSubmit.getText().equals("立即创建")) {
                    addChangeset();

                }
                break;
            case R.id.tv_downloadxia://下线活动

                // Same "siteusertype" check as in initUI; any other type gets a short toast and no
                // request.
                if (!Hawk.get("siteusertype").equals("3")) {
                    ToastUtils.showShortToast("暂无权限!");
                } else {
                    // A nonzero state is sent at once as state 0. State 0 first shows a
                    // CommomDialog; state 1 is sent only when the listener reports confirm false,
                    // and confirm true just cancels the dialog.
                    if (dataBean.getState() != 0) {
                        CloseorOpenActivity(dataBean.getId(), 0);
                    } else {
                        CommomDialog dialog = new CommomDialog(this, R.style.dialog, "关闭该活动后，\n顾客则不可参加该活动哦！",
                                new CommomDialog.OnCloseListener() {

                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            dialog.cancel();

                                        }
                                        if (!confirm) {
                                            CloseorOpenActivity(dataBean.getId(), 1);
                                        }
                                    }
                                });
                        dialog.show();


                    }

                }
                break;
        }

    }

    ///创建活动
    public void addChangeset() {
        // Both amounts must be non-empty text, or a long toast shows and nothing is sent. Values
        // go out as typed, with no numeric check.
        HashMap<String, String> params = new HashMap<String, String>();
        if ((tvChargeJine.getText() != null) && (!("".equals(tvChargeJine.getText().toString())))) {
            params.put("money", tvChargeJine.getText().toString());
        } else {
            ToastUtils.showLongToast("请输入充值金额");
            return;
        }
        if (tvSendJine.getText() != null && !"".equals(tvSendJine.getText().toString())) {
            params.put("sendmoney", tvSendJine.getText().toString());

        } else {
            ToastUtils.showLongToast("请输入赠送金额");
            return;
        }
        params.put("begintime", (String) tvStartTime.getText());
        // endtime is left out of the map while the end field still reads "长期", which is the value
        // create mode starts with.
        if (!tvEndTime.getText().equals("长期")) {
            params.put("endtime", tvEndTime.getText().toString());
        }
        // RXRequest.getParams packages the map with this context; the request runs on io and the
        // callbacks run on the main thread.
        APIRetrofit.getAPIService().addActivity(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<ActivityModifyEntity>() {
                    @Override
                    public void onNext(ActivityModifyEntity entity) {
                        // A true result from Tools.isAvailable takes the message path. Otherwise
                        // success == 1 opens the dialog, and any other value toasts errMsg, where
                        // + "" turns a null message into "null".
                        if (Tools.isAvailable(entity)) {
                            ToastUtils.showShortToast(entity.getErrMsg());
                        } else {
                            if (entity.getSuccess() == 1) {
                                initDialog();
                            } else {
                                ToastUtils.showShortToast(entity.getErrMsg() + "");
                            }
                        }
                    }

                    // Failures produce no toast and no other UI change.
                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }

    /////////修改活动
    public void modifyChangeset() {
        // Sends the entry's id with the same amount checks as addChangeset, and always sends
        // endtime, even when it reads "长期".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", dataBean.getId() + "");
        if ((tvChargeJine.getText() != null) && (!("".equals(tvChargeJine.getText().toString())))) {
            params.put("money", tvChargeJine.getText().toString());
        } else {
            ToastUtils.showLongToast("请输入充值金额");
            return;
        }
        if (tvSendJine.getText() != null && !"".equals(tvSendJine.getText().toString())) {
            params.put("sendmoney", tvSendJine.getText().toString());

        } else {
            ToastUtils.showLongToast("请输入赠送金额");
            return;
        }
        params.put("begintime", (String) tvStartTime.getText());
        params.put("endtime", tvEndTime.getText().toString());
        APIRetrofit.getAPIService().modifrActivity(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<ActivityModifyEntity>() {
                    @Override
                    public void onNext(ActivityModifyEntity entity) {
                        if (Tools.isAvailable(entity)) {
                            ToastUtils.showShortToast(entity.getErrMsg());
                        } else {
                            if (entity.getSuccess() == 1) {
                                // Success only toasts; the page stays open with the edited values.
                                ToastUtils.showLongToast("修改成功");
                            } else {
                                ToastUtils.showShortToast(entity.getErrMsg() + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, so backing out of the picker keeps the current date.
        // The "date" extra is read from data without a null check.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String date = data.getStringExtra("date");
            tvStartTime.setText(date);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            String date = data.getStringExtra("date");
            tvEndTime.setText(date);

        }
    }

    /**
     * Sends id and the requested state as strings. On success it toasts getData(), posts the plain
     * String "down" for state 1 or "up" otherwise, and then finishes. A success value other than 1
     * shows nothing.
     */
    public void CloseorOpenActivity(int id, int stateb) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id + "");
        params.put("state", stateb + "");
        APIRetrofit.getAPIService().changeActivityState(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<ActivityModifyEntity>() {
                    @Override
                    public void onNext(ActivityModifyEntity entity) {
                        if (Tools.isAvailable(entity)) {
                            ToastUtils.showShortToast(entity.getErrMsg());
                        } else {
                            if (entity.getSuccess() == 1) {
                                ToastUtils.showShortToast(entity.getData());
                                if (stateb == 1) {
                                    EventBus.getDefault().post("down");

                                } else {
                                    EventBus.getDefault().post("up");
                                }
                                finish();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }

    private void initTimePicker() {
        String crruntTime = DayWeekMoonTImeUtil.getCurruntTime();
        String crruntTime2 = DayWeekMoonTImeUtil.getCurruntTime();
        // Keeps the text before the first space of the current time string, which is shown as the
        // start date.
        String s = crruntTime.split(" ")[0];
        String ss = crruntTime2.split(" ")[0];
        tvStartTime.setText(s);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity in onCreate, so AppManager drops this instance once it is
        // destroyed.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
