/*
 * Lists the payment QR codes bound to the account page by page and lets the user start binding a
 * new one. initView loads page 1. After that, pull-to-refresh reloads page 1 and pull-up loads the
 * next page, each after a 2000 ms delay. Page 1 results replace the adapter's rows, and later
 * pages append to them. A sticky EventGroup titled 收款码绑定 also reloads page 1. The scan button
 * opens NewScanningActivity for binding and closes this screen, and onDestroy cancels delayed work
 * and pending requests and unregisters from EventBus.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_adapter.ScanCodeListAdapter;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceivableCodeActivity extends ToolbarBaseActivity {

    public static final String TAG = "ReceivableCodeActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_scan_code)
    Button btnScanCode;
    @BindView(R.id.rlv_code_list)
    RecyclerView rlvCodeList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_had_code)
    TextView tvHadCode;
    @BindView(R.id.empty_view)
    View empty_view;
    private ScanCodeListAdapter codeListAdapter;
    private TextView tvEmpty;
    /**
     * pager is the last page requested. Responses compare their requested page with 1 to decide
     * between replacing and appending rows.
     */
    private int pager = 1;
    /**
     * True after a load-more and false after a pull refresh. An empty response shows a toast when
     * it is true and the empty view when it is false.
     */
    private boolean isLoadMore = false;
    /**
     * Runs the delayed refresh and load-more work on the main thread; onDestroy clears its queue.
     */
    private final Handler handler = new Handler();
    /**
     * Collects every list request so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_receivable_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here delivers any sticky EventGroup that was already posted.
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
        tvTitle.setText("绑定收款码");
        tvEmpty = empty_view.findViewById(R.id.tv_empty);
        refreshLayout.setEnableAutoLoadmore(true);
        //第一页的数据
        getBindQrcodeInfoList("1");
        rlvCodeList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh runs right after the request is sent, not when it completes.
            // setLoadmoreFinished(false) allows load-more again after a refresh.
            handler.postDelayed(() -> {
                //刷新页面
                pager = 1;
                isLoadMore = false;
                getBindQrcodeInfoList("1");
                refreshLayout.finishRefresh();
                refreshLayout.setLoadmoreFinished(false);
            }, 2000);
        });
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            handler.postDelayed(() -> {
                //加载页面
                isLoadMore = true;
                // pager advances before the request: with pager at 1, the first load-more asks for
                // page "2". An empty page still leaves pager advanced.
                pager = pager + 1;
                getBindQrcodeInfoList("" + pager);
                refreshLayout.finishLoadmore();
            }, 2000);
        });

        codeListAdapter = new ScanCodeListAdapter(this);
        rlvCodeList.setAdapter(codeListAdapter);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(EventGroup bean) {
        // Requests page 1 but leaves pager and isLoadMore as they are. The response handler relies
        // on isLoadMore.
        if (bean.getTitle().equals("收款码绑定")) {
            getBindQrcodeInfoList("1");
        }
    }

    @OnClick(R.id.btn_scan_code)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_scan_code) {
            Intent intent = new Intent(this, NewScanningActivity.class);
            // These extras ask NewScanningActivity for a code-binding scan; finish then removes
            // this list from the back stack.
            intent.putExtra("qrcode_caputer", Constants.SERVICE_BINGING_QR);
            intent.putExtra("bing_type", "code");
            startActivity(intent);
            finish();
        }
    }

    /**
     * pg decides the merge: exactly "1" replaces the adapter rows, and any other page appends.
     */
    private void getBindQrcodeInfoList(String pg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pg);
        disposables.add(APIRetrofit.getAPIService().BindQrcodeInfoList(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> {
                            // When Tools.isAvailable returns true, the response is ignored.
                            // Request errors are reported by the error handler.
                            if (Tools.isAvailable(entity)) return;
                            // A non-empty page hides the empty view and shows tvHadCode, whatever
                            // page it is.
                            if (entity.getData().size() != 0) {
                                empty_view.setVisibility(View.GONE);
                                tvHadCode.setVisibility(View.VISIBLE);
                                if ("1".equals(pg)) {
                                    codeListAdapter.refresh(entity.getData());
                                } else {
                                    codeListAdapter.loadmore(entity.getData());
                                }
                            } else {
                                //没有更多数据了
                                if (isLoadMore) {
                                    ToastUtils.showShortToast("没有更多数据了");
                                } else {
                                    empty_view.setVisibility(View.VISIBLE);
                                    tvHadCode.setVisibility(View.GONE);
                                    tvEmpty.setText("暂未绑定收款码");
                                }

                            }

                        }, throwable -> {
                            // Any request failure, including one for page 1, only shows this
                            // toast.
                            ToastUtils.showShortToast("加载失败");
                        }
                ));

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("绑定收款码");
    }

    @Override
    protected void onDestroy() {
        // Delayed reloads and in-flight requests are cancelled before super.onDestroy so none
        // reaches the views afterwards. Unregistering stops further refresh events.
        handler.removeCallbacksAndMessages(null);
        disposables.dispose();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
