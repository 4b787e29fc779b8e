/*
 * Runs one red packet screen in two modes chosen by the "tag" extra. Tag 1 loads an existing
 * packet from the server and shows it read-only, with its QR code and optional save and void
 * actions. Tag 2 is an empty creation form. Picker screens started with startActivityForResult
 * fill the fields useType, useDays, useStartTime, useEndTime, obtainType and descritption through
 * onActivityResult, and addnewhongbao reads them to build the create request. Each network call
 * opens the shared LoadingDialog ld first, and its callbacks close it on the main thread.
 */
package com.bravino.code.mvp.new_activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.entity.ActivityModifyEntity;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.activity.DatePick2Activity;
import com.bravino.code.mvp.activity.PersonSelect;
import com.bravino.code.mvp.activity.RedPackEditInput;
import com.bravino.code.mvp.activity.RedPackageTimeSelect;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.bravino.code.mvp.new_entity.HongbaoEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.Tools;
import com.bravino.code.view.BasedDialog;
import com.bravino.code.view.LastInputEditText;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建红包界面
 */
public class RedPackageActivity extends AppCompatActivity implements BackHandledInterface {
    @BindView(R.id.img_break)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTittle;
    @BindView(R.id.tv_downloadxia)
    TextView tvDownLoadXia;
    @BindView(R.id.rb_random)
    RadioButton rbRandom;
    @BindView(R.id.rb_stable)
    RadioButton rbStable;
    @BindView(R.id.et_redpackage_name)
    LastInputEditText etRedPackageName;
    @BindView(R.id.et_redpackage_celebrate)
    LastInputEditText etEtRedPackageCelebrate;
    @BindView(R.id.et_redpackage_num)
    LastInputEditText etEtRedPackageNum;
    @BindView(R.id.et_redpackage_money)
    EditText etRedPackageMoney;
    @BindView(R.id.et_redpackage_send)
    EditText etEtRedPackageSend;
    @BindView(R.id.ll_edt_notify)
    LinearLayout llEdtNotify;
    @BindView(R.id.rl_shuoming)
    RelativeLayout rlShuoming;
    @BindView(R.id.et_stable_money)
    EditText etStableMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_redpackage_submit)
    LinearLayout llRedpackageSubmit;
    @BindView(R.id.tv_redpackage_day)
    TextView tvRedpackageDay;
    @BindView(R.id.et_base_man)
    LastInputEditText etEtRedPackageMan;
    @BindView(R.id.tv_redpackage_star)
    TextView tvRedpackageStar;
    @BindView(R.id.tv_redpackage_starttime)
    TextView tvRedpackageStarttime;
    @BindView(R.id.tv_redpackage_endtime)
    TextView tvReadpackageEndtime;
    @BindView(R.id.ll_redpackage_view)
    LinearLayout llRedpackageView;
    @BindView(R.id.tv_download_red)
    TextView tvDownloadRed;
    @BindView(R.id.iv_redpackage_turn)
    ImageView ivRedpackageTurn;
    @BindView(R.id.rl_stable)
    RelativeLayout rlStable;
    @BindView(R.id.ll_random)
    LinearLayout llRandom;
    /**
     * Screen mode from the intent: 1 shows an existing packet, 2 creates one. Any other value runs
     * neither setup branch in initUI.
     */
    int tag;
    private Intent timeintent;
    /**
     * Label of the last validity choice returned by RedPackageTimeSelect. It is sent back to that
     * screen on the next visit and also drives the switch in onActivityResult.
     */
    String time_id;
    int useType = 0;  //领取类型（0 领取当日，1 领取后几日，2 无时间限制，3 自定义时间）
    int useDays = 0;  //自定义天数
    String useStartTime;//开始时间  使用时间
    String useEndTime;//结束时间	使用时间
    /**
     * Who may claim the packet: 0 for everyone, 1 for members. It is set by the PersonSelect
     * result and sent as "obtainType".
     */
    int obtainType = 0;
    private String seller_id = "0",shop_id,seller_name,shop_name;
    private File currentFile;
    /**
     * Null until getRedPackageDetail succeeds and upDateUI stores the response. The description
     * button checks it before opening the viewer.
     */
    private HongbaoEntity hongbaoEntity;
    BasedDialog.Builder builderAct;
    BasedDialog.Builder builderDownload;
    /**
     * Only set in tag 1 mode, from the intent. Its id is used by the QR image URLs and by the void
     * request.
     */
    ActivityEntity.DataBean dataBean;
    /**
     * A new dialog is built on every showDialog call, so each request closes only the dialog it
     * opened.
     */
    LoadingDialog ld;
    BasedDialog.Builder builder;
    /**
     * Packet description. It is filled only by the RedPackEditInput result (request code 11), and
     * addnewhongbao refuses to submit while it is empty.
     */
    String descritption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackage_create);
        // Views must be bound before initUI runs, because initUI writes to them straight away.
        ButterKnife.bind(this);
        // The registration with AppManager is paired with the removal in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    public void initUI() {
        tag = getIntent().getIntExtra("tag", 0);
        if (tag == 1) {
            tvTittle.setText("红包大放送");
            // The detail request uses the id of this serialized list item, so tag 1 requires the
            // "dataBean" extra.
            dataBean = (ActivityEntity.DataBean) getIntent().getSerializableExtra("dataBean");
            getRedPackageDetail(dataBean.getId());
            llEdtNotify.setVisibility(View.VISIBLE);
            rbRandom.setVisibility(View.GONE);
            rbStable.setVisibility(View.GONE);
            // Only site user type "3" can get the void link, and then only when the caller passed
            // isUp=true. Every other user type has it hidden.
            if (!Hawk.get("siteusertype").equals("3")) {
                tvDownLoadXia.setVisibility(View.GONE);
            } else {
                boolean isUp = getIntent().getBooleanExtra("isUp", false);
                if (isUp) {
                    tvDownLoadXia.setVisibility(View.VISIBLE);
                } else {
                    tvDownLoadXia.setVisibility(View.GONE);
                }
            }
        }
        if (tag == 2) {
            // Sets the hint on all three money fields at 12 dip through an AbsoluteSizeSpan, so
            // the hint size does not depend on the field's text size.
            SpannableString ss = new SpannableString("请输入红包金额!");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            etRedPackageMoney.setHint(new SpannedString(ss));
            etEtRedPackageSend.setHint(new SpannedString(ss));
            etStableMoney.setHint(new SpannedString(ss));
            initTimePicker();
            tvDownLoadXia.setVisibility(View.GONE);
            // A new packet starts in fixed-amount mode: the random range row is hidden and the
            // single amount row is shown.
            rbStable.setChecked(true);
            rbRandom.setChecked(false);
            llRandom.setVisibility(View.GONE);
            rlStable.setVisibility(View.VISIBLE);
            tvTittle.setText("红包大派送");
            // Both date labels default to today. substring(0, 10) keeps the first ten characters
            // of the time utility's string, and addnewhongbao later appends the clock part to
            // each.
            tvReadpackageEndtime.setText(DayWeekMoonTImeUtil.getTodayEndTime().substring(0, 10));
            tvRedpackageStarttime.setText(DayWeekMoonTImeUtil.getTodayBeginTime().substring(0, 10));
            btnSubmit.setText("创  建");
            llEdtNotify.setVisibility(View.GONE);
            llRedpackageView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from a loaded packet and disables each field, turning the screen into a
     * read-only view. The submit bar is swapped for the QR preview area.
     */
    public void upDateUI(HongbaoEntity hongbaoEntity) {
        this.hongbaoEntity = hongbaoEntity;
        llRedpackageSubmit.setVisibility(View.GONE);
        llRedpackageView.setVisibility(View.VISIBLE);
        // Type 1 is shown as a fixed amount, and any other type as a random min/max range. This
        // matches the "1"/"2" values that addnewhongbao sends.
        if (hongbaoEntity.getData().getType() == 1) {
            rbStable.setChecked(true);
            rbRandom.setChecked(false);
            llRandom.setVisibility(View.GONE);
            rlStable.setVisibility(View.VISIBLE);
            etStableMoney.setText(hongbaoEntity.getData().getMoney());
            etStableMoney.setEnabled(false);
        } else {
            rbStable.setChecked(false);
            rbRandom.setChecked(true);
            llRandom.setVisibility(View.VISIBLE);
            rlStable.setVisibility(View.GONE);
            etRedPackageMoney.setText(hongbaoEntity.getData().getMinMoney());
            etRedPackageMoney.setEnabled(false);
            etEtRedPackageSend.setText(hongbaoEntity.getData().getMaxMoney());
            etEtRedPackageSend.setEnabled(false);
        }
        rbStable.setEnabled(false);
        rbRandom.setEnabled(false);
        etRedPackageName.setText(hongbaoEntity.getData().getName());
        etRedPackageName.setEnabled(false);
        etEtRedPackageCelebrate.setText(hongbaoEntity.getData().getMessage());
        etEtRedPackageCelebrate.setEnabled(false);
        etEtRedPackageNum.setText(hongbaoEntity.getData().getQuantity() + "");
        etEtRedPackageNum.setEnabled(false);
        // useType codes match the field comment above: 0 same day, 1 N days after claiming, 2
        // unlimited, 3 fixed range. Any other value leaves the label as it was. For example,
        // useType 1 with useDays 5 shows "领取后5天".
        if (hongbaoEntity.getData().getUseType() == 0) {
            tvRedpackageDay.setText("领取当日");
        }
        if (hongbaoEntity.getData().getUseType() == 1) {
            tvRedpackageDay.setText("领取后" + hongbaoEntity.getData().getUseDays() + "天");
        }
        if (hongbaoEntity.getData().getUseType() == 2) {
            tvRedpackageDay.setText("无时间限制");
        }
        if (hongbaoEntity.getData().getUseType() == 3) {
            tvRedpackageDay.setText("固定限制");
        }
        tvRedpackageDay.setEnabled(false);
        etEtRedPackageMan.setEnabled(false);
        etEtRedPackageMan.setText(hongbaoEntity.getData().getLimitMinMoney() + "");
        // Only obtainType 0 is shown as everyone; every other value is shown as members.
        if (hongbaoEntity.getData().getObtainType() == 0) {
            tvRedpackageStar.setText("所有人");
        } else {
            tvRedpackageStar.setText("会员");
        }
        tvRedpackageStar.setEnabled(false);
        tvRedpackageStarttime.setText(hongbaoEntity.getData().getBeginTime());
        tvRedpackageStarttime.setEnabled(false);
        tvReadpackageEndtime.setText(hongbaoEntity.getData().getEndTime());
        tvReadpackageEndtime.setEnabled(false);
        // isDownload=0 loads the preview form of the QR image. The save button in
        // showDownLoadDialog requests isDownload=1 instead.
        Glide.with(this).load(ServerSetting.address("https://redpacket.example/RedPacket/ShowHongBaoQrcode?id=" + dataBean.getId() + "&type=3&isDownload=0")).into(ivRedpackageTurn);
    }

    //获取红包详情
    public void getRedPackageDetail(int id) {
        // showDialog must run first so that ld exists when either callback closes it.
        showDialog();
        HashMap<String, String> jsonMaps = new HashMap<>();
        jsonMaps.put("id", id + "");
        APIRetrofit.getAPIService().gethongbaoModel(RXRequest.getParams(jsonMaps, this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<HongbaoEntity>() {

                    @Override
                    public void onNext(HongbaoEntity hongbaoEntity) {
                        ld.close();
                        // When Tools.isAvailable reports true for the response, only its error
                        // message is shown and the form is not filled.
                        if (Tools.isAvailable(hongbaoEntity)) {
                            ToastUtils.showShortToast(hongbaoEntity.getErrMsg());
                            return;
                        }
                        if (hongbaoEntity.getSuccess() == 1) {
                            upDateUI(hongbaoEntity);
                        } else {
                            ToastUtils.showShortToast(hongbaoEntity.getErrMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request just closes the loader, with no message, so the form
                        // stays empty.
                        ld.close();
                    }
                });
    }

    private void initTimePicker() {
        String currentTime = DayWeekMoonTImeUtil.getCurruntTime();
        String currentTime1 = DayWeekMoonTImeUtil.getCurruntTime();
        String timeBegin = currentTime.split(" ")[0];
        String endTime = currentTime1.split(" ")[0];
    }

    @OnClick({R.id.img_break,
            R.id.rl_shuoming,
            R.id.btn_submit,
            R.id.tv_redpackage_star,
            R.id.tv_redpackage_day,
            R.id.tv_redpackage_starttime,
            R.id.tv_redpackage_endtime,
            R.id.ll_redpackage_view,
            R.id.tv_downloadxia,
            R.id.rb_random,
            R.id.rb_stable})
    public void onViewClicked(View view) {
        // Request codes: 1 and 2 are the start and end date pickers, 67 is the validity selector,
        // 68 is the claimer selector, and 11 is the description editor. onActivityResult uses the
        // same numbers.
        switch (view.getId()) {
            case R.id.img_break:
                finish();
                break;
            case R.id.tv_redpackage_day: {
                Intent intent = new Intent(this, RedPackageTimeSelect.class);
                // A previous custom range is passed back only when both ends are set, so the
                // selector can show it.
                if (useEndTime != null && useStartTime != null) {
                    intent.putExtra("end_time", useEndTime);
                    intent.putExtra("begin_time", useStartTime);
                }
                intent.putExtra("time_id", time_id);
                startActivityForResult(intent, 67);
                break;
            }
            case R.id.tv_redpackage_star:
                Intent intent1 = new Intent(this, PersonSelect.class);
                startActivityForResult(intent1, 68);
                break;
            case R.id.btn_submit:
                addnewhongbao();
                break;
            case R.id.tv_redpackage_starttime:
                //开始时间
                timeintent = new Intent(this, DatePick2Activity.class);
                // The start picker gets only a lower bound and the end picker only an upper bound,
                // each with its own "type" value for DatePick2Activity.
                timeintent.putExtra("first", "2001-1-1");
                timeintent.putExtra("type", 66);
                startActivityForResult(timeintent, 1);
                break;
            case R.id.tv_redpackage_endtime:
                timeintent = new Intent(this, DatePick2Activity.class);
                timeintent.putExtra("end", "2099-1-1");
                timeintent.putExtra("type", 67);
                startActivityForResult(timeintent, 2);
                break;
            case R.id.rb_random:
                // The two radio buttons are kept mutually exclusive by hand, along with the
                // matching input rows. addnewhongbao relies on this to send exactly one amount
                // mode.
                rbRandom.setChecked(true);
                rbStable.setChecked(false);
                llRandom.setVisibility(View.VISIBLE);
                rlStable.setVisibility(View.GONE);
                break;
            case R.id.rb_stable:
                rbRandom.setChecked(false);
                rbStable.setChecked(true);
                llRandom.setVisibility(View.GONE);
                rlStable.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_downloadxia:
                // Repeats the user type check from initUI, so even a visible link does nothing for
                // other user types except show a toast.
                if (!Hawk.get("siteusertype").equals("3")) {
                    ToastUtils.showShortToast("暂无权限!");
                    return;
                } else {
                    showActDialog();
                }
                break;
            case R.id.ll_redpackage_view:
                showDownLoadDialog();
                break;
            // With tag 1 the stored description, once loaded, is opened for viewing and nothing
            // comes back. With tag 2 it is opened for editing and comes back through request
            // code 11.
            case R.id.rl_shuoming: {
                Intent intent = new Intent(this, RedPackEditInput.class);
                intent.putExtra("tag",tag);
                if(tag == 1 && hongbaoEntity != null){
                    intent.putExtra("description",hongbaoEntity.getData().getDescription());
                    startActivity(intent);
                }if(tag == 2){
                    intent.putExtra("description",descritption);
                    startActivityForResult(intent,11);
                }
                break;
            }

        }
    }

    /**
     * Shows the QR code in a dialog sized to 80% of the screen in each direction. Its button saves
     * the downloadable version of the image to the gallery.
     */
    public void showDownLoadDialog() {
        builderDownload = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_downloadred);
        builderDownload.create().show();
        // Touching outside does not close this dialog; only the white close icon dismisses it.
        builderDownload.getDialog().setCanceledOnTouchOutside(false);
        Window window = builderDownload.getDialog().getWindow();
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The cast truncates toward zero. A 1080x1920 display gives a 864x1536 dialog.
        p.height = (int) (d.getHeight() * 0.8);   //高度设置为屏幕的0.8
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        window.setAttributes(p);
        /**
         * 设置内容显示
         */
        Button button = (Button) builderDownload.getDialog().findViewById(R.id.btn_cancel);
        ImageView ivRed = (ImageView) builderDownload.getDialog().findViewById(R.id.iv_red);
        ImageView ivWhiteclose = (ImageView) builderDownload.getDialog().findViewById(R.id.ic_white_close);
        Glide.with(this).load(ServerSetting.address("https://redpacket.example/RedPacket/ShowHongBaoQrcode?id=" + dataBean.getId() + "&type=3&isDownload=0")).into(ivRed);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same URL as the preview, with isDownload=1.
                saveRedToGallery(ServerSetting.address("https://redpacket.example/RedPacket/ShowHongBaoQrcode?id=" + dataBean.getId() + "&type=3&isDownload=1"));

            }
        });

        ivWhiteclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builderDownload.getDialog().dismiss();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A cancelled picker leaves the date unchanged.
                if (data != null && resultCode == RESULT_OK) {
                    String date = data.getStringExtra("date");
                    tvRedpackageStarttime.setText(date);
                }
                break;
            case 2:
                if (data != null && resultCode == RESULT_OK) {
                    String date = data.getStringExtra("date");
                    tvReadpackageEndtime.setText(date);
                }
                break;
            case 67:
                if (data == null) {
                    return;
                }
                // Each case sets both the visible label (with a trailing ">") and the useType code
                // that addnewhongbao submits. A label that matches no case keeps the previous
                // useType.
                time_id = data.getStringExtra("time_id");
                switch (time_id) {
                    case "领取当日":
                        tvRedpackageDay.setText("领取当日>");
                        useType = 0;
                        break;
                    case "领取后几日":
                        // The "end_time" extra carries the day count here. For example, "3" gives
                        // the label "领取后3日>" and useDays 3.
                        tvRedpackageDay.setText("领取后" + data.getExtras().get("end_time") + "日>");
                        useType = 1;
                        // The "end_time" extra must be a String holding an integer, or the cast or
                        // parseInt throws. useDays is not reset when another type is picked later,
                        // but addnewhongbao sends it only while useType is 1.
                        useDays = Integer.parseInt((String) data.getExtras().get("end_time"));
                        break;
                    case "无时间限制":
                        tvRedpackageDay.setText("无时间限制>");
                        useType = 2;
                        break;
                    case "自定义时间":
                        tvRedpackageDay.setText("自定义时间>");
                        // The stored dates are sent later with " 00:00" and " 23:59" appended, so
                        // the range covers both whole days.
                        useStartTime = data.getStringExtra("begin_time");
                        useEndTime = data.getStringExtra("end_time");
                        useType = 3;
                        break;
                }
                break;
            case 68:
                if (data != null) {
                    // Any reply other than "会员", including a missing tag, selects everyone.
                    if ("会员".equals(data.getStringExtra("tag"))) {
                        tvRedpackageStar.setText("会员>");
                        obtainType = 1;
                    } else {
                        tvRedpackageStar.setText("所有人>");
                        obtainType = 0;
                    }
                }
                break;
            case 11:
                if(data != null){
                    // The editor returns the text under the "tag" key. If there is no reply, the
                    // earlier description is kept.
                    descritption = data.getStringExtra("tag");
                }
                break;
        }
    }

    public void showDialog() {
        ld = new LoadingDialog(this, "加载中");
        ld.show();
    }

    /**
     * Asks for confirmation before voiding the packet. Width is 80% of the screen, height wraps
     * the content, and an outside tap closes it.
     */
    public void showActDialog() {
        builderAct = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_hongbao);
        builderAct.create().show();
        builderAct.getDialog().setCanceledOnTouchOutside(true);
        Window window = builderAct.getDialog().getWindow();
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        window.setAttributes(p);
        /**
         * 设置内容显示
         */
        Button confirmBtn = (Button) builderAct.getDialog().findViewById(R.id.confirm_btn);
        Button cancelBtn = (Button) builderAct.getDialog().findViewById(R.id.cancel_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once, without waiting for the void request to finish.
                setHongbaoFailure(dataBean.getId());
                builderAct.getDialog().dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builderAct.getDialog().dismiss();
            }
        });
    }

    //作废
    public void setHongbaoFailure(int id) {
        showDialog();
        HashMap<String, String> jsonMaps = new HashMap<>();
        // The id in the request comes from dataBean.
        jsonMaps.put("id", dataBean.getId() + "");
        APIRetrofit.getAPIService().setHongbaoFailure(RXRequest.getParams(jsonMaps, this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<ActivityModifyEntity>() {

                    @Override
                    public void onNext(ActivityModifyEntity entity) {
                        ld.close();
                        if (Tools.isAvailable(entity)) {
                            ToastUtils.showShortToast(entity.getErrMsg());
                            return;
                        }

                        if (entity.getSuccess() == 1) {
                            // On success the server's data field is shown as the message, and the
                            // string "downred" is posted on EventBus for subscribers elsewhere.
                            ToastUtils.showShortToast(entity.getData() + "");
                            EventBus.getDefault().post("downred");

                        } else {
                            ToastUtils.showShortToast(entity.getErrMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ld.close();
                    }
                });
    }

    /**
     * Checks the fields in screen order and stops at the first missing one with a toast. The
     * loading dialog and request start only after every check passes, including the description
     * check at the end.
     */
    public void addnewhongbao() {
        HashMap<String, String> jsonMaps = new HashMap<>();

        if (TextUtils.isEmpty(etRedPackageName.getText())) {
            ToastUtils.showLongToast("红包名称");
            return;
        }
        jsonMaps.put("name", etRedPackageName.getText().toString());
        if (TextUtils.isEmpty(etEtRedPackageCelebrate.getText())) {
            ToastUtils.showLongToast("请输入祝福语");
            return;
        }
        jsonMaps.put("message", etEtRedPackageCelebrate.getText().toString());
        if (TextUtils.isEmpty(etEtRedPackageNum.getText())) {
            ToastUtils.showLongToast("请输入红包数");
            return;
        }
        jsonMaps.put("quantity", etEtRedPackageNum.getText().toString());
        // Random mode sends type "2" with minMoney and maxMoney, and fixed mode sends type "1"
        // with money. If neither button were checked, no type or amount keys would be sent.
        if (rbRandom.isChecked()) {
            if (TextUtils.isEmpty(etRedPackageMoney.getText())) {
                ToastUtils.showLongToast("请输入红包范围");
                return;
            }

            if (TextUtils.isEmpty(etEtRedPackageSend.getText())) {
                ToastUtils.showLongToast("请输入红包范围");
                return;
            }
            jsonMaps.put("type", "2");
            jsonMaps.put("minMoney", "" + etRedPackageMoney.getText());
            jsonMaps.put("maxMoney", "" + etEtRedPackageSend.getText());
        }
        if (rbStable.isChecked()) {
            if (TextUtils.isEmpty(etStableMoney.getText())) {
                ToastUtils.showLongToast("请输入红包大小");
                return;
            }
            jsonMaps.put("type", "1");
            jsonMaps.put("money", "" + etStableMoney.getText());
        }

        // An empty threshold field means no spending limit (useLimit 0). Otherwise useLimit is 1
        // and limitMinMoney holds the entered value as-is.
        if (TextUtils.isEmpty(etEtRedPackageMan.getText())) {
            jsonMaps.put("useLimit", "0");
        } else {
            jsonMaps.put("useLimit", "1");
            jsonMaps.put("limitMinMoney", etEtRedPackageMan.getText().toString());
        }
        jsonMaps.put("obtainType", obtainType + "");
        jsonMaps.put("useType", useType + "");
        if (useType == 3) {
            jsonMaps.put("useStartTime", useStartTime + " 00:00");
            jsonMaps.put("useEndTime", useEndTime + " 23:59");
        }
        // useDays is sent only for the days-after-claim type and only when positive. A value left
        // over from an earlier choice is not sent under another type.
        if (useType == 1 && useDays > 0) {
            jsonMaps.put("useDays", useDays + "");
        }
        // The date labels become full-day bounds. A start label D is sent as "D 00:00" and an end
        // label E as "E 23:59".
        jsonMaps.put("beginTime", tvRedpackageStarttime.getText() + " 00:00");
        jsonMaps.put("endTime", tvReadpackageEndtime.getText() + " 23:59");

        if (TextUtils.isEmpty(descritption)) {
            ToastUtils.showShortToast("请输入红包说明");
            return;
        } else {
            jsonMaps.put("description", descritption);
        }
        showDialog();
        APIRetrofit.getAPIService().addhongbao(RXRequest.getParams(jsonMaps, this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<ActivityModifyEntity>() {

                    @Override
                    public void onNext(ActivityModifyEntity entity) {
                        ld.close();
                        if (Tools.isAvailable(entity)) {
                            ToastUtils.showShortToast(entity.getErrMsg());
                            return;
                        }

                        if (entity.getSuccess() == 1) {
                            // Success shows a dialog instead of finishing at once. Closing it
                            // announces the change and leaves the screen.
                            initDialog();
                        } else {
                            ToastUtils.showShortToast(entity.getErrMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ld.close();
                        ToastUtils.showShortToast("创建失败");
                    }
                });
    }

    /**
     * Shown after a successful create. Its cancel button dismisses it, posts
     * MessageEvent("switch") on EventBus, and finishes the activity. An outside tap only dismisses
     * it.
     */
    public void initDialog() {
        builder = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_add_activity);
        builder.create().show();
        builder.getDialog().setCanceledOnTouchOutside(true);
        Button btnCancel = (Button) builder.getDialog().findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(v -> {
            builder.getDialog().dismiss();
            MessageEvent messageEvent = new MessageEvent("switch");
            EventBus.getDefault().post(messageEvent);
            finish();

        });
    }

    /**
     * Downloads the image at the given URL and writes it to the gallery when the write permission
     * is held. Otherwise it only requests both storage permissions under code 1. Nothing here
     * resumes the save once permission is granted, so the button must be pressed again.
     */
    private void saveRedToGallery(String icon) {
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(RedPackageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(RedPackageActivity.this, permission, 1);
        } else {
            try {
                FutureTarget<Bitmap> future = Glide.with(this)
                        .asBitmap()
                        .load(icon)
                        .submit();
                if (future != null) {
                    // future.get() blocks until Glide delivers the bitmap, and Glide refuses it on
                    // the main thread: it waits on a worker, and the file is written back on the
                    // main thread. A load failure is printed, and no file is written.
                    new Thread(() -> {
                        try {
                            Bitmap bitmap = future.get();
                            runOnUiThread(() -> saveImageToGallery(getApplicationContext(), bitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a fixed folder under the public Pictures
     * directory, then asks the media scanner to index the file.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "示例相册");
        if (!appDir.exists()) {
            // The mkdirs result is not checked. If the folder cannot be created, the
            // FileOutputStream below throws FileNotFoundException, which is printed.
            appDir.mkdirs();
        }
        // A millisecond timestamp name keeps repeated saves from overwriting each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The success toast runs only when compress and flush return without an exception.
            com.bravino.code.util.ToastUtils.showToast(context, "保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // This runs after the try block whatever happened there, so the scan broadcast is sent for
        // the path in every case.
        String path = currentFile.getPath();
        // 最后通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * Both BackHandledInterface methods are left empty in this activity.
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }

    @Override
    public void popBackSelectedFragment(BaseFragment selectedFragment) {

    }
}
