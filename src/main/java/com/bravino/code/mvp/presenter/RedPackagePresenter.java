/*
 * Loads one page of red-package entries filtered by state and pushes them to the view's list. The
 * view is put into a loading state and setEnabledRecycle(false) is called, then the request runs
 * on the io scheduler. On the main thread the observer either updates the list or shows the
 * server's error message, and onCompleted is called on every path, including a failed request.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.App;
import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.IRedPackageView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPackagePresenter extends BasePresenter<IRedPackageView> {

    public RedPackagePresenter(App app) {
        super(app);
    }
    public void getHongBaoList(Context context,int status,int page){


        Map<String, Object> params = new HashMap<>();

        // Example: page 2 with status 1 sends page "2", pageSize "30" and state "1".
        params.put("page",""+page);
        params.put("pageSize",""+ 30);
        params.put("state",""+status);

        getView().showProgress();
        getView().setEnabledRecycle(false);
        APIRetrofit.getAPIService()
                .getRedPackageList(RXRequest.getParams(params,context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<ActivityEntity>() {
                    @Override
                    public void onNext(ActivityEntity entity) {

                        if (Tools.isAvailable(entity)) {
                            getView().onCompleted();
                            ToastUtils.showShortToast(entity.getErrMsg());
                            return;
                        }
                        // Only a success value equal to 1 updates the list. Any other value shows
                        // errMsg prefixed with an empty string, so a null message appears as the
                        // text null.
                        if (entity.getSuccess() == 1){
                            List<ActivityEntity.DataBean> dataBeen = entity.getData();

                            getView().upDateUI(dataBeen);
                            getView().onCompleted();
                        }else {
                            getView().onCompleted();
                            ToastUtils.showShortToast(""+entity.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getView() is called here and in onNext without an attach check, so the
                        // view must still be attached when the response arrives.
                        getView().onCompleted();
                    }
                });
    }
}
