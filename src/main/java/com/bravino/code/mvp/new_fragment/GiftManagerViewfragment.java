/*
 * Hosts three tabs that swap cached GiftManagerfragment children into the fragmentContent
 * container, plus a search box and a report loaded through GiftManagerViewPresenter. The view
 * fields and the click routing to onViewClicked are set up by GiftManagerViewfragment_ViewBinding.
 * The fragment registers with EventBus when its view is created and unregisters in onDestroy. A
 * sticky "change" string triggers a reload of the report, and the presenter delivers the result to
 * upDateView, which writes two counts into the tab labels.
 */
package com.bravino.code.mvp.new_fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.bravino.code.R;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_entity.GiftReportEntity;
import com.bravino.code.mvp.presenter.GiftManagerViewPresenter;
import com.bravino.code.mvp.view.IGiftManagerViewfragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *@用途: 礼品管理中的查看礼品
 */
public class GiftManagerViewfragment extends BaseFragment<IGiftManagerViewfragment, GiftManagerViewPresenter> implements IGiftManagerViewfragment {


    /**
     * Assigned by GiftManagerViewfragment_ViewBinding; these fields are null before binding and
     * after unbind.
     */
    RadioButton rgUpload;
    RadioButton rgDownload;
    RadioButton rgHistory;
    FrameLayout fragmentContent;
    EditText etMemberSerch;

    //礼品列表Fragment3个选项卡

    GiftManagerfragment giftManagerfragmentUpload;
    /**
     * Each tab's child fragment is created on first selection and then reused on every later
     * switch.
     */
    GiftManagerfragment giftManagerfragmentDownload;
    GiftManagerfragment giftManagerfragmentHistory;

    @Override
    public void initUI() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated can run again on the same instance while it is still registered, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The upload tab is the one shown by default.
        showGiftFragmentUpload();
    }

    /**
     * Reached through the binding's click listeners for the three tabs, the search field and the
     * search icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
                // Empty text posts nothing; otherwise an EventGroup carrying the typed text goes
                // to any subscribers.
                if(!TextUtils.isEmpty(etMemberSerch.getText())){
                    EventBus.getDefault().post(new EventGroup("搜索",etMemberSerch.getText().toString()));
                }
                break;
        }
    }


    /**
     * replace takes out whatever child is currently in the container and puts this one in. The
     * instance stays in its field, so selecting the tab again reuses it.
     */
    public void showGiftFragmentUpload() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (giftManagerfragmentUpload == null) {
            // The argument handed to newInstance is 1 here, 2 for download and 3 for history, and
            // it is the only thing that differs between the three tab fragments.
            giftManagerfragmentUpload = GiftManagerfragment.newInstance(1);
        }
        // Uses the child fragment manager, so fragmentContent is looked up in this fragment's
        // view hierarchy.
        ft.replace(R.id.fragmentContent, giftManagerfragmentUpload);
        commitShowFragment(ft, giftManagerfragmentUpload);
    }

    public void showGiftFragmentDownload() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (giftManagerfragmentDownload == null) {
            giftManagerfragmentDownload = GiftManagerfragment.newInstance(2);
        }
        ft.replace(R.id.fragmentContent, giftManagerfragmentDownload);
        commitShowFragment(ft, giftManagerfragmentDownload);
    }

    public void showGiftFragmentHistory() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (giftManagerfragmentHistory == null) {
            giftManagerfragmentHistory = GiftManagerfragment.newInstance(3);
        }
        ft.replace(R.id.fragmentContent, giftManagerfragmentHistory);
        commitShowFragment(ft, giftManagerfragmentHistory);
    }

    /**
     * Shows the fragment and commits, so the switch happens when the fragment manager runs the
     * transaction, not during this call.
     */
    public void commitShowFragment(FragmentTransaction ft, Fragment fragment) {
        ft.show(fragment);
        ft.commit();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void initData() {
        // The presenter answers through upDateView.
        getPresenter().getGiftReportDetail(getContext());
    }

    /**
     * Because the subscription is sticky, it also receives the last String posted before
     * registration, delivered on the main thread; only the exact value "change" reloads the
     * report.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void change(String statues) {

        if(statues.equals("change")){

            getPresenter().getGiftReportDetail(getContext());

        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public GiftManagerViewPresenter createPresenter() {
        return new GiftManagerViewPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_giftview_manager;
    }

    @Override
    public void showProgress() {

    }

    /**
     * The shelf count goes into the upload tab and the putaway count into the download tab; the
     * history label is never updated here.
     */
    @Override
    public void upDateView(GiftReportEntity report) {
        rgUpload.setText("上架中("+report.getData().getShelfCount()+")");
        rgDownload.setText("已下架("+report.getData().getPutawayCount()+")");
    }
}
