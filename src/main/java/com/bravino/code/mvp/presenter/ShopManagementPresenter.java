package com.bravino.code.mvp.presenter;

import android.content.Context;

import com.bravino.code.App;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.view.ShopManagementView;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter of the shop list (ShopManagementFragmenet).
 */
public class ShopManagementPresenter extends BasePresenter<ShopManagementView> {

    @Inject
    public ShopManagementPresenter(App app) {
        super(app);
    }

    /**
     * Requests one page ("pageIndex", 1-based) of the shop list. The whole response goes to the
     * view, which handles success codes and messages itself. Network errors are dropped.
     */
    public void getShopManagement(Context context, String pageIndex) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageIndex);
        getAppComponent().getAPIService()
                .getShoplist(RXRequest.getParams(paramsMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ShoppingNumberEntity entity) -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (isViewAttached()) {
                        getView().onShopManagementViewData(entity);
                    }
                }, (Throwable error) -> {
                });
    }
}
