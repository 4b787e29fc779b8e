/*
 * Lists transaction query results in a RecyclerView with sticky section headers, pull-to-refresh
 * and load-more. Each onResume rebuilds the adapter and decorations, then starts an automatic
 * refresh. Refresh resets page to 1 and load-more advances it, and both call initData after a
 * two-second delay. initData requests one page of 30 records from a fixed begin date up to now and
 * passes the list to the adapter. Every request is held in disposables, which onDestroy disposes.
 * Both the back button and the system back key open YuLiBaoActivity and finish this one.
 */
package com.bravino.code.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.bravino.code.R;
import com.bravino.code.entity.TransQueryEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.adpter.WithDrawAdpter;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.PeixiDividerGridItemDecoration;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WithdrawActivity extends AppCompatActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_yuliba_top)
    TextView tvYulibaTop;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private WithDrawAdpter stickrecycleadpter;
    /**
     * One-based page index; refresh sets it to 1 and each load-more adds one before requesting.
     */
    private int page = 1;
    /**
     * The two decorations are kept because initUI runs on every onResume; removing the previous
     * ones before adding new ones stops dividers and headers from stacking after each resume.
     */
    private RecyclerView.ItemDecoration dividerDecoration;
    private RecyclerView.ItemDecoration headerDecoration;
    /**
     * Collects the request subscriptions so onDestroy can cancel any still pending and their
     * callbacks no longer touch this screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        initUI();
    }

    private void initUI() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (dividerDecoration != null) recyclerview.removeItemDecoration(dividerDecoration);
        dividerDecoration = new PeixiDividerGridItemDecoration(this, 1, 8, R.color.bg_ios);
        recyclerview.addItemDecoration(dividerDecoration);
        // A new adapter is built on each resume, so the earlier rows are dropped until the
        // automatic refresh loads page 1 again.
        stickrecycleadpter = new WithDrawAdpter(WithdrawActivity.this);
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(stickrecycleadpter);
        // The sticky header decoration keeps the headers it has drawn; invalidating them on
        // onChanged keeps them in step with the data after a refresh.
        stickrecycleadpter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        if (headerDecoration != null) recyclerview.removeItemDecoration(headerDecoration);
        headerDecoration = headersDecor;
        recyclerview.addItemDecoration(headersDecor);
        recyclerview.setAdapter(stickrecycleadpter);

        refreshLayout.setEnableAutoLoadmore(true);//开启自动加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request starts two seconds after the pull. finishRefresh runs right after
                // the request is sent, not when it returns, so the indicator closes before the
                // data arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initData(WithdrawActivity.this, 1);
                        refreshlayout.finishRefresh();
                        // Re-enables load-more after a refresh.
                        refreshlayout.setLoadmoreFinished(false);
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter advances before the request and is not rolled back. For
                        // example, after a refresh page is 1, two load-mores request pages 2 and
                        // 3, and a failed page 2 still leaves page at 2.
                        page++;
                        initData(WithdrawActivity.this, page);
                        refreshlayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        refreshLayout.autoRefresh();
    }


    private void initData(final Context context, int page) {

        // The end of the range is the current time, formatted with the default locale and time
        // zone.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String endDate = dateformat.format(new Date());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageSize", "30");
        hashMap.put("pageIndex", page + "");
        hashMap.put("beginDate", "2018-01-01 00:00:00");
        hashMap.put("endDate", endDate);
        // The subscription is added to disposables, so onDestroy cancels it if it is still
        // pending.
        disposables.add(APIRetrofit.getAPIService().GetTransQuery(RXRequest.getParams(hashMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {

                    } else {
                        if (entity.getSuccess() == 1) {
                            List<TransQueryEntity.DataBean> data = entity.getData();
                            // A null list only shows a "no data" toast; the adapter keeps whatever
                            // it already holds.
                            if (data != null) {
                                stickrecycleadpter.refresh(data);
                            } else {
                                ToastUtils.showToast(context, "没有数据!");
                            }
                        } else {
                            // A success value other than 1 shows the server's error message
                            // instead.
                            ToastUtils.showToast(context, "" + entity.getErrMsg());
                        }
                    }
                }, throwable -> {
                    // Any request or parsing error shows a "network error" toast; page keeps its
                    // advanced value.
                    com.blankj.utilcode.utils.ToastUtils.showShortToast("网络异常");

                }));


    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        startActivity(new Intent(WithdrawActivity.this, YuLiBaoActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        // Disposing after unregistering cancels in-flight requests so their callbacks do not reach
        // the destroyed views.
        disposables.dispose();

    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(WithdrawActivity.this, YuLiBaoActivity.class));
        finish();
    }

}
