/*
 * Fetches the member report detail for the current user type and passes it to the attached view.
 * The request runs on the io scheduler and its result is delivered on the Android main thread,
 * where the view is touched only while it is still attached.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.entity.MemberReportDetailEntity;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IMemberReportDetailView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MemberReportDetailPresenter extends BasePresenter<IMemberReportDetailView> {
    @Inject
    public MemberReportDetailPresenter(App app) {
        super(app);
    }

    public void getMemberReportDetail(Context context){
        Map<String, Object> params = new HashMap<>();

        // siteusertype is read from Hawk storage as it was stored, without parsing, so whatever
        // object was saved there is sent unchanged.
        params.put("siteusertype", Hawk.get("siteusertype"));


        getAppComponent().getAPIService()
                .memberGetReportDetail(RXRequest.getParams(params,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((MemberReportDetailEntity entity) -> {

                    // When Tools.isAvailable reports true for the response, it is dropped and the
                    // view hears nothing.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (isViewAttached()) {
                        getView().onGetMemberReport(entity);
                    }
                }, (Throwable error) -> {
                    if (isViewAttached()) {
                        getView().onError(error);
                    }
                });
    }

}
