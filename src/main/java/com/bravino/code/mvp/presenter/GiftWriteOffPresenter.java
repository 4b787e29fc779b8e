package com.bravino.code.mvp.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.App;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.new_entity.WriteOffListEntity;
import com.bravino.code.mvp.new_entity.WriteOffReportEntity;
import com.bravino.code.mvp.view.IGiftWriteOffView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter of the gift write-off records page: loads the write-off counts and the record list
 * page by page.
 */
public class GiftWriteOffPresenter extends BasePresenter<IGiftWriteOffView> {

    @Inject
    public GiftWriteOffPresenter(App app) {
        super(app);
    }

    /**
     * Sends an empty parameter map. Only success 1 reaches the view; any other code shows the
     * server's message. Network errors are dropped.
     */
    public void getWriteOffReport(Context context) {
        HashMap<String, String> paramsMap = new HashMap<>();
        getAppComponent().getAPIService()
                .getWriteOffReport(RXRequest.getParams(paramsMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((WriteOffReportEntity entity) -> {
                    // A missing response (Tools.isAvailable true) is dropped.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        if (isViewAttached()) {
                            getView().upOffReport(entity);
                        }
                    } else {
                        ToastUtils.showShortToast("" + entity.getErrMsg());
                    }
                }, (Throwable error) -> {
                });
    }

    /**
     * Requests one page ("page", 1-based) of write-off records. Only success 1 hands the rows,
     * possibly none, to the view; any other code shows the server's message.
     */
    public void getWriteOffList(String page, Context context) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        getAppComponent().getAPIService()
                .getWriteOffList(RXRequest.getParams(paramsMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((WriteOffListEntity entity) -> {
                    // A missing response (Tools.isAvailable true) is dropped.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        if (isViewAttached()) {
                            getView().upOffList(entity.getData());
                        }
                    } else {
                        ToastUtils.showShortToast("" + entity.getErrMsg());
                    }
                }, (Throwable error) -> {
                });
    }
}
