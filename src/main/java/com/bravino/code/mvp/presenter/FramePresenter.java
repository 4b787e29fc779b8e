package com.bravino.code.mvp.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.App;
import com.bravino.code.contracts.FrameContract;
import com.bravino.code.entity.CategoryBean;
import com.bravino.code.entity.IResult;
import com.bravino.code.entity.ProductEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the two catalogue pages (on shelf, off shelf) of one shop: the methods of
 * FrameContract.Manager with the argument types the pages pass. Results go to the view.
 */
public class FramePresenter {

    private final FrameContract.View view;
    private final String shopId;
    /**
     * The categories of the last getCategoetList answer, offered as move targets on delete.
     */
    private List<CategoryBean> categories = new ArrayList<>();

    public FramePresenter(FrameContract.View view, String shopId) {
        this.view = view;
        this.shopId = shopId;
    }

    public void getCategoetList(String categoryType) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("categoryType", categoryType);
        send(APIRetrofit.getAPIService().getCategoetList(RXRequest.getParams(map, App.getContext())), result -> {
            List<CategoryBean> list = result.getGsonList(CategoryBean.class);
            categories = list == null ? new ArrayList<>() : new ArrayList<>(list);
            view.setCateGoryList(list);
        });
    }

    /**
     * Asks the view to confirm deleting the category, offering the shop's other categories as the
     * place its products move to.
     */
    public void checkCategory(CategoryBean categoryBean, String categoryType, int position) {
        List<CategoryBean> others = new ArrayList<>();
        for (CategoryBean bean : categories) {
            if (!bean.getCategoryId().equals(categoryBean.getCategoryId())) {
                others.add(bean);
            }
        }
        view.setCategoryDeleteConfirmDialog(others, categoryBean, position);
    }

    /**
     * putaway "0" lists the products on shelf, "1" those off shelf.
     */
    public void getProductList(String categoryType, String categoryId, int page, String order, String putaway, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("categoryType", categoryType);
        map.put("categoryId", categoryId);
        map.put("page", String.valueOf(page));
        map.put("order", order);
        map.put("putaway", putaway);
        map.put("name", name);
        send(APIRetrofit.getAPIService().getProductList(RXRequest.getParams(map, App.getContext())),
                result -> view.setProductList(result.getGsonList(ProductEntity.class)));
    }

    /**
     * state "1" takes the product off shelf, "0" puts it back.
     */
    public void updateProductState(String productId, String categoryType, String state, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("productId", productId);
        map.put("categoryType", categoryType);
        map.put("state", state);
        send(APIRetrofit.getAPIService().updateProductState(RXRequest.getParams(map, App.getContext())),
                result -> view.updateProductSuccess(position));
    }

    public void delProduct(String productId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("productId", productId);
        send(APIRetrofit.getAPIService().delProduct(RXRequest.getParams(map, App.getContext())),
                result -> view.delProductSuccess(position));
    }

    /**
     * moveCategoryId "0" deletes the category's products with it; another id moves them there.
     */
    public void delCategory(String categoryId, String categoryType, String moveCategoryId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("categoryId", categoryId);
        map.put("categoryType", categoryType);
        map.put("moveCategoryId", moveCategoryId);
        send(APIRetrofit.getAPIService().delCategory(RXRequest.getParams(map, App.getContext())),
                result -> view.delCategorySuccess(position));
    }

    private interface Success {
        void accept(IResult result);
    }

    /**
     * Shows the loading dialog while the request runs; a refusal shows the server's message.
     */
    private void send(Observable<IResult> request, Success success) {
        view.showLoading();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<IResult>() {
                    @Override
                    public void onNext(IResult result) {
                        view.dismissLoading();
                        if (result.getSuccess() == 1) {
                            success.accept(result);
                        } else {
                            ToastUtils.showShortToast(result.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }
}
