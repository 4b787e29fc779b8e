/*
 * Lists inspection records for the shop whose id arrives in the "shopId" intent extra, ten per
 * page, with pull-to-refresh and auto load-more. Responses are merged into mDataBeanArrayList,
 * which the adapter holds by reference. Because of that, changing the list and notifying is all a
 * page load needs. The page field drives both the request and the merge: page 1 clears the list
 * first, and a failed later page rolls the counter back. The adapter reports items by index
 * through setModifyDate, which flags the record in the shared list.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.blankj.utilcode.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.mvp.new_adapter.InspectionRecordsAdapter;
import com.bravino.code.mvp.new_entity.InspectionRecordsBean;
import com.bravino.code.util.AppManager;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.bravino.code.view.MyLinearLayoutManager;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class YanHuoHistoryActivity extends BaseSmallActivity implements InspectionRecordsAdapter.InspectionRecordsInterface {

    @BindView(R.id.img_break)
    ImageView imgBreak;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.topbarLy)
    AutoRelativeLayout topbarLy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private InspectionRecordsAdapter recordsAdapter;
    private boolean hasMore;
    private int page = 1;
    /**
     * Handed to the adapter by reference and never reassigned, only cleared and appended to, so
     * the adapter always sees the current records.
     */
    private ArrayList<InspectionRecordsBean.DataBean> mDataBeanArrayList = new ArrayList<>();
    private String shopId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yanhuo_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and sent with every page request.
        shopId = getIntent().getStringExtra("shopId");
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(mContext));
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            // Resetting page to 1 makes the response clear the list before adding to it.
            refreshlayout.getLayout().postDelayed(() -> {
                page = 1;
                getData();
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(false);
                hasMore = false;
            }, 2000);
        });
        refreshLayout.setOnLoadmoreListener((refreshlayout) -> {
            refreshlayout.getLayout().postDelayed(() -> {
                // Example: page 1 becomes 2. If that request fails, both failure paths put it back
                // to 1.
                page++;
                getData();
                refreshlayout.finishLoadmore();
                hasMore = true;
            }, 2000);
        });
        // Posted so it runs after layout, when getWidth returns the measured width passed to
        // setWidthHeight instead of 0.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initAdapter();
            }
        });
        getData();
    }

    private void getData() {
        // Shown before each request, and dismissed first in both callbacks.
        showLoading();
        HashMap map = new HashMap<>();
        map.put("page", page + "");
        // Fixed page size of ten records per request.
        map.put("pageSize", "10");
        map.put("shopId", shopId);
        APIRetrofit.getAPIService().getCheckOrderList(RXRequest.getParams(map, Utils.getContext())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<InspectionRecordsBean>() {
                    @Override
                    public void onNext(InspectionRecordsBean bean) {
                        dismissLoading();
                        // A null response leaves both the list and the page counter unchanged.
                        if (bean == null) return;
                        if (bean.getSuccess() == 1) {
                            if (page == 1) {
                                // Removing the list from itself empties it. This happens only for
                                // page 1, so later pages append.
                                mDataBeanArrayList.removeAll(mDataBeanArrayList);
                            }
                            mDataBeanArrayList.addAll(bean.getData());
                            // The adapter is made in a post after layout; an answer that comes
                            // first is shown when it reads the list.
                            if (recordsAdapter != null) recordsAdapter.notifyDataSetChanged();
                        } else {
                            // a later page that failed is asked for again by the next load-more
                            if (page > 1) page--;
                            ToastUtils.showShortToast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // A network or parsing error gets the same rollback as an unsuccessful
                        // response.
                        if (page > 1) page--;
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    public void initAdapter() {
        recordsAdapter = new InspectionRecordsAdapter(mContext, mDataBeanArrayList);
        recordsAdapter.setWidthHeight(recyclerView.getWidth());
        recyclerView.setAdapter(recordsAdapter);
        // The adapter reports item changes back through setModifyDate.
        recordsAdapter.setInspectionRecordsInterface(this);
    }

    @OnClick(R.id.img_break)
    public void onViewClicked() {
        AppManager.getAppManager(mContext).finishActivity();
    }

    @Override
    public void setModifyDate(int more) {
        // more is an index into the shared list and must lie within its size.
        mDataBeanArrayList.get(more).setMore(true);
    }
}
