/*
 * Requests a POS report with fixed parameters and passes the result to the attached view, or
 * passes the error if the call fails. The request runs on the io scheduler and the callbacks run
 * on the main thread.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;

import com.bravino.code.App;
import com.bravino.code.entity.ReportDetail;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IReportDetailView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReportDetailPresenter extends BasePresenter<IReportDetailView> {
    @Inject
    public ReportDetailPresenter(App app) {
        super(app);
    }

    public void getReportDetails(Context context) {
        Map<String, Object> params = new HashMap<>();
        // The date range, shopid and syyid are all constants, so every call asks for the same
        // report regardless of the context passed in.
        params.put("beginDate", "2017-08-04 00:00:00:000");
        params.put("endDate", "2017-08-04 23:59:59:999");
        params.put("shopid","0");
        params.put("syyid","0");
        // showProgress is called without an attach check, so the view must be attached first.
        getView().showProgress();
        getAppComponent().getAPIService()
                .posreport(RXRequest.getParams(params,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ReportDetail detail) -> {

                    // A result for which Tools.isAvailable reports true is discarded without
                    // notifying the view.
                    if (Tools.isAvailable(detail)) {
                        return;
                    }
                    if (isViewAttached()) {
                        getView().onGetReportDetail(detail);
                    }
                }, (Throwable error) -> {
                    if (isViewAttached()) {
                        getView().onError(error);
                    }
                });
    }

}
