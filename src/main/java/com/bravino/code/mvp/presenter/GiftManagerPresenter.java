package com.bravino.code.mvp.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.App;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.bravino.code.mvp.new_entity.GiftReportListEntity;
import com.bravino.code.mvp.view.IGiftManagerView;
import com.bravino.code.util.Tools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter of one gift list tab: loads pages of gifts, puts a gift on or off the shelf and
 * removes a gift. Every request shows the view's progress and ends it with onCompleted; a
 * response with success other than 1 shows the server's message.
 */
public class GiftManagerPresenter extends BasePresenter<IGiftManagerView> {

    @Inject
    public GiftManagerPresenter(App app) {
        super(app);
    }

    /**
     * Loads one page of gifts and hands its rows to netUIGiftList.
     *
     * @param page   page number, 1-based
     * @param shopid shop the gifts belong to, 0 for all shops
     * @param sort   order: 0/1 add time, 2/3 points needed, 4/5 number exchanged (even
     *               descending, odd ascending)
     * @param name   search text, "" for no filter
     * @param type   list: 1 on the shelf, 2 off the shelf, 3 history
     */
    public void getGiftReportList(Context context, int page, int shopid, int sort, String name, int type) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", "" + page);
        paramsMap.put("shopid", "" + shopid);
        paramsMap.put("sort", "" + sort);
        paramsMap.put("name", name);
        paramsMap.put("type", "" + type);
        getView().showProgress();
        getAppComponent().getAPIService()
                .getGiftReportList(RXRequest.getParams(paramsMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GiftReportListEntity entity) -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().onCompleted();
                    // A missing response (Tools.isAvailable true) is dropped.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        getView().netUIGiftList(entity.getData());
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
     * Puts a gift on the shelf (state 1) or takes it off (state 0); on success the view reloads
     * through upDateState.
     */
    public void modifyGiftState(Context context, int id, int state) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", "" + id);
        paramsMap.put("state", "" + state);
        getView().showProgress();
        afterChange(getAppComponent().getAPIService().modifyGiftState(RXRequest.getParams(paramsMap, context)),
                () -> getView().upDateState());
    }

    /**
     * Deletes a gift. The caller has already taken the row out of its list; on success the view
     * redraws through upDateUI.
     */
    public void removeMemberGift(Context context, int id) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", "" + id);
        getView().showProgress();
        afterChange(getAppComponent().getAPIService().removeMemberGift(RXRequest.getParams(paramsMap, context)),
                () -> getView().upDateUI());
    }

    /**
     * Closes the progress (before onSuccess may start the next request with its own), then runs
     * onSuccess for Success 1 or shows the server's message.
     */
    private void afterChange(Observable<BaseBean> call, Runnable onSuccess) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseBean entity) -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().onCompleted();
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        onSuccess.run();
                    } else {
                        ToastUtils.showShortToast("" + entity.getErrMsg());
                    }
                }, (Throwable error) -> {
                    if (isViewAttached()) {
                        getView().onCompleted();
                        ToastUtils.showShortToast("网络错误");
                    }
                });
    }
}
