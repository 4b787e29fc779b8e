/*
 * Lets the user type a payment code or a device number, looks it up on the server and shows the
 * matching binding popup. The mode arrives as a sticky String event once onCreate registers with
 * EventBus; getType stores it and sets the hint and title. onClick validates the input for that
 * mode and calls getCodeInfo or getServiceInfo. Each one sends the text as usercode and, on a
 * usable response, shows a popup at the bottom of the window.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.popu.BindingCodePopu;
import com.bravino.code.popu.BingingServicePopu;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BingingsActivity extends ToolbarBaseActivity{
    public static final String TAG = "BingingsActivity";
    TextView tvTitle;
    EditText editSearchCode;
    Button btnSearch;

    /**
     * Set only by getType; in onClick values other than code and service do nothing, while getType
     * gives any value other than code the device hint and title.
     */
    private String mBingingType;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Tools.isFastClick(1000) decides whether this tap comes too soon after an earlier
                // one; if it does, the search is skipped.
                if (Tools.isFastClick(1000)) return;
                if(mBingingType.equals("code")){
                    String barcode = editSearchCode.getText().toString().trim();
                    if(barcode.equals("")){
                        ToastUtils.showToast(BingingsActivity.this,"请输入正确的收款码!");
                        return;
                    }
                    // Payment codes are checked by prefix and length: a 950 code must have 12
                    // characters, so 950123456789 is queried and 95012345 is rejected; a 940 code
                    // must have 17 or 18; any other prefix is rejected.
                    if (barcode.startsWith("950")) {
                        if (barcode.length() == 12) {
                            // The text is read and trimmed again here, which gives the same value
                            // as barcode.
                            getCodeInfo(editSearchCode.getText().toString().trim());
                        }else{
                            ToastUtils.showToast(BingingsActivity.this,getString(R.string.text_enter_right_code));
                        }
                    }else if(barcode.startsWith("940")){
                        if(barcode.length() == 17||barcode.length() == 18){
                            getCodeInfo(editSearchCode.getText().toString().trim());
                        }else{
                            ToastUtils.showToast(BingingsActivity.this,getString(R.string.text_enter_right_code));
                        }
                    }else {
                        ToastUtils.showToast(BingingsActivity.this,getString(R.string.text_enter_right_code));
                        return;
                    }
                }else if(mBingingType.equals("service")){
                    String serviceNmber = editSearchCode.getText().toString().trim();
                    // Device mode requires only non-empty trimmed text; no prefix or length check
                    // is applied.
                    if(TextUtils.isEmpty(serviceNmber)){
                        com.blankj.utilcode.utils.ToastUtils.showShortToast("请输入正确的设备编号");
                        return;
                    }
                    getServiceInfo(serviceNmber);
                }
        }
    }

    private void getCodeInfo(String token) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("usercode", token);
        // The request runs on the io scheduler and the popup is built on the main thread.
        APIRetrofit.getAPIService().getQrcodeInfo(RXRequest.getParams(paramsMap, BingingsActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // When Tools.isAvailable returns true for the response, no popup is shown.
                    if (Tools.isAvailable(entity)) return;

                    // The popup receives the response and the trimmed input as it reads when the
                    // response arrives, not when the search began.
                    BindingCodePopu bindingCodePopu = new BindingCodePopu(BingingsActivity.this, entity, editSearchCode.getText().toString().trim());
                    bindingCodePopu.showAtLocation((View) findViewById(R.id.rl_search_num), Gravity.BOTTOM, 0, 0);
                }, throwable -> {
                    // Failures are logged under the tag and reported with a generic retry toast.
                    Log.e(TAG, "getCodeInfo: ", throwable);
                    ToastUtils.showToast(BingingsActivity.this, "查询失败，请稍后重试");
                });
    }

    private void getServiceInfo(String token) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("usercode", token);
        // Device lookups use the same getQrcodeInfo call and usercode key as getCodeInfo; only the
        // popup type differs.
        APIRetrofit.getAPIService().getQrcodeInfo(RXRequest.getParams(paramsMap, BingingsActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) return;

                    BingingServicePopu bingingServicePopu = new BingingServicePopu(BingingsActivity.this, entity, editSearchCode.getText().toString().trim());
                    bingingServicePopu.showAtLocation((View) findViewById(R.id.rl_search_num), Gravity.BOTTOM, 0, 0);
                }, throwable -> {
                    Log.e(TAG, "getServiceInfo: ", throwable);
                    ToastUtils.showToast(BingingsActivity.this, "查询失败，请稍后重试");
                });
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_bingings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before registering because a sticky event is delivered during register
        // and getType writes to editSearchCode and tvTitle.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    /**
     * Sticky delivery means the last String posted before this screen opened still arrives; any
     * String posted while the activity is registered also replaces the mode.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getType(String typeNmber) {
        mBingingType = typeNmber;
        Log.e(TAG, "initView: " + mBingingType);
        if (mBingingType.equals("code")) {
            editSearchCode.setHint("请输入收款码编号");
        } else {
            editSearchCode.setHint("请输入设备编号");
        }
        if (mBingingType.equals("code")) {
            tvTitle.setText("手输收款码");
        } else {
            tvTitle.setText("手输设备码");
        }
        Log.e(TAG, "getType: " + mBingingType);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later String events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
