/*
 * Sends the activity-list and delete requests on an IO thread and handles their answers on the
 * main thread. The list call wraps the request in showProgress and onCompleted and passes the data
 * to upDateUI. The delete call updates no view on success.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.App;
import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.entity.ActivityModifyEntity;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IActivityView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Presenter of the recharge-package activity list: loads the running or ended activities and
 * deletes one. A response with success other than 1 shows the server's message.
 */
public class ActivityPresenter extends BasePresenter<IActivityView> {

    public ActivityPresenter(App app) {
        super(app);
    }

    /**
     * @param type 1 running (上线中), 2 ended (已下线)
     */
    public void getActivityList(int type, Context context) {
        HashMap<String, String> params = new HashMap<>();
        // The type is sent as text, e.g. 2 becomes "2".
        params.put("type", "" + type);
        getView().showProgress();
        getAppComponent().getAPIService()
                .getActivityList(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ActivityEntity entity) -> {
                    // An answer that arrives after the view has detached is dropped.
                    if (!isViewAttached()) {
                        return;
                    }
                    // Called before the checks, so the progress ends even when the answer is
                    // dropped or refused.
                    getView().onCompleted();
                    // When Tools.isAvailable returns true, the answer is dropped without touching
                    // the list.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        getView().upDateUI(entity.getData());
                    } else {
                        ToastUtils.showShortToast("" + entity.getErrMsg());
                    }
                }, (Throwable error) -> {
                    if (isViewAttached()) {
                        getView().onCompleted();
                        getView().onError(error);
                    }
                });
    }

    /**
     * The caller removes the row at once; only a refusal is shown.
     */
    public void deleteActivity(int id, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        getAppComponent().getAPIService()
                .deleteActivity(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ActivityModifyEntity entity) -> {
                    // The message shows only when Tools.isAvailable is false and success is not 1;
                    // a success shows nothing.
                    if (!Tools.isAvailable(entity) && entity.getSuccess() != 1) {
                        ToastUtils.showShortToast("" + entity.getErrMsg());
                    }
                }, (Throwable error) -> {
                    // Errors reach onError only while a view is attached, and unlike the list call
                    // no onCompleted comes before it.
                    if (isViewAttached()) {
                        getView().onError(error);
                    }
                });
    }
}
