/*
 * Shows a paged list of integral records and a summary of today's usage and recharge, both loaded
 * from the server. initView starts the summary request and the page-1 request, then wires a
 * pull-to-refresh layout. Refresh resets the page counter to 1 and load-more increments it, each
 * after a 2-second delay. getIntegralList shows a loading dialog, fetches the requested page on an
 * IO thread and handles the reply on the main thread, replacing the list for page 1 and appending
 * for later pages. The shared pager field keeps load-more requests in sequence, and a failed later
 * page rolls it back.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.new_adapter.IntegralRecordAdapter;
import com.bravino.code.mvp.new_entity.IntegralRecordEntity;
import com.bravino.code.mvp.new_entity.IntegralReportEntity;
import com.bravino.code.util.SpaceItemmDecoration;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class IntegralRecordActivity extends ToolbarBaseActivity {
    TextView tvTitle;
    TextView tvTodayUseNum;
    TextView tvTodayRecharge;
    RecyclerView rlvIntegralList;
    private IntegralRecordAdapter recordAdapter;
    boolean hasMore=false;
    /**
     * Number of the last page requested; it starts at 1 for the initial load.
     */
    int pager=1;
    SmartRefreshLayout refreshLayout;
    /**
     * Dialog shown during a list request. Each showDialog call replaces it with a new one, and
     * onNext or onError closes whichever one is current.
     */
    LoadingDialog ld;
    View empty_view;
    private TextView tvEmpty;


    /**
     * Creates and shows a new loading dialog on each call and keeps it in ld so the response
     * handlers can close it.
     */
    public void showDialog(){
        ld = new LoadingDialog(IntegralRecordActivity.this, "加载中");
        ld.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getIntegralReport();

        rlvIntegralList.setLayoutManager(new LinearLayoutManager(this));
        rlvIntegralList.addItemDecoration(new SpaceItemmDecoration(10));

        // The response comes through the main-thread scheduler, so it is handled only after
        // initView returns and recordAdapter below has been set.
        getIntegralList(""+pager);

        recordAdapter = new IntegralRecordAdapter(this);
        rlvIntegralList.setAdapter(recordAdapter);
        refreshLayout.setRefreshFooter(new ClassicsFooter(IntegralRecordActivity.this));
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(IntegralRecordActivity.this));
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> {

            // After the 2-second delay the counter goes back to 1 and page 1 is requested.
            // setLoadmoreFinished(false) lets load-more run again after a refresh.
            refreshlayout.getLayout().postDelayed(() -> {
                pager= 1;
                getIntegralList("1");
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(false);
                hasMore=false;
            }, 2000);

        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(() -> {
                // Increments the shared counter before the request, so pages are requested as 2,
                // 3, 4 and so on. The footer is closed right after the request starts, not when
                // its reply arrives.
                pager++;
                getIntegralList(""+pager);
                refreshlayout.finishLoadmore();
                hasMore=true;
            }, 2000);
        });

        tvEmpty = (TextView)empty_view.findViewById(R.id.tv_empty);

    }

    private void getIntegralList(final String page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        showDialog();
        APIRetrofit.getAPIService().getIntegralRecord(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<IntegralRecordEntity>() {
                    @Override
                    public void onNext(IntegralRecordEntity entity) {
                        ld.close();
                        // When Tools.isAvailable returns true, the reply's error message is shown
                        // and the rest of the handling is skipped.
                        if (Tools.isAvailable(entity)) {
                            ToastUtils.showShortToast(entity.getErrMsg());
                            return;
                        }

                        if (entity.getSuccess() == 1) {
                            List<IntegralRecordEntity.DataBean> data = entity.getData();
                            // Page 1 replaces the list, or shows the empty view instead when it
                            // has no rows. Any later page appends its rows through loadmore, even
                            // when there are none.
                            if (page.equals("1")){

                                if (entity.getData().size()==0){
                                    empty_view.setVisibility(View.VISIBLE);
                                    rlvIntegralList.setVisibility(View.GONE);
                                }else {
                                    empty_view.setVisibility(View.GONE);
                                    rlvIntegralList.setVisibility(View.VISIBLE);
                                    recordAdapter.refresh(data);
                                }
                            }else {
                                recordAdapter.loadmore(data);
                            }
                        } else {

                            ToastUtils.showShortToast(entity.getErrMsg() + "");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ld.close();
                        // A failed later page undoes the increment from the load-more listener.
                        // For example, pager 3 falls back to 2, so the next load-more asks for
                        // page 3 again; page 1 has nothing to undo.
                        if (!page.equals("1")) {
                            pager--;
                        }
                        ToastUtils.showShortToast("加载失败");
                    }
                });
    }

    /**
     * Sends only what RXRequest.getParams builds from an empty map and fills the two summary
     * counters; it shows no loading dialog.
     */
    private void getIntegralReport() {
        HashMap<String, String> params = new HashMap<>();

        APIRetrofit.getAPIService().getIntegralReport(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<IntegralReportEntity>() {
                    @Override
                    public void onNext(IntegralReportEntity entity) {
                        if (Tools.isAvailable(entity)) {
                            ToastUtils.showShortToast(entity.getErrMsg());
                            return;
                        }

                        if (entity.getSuccess() == 1) {
                            // Consumption is shown as its absolute value, so a consum of -120
                            // displays as 120; recharge is shown as returned.
                            tvTodayUseNum.setText(String.valueOf(Math.abs(entity.getData().getConsum())));
                            tvTodayRecharge.setText(String.valueOf(entity.getData().getRecharge()));
                        } else {

                            ToastUtils.showShortToast(entity.getErrMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("加载失败");

                    }
                });
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("积分记录");
    }
}
