/*
 * Shows write-off statistics and a paged list of write-off records. onResume requests the report,
 * whose three counts fill the header text views, and page 1 of the list. Pull-to-refresh and
 * load-more wait two seconds, then request page 1 or the next page. The pager field is shared
 * between the request side and the list response handler, which reads it to decide whether the
 * adapter's contents are replaced or extended. When a page comes back empty, hasMore decides
 * whether a toast or the empty view is shown.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.new_adapter.WriteOffRecordAdapter;
import com.bravino.code.mvp.new_entity.WriteOffListEntity;
import com.bravino.code.mvp.new_entity.WriteOffReportEntity;
import com.bravino.code.util.Tools;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class WriteOffRecordActivity extends ToolbarBaseActivity {

    @BindView(R.id.tv_consume_num)
    TextView tvConsumeNum;
    @BindView(R.id.tv_today_write_off)
    TextView tvTodayWriteOff;
    @BindView(R.id.tv_had_write_off)
    TextView tvHadWriteOff;
    @BindView(R.id.rlv_write_off_list)
    RecyclerView rlvWriteOffList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created once in initView and reused by every list response: refresh replaces its contents
     * and loadmore appends to them.
     */
    private WriteOffRecordAdapter writeOffRecordAdapter;
    /**
     * Created fresh by each showDialog call, so close acts on the instance from the latest list
     * request.
     */
    LoadingDialog ld;
    /**
     * True after a load-more and false after a refresh; it is read only when a page comes back
     * empty.
     */
    boolean hasMore = false;
    /**
     * Current 1-based page. The response handler compares this field with 1, not the page
     * argument, to choose refresh or loadmore.
     */
    int pager = 1;
    @BindView(R.id.git_manager)
    TextView git_manager;
    private TextView tvEmpty;

    public void showDialog() {
        ld = new LoadingDialog(this, "加载中");
        ld.show();
    }


    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_write_off_record;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rlvWriteOffList.setLayoutManager(new LinearLayoutManager(this));
        writeOffRecordAdapter = new WriteOffRecordAdapter(this);
        rlvWriteOffList.setAdapter(writeOffRecordAdapter);
        refreshLayout.setEnableAutoLoadmore(true);

        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            // The request starts inside this delayed runnable, and finishRefresh runs right after
            // it is sent, not when the response arrives.
            refreshlayout.getLayout().postDelayed(() -> {
                pager = 1;
                getWriteOffList("1");
                refreshlayout.finishRefresh();
                // The flags are set in the same main-thread runnable that sent the request. The
                // response is delivered on the main thread afterwards, so the handler sees hasMore
                // false.
                refreshlayout.setLoadmoreFinished(false);
                hasMore = false;
            }, 2000);
        });
        refreshLayout.setOnLoadmoreListener((refreshlayout) -> {
            refreshlayout.getLayout().postDelayed(() -> {
                // Example: pager 1 becomes 2, page "2" is requested, and a non-empty answer is
                // appended through loadmore.
                pager += 1;
                getWriteOffList(pager + "");
                refreshlayout.finishLoadmore();
                hasMore = true;
            }, 2000);
        });

        // tvEmpty is looked up inside the included empty view rather than bound by id on the
        // activity.
        tvEmpty = empty_view.findViewById(R.id.tv_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on the first show and on every return to the screen, so the counts and the
        // first page reload each time.
        getWriteOffReport();
        // Resetting pager before the request makes the response replace the list instead of
        // appending to it.
        pager = 1;
        getWriteOffList("1");
    }


    /**
     * 获取核销记录
     */
    private void getWriteOffList(String page) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        // The dialog is closed in the success, failure and error paths below, but not in the early
        // return.
        showDialog();
        APIRetrofit.getAPIService().getWriteOffList(RXRequest.getParams(paramsMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<WriteOffListEntity>() {

                    @Override
                    public void onNext(WriteOffListEntity bean) {
                        // When Tools.isAvailable returns true, the bean's error message is toasted
                        // and the handler stops there.
                        if (Tools.isAvailable(bean)){
                            ToastUtils.showShortToast(bean.getErrMsg());
                            return;
                        }
                        if (bean.getSuccess() == 1) {
                            if (bean.getData().size() != 0) {
                                empty_view.setVisibility(View.GONE);
                                List<WriteOffListEntity.DataBean> data = bean.getData();
                                if (pager == 1) {
                                    writeOffRecordAdapter.refresh(data);
                                } else {
                                    writeOffRecordAdapter.loadmore(data);
                                }
                            } else {
                                // An empty page after a load-more keeps the current list and only
                                // toasts. An empty page otherwise shows the empty view with its
                                // text.
                                if (hasMore) {
                                    ToastUtils.showShortToast("没有更多数据了");
                                } else {
                                    empty_view.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无相关数据");
                                }
                            }
                            ld.close();
                        } else {
                            ld.close();
                            ToastUtils.showShortToast(bean.getErrMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ld.close();
                    }
                });
    }

    /**
     * 获取核销记录报表
     */
    private void getWriteOffReport() {
        HashMap<String, String> paramsMap = new HashMap<>();
        APIRetrofit.getAPIService().getWriteOffReport(RXRequest.getParams(paramsMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<WriteOffReportEntity>() {
                    @Override
                    public void onNext(WriteOffReportEntity bean) {
                        if(Tools.isAvailable(bean)){
                            ToastUtils.showShortToast(bean.getErrMsg());
                            return;
                        }
                        if (bean.getSuccess() == 1) {
                            // String.valueOf turns the counts into text, so setText does not treat
                            // a number as a resource id.
                            tvConsumeNum.setText(String.valueOf(bean.getData().getExChangeCount()));
                            tvTodayWriteOff.setText(String.valueOf(bean.getData().getTodayWriteOffCount()));
                            tvHadWriteOff.setText(String.valueOf(bean.getData().getWriteOffCount()));
                        } else {
                            ToastUtils.showShortToast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Set after super.initToolbar, so the base toolbar setup runs first.
        tvTitle.setText("核销记录");
    }
}
