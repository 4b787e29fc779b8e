/*
 * Shows the user's stores as a paged list with pull-to-refresh, load-more and a local name filter,
 * and opens the store editor for a new store. getShopList fetches one page, and its response
 * replaces the adapter's data when pager is 1 or appends it otherwise, so callers set pager before
 * fetching. The refresh and load-more listeners share pager and hasMore with the response handler,
 * which uses hasMore to choose between an end-of-list toast and the empty state. The search box
 * filters rows the adapter already holds and sends no request.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.new_adapter.StoreManagerAdapter;
import com.bravino.code.util.PeixiDividerGridItemDecoration;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomWhiteRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StoreManageActivity extends ToolbarBaseActivity {
    public static final String TAG = "StoreManageActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search_store)
    EditText editSearchStore;
    @BindView(R.id.rlv_store_list)
    RecyclerView rlvStoreList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_cancle)
    ImageView tvCancle;
    @BindView(R.id.empty_view)
    View empty_view;
    private StoreManagerAdapter managerAdapter;
    private TextView tvEmpty;
    /**
     * 1-based page last requested; the response handler reads it to choose replace or append, so
     * it must already hold the new page number when the response arrives.
     */
    int pager = 1;
    private List<ShoppingNumberEntity.DataBean> dataBeans;
    /**
     * True after a load-more and false after a refresh, so an empty page means end of list in the
     * first case and no stores at all in the second.
     */
    boolean hasMore = false;

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_store_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        editSearchStore.setImeOptions(EditorInfo.IME_ACTION_DONE);

    }


    private void initData() {
        // Sent before the adapter exists; the response is delivered on the main thread only after
        // onCreate returns, by which time managerAdapter is set.
        getShopList("1");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvStoreList.setLayoutManager(linearLayoutManager);
        rlvStoreList.addItemDecoration(new PeixiDividerGridItemDecoration(this, 1, 1, R.color.line_bg1));
        managerAdapter = new StoreManagerAdapter(this);
        rlvStoreList.setAdapter(managerAdapter);
        //下拉刷新
        refreshLayout.setRefreshHeader(new CustomWhiteRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //刷新加载
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            // Both listeners wait 2000 ms before fetching, and finishRefresh or finishLoadmore
            // runs right after the request is sent, not when its response arrives.
            refreshlayout.getLayout().postDelayed(() -> {
                pager = 1;
                getShopList("" + pager);
                refreshlayout.finishRefresh();
                // Re-enables load-more and clears hasMore, so an empty first page shows the empty
                // view instead of the end-of-list toast.
                refreshlayout.setLoadmoreFinished(false);
                hasMore = false;
            }, 2000);
        });
        refreshLayout.setOnLoadmoreListener((RefreshLayout refreshlayout) -> {
            refreshlayout.getLayout().postDelayed(() -> {
                // Example: with pages 1 and 2 shown, pager becomes 3; if page 3 comes back empty,
                // hasMore is already true when the response runs, because that runs after this
                // block, so only the 'no more data' toast appears and the list stays.
                pager++;
                getShopList("" + pager);
                refreshlayout.finishLoadmore();
                hasMore = true;
            }, 2000);
        });
    }

    private void initView() {
        initData();
        initEvent();
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);
    }

    private void initEvent() {
        editSearchStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the raw text while the filter uses the trimmed text, so
                // typing only spaces shows the icon yet takes the unfiltered branch.
                if (s.toString().equals("")) {
                    tvCancle.setVisibility(View.GONE);
                } else {
                    tvCancle.setVisibility(View.VISIBLE);
                }
                String inputStr = editSearchStore.getText().toString().trim();
                if (!inputStr.isEmpty()) {
                    ArrayList<ShoppingNumberEntity.DataBean> serchShopList = new ArrayList<>();
                    // Filters outdataBeen, the rows the adapter currently holds, with a
                    // case-sensitive substring match, so unloaded pages are never searched.
                    // Example: ' Bay ' is trimmed to 'Bay' and matches 'East Bay' but not 'east
                    // bay'.
                    for (ShoppingNumberEntity.DataBean shopBean : managerAdapter.outdataBeen) {
                        if (shopBean.getShopName().contains(inputStr)) {
                            serchShopList.add(shopBean);
                        }
                    }
                    // The list goes to the adapter even when it has zero matches, and a 'store
                    // does not exist' toast follows in that case.
                    managerAdapter.refreshSerchShop(serchShopList, true);
                    if (serchShopList.size() == 0) {
                        ToastUtils.showShortToast("该门店不存在");

                    }
                } else {
                    // Emptying the box hides the empty view, sets the adapter's serch flag back to
                    // false and redraws the whole list.
                    empty_view.setVisibility(View.GONE);
                    managerAdapter.serch = false;
                    managerAdapter.notifyDataSetChanged();
                    tvEmpty.setText("");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting pager to 1 makes the response replace the list, so each time the screen
        // resumes, for example after the editor closes, the first page is shown again rather than
        // appended.
        pager = 1;
        getShopList("1");
    }

    private void getShopList(String pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);

        APIRetrofit.getAPIService().getShoplist(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ShoppingNumberEntity shoppingNumber) -> {
                    // Stops with no UI change whenever Tools.isAvailable returns true for the
                    // response.
                    if (Tools.isAvailable(shoppingNumber)) return;
                    if (shoppingNumber.getSuccess() == 1) {
                        // An empty list on a successful response is read through hasMore: after a
                        // load-more it only shows a toast, otherwise it also shows the empty view
                        // with its prompt to create a store.
                        if (shoppingNumber.getData().size() != 0) {
                            empty_view.setVisibility(View.GONE);
                            List<ShoppingNumberEntity.DataBean> data = shoppingNumber.getData();
                            if (pager == 1) {
                                managerAdapter.refresh(data);
                            } else {
                                managerAdapter.loadmore(data);
                            }

                        } else {
                            if (hasMore) {
                                ToastUtils.showShortToast("没有更多数据了");
                            } else {
                                ToastUtils.showShortToast("暂无门店");
                                empty_view.setVisibility(View.VISIBLE);
                                tvEmpty.setText("您还没有门店，赶紧新建个门店吧");
                            }
                        }
                    } else {
                        // Concatenating with an empty string turns a null message into the text
                        // 'null' rather than throwing; the error branch below does the same.
                        ToastUtils.showShortToast("" + shoppingNumber.getErrMsg());
                    }

                }, (Throwable e) -> {
                    ToastUtils.showShortToast("" + e.getMessage());
                });
    }

    /**
     * Packs the nine store fields into a String array in this fixed order and posts it sticky, so
     * EditorNewStoreActivity can still receive it after it starts; a receiver depends on this
     * index order.
     */
    private void transferValue(String shopName, String shopId, String shopImgurl, String shopInnerPhotos, String shopIntroduce, String cateName, String shopInfoAddress, String lat, String lng) {
        String[] storeInfo = new String[]{shopName, shopId, shopImgurl, shopInnerPhotos, shopIntroduce, cateName, shopInfoAddress, lat, lng};
        EventBus.getDefault().postSticky(storeInfo);
        startActivity(new Intent(StoreManageActivity.this, EditorNewStoreActivity.class));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("门店管理");
        toolbar.inflateMenu(R.menu.menu_store_add);
        toolbar.setOnMenuItemClickListener((MenuItem item) -> {
            switch (item.getItemId()) {
                case R.id.store_add:
                    // Adding a store goes through the same editor hand-off with every field empty.
                    transferValue("", "", "", "", "", "", "", "", "");
                    return true;
                default:
                    break;
            }
            return false;

        });

    }


    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {
        editSearchStore.setText("");
        tvCancle.setVisibility(View.GONE);
    }
}
