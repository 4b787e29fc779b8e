/*
 * Searches for a member by phone number or name and shows the first match as a tappable card. A
 * tap on the search icon reads the trimmed input, and initdata rejects empty text. initUpDate then
 * sends a page-1 query, keyed by Phone when the text passes phoneNumberutil.isMobileNum and by
 * Name otherwise, and onMemberlistView fills the card from the first result. The request runs on
 * an io scheduler and its callbacks run on the main thread. Its subscription is held in
 * disposables, which onDestroy clears, and tapping the card opens MemberInfoActivity with the
 * chosen DataBean and closes this screen.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.entity.GetMemberListEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.util.phoneNumberutil;
import com.bravino.code.view.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MemberListSearchActivity extends AppCompatActivity {
    @BindView(R.id.img_break)
    ImageView imgBreak;
    /**
     * These views are looked up by findViewById in initUI rather than bound, so they can be used
     * only after initUI has run from onCreate.
     */
    private EditText et_member_serch;
    private ImageView img_serch;
    private CircleImageView icon;
    private TextView tv_member_name, tv_phone;
    private AutoLinearLayout ll_single_member;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_jifen_rest)
    TextView tv_jifen_rest;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    /**
     * showLoadingDialog replaces this on each search, and both result callbacks close whichever
     * dialog the field holds when they run.
     */
    LoadingDialog ld;
    /**
     * Holds the search subscriptions so that onDestroy can drop all of them in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list_search);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        ll_single_member = (AutoLinearLayout) findViewById(R.id.ll_single_member);
        et_member_serch = (EditText) findViewById(R.id.et_member_serch);
        img_serch = (ImageView) findViewById(R.id.img_serch_member);
        icon = (CircleImageView) findViewById(R.id.img_member_congzhiorxiaofei_icon);
        tv_member_name = (TextView) findViewById(R.id.tv_member_name);
        tv_phone = (TextView) findViewById(R.id.tv_member_phone);
        img_serch.setOnClickListener(view -> {
            initdata();

        });
        // The result card stays hidden until a search returns at least one member.
        ll_single_member.setVisibility(View.GONE);
    }


    private void initdata() {
        // Because the text is trimmed, input made only of spaces counts as empty and is rejected
        // with a toast before any request is sent.
        String str = et_member_serch.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showToast(this, "输入不能为空");
            return;
        }
        initUpDate(str);
    }

    public void showLoadingDialog() {
        ld = new LoadingDialog(this, "加载中");
        ld.show();
    }

    private void initUpDate(String str) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "1");
        // Text that passes the mobile-number check is sent as Phone and anything else as Name, and
        // only page 1 is requested.
        if (phoneNumberutil.isMobileNum(str)) {
            map.put("Phone", "" + str);
        } else {
            map.put("Name", "" + str);
        }
        // The dialog is opened before subscribing so that both the success and the error callback
        // have one to close.
        showLoadingDialog();
        disposables.add(APIRetrofit.getAPIService().GetMemberList(RXRequest.getParams(map, this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            ld.close();
            if (Tools.isAvailable(entity))
                return;
            ToastUtils.showToast(MemberListSearchActivity.this, "加载完成");
            // A success value of 1 marks a good reply, and an empty data list then shows a
            // not-found toast. Any other value shows the server's error message instead.
            if (entity.getSuccess() == 1) {
                List<GetMemberListEntity.DataBean> data = entity.getData();
                if (data.size() > 0) {
                    onMemberlistView(data);
                } else {
                    ToastUtils.showToast(MemberListSearchActivity.this, "没有该用户");
                }
            } else {
                ToastUtils.showToast(MemberListSearchActivity.this, "" + entity.getErrMsg());
            }
        }, throwable -> {
            ld.close();
            Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
        }));
    }


    private void onMemberlistView(List<GetMemberListEntity.DataBean> mListData) {
        // Only the first entry is shown, even when the list holds several matches.
        GetMemberListEntity.DataBean dataBean = mListData.get(0);
        if (dataBean != null) {
            ll_single_member.setVisibility(View.VISIBLE);
            Glide.with(this).load(dataBean.getHeadimg()).into(icon);
            tv_member_name.setText("" + dataBean.getName());
            String phone = dataBean.getPhone();
            boolean mobileNum = phoneNumberutil.isMobileNum(phone);
            if ((phone != null) && (mobileNum == true)) {
                // Masks the middle four digits, so 13812345678 becomes 138****5678.
                String s = phone.substring(0, 3)
                        + "****"
                        + phone.substring(7, phone.length());
                tv_phone.setText(s);
            } else {
                tv_phone.setText("");
            }
            // The listener captures this dataBean, so a later search replaces it with the new
            // match.
            ll_single_member.setOnClickListener(v -> {
                Intent intent = new Intent(MemberListSearchActivity.this, MemberInfoActivity.class);
                intent.putExtra("dataBean", dataBean);
                startActivity(intent);
                finish();
            });

            tv_name.setText("" + dataBean.getExpandName());
            tv_jifen_rest.setText(dataBean.getIntegral());
            tv_money.setText(dataBean.getBalance() + "元");
            tv_pay_time.setText("" + dataBean.getConsumeCount());
            ll_single_member.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes of pending requests, so that no result callback touches the views or
        // ld after the screen is destroyed.
        disposables.clear();
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    /**
     * Clicks reach this method through the bindings. The back icon closes the screen, and a tap on
     * the search field makes it focusable.
     */
    @OnClick({R.id.img_break, R.id.et_member_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                finish();
                break;
            case R.id.et_member_serch:
                et_member_serch.setFocusable(true);
                break;
        }
    }
}
