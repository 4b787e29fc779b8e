/*
 * Shows a paged, expandable list of staff users, filtered by a search keyword, a store and a role,
 * and opens an editor for adding one. Every load goes through getCashierList. It builds the
 * request parameters from session values stored in Hawk plus the current filters and page, calls
 * the site-user API on an io thread and applies the result on the main thread. The fields pager,
 * inputStr, userType, userShopID and isRefresh are shared state. Pull-to-refresh, load-more, the
 * search box, popup dismissal and EventBus events each set some of them and then reload. Sticky
 * EventBus posts carry a bean to EditorCashierActivity and carry change notices back.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.entity.GetSiteUserListEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_adapter.CashierListAdapter;
import com.bravino.code.popu.CashierPopu;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomWhiteRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierManagerActivity extends ToolbarBaseActivity implements PopupWindow.OnDismissListener {

    public static final String TAG = "CashierManagerActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search_cashier)
    EditText editSearchCashier;
    @BindView(R.id.tv_stores)
    TextView tvStores;
    @BindView(R.id.ll_all_store)
    LinearLayout llAllStore;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_all_role)
    LinearLayout llAllRole;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.elv_cashier_list)
    ExpandableListView elvCashierList;
    @BindView(R.id.ll_cashier)
    LinearLayout llCashier;
    @BindView(R.id.tv_cancle)
    ImageView tvCancle;
    @BindView(R.id.empty_view)
    View empty_view;
    List<GetSiteUserListEntity.DataBean> dataBeans;
    private CashierPopu cashierPopu;
    private String inputStr;
    private TextView tvEmpty;
    private CashierListAdapter listAdapter;
    /**
     * Page index sent as pageIndex, starting at 1. It is reset to 1 whenever a filter changes, so
     * results restart from the first page.
     */
    private int pager = 1;
    /**
     * True only after a load-more. It decides whether an empty response means "no more data"
     * (toast only) or an empty list (empty view).
     */
    private boolean isRefresh = false;
    /**
     * "0" means no role filter. It is sent as type, and it also counts as unfiltered when choosing
     * the empty-list message.
     */
    private String userType = "0";
    /**
     * "0" means all stores. It is sent as shopid only for site user type 3.
     */
    private String userShopID = "0";


    /**
     * Static, so it is shared by every instance. The store header sets it to 0 and the role header
     * sets it to 1 before opening the popup, and onDismiss reads it.
     */
    public static int pos;


    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_casher_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Refresh is a sticky subscriber, so registering here at once delivers the latest
        // EventGroup already posted, which can start an extra load.
        EventBus.getDefault().register(this);
        // This first load starts before initView creates listAdapter. That works because the
        // response is delivered later on the main thread, after onCreate has returned.
        initDatas();
        initView();
        initEvent();


    }


    private void initView() {
        editSearchCashier.setImeOptions(EditorInfo.IME_ACTION_DONE);
        cashierPopu = new CashierPopu(this);
        // tv_empty is looked up by id here rather than bound like the fields above.
        tvEmpty = (TextView) findViewById(R.id.tv_empty);

        listAdapter = new CashierListAdapter(this);
        elvCashierList.setAdapter(listAdapter);


        refreshLayout.setRefreshHeader(new CustomWhiteRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Both listeners wait 2000 ms before loading. They then end the refresh animation right
        // after starting the request, not when the response arrives.
        refreshLayout.setOnRefreshListener((refreshlayout) -> refreshlayout.getLayout().postDelayed(() -> {
            isRefresh = false;
            pager = 1;
            getCashierList("1", inputStr,userType,userShopID);
            refreshlayout.finishRefresh();
            // Marks more data as available again, so load-more works after a pull-to-refresh.
            refreshlayout.setLoadmoreFinished(false);
        }, 2000));


        refreshLayout.setOnLoadmoreListener((refreshlayout) -> refreshlayout.getLayout().postDelayed(() -> {
            // pager is advanced before the request. For example, from page 1 a load-more sends
            // pageIndex "2", and the response handler appends because pager is no longer 1.
            pager++;
            isRefresh = true;
            getCashierList(pager + "", inputStr,userType,userShopID);
            refreshlayout.finishLoadmore();
        }, 2000));

    }


    private void initEvent() {

        editSearchCashier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.equals("")) {
                    tvCancle.setVisibility(View.GONE);
                } else {
                    tvCancle.setVisibility(View.VISIBLE);
                }
                // Any edit restarts at page 1 with the trimmed text. Clearing the box reloads
                // through initDatas with inputStr as "", which is not null, so an empty name
                // parameter is still sent.
                inputStr = editSearchCashier.getText().toString().trim();
                pager = 1;
                if (!inputStr.isEmpty()) {
                    getCashierList(pager+"", inputStr,userType,userShopID);
                } else {
                    initDatas();
                    tvCancle.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Loads the current page with the current filters. On the very first call inputStr is still
     * null, so no name parameter is sent.
     */
    private void initDatas() {

       getCashierList(pager+"", inputStr,userType,userShopID);
    }


    /**
     * The pageSize argument is actually the page index and goes out as pageIndex. The other three
     * arguments become the name, type and shopid filters.
     */
    private void getCashierList(String pageSize, String shopIdUserName, String userType, String userShopID) {

        Map<String, String> map = new HashMap<>();
        // The session role is read from Hawk as a string and parsed. It decides which scope
        // parameters are added below; values other than 2 and 3 add none.
        int siteUserType = Integer.parseInt((String) Hawk.get("siteusertype"));
        map.put("siteusertype", siteUserType + "");
        //加入查询参数
        switch (siteUserType) {
            // Type 2 fixes shopid to the id stored under "shouid", so the store filter chosen in
            // the popup is not sent.
            case 2:
                int aShopId = Integer.parseInt((String) Hawk.get("shouid"));
                map.put("groupid", "0");
                map.put("shopid", aShopId + "");
                map.put("syyid", "0");
                break;
            // Type 3 sends the chosen store, or "0" for all stores; groupid and syyid stay "0".
            case 3:
                map.put("groupid", "0");
                if (userShopID.equals("0")){
                    map.put("shopid", "0");
                }else {
                    map.put("shopid", userShopID);
                }
                map.put("syyid", "0");
                break;
        }

        //关键字搜索
        if (shopIdUserName != null) {
            map.put("name", shopIdUserName);
        }
        //职位搜索
        if (userType != null) {
            map.put("type", userType);
        }
        //页数
        map.put("pageIndex", pageSize);
        // The request runs on an io thread and both lambdas run on the main thread, so they may
        // update views directly.
        APIRetrofit.getAPIService().getSiteUserList(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {

                            // The response is applied only when Tools.isAvailable returns false
                            // for it.
                            if (Tools.isAvailable(response)) {
                                return;
                            }

                            if (response.getData().size() != 0) {

                                empty_view.setVisibility(View.GONE);


                                // Uses the field pager as it is when the response arrives, not the
                                // page that was requested, to choose between replacing and
                                // appending.
                                if (pager == 1) {
                                    listAdapter.refresh(response.getData());
                                } else {
                                    listAdapter.loadmore(response.getData());
                                }

                                //默认展开数据
                                dataBeans = response.getData();

                                // Expands every group so staff show without tapping. The adapter
                                // is also notified on each pass.
                                for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                                    elvCashierList.expandGroup(i);
                                    listAdapter.notifyDataSetChanged();
                                }

                            } else {
                                Log.e(TAG, "getCashierList: "+isRefresh );
                                // An empty page after load-more only shows a toast and leaves the
                                // list unchanged.
                                if (isRefresh) {
                                    ToastUtils.showShortToast("没有更多数据了");
                                } else {

                                    // Both branches show the empty view with the same text. The
                                    // first branch, taken when no keyword, store or role filter is
                                    // active, also shows a toast.
                                    if (TextUtils.isEmpty(shopIdUserName) && (TextUtils.isEmpty(userShopID) || "0".equals(userShopID)) && (TextUtils.isEmpty(userType) || "0".equals(userType))) {
                                        empty_view.setVisibility(View.VISIBLE);
                                        ToastUtils.showShortToast("暂无员工");
                                        tvEmpty.setText("您还没有员工，赶紧新建个员工吧");
                                    } else {
                                        empty_view.setVisibility(View.VISIBLE);
                                        tvEmpty.setText("您还没有员工，赶紧新建个员工吧");
                                    }
                                    // Refreshing with the empty list clears rows left from an
                                    // earlier query.
                                    listAdapter.refresh(response.getData());

                                }
                            }

                        }, throwable -> {
                            // A failed request only logs and shows a toast; the list and pager
                            // keep their state.
                            Log.e(TAG, "getCashierList: ", throwable);
                            ToastUtils.showShortToast("获取员工列表失败");
                        });


    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("员工管理");
        toolbar.inflateMenu(R.menu.menu_store_add);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.store_add) {
                // The add menu item opens the editor with a fresh, empty ListBean.
                transferValueModel(new GetSiteUserListEntity.DataBean.ListBean());
                return true;
            }
            return false;
        });
    }


    @OnClick({R.id.ll_all_store, R.id.ll_all_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_store:
                isRefresh = false;
                pos = 0;
                // A new popup is made on each click, and pos is set first so onDismiss knows which
                // filter it served.
                cashierPopu = new CashierPopu(CashierManagerActivity.this);
                cashierPopu.setWidth(llCashier.getWidth());
                // On API level 24 the popup is placed with showAtLocation at llCashier's on-screen
                // bottom edge; on every other level it uses showAsDropDown.
                if (Build.VERSION.SDK_INT != 24) {
                    cashierPopu.showAsDropDown(llCashier);
                } else {
                    int pos[] = new int[2];
                    llCashier.getLocationOnScreen(pos);
                    int x = pos[0];
                    int y = pos[1];
                    cashierPopu.showAtLocation(llCashier, Gravity.NO_GRAVITY, 0, y + llCashier.getHeight());
                }
                cashierPopu.setOnDismissListener(this);
                break;
            case R.id.ll_all_role:
                isRefresh = false;
                pos = 1;
                cashierPopu = new CashierPopu(CashierManagerActivity.this);
                cashierPopu.setWidth(llCashier.getWidth());
                if (Build.VERSION.SDK_INT != 24) {
                    cashierPopu.showAsDropDown(llCashier);
                } else {
                    int pos[] = new int[2];
                    llCashier.getLocationOnScreen(pos);
                    int x = pos[0];
                    int y = pos[1];
                    cashierPopu.showAtLocation(llCashier, Gravity.NO_GRAVITY, 0, y + llCashier.getHeight());
                    cashierPopu.setOnDismissListener(this);
                }
                cashierPopu.setOnDismissListener(this);
                break;
        }
    }

    /**
     * Reloads the current page only for three fixed event titles (delete, add and modify a
     * cashier); any other title is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Refresh(EventGroup event) {
        if (event.getTitle().equals("删除收银员")) {
            getCashierList(pager+"", inputStr,userType,userShopID);
        } else {
            if (event.getTitle().equals("新增收银员")) {
                getCashierList(pager+"", inputStr,userType,userShopID);
            } else {
                if (event.getTitle().equals("修改收银员")) {
                    getCashierList(pager+"", inputStr,userType,userShopID);
                }
            }

        }

    }


    //跳转、传值、post方法
    private void transferValueModel(GetSiteUserListEntity.DataBean.ListBean bean) {
        // Posted sticky so the bean is still there when the newly started EditorCashierActivity
        // subscribes.
        EventBus.getDefault().postSticky(bean);
        Intent intent = new Intent(CashierManagerActivity.this, EditorCashierActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling Refresh on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onDismiss() {

        // Reads both popup results. The checks below treat a null value as "no choice of that
        // kind".
        ShoppingNumberEntity.DataBean sp_name = cashierPopu.getBean();
        String popType = cashierPopu.getTypeId();
        // Only the role popup sets userType; a null there drops type from later requests.
        if (pos == 1) {
            // The store popup leaves pos at 0, so userType keeps its earlier value there.
            userType = popType;
        }
        // A non-null role type reloads page 1 and updates the role label.
        if (popType != null) {
            pager = 1;
            getCashierList(pager+"", inputStr,userType,userShopID);
            tvRole.setText(cashierPopu.getTypeName());
            Log.e(TAG, "onDismiss: " + popType);
        }

        // A chosen store sets userShopID from its numeric ID and reloads page 1. If both a type
        // and a store come back, two requests are sent.
        if (sp_name != null) {
            userShopID = String.valueOf(sp_name.getID());
            Log.e(TAG, sp_name.getShopName()+"onDismiss: " +sp_name.getID());
            //点击时刷新数据,从第一页开始
            pager = 1;
            getCashierList(pager+"", inputStr,userType,userShopID);
            tvStores.setText(sp_name.getShopName());
        }
    }

    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {
        // Clearing the text fires afterTextChanged, which already resets pager to 1 and reloads.
        // The call below then sends a second request with inputStr now "".
        editSearchCashier.setText("");
        tvCancle.setVisibility(View.GONE);
        getCashierList(pager+"", inputStr,userType,userShopID);
    }
}
