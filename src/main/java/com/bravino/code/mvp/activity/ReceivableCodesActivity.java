/*
 * Shows the user's bound payment codes as a paged list loaded from the server through Retrofit and
 * RxJava, with pull-to-refresh and automatic load-more from SmartRefreshLayout. The pager and
 * isLoadMore fields are shared by the refresh and load-more listeners, the EventBus subscriber and
 * the response handler, and they decide whether a returned page replaces the adapter's list, is
 * appended to it, or leads to the empty view or a toast. The view fields are filled by the
 * companion binding class, which also routes the two buttons' clicks to onClick. Every request
 * subscription goes into one CompositeDisposable that is cleared, together with the EventBus
 * registration, in onDestroy.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_adapter.ScanCodeListAdapter;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomGreyRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceivableCodesActivity extends ToolbarBaseActivity {
    public static final String TAG = "ReceivableCodeActivity";

    TextView tvTitle;
    Button btnScanCode;
    RecyclerView rlvCodeList;
    SmartRefreshLayout refreshLayout;
    TextView tvHadCode;
    View empty_view;
    TextView tvBindCode;
    private TextView tvEmpty;
    private ScanCodeListAdapter codeListAdapter;
    /**
     * Page number of the last request, starting at 1. Refresh and the event handler reset it to 1,
     * and load-more increments it. The response handler checks pager == 1 to decide between
     * replacing and appending the list.
     */
    private int pager = 1;
    /**
     * Only the load-more listener sets this true. When a returned page is empty it chooses between
     * showing a toast and showing the empty view.
     */
    private boolean isLoadMore = false;
    /**
     * Holds each request's subscription so that onDestroy can drop pending responses before they
     * reach views of a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_receivables_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber is sticky, so an EventGroup that was posted earlier is delivered as soon
        // as this registration happens.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText(getString(R.string.text_binding_receivable_code));
    }

    private void initView() {
        tvBindCode.setVisibility(View.VISIBLE);
        tvBindCode.setText("绑定收款码");
        tvEmpty = empty_view.findViewById(R.id.tv_empty);
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableAutoLoadmore(true);
        // The first page is requested before the adapter is created. The response is delivered
        // later on the main thread, and by then the adapter assigned below is in place.
        getBindQrcodeInfoList("1");
        rlvCodeList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Runs 2 seconds after the pull. finishRefresh is called right after the request is
            // sent, so the spinner stops whether or not the response has arrived.
            // setLoadmoreFinished(false) turns load-more back on.
            refreshlayout.getLayout().postDelayed(() -> {
                pager = 1;
                isLoadMore = false;
                getBindQrcodeInfoList("1");
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(false);
            }, 2000);
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // Example: after a refresh pager is 1, so the first load-more sets it to 2 and
            // requests page "2", which the response handler then appends.
            refreshlayout.getLayout().postDelayed(() -> {
                isLoadMore = true;
                pager++;
                getBindQrcodeInfoList(pager + "");
                refreshlayout.finishLoadmore();
            }, 2000);
        });
        codeListAdapter = new ScanCodeListAdapter(this);
        rlvCodeList.setAdapter(codeListAdapter);
    }

    /**
     * Delivered on the main thread, including a sticky event already posted. Only an event whose
     * title equals this exact literal reloads the list from page 1; all other titles are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refresh(EventGroup group) {
        if (group.getTitle().equals("收款码绑定")) {
            pager = 1;
            isLoadMore = false;
            getBindQrcodeInfoList("1");
        }
    }

    /**
     * Wired by the binding class for btn_scan_code and git_manager. The first opens the scanner
     * with extras that mark a code-binding scan. The second opens ReceivableCodeActivity,
     * singular.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan_code:
                Intent intent = new Intent(ReceivableCodesActivity.this, NewScanningActivity.class);
                intent.putExtra("qrcode_caputer", Constants.SERVICE_BINGING_QR);
                intent.putExtra("bing_type", "code");
                startActivity(intent);
                break;
            case R.id.git_manager:
                startActivity(new Intent(ReceivableCodesActivity.this, ReceivableCodeActivity.class));
                break;
        }
    }

    /**
     * The page number is passed as a string in the params map and then wrapped by
     * RXRequest.getParams. The request runs on the IO scheduler and its result is handled on the
     * main thread.
     */
    private void getBindQrcodeInfoList(String page) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        disposables.add(APIRetrofit.getAPIService().BindQrcodeInfoList(RXRequest.getParams(paramsMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradingActivityEntity -> {
                    // When Tools.isAvailable returns true for the response, the handler stops here
                    // and the list is left unchanged.
                    if (Tools.isAvailable(tradingActivityEntity)) {
                        return;
                    }
                    // Example: if page 3 comes back empty during load-more, only the toast
                    // appears. If page 1 comes back empty, the adapter is cleared and the empty
                    // view replaces the "had code" label.
                    if (tradingActivityEntity.getData().size() == 0) {
                        if (isLoadMore) {
                            ToastUtils.showShortToast("没有更多数据了");
                        } else {
                            codeListAdapter.refresh(tradingActivityEntity.getData());
                            empty_view.setVisibility(View.VISIBLE);
                            tvHadCode.setVisibility(View.GONE);
                            tvEmpty.setText("暂未绑定收款码");
                        }
                    } else {
                        empty_view.setVisibility(View.GONE);
                        tvHadCode.setVisibility(View.VISIBLE);
                        // This uses pager rather than isLoadMore. A non-empty page 1 replaces the
                        // list, and any later page is appended.
                        if (pager == 1) {
                            codeListAdapter.refresh(tradingActivityEntity.getData());
                        } else {
                            codeListAdapter.loadmore(tradingActivityEntity.getData());
                        }
                    }
                }, throwable -> {

                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the disposables drops any response still in flight. Unregistering pairs with
        // the register call in onCreate.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }
}
