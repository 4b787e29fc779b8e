/*
 * Hosts gift management with three tabs, each shown as a GiftManagerfragment built with type 1, 2
 * or 3 inside fragmentContent. On creation it sets the title, requests a gift report whose counts
 * label the upload and download tabs, registers with EventBus and opens the first tab. Clicks on
 * the tabs, the record link and the search icon all arrive at onViewClicked, which switches by
 * view id. A non-empty search is posted as an EventGroup. A sticky String event "change" triggers
 * a new report request. The activity also stores the fragment passed to setSelectedFragment.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.bravino.code.mvp.new_entity.GiftReportEntity;
import com.bravino.code.mvp.new_fragment.GiftManagerfragment;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftManagerActivity extends ToolbarBaseActivity implements BackHandledInterface{
    TextView tvTitle;
    TextView gitManager;
    FrameLayout fragmentContent;
    RadioButton rgUpload;
    RadioButton rgDownload;
    RadioButton rgHistory;
    EditText etMemberSerch;
    GiftManagerfragment giftManagerfragmentUpload;
    GiftManagerfragment giftManagerfragmentDownload;
    GiftManagerfragment giftManagerfragmentHistory;
    /**
     * Set only through setSelectedFragment.
     */
    private BaseFragment baseFragment;

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_gift_manager;
    }

    @Override
    protected void prepareContentView() {
        // Runs before the content view is set, so the screen is portrait-only from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView already starts the report request, so the tab counts load in parallel with the
        // rest of setup.
        initView();
        // Registering is what delivers any sticky "change" String to change(), so a pending one
        // triggers an immediate reload.
        EventBus.getDefault().register(this);
        showGiftFragmentUpload();
    }

    /**
     * Receives the clicked view from every bound listener; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.git_manager:
                startActivity(new Intent(this, WriteOffRecordActivity.class));
                break;
            case R.id.rg_upload:
                showGiftFragmentUpload();
                break;
            case R.id.rg_download:
                showGiftFragmentDownload();
                break;
            case R.id.rg_history:
                showGiftFragmentHistory();
                break;
            case R.id.et_member_serch:
                etMemberSerch.setFocusable(true);
                break;
            case R.id.ic_search:
                // Empty text posts nothing. Otherwise the text is sent as EventGroup("搜索", text)
                // for subscribers to search with.
                if (!TextUtils.isEmpty(etMemberSerch.getText())){
                    EventBus.getDefault().post(new EventGroup("搜索", etMemberSerch.getText().toString()));
                }
                break;
        }
    }
    public void showGiftFragmentUpload() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Created on first use and then reused, so switching back to a tab keeps the same fragment
        // object.
        if (giftManagerfragmentUpload == null) {
            giftManagerfragmentUpload = GiftManagerfragment.newInstance(1);
        }
        // replace removes whatever fragment the container currently holds, so only one tab's
        // fragment is attached at a time.
        transaction.replace(R.id.fragmentContent, giftManagerfragmentUpload);
        commitShowFragment(transaction,giftManagerfragmentUpload);
    }
    public void showGiftFragmentDownload() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (giftManagerfragmentDownload == null) {
            giftManagerfragmentDownload = GiftManagerfragment.newInstance(2);
        }
        transaction.replace(R.id.fragmentContent, giftManagerfragmentDownload);
        commitShowFragment(transaction,giftManagerfragmentDownload);
    }
    public void showGiftFragmentHistory() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (giftManagerfragmentHistory == null) {
            giftManagerfragmentHistory = GiftManagerfragment.newInstance(3);
        }
        transaction.replace(R.id.fragmentContent, giftManagerfragmentHistory);
        commitShowFragment(transaction,giftManagerfragmentHistory);
    }

    /**
     * commit schedules the transaction instead of running it at once, so the fragment is not yet
     * attached when this returns.
     */
    public void commitShowFragment(FragmentTransaction transaction,Fragment fragment){
        transaction.show(fragment);
        transaction.commit();
    }
    public void initView(){
        tvTitle.setText("礼品管理");
        gitManager.setText("核销记录");
        gitManager.setVisibility(View.VISIBLE);
        getGiftReportDetail();
    }
    public void getGiftReportDetail(){
        Map<String, String> map = new HashMap<>();
        // The parameter map starts empty; RXRequest.getParams builds the request from it and this
        // activity.
        APIRetrofit.getAPIService().getGiftReport(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<GiftReportEntity>() {
                    @Override
                    public void onNext(GiftReportEntity entity) {
                        // When Tools.isAvailable reports true, the response's error message is
                        // shown and the labels are left unchanged.
                        if (Tools.isAvailable(entity)){
                            ToastUtils.showShortToast(entity.getErrMsg());
                            return;
                        }
                        // Only success code 1 updates the labels. For example, a shelf count of 5
                        // and a putaway count of 2 give "上架中(5)" and "已下架(2)".
                        if (entity.getSuccess() == 1 ) {
                            rgUpload.setText("上架中("+entity.getData().getShelfCount()+")");
                            rgDownload.setText("已下架("+entity.getData().getPutawayCount()+")");
                        }else {
                            ToastUtils.showShortToast(""+entity.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures leave the labels at whatever text they had before.
                        ToastUtils.showShortToast(""+e.getMessage());
                    }
                });
    }
    /**
     * Sticky and run on the main thread, so it can set tab text directly and still receive a
     * "change" posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void change(String item) {
        // Only the exact string "change" triggers a reload; other posted Strings are ignored.
        if (item.equals("change")) {
           getGiftReportDetail();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate so the destroyed activity no longer receives "change" or
        // other events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        this.baseFragment = selectedFragment;
    }

    @Override
    public void popBackSelectedFragment(BaseFragment fragment) {

    }
}
