/*
 * Requests settlement-center and indirect-cash lists one page of 30 at a time and passes each
 * result to the attached JieSuanCenterView. Each method shows progress before the call, runs it on
 * an IO thread and handles the result on the main thread. Errors are sorted into timeout,
 * connection and other cases, each with its own toast through the application context. The view's
 * onCompleted then ends the page load.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bravino.code.App;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.new_entity.IndirectCashEntity;
import com.bravino.code.mvp.new_entity.IndirectCashListEntity;
import com.bravino.code.mvp.view.JieSuanCenterView;
import com.bravino.code.util.Tools;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Description :结算中心
 */
public class JieSuanCenterPresenter extends BasePresenter<JieSuanCenterView> {

    @Inject
    public JieSuanCenterPresenter(App App) {
        super(App);
    }

    /**
     * type and page come from the caller and are sent as text, while pagesize is fixed at 30.
     * Example: type 1 and page 3 send type=1, pagesize=30, page=3.
     */
    public void getJieSuanCenter(Context context, int type, int page) {

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", type + "");
        paramsMap.put("pagesize", 30 + "");
        paramsMap.put("page", page + "");
        // Progress is shown before subscribing, and the matching end signal is the view's
        // onCompleted.
        getView().showProgress();
        getAppComponent().getAPIService()
                .getJieSuanCenter(RXRequest.getParams(paramsMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndirectCashListEntity>() {
                    // onCompleted is called from onComplete when the stream ends, and from
                    // onError when it fails. The view therefore gets it once per call, even
                    // on error.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IndirectCashListEntity response) {
                        // A response for which Tools.isAvailable returns true is dropped, but
                        // onComplete still calls onCompleted when the stream ends.
                        if (Tools.isAvailable(response)) {
                            return;
                        } else if (isViewAttached()) {
                            getView().onGetJieSuanData(response);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toasts use the application context, so they need no Activity.
                        // SocketTimeoutException and ConnectException get their own messages;
                        // anything else is logged with its message before a generic check-network
                        // toast.
                        if (e instanceof SocketTimeoutException) {
                            //服务器连接超时
                            Toast.makeText(getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            //连接失败
                            Toast.makeText(getApp().getApplicationContext(), "连接失败", Toast.LENGTH_SHORT).show();
                        } else {
                            //未知异常
                            Log.e("onError:", "error:" + e.getMessage());
                            Toast.makeText(getApp().getApplicationContext(), "检查网络状态", Toast.LENGTH_SHORT).show();
                        }
                        if (isViewAttached()) getView().onCompleted();

                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) getView().onCompleted();
                    }
                });
    }

    /**
     * Same page request against the indirect cash endpoint. This observer calls onCompleted
     * on success and on error.
     */
    public void getIndirectCash(Context context, int type, int page) {
        // Uses the same paging as getJieSuanCenter, but the page-size key is spelled "pageSize"
        // here and the result goes to onGetIndirectCash.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", type + "");
        paramsMap.put("pageSize", 30 + "");
        paramsMap.put("page", page + "");
        getView().showProgress();
        getAppComponent().getAPIService()
                .getindirectCash(RXRequest.getParams(paramsMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IndirectCashEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IndirectCashEntity response) {
                        if (Tools.isAvailable(response)) {
                            return;
                        } else if (isViewAttached()) {
                            getView().onGetIndirectCash(response);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Matches getJieSuanCenter: a timeout, a connection failure and anything
                        // else each show their own toast.
                        if (e instanceof SocketTimeoutException) {
                            //服务器连接超时
                            Toast.makeText(getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            //连接失败
                            Toast.makeText(getApp().getApplicationContext(), "连接失败", Toast.LENGTH_SHORT).show();
                        } else {
                            //未知异常
                            Log.e("onError:", "error:" + e.getMessage());
                            Toast.makeText(getApp().getApplicationContext(), "检查网络状态", Toast.LENGTH_SHORT).show();
                        }
                        if (isViewAttached()) getView().onCompleted();
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) getView().onCompleted();
                    }
                });
    }
}
