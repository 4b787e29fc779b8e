/*
 * Lets the user enter an order id, looks up the member charge order on the server, and opens
 * MemberPayStateActivity when the lookup succeeds. onCreate binds the views and registers the
 * activity with AppManager. initUI then looks up the input field. A click on the search image runs
 * initdata, which checks the input before calling getMemberChargeOrderEntity. That method shows a
 * loading dialog and runs the request on the io scheduler. It handles the result on the main
 * thread and closes the dialog on both the success and error paths. onDestroy removes the activity
 * from AppManager.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_entity.MemberChargeOrderEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TransactionSearchActivity extends AppCompatActivity {
    @BindView(R.id.img_break)
    ImageView imgBreak;
    /**
     * Looked up by hand in initUI rather than bound, so it stays null until onCreate has run
     * initUI; initdata relies on that order.
     */
    private EditText et_member_serch;
    LoadingDialog ld;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_list_search);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initUI();
    }

    private void initUI() {
        et_member_serch = findViewById(R.id.et_member_serch);
    }

    private void initdata() {
        // Trimmed before the check, so input made only of spaces counts as empty and shows the
        // "input cannot be empty" toast instead of sending a request.
        String nr = et_member_serch.getText().toString().trim();
        if(TextUtils.isEmpty(nr)){
            ToastUtils.showToast(TransactionSearchActivity.this,"输入不能为空");
        }else{
            getMemberChargeOrderEntity(nr);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }


    @OnClick({R.id.img_break, R.id.img_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                finish();
                break;
            case R.id.img_serch:
                initdata();
                break;
        }
    }

    /**
     * Replaces ld on each call; the request callbacks close whichever dialog ld refers to when
     * they run.
     */
    public void showDialog() {
        ld = new LoadingDialog(TransactionSearchActivity.this, "加载中...");
        ld.show();
    }


    /**
     * The typed text is sent under the "orderId" key, and RXRequest.getParams builds the request
     * parameters using this activity as context.
     */
    public void getMemberChargeOrderEntity(final String orderNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderNo);
        showDialog();
        APIRetrofit.getAPIService().getmemberchargeorder(RXRequest.getParams(map, TransactionSearchActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<MemberChargeOrderEntity>() {
                    @Override
                    public void onNext(MemberChargeOrderEntity mce) {
                        ld.close();
                        // When Tools.isAvailable reports true for the response, only its error
                        // message is shown and the pay-state screen is not opened.
                        if (Tools.isAvailable(mce)) {
                            com.blankj.utilcode.utils.ToastUtils.showShortToast(mce.getErrMsg());
                            return;
                        }
                        if (mce.getSuccess() == 1) {
                            // On success == 1 it opens the pay-state screen with tag "congzhi" and
                            // the same order id, then finishes, so Back from that screen skips
                            // this search page.
                            Intent intent = new Intent(TransactionSearchActivity.this, MemberPayStateActivity.class);
                            intent.putExtra("tag", "congzhi");
                            intent.putExtra("orderid", orderNo);
                            startActivity(intent);
                            finish();

                        } else {
                            com.blankj.utilcode.utils.ToastUtils.showShortToast("" + mce.getErrMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure closes the dialog and shows a retry toast; the
                        // request itself is not resent.
                        ld.close();
                        ToastUtils.showToast(TransactionSearchActivity.this, "查询失败，请重试");
                    }
                });
    }

}
