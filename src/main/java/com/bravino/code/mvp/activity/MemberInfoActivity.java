/*
 * Shows one member's details, taken from a list entry passed in the launching intent and from a
 * member-info request keyed by that entry's serial number. onCreate binds the views and registers
 * the screen with AppManager, then initUI reads the entry, shows a loading dialog and starts the
 * request. A successful response is stored in info and drawn by onMemberTopInfoView, which mixes
 * response data with phone, expand name and serial from the list entry. Clicks go to the
 * trade-record screen with the same entry, or to the recharge screen with the stored response.
 * onDestroy cancels the request and unregisters the screen.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.GetMemberListEntity;
import com.bravino.code.entity.MemberInfoEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.util.phoneNumberutil;
import com.bravino.code.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 会员信息
 */

public class MemberInfoActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView btn_back;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.imageview_icon)
    CircleImageView imageview_icon;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.tv_member_level)
    TextView tv_member_level;
    @BindView(R.id.tv_jifen_count)
    TextView tv_jifen_count;
    @BindView(R.id.tv_yue_count)
    TextView tv_yue_count;
    @BindView(R.id.tv_charge_total)
    TextView tv_charge_total;
    @BindView(R.id.tv_xiaofei_count)
    TextView tv_xiaofei_count;
    @BindView(R.id.tv_manager_number)
    TextView tv_manager_number;
    @BindView(R.id.tv_xiaofei_sum)
    TextView tv_xiaofei_sum;

    @BindView(R.id.tv_register_time)
    TextView tv_register_time;

    @BindView(R.id.rl_record)
    RelativeLayout rl_record;

    @BindView(R.id.rl_charge)
    RelativeLayout rlCharge;

    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;

    /**
     * Hold the values last shown, so they stay available after onMemberTopInfoView returns.
     */
    private String phone;
    private String balance;
    private int integral;
    /**
     * Whole successful response, handed to the recharge screen; stays null until a response with
     * success == 1 arrives.
     */
    private MemberInfoEntity info;
    /**
     * List entry read from the intent; supplies the serial number for the request and the phone,
     * expand name and serial shown on screen.
     */
    private GetMemberListEntity.DataBean dataBean;

    /**
     * Shown by showDialog and closed by both the success and the error callback of the request.
     */
    private LoadingDialog ld;
    /**
     * Kept so onDestroy can cancel the request if it is still running.
     */
    private Disposable disposable;
    /**
     * Creates a new dialog on every call and replaces the reference, so only the newest dialog can
     * be closed through ld.
     */
    public void showDialog(){
        ld = new LoadingDialog(this, "加载中");
        ld.show();
    }
    /**
     * Serial number from the list entry, sent as "scanMemberNo" both in the request and to the
     * recharge screen.
     */
    private String serialnumber;

    @OnClick({R.id.ll_back, R.id.rl_charge, R.id.rl_record})
    public void onViewclicked(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;

            case R.id.rl_record:
                // The record screen gets the same list entry this screen received, under the same
                // "dataBean" key.
                Intent chongzhiIntent = new Intent(MemberInfoActivity.this, TradeRecordActivity.class);
                chongzhiIntent.putExtra("dataBean",dataBean);
                startActivity(chongzhiIntent);
                break;
            case R.id.rl_charge:
                // The recharge screen gets the stored response, the fragment key and the serial
                // number; info is still null if this is tapped before a successful response, and
                // finish() removes this screen from the back stack.
                Intent intent = new Intent(this, ContentActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("memberInfoEntity",info);
                intent.putExtras(bundle2);
                intent.putExtra("key_fragment",Constants.MEMBERRECHARGE_FRAGMENT);
                intent.putExtra("scanMemberNo",serialnumber);
                startActivity(intent);
                finish();
                break;


        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks the views up in the
        // window's decor view.
        setContentView(R.layout.activity_member_info_new);
        ButterKnife.bind(this);
        // Registered here and removed in onDestroy, so AppManager tracks this screen only while it
        // exists.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);

        initUI();
    }

    private void initUI(){
        tv_title.setText("会员信息");
        Intent intent = getIntent();
        // Precondition: the intent must carry a Serializable "dataBean"; without it the next line
        // throws a NullPointerException.
        dataBean = (GetMemberListEntity.DataBean) intent.getSerializableExtra("dataBean");
        String serialnumber = dataBean.getSerialnumber();
        this.serialnumber = serialnumber;
        HashMap<String, String> param = new HashMap<>();
        // String concatenation turns a null serial number into the text "null" instead of passing
        // null.
        param.put("scanMemberNo",""+serialnumber);
        showDialog();
        // The request runs on the io scheduler and delivers on the main thread, which both
        // callbacks need because they touch views and the dialog.
        disposable = APIRetrofit.getAPIService().memberGetMemberInfo(RXRequest.getParams(param,this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            // When Tools.isAvailable reports true, the callback stops here, before
                            // the dialog is closed and before success is read.
                            if (Tools.isAvailable(response)) {
                                return;
                            }
                            int success = response.getSuccess();
                            ld.close();
                            // Only a success code of 1 is treated as a valid answer; any other
                            // code shows the server's error message.
                            if (success == 1) {
                                this.info = response;
                                MemberInfoEntity.DataBean data = response.getData();
                                if (data != null){
                                    onMemberTopInfoView(data);
                                }else {
                                    ToastUtils.showToast(MemberInfoActivity.this, "没有数据");
                                }

                            } else {
                                // Concatenation shows "null" when the response has no error
                                // message.
                                ToastUtils.showToast(this, ""+response.getErrMsg());
                            }
                        }
                        , throwable -> {
                            // Any request failure closes the dialog and shows a generic
                            // network-error toast.
                            ld.close();
                            Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                           }
                );

    }
    /**
     * Fills the screen from the response data, plus phone, expand name and serial from the list
     * entry, so dataBean must already be set by initUI.
     */
    private void onMemberTopInfoView( MemberInfoEntity.DataBean bean ){
        if (bean != null){
            tv_member_name.setText(""+bean.getName());
            // Loads the head image as a bitmap into the round view, falling back to the default
            // member drawable if loading fails.
            Glide.with(this).asBitmap().apply(new RequestOptions().error(R.drawable.img_member_icon_man)).load(bean.getHeadimg())//图片路径
                    .into(imageview_icon);
            balance = bean.getBalance();
            // An empty or null balance is shown as "0.00"; for example "" gives "0.00", while
            // "12.5" is shown as "12.5" unchanged.
            if (!TextUtils.isEmpty(balance)){
                Double.valueOf(Double.parseDouble(balance));
                tv_yue_count.setText(""+balance);
            }else {
                tv_yue_count.setText(""+"0.00");
            }

            integral = bean.getIntegral();
            tv_jifen_count.setText(""+integral);
            tv_register_time.setText("注册时间:"+bean.getCreateTime());



            phone = dataBean.getPhone();
            phoneNumberutil.isMobileNum(phone);
            tv_phone.setText(phone);


            String managerName = dataBean.getExpandName();
            tvManagerName.setText(""+managerName);
            tv_xiaofei_sum.setText("￥"+bean.getConsumeMoney());
            tv_charge_total.setText("￥"+bean.getTotalrecharge());
            tv_xiaofei_count.setText(bean.getConsumeCount());
            phone = dataBean.getPhone();
            tv_manager_number.setText(dataBean.getSerialnumber());
            tv_member_level.setText(bean.getLevelname());



        }

    }
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops delivery of a late response, so the callbacks do not touch this
        // destroyed screen's views or dialog.
        if (disposable != null) {
            disposable.dispose();
        }
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);

    }


}
