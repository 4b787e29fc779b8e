package com.bravino.code.mvp.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.App;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.new_entity.GiftReportEntity;
import com.bravino.code.mvp.view.IGiftManagerViewfragment;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter of the gift overview page: loads the gift report (shelf and off-shelf counts).
 */
public class GiftManagerViewPresenter extends BasePresenter<IGiftManagerViewfragment> {

    @Inject
    public GiftManagerViewPresenter(App app) {
        super(app);
    }

    /**
     * Sends an empty parameter map. Only success 1 reaches the view; any other code shows the
     * server's message. Network errors are dropped.
     */
    public void getGiftReportDetail(Context context) {
        HashMap<String, String> paramsMap = new HashMap<>();
        getAppComponent().getAPIService()
                .getGiftReport(RXRequest.getParams(paramsMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GiftReportEntity entity) -> {
                    // A missing response (Tools.isAvailable true) is dropped.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        if (isViewAttached()) {
                            getView().upDateView(entity);
                        }
                    } else {
                        ToastUtils.showShortToast("" + entity.getErrMsg());
                    }
                }, (Throwable error) -> {
                });
    }
}
