/*
 * Shows a pickable list of shops, cashiers or order states, chosen by the "type" intent extra,
 * with pull-to-refresh, paging and a name filter for shops and cashiers. onCreate binds the views
 * and sets the title and search hint from the type. It then sets up the list and refresh layout
 * and starts an automatic refresh, whose delayed runnable resets the page to 1 and calls the
 * loader for that type; load-more raises the page and calls the same loader. The two network
 * loaders build request parameters from values stored in Hawk, put an entry with ID 0 first on
 * page 1 and hand the rows to the shared adapter, while the state list is built locally. The
 * search watcher filters only the rows the adapter already holds in outdataBeen or sellerNamedata,
 * so it sees just the pages fetched so far.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.entity.PaystatEntity;
import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.adpter.CustomerListAdpter;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.PeixiDividerGridItemDecoration;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomGreyRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParamSelecterActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search_input)
    EditText serchInput;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Set from the "shopid" extra on each refresh and reused by later load-more calls, so paging
     * queries the shop the last refresh read.
     */
    private String shopid;
    /**
     * Read in inittitle from the "type" extra; "shop", "seller" and "state" pick the loader, and
     * any other value leaves the list unfilled.
     */
    private String type;

    private CustomerListAdpter customerListAdpter;
    private TextView tvEmpty;
    /**
     * True when the latest load came from load-more; an empty page then keeps the empty view
     * hidden so rows already shown stay visible.
     */
    private boolean isLoadMore=false;
    /**
     * Current page index, starting at 1; load-more raises it before sending the request and the
     * failure handlers may step it back.
     */
    private int page=1;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both runnables are kept so onDestroy can cancel a delayed refresh or load-more that has not
     * run yet.
     */
    private Runnable refreshRunnable;
    private Runnable loadmoreRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_param_selecter);
        // Registered with AppManager here and removed again in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Binding must come before inittitle and initUI, which use the bound views; inittitle must
        // also set type before the first refresh reads it.
        ButterKnife.bind(this);
        inittitle();
        initUI();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending requests, so no response handler updates the views after
        // destruction.
        disposables.clear();
        // Removes a queued delayed load from the layout's message queue so it cannot run after the
        // activity is gone.
        refreshLayout.getLayout().removeCallbacks(refreshRunnable);
        refreshLayout.getLayout().removeCallbacks(loadmoreRunnable);
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    private void initEvent() {
        serchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Matching is a case-sensitive substring test on the trimmed text, for example
                // "North" matches "North Mall" but not "north mall".
                String search = serchInput.getText().toString().trim();
                if (!search.isEmpty()) {
                    // type must already be non-null here, since a switch on a null String throws;
                    // "state" has no case because its search box is hidden.
                    switch (type) {
                        case "shop":
                            List<ShoppingNumberEntity.DataBean> dataBeanList = new ArrayList<>();
                            for (ShoppingNumberEntity.DataBean dataBean : customerListAdpter.outdataBeen) {
                                if (dataBean.getShopName().contains(search)) {
                                    dataBeanList.add(dataBean);
                                }
                            }
                            customerListAdpter.refreshSerchShop(dataBeanList,true);
                            break;
                        case "seller":
                            List<SellerNumberEntity.DataBean> dataBeanList1 = new ArrayList<>();
                            for (SellerNumberEntity.DataBean dataBean : customerListAdpter.sellerNamedata) {
                                if (dataBean.getName().contains(search)) {
                                    dataBeanList1.add(dataBean);
                                }
                            }
                            customerListAdpter.refreshSerchSeller(dataBeanList1,true);
                            break;
                        default:
                            break;
                    }
                }else {
                    customerListAdpter.serch=false;
                    customerListAdpter.notifyDataSetChanged();
                }
            }
        });
    }

    private void inittitle() {
        type = getIntent().getStringExtra("type");
        // Title and hint depend on the type; "state" hides the search box because its fixed rows
        // are never filtered, and an unknown type keeps the layout defaults.
        switch (type) {
            case "shop":
                tvTitle.setText("门店列表");
                serchInput.setHint("请输入门店名字");
                serchInput.setVisibility(View.VISIBLE);
                break;
            case "seller":
                tvTitle.setText("收银员列表");
                serchInput.setHint("请输入收银员名字");
                serchInput.setVisibility(View.VISIBLE);
                break;
            case "state":
                tvTitle.setText("订单状态列表");
                serchInput.setHint("请输入收款状态");
                serchInput.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    private void initUI() {
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        recyclerview.addItemDecoration(new PeixiDividerGridItemDecoration(this, LinearLayoutManager.VERTICAL, 8, R.color.line_bg1));
        customerListAdpter = new CustomerListAdpter(this);
        recyclerview.setAdapter(customerListAdpter);

        // This is the same view as the bound refreshLayout, used through the RefreshLayout
        // interface to set the header, footer and listeners.
        final RefreshLayout layout = (RefreshLayout) findViewById(R.id.refreshLayout);
        layout.setRefreshHeader(new CustomGreyRefreshHeader(this));
        layout.setRefreshFooter(new ClassicsFooter(this));
        // With auto load-more on, reaching the end of the list fires the load-more listener
        // without a pull.
        layout.setEnableAutoLoadmore(true);
        // Each pull waits 2000 ms before loading; the runnable is stored in refreshRunnable so
        // onDestroy can cancel it.
        layout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(refreshRunnable = () -> {
            isLoadMore = false;
            page = 1;
            shopid = getIntent().getStringExtra("shopid");
            switch (type) {
                case "shop":
                    getShoppingName(this, 1);
                    break;
                case "seller":
                    getSellerName(this, 1,shopid);
                    break;
                case "state":
                    getStateList();
                    break;
                default:
                    break;
            }
            // The spinner stops as soon as the request is sent, not when its response arrives;
            // resetting load-more-finished lets paging resume after a refresh.
            refreshLayout.finishRefresh();
            refreshLayout.setLoadmoreFinished(false);
        }, 2000));
        layout.setOnLoadmoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(loadmoreRunnable = () -> {
            isLoadMore = true;
            // The page is raised before the request, for example from 1 to 2 after a refresh, and
            // the failure handler steps it back if that request fails.
            page++;
            String type = getIntent().getStringExtra("type");
            switch (type) {
                case "shop":
                    getShoppingName(this, page);
                    break;
                case "seller":
                    getSellerName(this,page,shopid);
                    break;
                case "state":
                    // For "state", load-more rebuilds the same four rows instead of appending any.
                    getStateList();
                    break;
                default:
                    break;
            }
            refreshLayout.finishLoadmore();
        }, 2000));
        // Fires the refresh listener once on open, which loads page 1 after the 2000 ms delay.
        layout.autoRefresh();
    }

    /**
     * Requests one page of shops and passes it to the adapter: page 1 replaces the list and later
     * pages are appended through loadmore.
     */
    public void getShoppingName(ParamSelecterActivity activity, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + page);
        // which ids are sent depends on the stored user type
        int siteusertype = Integer.parseInt((String) Hawk.get("siteusertype"));
        params.put("siteusertype", "" + siteusertype);
        // Cases 0 and 1 send the stored group, shop and user ids, 2 sends only the shop, 3 sends
        // zeros, 4 sends group and shop with user id 0, and any other value sends only pageIndex
        // and siteusertype.
        switch (siteusertype) {
            case 0:
                int groupid = Integer.parseInt((String) Hawk.get("groupid"));
                int shouid = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid = (Integer) Hawk.get("siteuserid");
                params.put("groupid", "" + groupid);
                params.put("shopid", "" + shouid);
                params.put("siteuserid", "" + siteuserid);
                break;
            case 1:
                int groupid1 = Integer.parseInt((String) Hawk.get("groupid"));
                int shouid1 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid1 = (Integer) Hawk.get("siteuserid");
                params.put("groupid", "" + groupid1);
                params.put("shopid", "" + shouid1);
                params.put("siteuserid", "" + siteuserid1);
                break;
            case 2:
                int shouid2 = Integer.parseInt((String) Hawk.get("shouid"));
                params.put("groupid", "0");
                params.put("shopid", "" + shouid2);
                params.put("siteuserid", "0");
                break;
            case 3:
                params.put("groupid", "0");
                params.put("shopid", "0");
                params.put("siteuserid", "0");
                break;
            case 4:
                int groupid2 = Integer.parseInt((String) Hawk.get("groupid"));
                int shouid3 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid2 = (Integer) Hawk.get("siteuserid");
                params.put("groupid", "" + groupid2);
                params.put("shopid", "" + shouid3);
                params.put("siteuserid", "0");
                break;
            default:
                break;
        }

        // The call runs on the io scheduler and the result is handled on the main thread; the
        // subscription goes into disposables so onDestroy can cancel it.
        disposables.add(APIRetrofit.getAPIService().getShoplist(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shoppingNumberEntity -> {
                    // When Tools.isAvailable returns true, the response is dropped without
                    // touching the list, the empty view or any toast.
                    if (Tools.isAvailable(shoppingNumberEntity)) return;
                    if (shoppingNumberEntity.getSuccess() == 1) {
                        if (shoppingNumberEntity.getData().size() != 0) {
                            empty_view.setVisibility(View.GONE);
                            List<ShoppingNumberEntity.DataBean> data = shoppingNumberEntity.getData();
                            // page here is the parameter captured for this request, not the field,
                            // so each response is placed by the page it asked for.
                            if (page == 1) {
                                // first page starts with an "all shops" entry
                                ShoppingNumberEntity.DataBean bean = new ShoppingNumberEntity.DataBean();
                                bean.setShopName("全部门店");
                                bean.setID(0);
                                // Inserting at index 0 makes the ID 0 entry the first row, ahead
                                // of the server's shops, in the list returned by getData.
                                data.add(0, bean);
                                customerListAdpter.refresh(data);
                            } else {
                                customerListAdpter.loadmore(data);
                            }
                        } else {
                            // An empty page during load-more only means there are no more rows, so
                            // the current list stays; after a refresh the empty view is shown
                            // instead.
                            if(isLoadMore){
                                empty_view.setVisibility(View.GONE);
                            }else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.showToast(this, "没有数据");
                        }
                    } else {
                        // Any success value other than 1 shows the server's error message as a
                        // toast.
                        ToastUtils.showToast(this, "" + shoppingNumberEntity.getErrMsg());
                    }
                }, throwable -> {
                    // Steps the page back only if no later request has moved it: a failed page 3
                    // with the field still at 3 resets it to 2, so the next load-more asks for
                    // page 3 again; page 1 is never stepped back.
                    if (page > 1 && this.page == page) this.page--;
                    Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Loads cashiers with the same flow as getShoppingName, using the seller endpoint and the
     * adapter's seller methods; refresh passes the intent's shopid and load-more passes the field.
     */
    private void getSellerName(ParamSelecterActivity paramSelecterActivity, int page, String shopid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + page);
        // which ids are sent depends on the stored user type
        int siteusertype = Integer.parseInt((String) Hawk.get("siteusertype"));
        params.put("siteusertype", "" + siteusertype);
        switch (siteusertype) {
            case 0:
                int groupid = Integer.parseInt((String) Hawk.get("groupid"));
                int shouid = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid = (Integer) Hawk.get("siteuserid");
                params.put("groupid", "" + groupid);
                params.put("shopid", "" + shouid);
                params.put("siteuserid", "" + siteuserid);
                break;
            case 1:
                int groupid1 = Integer.parseInt((String) Hawk.get("groupid"));
                int shouid1 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid1 = (Integer) Hawk.get("siteuserid");
                params.put("groupid", "" + groupid1);
                params.put("shopid", "" + shouid1);
                params.put("siteuserid", "" + siteuserid1);
                break;
            case 2:
                int shouid2 = Integer.parseInt((String) Hawk.get("shouid"));
                params.put("groupid", "0");
                params.put("shopid", "" + shouid2);
                params.put("siteuserid", "0");
                break;
            case 3:
                params.put("groupid", "0");
                params.put("shopid", "0");
                params.put("siteuserid", "0");
                break;
            case 4:
                int groupid2 = Integer.parseInt((String) Hawk.get("groupid"));
                int shouid3 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid2 = (Integer) Hawk.get("siteuserid");
                params.put("groupid", "" + groupid2);
                params.put("shopid", "" + shouid3);
                params.put("siteuserid", "0");
                break;
            default:
                break;
        }
        // a shop passed in by the caller overrides the stored one
        if (!TextUtils.isEmpty(shopid)) {
            params.put("shopid", shopid);
        }
        disposables.add(APIRetrofit.getAPIService().getSellerlist(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sellerNumberEntity -> {
                    if (Tools.isAvailable(sellerNumberEntity)) return;
                    if (sellerNumberEntity.getSuccess() == 1) {
                        if (sellerNumberEntity.getData().size() != 0) {
                            empty_view.setVisibility(View.GONE);
                            List<SellerNumberEntity.DataBean> data = sellerNumberEntity.getData();
                            if (page == 1) {
                                // first page starts with an "all cashiers" entry
                                SellerNumberEntity.DataBean bean = new SellerNumberEntity.DataBean();
                                bean.setID(0);
                                bean.setName("全部收银员");
                                data.add(0, bean);
                                customerListAdpter.sellerrefresh(data);
                            } else {
                                customerListAdpter.sellerloadmore(data);
                            }
                        } else {
                            if(isLoadMore){
                                empty_view.setVisibility(View.GONE);
                            }else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                            // The empty-page toast here differs from the shop loader's.
                            ToastUtils.showToast(this, "没有更多数据");
                        }
                    } else {
                        ToastUtils.showToast(this, "" + sellerNumberEntity.getErrMsg());
                    }
                }, throwable -> {
                    if (page > 1 && this.page == page) this.page--;
                    Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Builds the fixed order-state list locally, with no request, and replaces the adapter's rows
     * on each call. Display order is all, success, failure, refund, while their ids are 0, 1, 3,
     * 2, so a state is identified by its id and not by its position.
     */
    private void getStateList() {
        List<PaystatEntity> listData = new ArrayList<>();
        PaystatEntity paystatEntity = new PaystatEntity();
        paystatEntity.setName("全部状态");
        paystatEntity.setId(0);
        listData.add(paystatEntity);
        PaystatEntity paystatEntity1 = new PaystatEntity();
        paystatEntity1.setName("交易成功");
        paystatEntity1.setId(1);
        listData.add(paystatEntity1);
        PaystatEntity paystatEntity2 = new PaystatEntity();
        paystatEntity2.setName("交易失败");
        paystatEntity2.setId(3);
        listData.add(paystatEntity2);
        PaystatEntity paystatEntity3 = new PaystatEntity();
        paystatEntity3.setName("订单退款");
        paystatEntity3.setId(2);
        listData.add(paystatEntity3);
        customerListAdpter.staterefresh(listData);
    }

    /**
     * Only the back button is wired here; it closes the screen.
     */
    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }
}
