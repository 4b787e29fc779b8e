/*
 * Shows the detail rows of one order or product code in a list and lets the user confirm an
 * inspection of a row. onCreate reads shopId, productCode, orderId and title from the launching
 * Intent and wires the adapter to the shared mDetailsList. It then loads data: orderId takes
 * priority, productCode is used only when orderId is null, and with neither nothing is loaded.
 * Both loaders call getOrderDetail with the chosen value and refill the list on the main thread.
 * Tapping a row calls checkOrder, which on success closes the screen and, in the productCode flow,
 * first opens YanHuoHistoryActivity.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.blankj.utilcode.utils.Utils;
import com.bravino.code.R;
import com.bravino.code.dialog.ProductDialog;
import com.bravino.code.entity.IResult;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.mvp.new_adapter.OrderDetailAdapter;
import com.bravino.code.mvp.new_entity.OrderDetailBean;
import com.bravino.code.mvp.new_entity.ProductListBean;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.JarvisToast;
import com.bravino.code.view.MyLinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailActivity extends BaseSmallActivity implements OrderDetailAdapter.ItemOnClickListener {
    /**
     * Backing list handed to the adapter by reference; the loaders change it in place and then
     * notify the adapter, so the field must not be reassigned.
     */
    private ArrayList<OrderDetailBean.DataBean> mDetailsList = new ArrayList<>();
    @BindView(R.id.tv_tittle)
    TextView mTvTittle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private OrderDetailAdapter mOrderDetailAdapter;
    private String shopId;
    private String orderId;
    private String productCode;
    private String mTitle;
    private ProductDialog mProductDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("shopId");
        productCode = getIntent().getStringExtra("productCode");
        orderId = getIntent().getStringExtra("orderId");
        mTitle = getIntent().getStringExtra("title");
        // The adapter is created before any request starts, so notifyDataSetChanged in the
        // callbacks always has an adapter to refresh.
        mOrderDetailAdapter = new OrderDetailAdapter(this, mDetailsList);
        mOrderDetailAdapter.setItemOnClickListener(this);
        mRvList.setLayoutManager(new MyLinearLayoutManager(this));
        mRvList.setAdapter(mOrderDetailAdapter);
        mProductDialog = new ProductDialog(this);
        if (mTitle != null)
            mTvTittle.setText(mTitle);

        // For example, with orderId "A1" and productCode "P9" only getOrderDetail runs and sends
        // "A1"; productCode matters here only when orderId is absent.
        if (orderId != null) {
            getOrderDetail();
        } else if (productCode != null) {
            getOrder();
        }
    }

    /**
     * 根据orderId查找数据
     */
    public void getOrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        // The order id goes under the key "productCode"; getOrder calls the same endpoint with the
        // same key but passes the product code.
        map.put("productCode", orderId);
        APIRetrofit.getAPIService().getOrderDetail(RXRequest.getParams(map, Utils.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.internal.observers.BlockingBaseObserver<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        if (orderDetailBean.getSuccess() == 1) {
                            // A null or empty data list keeps the previous rows, so only a
                            // non-empty response replaces them; the adapter is notified in both
                            // cases.
                            if (orderDetailBean.getData() != null && orderDetailBean.getData().size() > 0) {
                                if (mDetailsList.size() > 0) {
                                    // Removing the list's own elements from itself empties it
                                    // before the new rows are added.
                                    mDetailsList.removeAll(mDetailsList);
                                }
                                mDetailsList.addAll(orderDetailBean.getData());
                            }
                            mOrderDetailAdapter.notifyDataSetChanged();
                        } else {
                            // When success is not 1, the server's errMsg is shown and the list is
                            // left as it was.
                            JarvisToast.showToast(OrderDetailActivity.this, orderDetailBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures hide the loading indicator and toast the
                        // exception message.
                        dismissLoading();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Loads details by product code, used when no orderId was passed; the response is handled the
     * same way as in getOrderDetail.
     */
    private void getOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("productCode", productCode);
        APIRetrofit.getAPIService().getOrderDetail(RXRequest.getParams(map, Utils.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.internal.observers.BlockingBaseObserver<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        if (orderDetailBean.getSuccess() == 1) {
                            if (orderDetailBean.getData() != null && orderDetailBean.getData().size() > 0) {
                                if (mDetailsList.size() > 0) {
                                    mDetailsList.removeAll(mDetailsList);
                                }
                                mDetailsList.addAll(orderDetailBean.getData());
                            }
                            mOrderDetailAdapter.notifyDataSetChanged();
                        } else {
                            JarvisToast.showToast(OrderDetailActivity.this, orderDetailBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }


    @OnClick(R.id.img_break)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                // The back image closes the screen through AppManager's finishActivity rather than
                // by calling finish() directly.
                AppManager.getAppManager(mContext).finishActivity();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail2;
    }

    /**
     * Adapter callback for a row tap. The position indexes mDetailsList, so it matches the
     * adapter's rows only while both share that list. The loading indicator shown here is hidden
     * by checkOrder's onNext or onError.
     */
    @Override
    public void setItemOnClickListener(int position) {
        showLoading();
        checkOrder(mDetailsList.get(position).getOrderCode());
    }

    /**
     * 验货
     *
     * @param orderCode 订单编号
     */
    private void checkOrder(String orderCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        // If the screen was opened with an orderId, that id is sent and the tapped row's order
        // code is ignored. Otherwise the row's code is sent: with orderId null and row code "C7",
        // productCode becomes "C7".
        if (orderId != null) {
            map.put("productCode", orderId);
        } else if (orderId == null) {
            map.put("productCode", orderCode);
        }
        APIRetrofit.getAPIService()
                .checkOrder(RXRequest.getParams(map, Utils.getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.internal.observers.BlockingBaseObserver<IResult>() {
                    @Override
                    public void onNext(IResult checkOrderBean) {
                        dismissLoading();
                        // The loading indicator has already been hidden, so a null result simply
                        // ends the callback.
                        if (checkOrderBean == null)
                            return;
                        if (checkOrderBean.getSuccess() == 1) {
                            com.bravino.code.util.ToastUtils.showToast(mContext, "验货成功", true);
                            // Only the productCode flow opens the inspection history, passing
                            // shopId along; in both flows this screen is then closed.
                            if (productCode != null) {
                                Intent intent = new Intent(mContext, YanHuoHistoryActivity.class);
                                intent.putExtra("shopId", shopId);
                                startActivity(intent);
                            }
                            AppManager.getAppManager(mContext).finishActivity();
                        } else
                            ToastUtils.showShortToast(checkOrderBean.getErrMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });

    }

    @Override
    public void setMagnifyingGlass(ProductListBean productListBean) {
        // One dialog instance, created in onCreate, is reused for every product: it is refilled
        // with the given product and shown again.
        mProductDialog.setData(productListBean);
        mProductDialog.show();
    }
}
