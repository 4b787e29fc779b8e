package com.bravino.code.mvp.new_activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ruffian.library.widget.RRelativeLayout;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.mvp.new_entity.OrderDetailsBean;
import com.bravino.code.mvp.new_entity.ProductListBean;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.MyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one order's details, with its product rows listed under the header fields once the detail
 * request succeeds.
 */
public class OrderFinishedActivity extends BaseSmallActivity {

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.tv_marki)
    TextView mTvMarki;
    @BindView(R.id.view_1)
    View mView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_place_order)
    TextView mTvPlaceOrder;
    @BindView(R.id.recycler_menu)
    RecyclerView mRecyclerMenu;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.relative_layout)
    RRelativeLayout mRelativeLayout;

    private OrderFinishedAdapter mOrderFinishedAdapter;

    private String orderId;
    private String shopId;
    private String mTitle;
    private OrderDetailsBean.DataBean mOrderBean;
    private List<ProductListBean> mProductLists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound views are used right after this call, so they must already be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("shopId");
        orderId = getIntent().getStringExtra("orderId");
        // The title extra both labels the screen and picks the layout variant in processData.
        mTitle = getIntent().getStringExtra("title");
        mRecyclerMenu.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter holds the same list instance that the request later fills, so addAll plus
        // notifyDataSetChanged is enough to show rows.
        mOrderFinishedAdapter = new OrderFinishedAdapter(this, mProductLists);
        mRecyclerMenu.setAdapter(mOrderFinishedAdapter);
        mTvTitle.setText(mTitle);
        // The listener is attached after the request starts, but the response is delivered later
        // on the main thread, so the order does not matter here.
        getOrderDetail();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager(getApplicationContext())
                        .finishActivity();
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId",shopId);
        map.put("orderId",orderId);
        APIRetrofit.getAPIService()
                .getorderdetail(RXRequest.getParams(map,this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<OrderDetailsBean>() {
                    @Override public void onNext(OrderDetailsBean orderDetailsBean) {
                        if (orderDetailsBean.getSuccess() == 1) {
                            mOrderBean = orderDetailsBean.getData();
                            // Appends without clearing, so each call adds the product rows again;
                            // this is meant to run once per screen.
                            mProductLists.addAll(orderDetailsBean.getData().getProductList());
                            mOrderFinishedAdapter.notifyDataSetChanged();
                            // Must come after mOrderBean is assigned, because processData reads it
                            // on every line.
                            processData();
                        } else {
                            ToastUtils.showToast(OrderFinishedActivity.this, "获取订单详情失败");
                        }
                    }

                    // Network or parse failures only show a toast; the detail block is not
                    // revealed.
                    @Override public void onError(Throwable e) {
                        ToastUtils.showToast(OrderFinishedActivity.this, e.getMessage());
                    }
                });
    }

    /**
     * 处理数据
     */
    public void processData() {
        // Scan-to-order orders show the table number and hide the separator, consignee and
        // address. Every other title gets the delivery-person label instead.
        if (mTitle.equals("扫码点餐订单")) {
            mTvMarki.setText("餐桌号：" + mOrderBean.getTableNumber());
            mView.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
            mTvAddress.setVisibility(View.GONE);
        } else {
            mTvMarki.setText("配送员：");
        }
        mTvDate.setText(mOrderBean.getDate());
        mTvTime.setText(mOrderBean.getTime());
        mTvOrder.setText("订单号：" + mOrderBean.getOrderId());
        mTvAnswer.setText(mOrderBean.getOrderState());
        // Set even when hidden above, so these two always hold the current order's values.
        mTvName.setText("收货人：" + mOrderBean.getConsignee());
        mTvAddress.setText("收货地址：" + mOrderBean.getAddress());
        mTvNumber.setText("一共" + mOrderBean.getProductCount() + "件");
        mTvPrice.setText("￥：" + mOrderBean.getOrderMoney());
        // Revealed only after every field is set, so a partly filled block is never shown.
        mRelativeLayout.setVisibility(View.VISIBLE);
    }



    /**
     * Each row shows only the product title.
     */
    public class OrderFinishedAdapter extends CommonAdapter<ProductListBean>{

        public OrderFinishedAdapter(Context context, List<ProductListBean> datas) {
            super(context, R.layout.item_order_finished, datas);
        }

        @Override protected void convert(ViewHolder holder, ProductListBean productListBean, int position) {
            holder.setText(R.id.tv_shop_name, productListBean.getTitle());
        }
    }

    /**
     * Layout for the base class to inflate.
     */
    @Override protected int getLayoutResId() {
        return R.layout.activity_order_finished;
    }
}
