/*
 * Shows a paged list of order history for the shop id passed in the launching intent, backed by
 * mDataBeanList and DiancanHistoryAdapter. initView wires the refresh layout and loads page 1. A
 * pull-down resets the page to 1 and a pull-up advances it, each after a 2-second delay, and both
 * go through getData. getData's callback replaces the list for page 1, appends for later pages,
 * and switches between the list and the empty label. Every request is held in mDisposables, which
 * onDestroy disposes so late responses and pending delayed runs are dropped.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.mvp.new_adapter.DiancanHistoryAdapter;
import com.bravino.code.mvp.new_entity.DiancanHistoryBean;
import com.bravino.code.util.AppManager;
import com.bravino.code.view.CustomGreyRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiancanHistoryActivity extends BaseSmallActivity {
    /**
     * Built in initView over mDataBeanList, so calling notifyDataSetChanged after editing that
     * list is how rows update.
     */
    private DiancanHistoryAdapter diancanAdapter;
    private boolean hasMore;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private String shopId;
    TextView tvEmpty;
    /**
     * One-based page number sent as the "page" parameter; a pull-down sets it to 1 and each
     * pull-up increments it.
     */
    private int page = 1;
    /**
     * Rows on screen: a page-1 response clears and refills it, and later pages extend it.
     */
    private List<DiancanHistoryBean.DataBean> mDataBeanList = new ArrayList<>();
    /**
     * Holds each in-flight request; once onDestroy disposes it, isDisposed stays true and
     * doRefresh and doLoadmore return early.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_diancan_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent lacks the extra; it is then put into the request map as is.
        this.shopId = getIntent().getStringExtra("shopId");
        initView();
    }

    @Override
    protected void onDestroy() {
        this.mDisposables.dispose();
        super.onDestroy();
    }

    private void initView() {
        this.diancanAdapter = new DiancanHistoryAdapter(this, this.mDataBeanList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.recyclerView.setAdapter(this.diancanAdapter);
        this.refreshLayout.setRefreshFooter(new ClassicsFooter(this.mContext));
        this.refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(this.mContext));
        this.refreshLayout.setEnableAutoLoadmore(true);
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                DiancanHistoryActivity.this.onRefreshRequested(refreshLayout);
            }
        });
        this.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public final void onLoadmore(RefreshLayout refreshLayout) {
                DiancanHistoryActivity.this.onLoadmoreRequested(refreshLayout);
            }
        });
        // The first load uses page 1, the field's initial value.
        getData();
    }

    private void onRefreshRequested(final RefreshLayout refreshlayout) {
        // The request waits 2000 ms, and the header stays visible for those 2 seconds because
        // finishRefresh runs only inside doRefresh.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public final void run() {
                DiancanHistoryActivity.this.doRefresh(refreshlayout);
            }
        }, 2000L);
    }

    private void doRefresh(RefreshLayout refreshlayout) {
        // The posted runnable can still run after onDestroy; this check stops it from issuing a
        // request then.
        if (this.mDisposables.isDisposed()) {
            return;
        }
        this.page = 1;
        getData();
        // The header is closed as soon as the request is issued, not when its response arrives.
        refreshlayout.finishRefresh();
        // Re-enables pull-up loading after the reset to page 1.
        refreshlayout.setLoadmoreFinished(false);
        this.hasMore = false;
    }

    private void onLoadmoreRequested(final RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public final void run() {
                DiancanHistoryActivity.this.doLoadmore(refreshlayout);
            }
        }, 2000L);
    }

    private void doLoadmore(RefreshLayout refreshlayout) {
        if (this.mDisposables.isDisposed()) {
            return;
        }
        // The page advances before the request, e.g. from 1 to 2, so this response takes the
        // append branch in getData.
        this.page++;
        getData();
        refreshlayout.finishLoadmore();
        this.hasMore = true;
    }

    private void getData() {
        showLoading();
        HashMap hashMap = new HashMap<>();
        hashMap.put("shopId", this.shopId);
        hashMap.put("page", this.page + "");
        hashMap.put("pageSize", "10");
        // Captured so the callback branches on the page this request asked for, even if page
        // changes before the response arrives.
        final int requestPage = this.page;
        // The call runs on the io scheduler and the observer on the main thread, where the views
        // and the list are touched.
        this.mDisposables.add(APIRetrofit.getAPIService().getfoodorderlist(RXRequest.getParams(hashMap, this.mContext)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BlockingBaseObserver<DiancanHistoryBean>() {
            @Override
            public void onNext(DiancanHistoryBean diancanHistoryBean) {
                DiancanHistoryActivity.this.dismissLoading();
                // A null body only hides the loading indicator.
                if (diancanHistoryBean == null) {
                    return;
                }
                if (diancanHistoryBean.getSuccess() == 1) {
                    if (requestPage == 1) {
                        // An empty first page shows the empty label and hides the list, returning
                        // without touching mDataBeanList or the adapter.
                        if (diancanHistoryBean.getData() == null || diancanHistoryBean.getData().size() == 0) {
                            DiancanHistoryActivity.this.tvEmpty.setVisibility(View.VISIBLE);
                            DiancanHistoryActivity.this.recyclerView.setVisibility(View.GONE);
                            return;
                        }
                        if (DiancanHistoryActivity.this.tvEmpty.getVisibility() == View.VISIBLE) {
                            DiancanHistoryActivity.this.tvEmpty.setVisibility(View.GONE);
                            DiancanHistoryActivity.this.recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (DiancanHistoryActivity.this.mDataBeanList.size() > 0) {
                            // removeAll with the list itself empties it, so a refresh replaces the
                            // old rows instead of adding to them.
                            DiancanHistoryActivity.this.mDataBeanList.removeAll(DiancanHistoryActivity.this.mDataBeanList);
                        }
                        DiancanHistoryActivity.this.mDataBeanList.addAll(diancanHistoryBean.getData());
                    } else if (diancanHistoryBean.getData() != null) {
                        DiancanHistoryActivity.this.mDataBeanList.addAll(diancanHistoryBean.getData());
                    }
                    DiancanHistoryActivity.this.diancanAdapter.notifyDataSetChanged();
                    return;
                }
                // Any success value other than 1 shows the server's error text.
                ToastUtils.showShortToast(diancanHistoryBean.getErrMsg());
            }

            @Override
            public void onError(Throwable e) {
                DiancanHistoryActivity.this.dismissLoading();
                // Network or parsing failures show the exception message and leave the list as it
                // was.
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    public void onViewClicked() {
        // Wired to the img_break click by DiancanHistoryActivity_ViewBinding.
        AppManager.getAppManager(this.mContext).finishActivity();
    }
}
