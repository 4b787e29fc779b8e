/*
 * Loads the member recharge change-set list and submits an entered payment amount. Both calls run
 * on an IO thread and pass results and errors to the attached IMemberRechargeChangeSetView on the
 * main thread. Both methods show progress first. Errors produce no toast here and go only to the
 * view's onError.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.bravino.code.App;
import com.bravino.code.entity.MemberGetChangeSetListEntity;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.new_entity.SendMoneyEntity;
import com.bravino.code.mvp.view.IMemberRechargeChangeSetView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Description :配置中心
 */

public class MemberRechargeChangeSetPresenter extends BasePresenter<IMemberRechargeChangeSetView> {

    @Inject
    public MemberRechargeChangeSetPresenter(App App) {
        super(App);
    }

    /**
     * Sends an empty parameter map. A response for which Tools.isAvailable returns true is dropped
     * before reaching the view.
     */
    public void getMemberRechargeChangeSet(Context mContext) {
        HashMap<String, String> paramsMap = new HashMap<>();
        getView().showProgress();
        getAppComponent().getAPIService()
                .memberGetChangeSetList(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberGetChangeSetListEntity>() {
                    @Override
                    public void accept(MemberGetChangeSetListEntity response) throws Exception {
                        if (Tools.isAvailable(response)) {
                            return;
                        }
                        // getParams runs again only to log what was sent.
                        Log.e("response==", "paramssage" + RXRequest.getParams(paramsMap, mContext));
                        if (isViewAttached()) {
                            getView().onGetMemberRechargeChangeSet(response);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().onError(throwable);
                        }
                    }
                });
    }

    //输入金额付款
    public void getsendMoney(Context mContext,String money) {
        // The amount is sent unchanged as text under money, and the reply goes to onGetSendMoney.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("money",money);
        getView().showProgress();
        getAppComponent().getAPIService()
                .getsendMoney(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendMoneyEntity>() {
                    @Override
                    public void accept(SendMoneyEntity response) throws Exception {
                        if (Tools.isAvailable(response)) {
                            return;
                        }
                        Log.e("response==", "paramssage" + RXRequest.getParams(paramsMap, mContext));
                        if (isViewAttached()) {
                            getView().onGetSendMoney(response);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures reach the view only while it is attached; otherwise they are
                        // silently ignored.
                        if (isViewAttached()) {
                            getView().onError(throwable);
                        }
                    }
                });
    }
}
