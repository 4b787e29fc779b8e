/*
 * Requests a payment QR code from the makeQrCodePay endpoint in three variants that differ only in
 * their parameters. They are a plain amount with a note, a member top-up tied to an order id, and
 * a collection tied to a site id. Each shows progress, calls on an IO thread and, on the main
 * thread, hands the result or the error to the attached IMakeQrCodePayView. Failures also toast a
 * check-network message.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.App;
import com.bravino.code.entity.MakeQrCodePayEntity;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IMakeQrCodePayView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Description :生成二维码
 */
public class MakeQrCodePayPresenter extends BasePresenter<IMakeQrCodePayView> {
    @Inject
    public MakeQrCodePayPresenter(App App) {
        super(App);
    }

    /**
     * Sends payMoney and bz as given; a null argument is stored in the HashMap as a null value.
     */
    public void getMakeQrCodePay(Context mContext, String payMoney, String bz) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("payMoney", payMoney);
        paramsMap.put("bz", bz);
        getView().showProgress();
        getAppComponent().getAPIService()
                .makeQrCodePay(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MakeQrCodePayEntity>() {
                    @Override
                    public void accept(MakeQrCodePayEntity response) throws Exception {
                        // A response for which Tools.isAvailable returns true is dropped without
                        // reaching either the view or onError.
                        if (Tools.isAvailable(response)) {
                            return;
                        }
                        // RXRequest.getParams is called a second time here only to log the
                        // parameters; the request itself was built from the first call.
                        Log.e("response==", "paramssage" + RXRequest.getParams(paramsMap, mContext));
                        if (isViewAttached()) {
                            getView().onGetMakeQrCodePay(response);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure shows a short check-network toast and is handed to the view.
                        ToastUtils.showShortToast("请检查网络连接");
                        if (isViewAttached()) {
                            getView().onError(throwable);
                        }
                    }
                });
    }

    //会员充值支付二维码
    public void getMakeQrCodePayHuiYuan(Context mContext, String payMoney, String bz, String orderId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Adds the order id under FromOrderID alongside payMoney and bz. The reply goes to the
        // same onGetMakeQrCodePay callback as the plain version.
        paramsMap.put("FromOrderID", orderId);
        paramsMap.put("payMoney", payMoney);
        paramsMap.put("bz", bz);
        getView().showProgress();
        getAppComponent().getAPIService()
                .makeQrCodePay(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MakeQrCodePayEntity>() {
                    @Override
                    public void accept(MakeQrCodePayEntity response) throws Exception {
                        if (Tools.isAvailable(response)) {
                            return;
                        }
                        Log.e("response==", "paramssage" + RXRequest.getParams(paramsMap, mContext));
                        if (isViewAttached()) {
                            getView().onGetMakeQrCodePay(response);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same failure path as getMakeQrCodePay: a toast first, then the throwable
                        // goes to the view if it is attached.
                        ToastUtils.showShortToast("请检查网络连接");
                        if (isViewAttached()) {
                            getView().onError(throwable);
                        }
                    }
                });
    }

    //收款支付二维码
    public void getMakeQrCodePayFlowers(Context mContext, String payMoney, String CheckLaterSiteId,String bz) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("payMoney", payMoney);
        // The CheckLaterSiteId argument is sent under the key CheckLaterNm.
        paramsMap.put("CheckLaterNm", CheckLaterSiteId);
        paramsMap.put("bz", bz);
        getView().showProgress();
        getAppComponent().getAPIService()
                .makeQrCodePay(RXRequest.getParams(paramsMap, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MakeQrCodePayEntity>() {
                    @Override
                    public void accept(MakeQrCodePayEntity response) throws Exception {
                        if (Tools.isAvailable(response)) {
                            return;
                        }
                        Log.e("response==", "paramssage" + RXRequest.getParams(paramsMap, mContext));
                        if (isViewAttached()) {
                            getView().onGetMakeQrCodePay(response);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortToast("请检查网络连接");
                        if (isViewAttached()) {
                            getView().onError(throwable);
                        }
                    }
                });
    }
}
