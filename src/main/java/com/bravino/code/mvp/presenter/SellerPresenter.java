package com.bravino.code.mvp.presenter;

import android.content.Context;

import com.bravino.code.App;
import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.SellerView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter of the cashier list (SellerFregmenet).
 */
public class SellerPresenter extends BasePresenter<SellerView> {

    @Inject
    public SellerPresenter(App app) {
        super(app);
    }

    /**
     * Requests one page ("pageIndex", 1-based) of the cashier list. The whole response goes to the
     * view, which handles success codes and messages itself. Network errors are dropped.
     */
    public void getSeller(Context context, String pageIndex) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageIndex);
        getAppComponent().getAPIService()
                .getSellerlist(RXRequest.getParams(paramsMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SellerNumberEntity entity) -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (isViewAttached()) {
                        getView().onSellerData(entity);
                    }
                }, (Throwable error) -> {
                });
    }
}
