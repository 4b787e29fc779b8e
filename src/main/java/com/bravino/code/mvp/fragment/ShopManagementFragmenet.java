/*
 * Fragment that shows a paged list in a ListView inside a SwipeRefreshView, fetching pages through
 * ShopManagementPresenter.getShopManagement(context, page) and receiving them in
 * onShopManagementViewData, which fills ShopManagerAdpter. onResume and pull-to-refresh request
 * page 1 and reset the int field pager, load-more raises it after a 2000 ms delay, and each
 * response is compared against it. Delayed load-more tasks go through a single Handler whose
 * pending callbacks are dropped in onDestroyView before the views are unbound.
 */
package com.bravino.code.mvp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.mvp.activity.MeCommentActivity;
import com.bravino.code.mvp.adpter.ShopManagerAdpter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.presenter.ShopManagementPresenter;
import com.bravino.code.mvp.view.ShopManagementView;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.SwipeRefreshView;

import java.util.List;

public class ShopManagementFragmenet extends BaseFragment<ShopManagementView, ShopManagementPresenter> implements ShopManagementView{
    @BindView(R.id.lv_mendaingualli)
    ListView lvMendaingualli;
    @BindView(R.id.srf_mendian)
    SwipeRefreshView srfMendian;
    Unbinder unbinder;
    /**
     * Lets onBackPressed consume the first back press only; after that it always returns false.
     */
    private boolean hadIntercept;
    private ShopManagerAdpter shopManagerAdpter;
    /**
     * Page last requested: reset to 1 by onResume and refresh, incremented by load-more.
     */
    int pager = 1;
    boolean hasMore = false;
    /**
     * Holds every delayed load-more task so onDestroyView can cancel them all with a single call.
     */
    private final Handler loadMoreHandler = new Handler();




    public static ShopManagementFragmenet newInstance() {
        Bundle args = new Bundle();
        ShopManagementFragmenet fragment = new ShopManagementFragmenet();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public boolean onBackPressed() {
        if (hadIntercept) {
            return false;
        } else {
            hadIntercept = true;
            return true;
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_shopmanagement;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // Throws ClassCastException if the host activity is not a MeCommentActivity.
        MeCommentActivity shopManagerActivity = (MeCommentActivity) this.getActivity();
        shopManagerAdpter = new ShopManagerAdpter(shopManagerActivity);
        lvMendaingualli.setAdapter(shopManagerAdpter);
        srfMendian.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srfMendian.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_blue_bright,
                R.color.colorPrimaryDark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark, android.R.color.holo_purple);
        srfMendian.measure(0, 0);
        srfMendian.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1 and restarts paging at 1. The spinner is cleared
                // as soon as the request is issued.
                pager = 1;
                getPresenter().getShopManagement(getContext(), "1");
                srfMendian.setRefreshing(false);
            }
        });
        srfMendian.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The run method has no null check on the views; it depends on onDestroyView
                // removing the pending callback before unbinding.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, pager 2 becomes 3 and page "3" is requested.
                        pager = pager + 1;
                        getPresenter().getShopManagement(getContext(), "" + pager);
                        srfMendian.setLoading(false);
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the list restarts from the first page.
        getPresenter().getShopManagement(getContext(), "1");
        pager = 1;
    }

    @Override
    public ShopManagementPresenter createPresenter() {
        return new ShopManagementPresenter(getApp());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind(): a task still pending after the fields are nulled would call
        // setLoading on a null view.
        loadMoreHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onShopManagementViewData(ShoppingNumberEntity shoppingNumberEntity) {
        // For example, page index 4 with pager 3 sets hasMore true, and page index 3 with pager 3
        // sets it false.
        if (shoppingNumberEntity.getPageIndex() > pager) {
            hasMore = true;
        } else if (shoppingNumberEntity.getPageIndex() <= pager) {
            hasMore = false;
        }
        if (hasMore) {
            if (shoppingNumberEntity.getSuccess() == 1) {
                List<ShoppingNumberEntity.DataBean> data = shoppingNumberEntity.getData();
                // When hasMore is true, an empty list still goes to the adapter; only the other
                // branch treats an empty page specially.
                if (data != null) {
                    shopManagerAdpter.setdata(data, hasMore);
                }
            } else {
                ToastUtils.showToast(this.getContext(), "" + shoppingNumberEntity.getErrMsg());
            }
        } else {
            if (shoppingNumberEntity.getSuccess() == 1) {
                List<ShoppingNumberEntity.DataBean> data = shoppingNumberEntity.getData();
                // With no further page, an empty list shows a toast and returns without updating
                // the adapter.
                if (data != null && data.size() == 0) {
                    ToastUtils.showToast(this.getContext(), "没有更多的数据了");
                    return;
                }
                if (data != null) {
                    shopManagerAdpter.setdata(data, hasMore);
                }
            } else {
                // A null error message is shown as the text "null" because of the string
                // concatenation.
                ToastUtils.showToast(this.getContext(), "" + shoppingNumberEntity.getErrMsg());
            }
        }
    }
}
