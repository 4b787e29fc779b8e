/*
 * Shows a 4-column grid of members that it fetches page by page from GetMemberList, optionally
 * filtered by the isup extra, which is sent as isCost. onCreate loads page 1, pull-to-refresh
 * reloads page 1, and reaching the last item while scrolling is idle loads the next page; both
 * refresh and load-more wait 2000 ms on mHandler first. Both initUpDate overloads run the request
 * on the io scheduler, handle the result on the main thread and clear isLoading, which gates
 * load-more together with the refresh state. Network errors go to onLoadFailed, which moves page
 * back. onDestroy cancels pending delayed loads and disposes open requests.
 */
package com.bravino.code.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.entity.GetMemberListEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.adpter.MyRecycleAdepter;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DividerGridItemDecoration;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消费会员
 */
public class MemberAllListActivity extends AppCompatActivity {
    public static final String TAG = "MemberAllListActivity";
    @BindView(R.id.img_break)
    ImageView imgBreak;
    @BindView(R.id.empty_view)
    View empty_view;
    private SwipeRefreshLayout mSrl;
    /**
     * Adapter position of the last visible item. onScrolled updates it, and onScrollStateChanged
     * reads it when scrolling stops to decide whether the end of the list was reached.
     */
    int lastVisibleItem;
    private MyRecycleAdepter mAdapter;
    RecyclerView mRecycler;
    private List<String> list;
    private boolean mHasmore;
    private GridLayoutManager mGridLayoutManager;
    private TextView tvEmpty;
    /**
     * 1-based page number sent to the server. Scrolling to the bottom increments it, and a
     * pull-to-refresh sets it back to 1 before its request is sent.
     */
    int page = 1;
    /**
     * True from the moment a load-more is triggered until its response or error is handled, so no
     * second load-more can start during the 2000 ms delay or the request.
     */
    boolean isLoading = false;
    int totlePage = 5;
    /**
     * Set from the last non-empty page: true when the server's pageIndex was above 1. When a later
     * response has no data, true gives a "no more data" toast and false shows the empty view.
     */
    Boolean hasmore = false;
    SwipeRefreshLayout srl;
    /**
     * Filter taken from the isup intent extra: 0 requests without isCost, and 1 to 4 are sent as
     * isCost. Any other value makes every switch below send no request at all.
     */
    private int isup;
    /**
     * Holds every list subscription so onDestroy can dispose them, and no callback then touches
     * views after the activity is gone.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_all_list);
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        //绑定黄油刀
        ButterKnife.bind(this);
        // empty_view is only assigned by ButterKnife.bind, so this lookup has to come after the
        // bind.
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);
        //将Activity放入集合容器
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initView();
        Intent intent = getIntent();
        isup = intent.getIntExtra("isup", 0);

        switch (isup) {
            //默认0，正常显示
            case 0:
                initUpDate(page);
                break;
            //余额
            case 1:
                initUpDate(page, 1);
                break;
            //计次
            case 2:
                initUpDate(page, 2);
                break;
            //年卡
            case 3:
                initUpDate(page, 3);
                break;
            //积分
            case 4:
                initUpDate(page, 4);
                break;
        }

    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        // Vertical grid with 4 columns; the scroll listener asks it for the last visible position.
        mGridLayoutManager = new GridLayoutManager(MemberAllListActivity.this, 4, GridLayoutManager.VERTICAL, false);
        mRecycler.addItemDecoration(new DividerGridItemDecoration(this, 10, getResources().getColor(R.color.white)));
        mRecycler.setLayoutManager(mGridLayoutManager);
        mAdapter = new MyRecycleAdepter(MemberAllListActivity.this);
        mRecycler.setAdapter(mAdapter);
        mSrl.setColorSchemeResources(R.color.blue, R.color.colorAccent, R.color.Orange, R.color.pad_advanced_background_color);
        mSrl.setOnRefreshListener(() -> {
            mSrl.setRefreshing(true);
            // The adapter is put in state 3 at once, while the reload itself waits 2000 ms on
            // mHandler so that onDestroy can still cancel it.
            mAdapter.changeState(3);
            mHandler.postDelayed(() -> {
                page = 1;
                switch (isup) {
                    //默认0，正常显示
                    case 0:
                        initUpDate(page);
                        break;
                    //余额
                    case 1:
                        initUpDate(page, 1);
                        break;
                    //计次
                    case 2:
                        initUpDate(page, 2);
                        break;
                    //年卡
                    case 3:
                        initUpDate(page, 3);
                        break;
                    //积分
                    case 4:
                        initUpDate(page, 4);
                        break;
                }
                // The request above was issued for page 1, so the next load-more asks for page 2.
                mSrl.setRefreshing(false);
            }, 2000);
        });
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("Tag", "newState" + newState);
                // Load-more fires only when scrolling has stopped, no refresh is running, no load
                // is in flight and the last visible position is the adapter's final item. With 21
                // items, lastVisibleItem must be 20, since 20 + 1 == 21.
                if (!mSrl.isRefreshing() && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !isLoading) {
                    Log.e("duanlian", newState + "**0State" + lastVisibleItem + "1**" + mAdapter.getItemCount() + "**" + !isLoading);
                    Log.e("duanlian", "onScrollStateChanged: 进来了");
                    // Set before the delay, so idle scroll events during the next 2000 ms cannot
                    // queue a second load.
                    isLoading = true;
                    mAdapter.changeState(1);
                    mHandler.postDelayed(() -> {
                        // page is advanced only when the delayed task runs; if the request then
                        // fails, onLoadFailed moves it back.
                        page++;
                        switch (isup) {
                            //默认0，正常显示
                            case 0:
                                initUpDate(page);
                                break;
                            //余额
                            case 1:
                                initUpDate(page, 1);
                                break;
                            //计次
                            case 2:
                                initUpDate(page, 2);
                                break;
                            //年卡
                            case 3:
                                initUpDate(page, 3);
                                break;
                            //积分
                            case 4:
                                initUpDate(page, 4);
                                break;
                        }
                    }, 2000);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();

            }
        });

    }

    private void getxialaData() {
        list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            list.add("" + i);
        }
        mHasmore = false;
    }

    private void getData() {

        list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            list.add("" + i);
        }
        mHasmore = true;
        mAdapter.changeState(3);
        isLoading = false;
    }

    /**
     * 默认
     */
    private void initUpDate(int page) {
        // The parameter page shadows the field, so the request and the error handler both use the
        // page passed in, even if the field changes before the response arrives.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // The result is handled on the main thread, where views are updated, and the disposable is
        // kept in mDisposables for onDestroy.
        mDisposables.add(APIRetrofit.getAPIService().GetMemberList(RXRequest.getParams(map, MemberAllListActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMemberListEntity -> {
                    // When Tools.isAvailable returns true for the response, only isLoading is
                    // cleared: there is no toast, no adapter change, and page is not moved back.
                    if (Tools.isAvailable(getMemberListEntity)) {
                        isLoading = false;
                        return;
                    }
                    ToastUtils.showToast(MemberAllListActivity.this, "加载完成");
                    int success = getMemberListEntity.getSuccess();
                    // Any success value other than 1 shows the server's errMsg instead and leaves
                    // the list as it is.
                    if (success == 1) {
                        int pageIndex = getMemberListEntity.getPageIndex();
                        List<GetMemberListEntity.DataBean> data = getMemberListEntity.getData();
                        if (data.size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            // pageIndex above 1 marks a later page. For example, pageIndex 1 gives
                            // hasmore false and pageIndex 3 gives true; the flag is then passed to
                            // setData.
                            if (pageIndex > 1) {
                                hasmore = true;
                            } else
                                hasmore = false;
                            mAdapter.changeState(3);
                            mAdapter.setData(data, hasmore);
                        } else {
                            // An empty page that follows a non-empty page with pageIndex above 1
                            // means the end was reached. Otherwise there are no members at all,
                            // and the empty view is shown with its text.
                            if (hasmore == true) {
                                ToastUtils.showToast(MemberAllListActivity.this, "没有更多数据了");
                                mAdapter.changeState(3);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无相关会员");
                            }

                        }
                    } else {
                        String msg = getMemberListEntity.getErrMsg();
                        ToastUtils.showToast(MemberAllListActivity.this, msg + "");
                    }
                    isLoading = false;
                }, throwable -> onLoadFailed(page)));
    }

    /**
     * 刷选 余额 = 1 计次 = 2 年卡 = 3 积分 = 4
     */
    private void initUpDate(int page, int isCost) {
        // Same flow as the one-argument overload, with isCost added to the request parameters as a
        // string; responses are handled identically.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("isCost", isCost + "");
        mDisposables.add(APIRetrofit.getAPIService().GetMemberList(RXRequest.getParams(map, MemberAllListActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMemberListEntity -> {
                    if (Tools.isAvailable(getMemberListEntity)) {
                        isLoading = false;
                        return;
                    }
                    ToastUtils.showToast(MemberAllListActivity.this, "加载完成");
                    int success = getMemberListEntity.getSuccess();
                    if (success == 1) {
                        int pageIndex = getMemberListEntity.getPageIndex();
                        List<GetMemberListEntity.DataBean> data = getMemberListEntity.getData();
                        if (data.size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            if (pageIndex > 1) {
                                hasmore = true;
                            } else
                                hasmore = false;
                            mAdapter.changeState(3);
                            mAdapter.setData(data, hasmore);
                        } else {
                            if (hasmore == true) {
                                ToastUtils.showToast(MemberAllListActivity.this, "没有更多数据了");
                                mAdapter.changeState(3);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无相关会员");
                            }

                        }
                    } else {
                        String msg = getMemberListEntity.getErrMsg();
                        ToastUtils.showToast(MemberAllListActivity.this, msg + "");
                    }
                    isLoading = false;
                }, throwable -> onLoadFailed(page)));
    }

    /**
     * Handles a network error for the request of requestedPage: it resets the adapter state,
     * clears isLoading and undoes the page advance. Example: a load-more moved page from 2 to 3
     * and failed, so page returns to 2 and the next scroll asks for 3 again. If a refresh reset
     * page to 1 in the meantime, page no longer equals 3 and stays at 1. Page 1 is never lowered.
     */
    private void onLoadFailed(int requestedPage) {
        Toast.makeText(MemberAllListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
        mAdapter.changeState(3);
        isLoading = false;
        if (requestedPage > 1 && page == requestedPage) {
            page--;
        }
    }

    @OnClick(R.id.img_break)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels refresh or load-more tasks still waiting out their 2000 ms delay; clear() then
        // disposes requests already sent, so their callbacks never run.
        mHandler.removeCallbacksAndMessages(null);
        mDisposables.clear();
        //将Activity从集合容器中移除
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

}
