/*
 * Turns the product form's fields into request maps and sends them, reporting results to the
 * contract view on the main thread. Add and update both use product to build the fields and save
 * to send them; they differ only in the endpoint and the extra productId. The image upload runs
 * its blocking call on a new thread and posts the outcome back through a main-looper Handler.
 * Refusals and network errors show a toast, and a success calls the matching view method.
 */
package com.bravino.code.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.App;
import com.bravino.code.contracts.AddProductContract;
import com.bravino.code.entity.IResult;
import com.bravino.code.entity.ProductDetailEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.service.AduerService;
import com.bravino.code.util.HttpResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the add/edit product form: picture upload (AduerService.UploadPic, answer
 * Data.picurl), add, update and the detail of the product being edited.
 */
public class AddProductPresenter {

    /**
     * Held for the presenter's lifetime; every callback calls it directly.
     */
    private final AddProductContract.View view;

    public AddProductPresenter(AddProductContract.View view) {
        this.view = view;
    }

    public void oploadImage(Context context, String path) {
        Handler main = new Handler(Looper.getMainLooper());
        // UploadPic returns its result directly, so it runs on its own thread to keep the main
        // thread free.
        new Thread(() -> {
            // The file name is the current millisecond clock value plus .jpg.
            HttpResult result = AduerService.UploadPic(path, System.currentTimeMillis() + ".jpg");
            String url = null;
            // Success needs a JSON body and an empty error message; the address then comes from
            // picurl inside the Data object.
            if (result.getJsonObj() != null && result.getErrmsg().isEmpty()) {
                url = result.getJsonObj().optJSONObject("Data").optString("picurl");
            }
            // url is assigned twice and so cannot be used in the lambda; picUrl is its effectively
            // final copy.
            String picUrl = url;
            String message = result.getErrmsg();
            main.post(() -> {
                // A null address means failure and shows the error text read from the result.
                if (picUrl != null) {
                    view.uploadImageSuccess(picUrl);
                } else {
                    ToastUtils.showShortToast(message);
                }
            });
        }).start();
    }

    public void uploadProduct(String shopId, String image, String barcode, String productTitle, String productPrice,
                              String originPrice, String sequenceType, String isHot, String isOffer, String putaway,
                              String zizhuGouwu, String waisong, String saomadiancan, String zizhuCategoryId,
                              String waisongCategoryId, String saomadiancanCategoryId) {
        Map<String, String> map = product(shopId, image, barcode, productTitle, productPrice, originPrice, sequenceType,
                isHot, isOffer, putaway, zizhuGouwu, waisong, saomadiancan, zizhuCategoryId, waisongCategoryId,
                saomadiancanCategoryId);
        // true selects the add endpoint and is passed on to uploadProductSuccess.
        save(true, map);
    }

    public void updateProduct(String shopId, String productId, String image, String barcode, String productTitle,
                              String productPrice, String originPrice, String sequenceType, String isHot,
                              String isOffer, String putaway, String zizhuGouwu, String waisong, String saomadiancan,
                              String zizhuCategoryId, String waisongCategoryId, String saomadiancanCategoryId) {
        Map<String, String> map = product(shopId, image, barcode, productTitle, productPrice, originPrice, sequenceType,
                isHot, isOffer, putaway, zizhuGouwu, waisong, saomadiancan, zizhuCategoryId, waisongCategoryId,
                saomadiancanCategoryId);
        // productId is the only field that update adds to the shared map.
        map.put("productId", productId);
        save(false, map);
    }

    public void getProdectDetail(String shopId, String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("productId", productId);
        // The parameters are built with the application context, since no Context is passed in.
        APIRetrofit.getAPIService().getProdectDetail(RXRequest.getParams(map, App.getContext()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<ProductDetailEntity>() {
                    @Override
                    public void onNext(ProductDetailEntity result) {
                        // A success of 1 passes the detail data to the view; any other value shows
                        // the server's message.
                        if (result.getSuccess() == 1) {
                            view.setProductDetail(result.getData());
                        } else {
                            ToastUtils.showShortToast(result.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show the exception's message as the toast.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Maps form values to the server's key names, e.g. image goes out as productPic and barcode as
     * productCode; values are put as given, including null.
     */
    private Map<String, String> product(String shopId, String image, String barcode, String productTitle,
                                        String productPrice, String originPrice, String sequenceType, String isHot,
                                        String isOffer, String putaway, String zizhuGouwu, String waisong,
                                        String saomadiancan, String zizhuCategoryId, String waisongCategoryId,
                                        String saomadiancanCategoryId) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("productPic", image);
        map.put("productCode", barcode);
        map.put("productTitle", productTitle);
        map.put("productPrice", productPrice);
        map.put("originPrice", originPrice);
        map.put("sequenceType", sequenceType);
        map.put("isHot", isHot);
        map.put("isOffer", isOffer);
        map.put("putaway", putaway);
        map.put("ziZhuGouWu", zizhuGouwu);
        map.put("waiSongDaoJia", waisong);
        map.put("saoMaDianCan", saomadiancan);
        map.put("ziZhuCategoryId", zizhuCategoryId);
        map.put("waiSongCategoryId", waisongCategoryId);
        map.put("saoMaDianCanCategoryId", saomadiancanCategoryId);
        return map;
    }

    /**
     * isAdd picks uploadProduct or updateProduct for the same map, and one observer handles both
     * answers.
     */
    private void save(boolean isAdd, Map<String, String> map) {
        (isAdd ? APIRetrofit.getAPIService().uploadProduct(RXRequest.getParams(map, App.getContext()))
                : APIRetrofit.getAPIService().updateProduct(RXRequest.getParams(map, App.getContext())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<IResult>() {
                    @Override
                    public void onNext(IResult result) {
                        if (result.getSuccess() == 1) {
                            // isAdd is passed back so the view can tell an added product from an
                            // edited one.
                            view.uploadProductSuccess(isAdd);
                        } else {
                            ToastUtils.showShortToast(result.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }
}
