/*
 * Shows a paged list fetched from BindQrcodeInfoList, with pull-to-refresh and load-more.
 * getBindServiceList sends a page request on an IO thread and handles the reply on the main
 * thread, where pager and isLoadMore decide whether the adapter is replaced, extended, or the
 * empty view is shown. The refresh listener, load-more listener and sticky EventBus subscriber
 * only set those two fields and call it. Requests are held in a CompositeDisposable, and both it
 * and the EventBus registration made in onCreate are released in onDestroy.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.BindQrcodeListEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_adapter.ServiceBindListAdapter;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomGreyRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceBindingActivity extends ToolbarBaseActivity {

    TextView tvTitle;
    Button btnService;
    RecyclerView rlvServiceList;
    SmartRefreshLayout refreshLayout;
    TextView tvHadCode;
    View empty_view;
    TextView tvBinding;
    TextView tvGoBinding;
    private TextView tvEmpty;
    private ServiceBindListAdapter bindListAdapter;
    /**
     * 1-based page last requested; load-more raises it before asking, and a failed load-more
     * lowers it back.
     */
    private int pager = 1;
    /**
     * True when the latest request came from load-more; decides whether an empty page means "no
     * more data" or "nothing bound yet".
     */
    private boolean isLoadMore = false;
    /**
     * Holds every request subscription so onDestroy can cancel replies still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView and initToolbar touch them.
        ButterKnife.bind(this);
        // The subscriber is sticky, so registering can deliver the latest EventGroup at once,
        // before initView runs; that only starts a request whose reply arrives later on the main
        // thread.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("设备列表");
    }

    private void initView() {
        tvBinding.setVisibility(View.VISIBLE);
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);
        tvBinding.setText("绑定设备");
        // The first page is requested before the adapter exists; the reply is delivered through
        // the main thread, so it is handled only after initView has returned and the adapter is
        // set.
        getBindServiceList("1", "1");
        rlvServiceList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Refresh waits 2 s, then resets to page 1 and re-enables load-more; the refresh indicator
        // is closed at once, not when the reply arrives.
        refreshLayout.setOnRefreshListener(layout -> {
            layout.getLayout().postDelayed(() -> {
                pager = 1;
                isLoadMore = false;
                getBindServiceList("1", "1");
                layout.finishRefresh();
                layout.setLoadmoreFinished(false);
            }, 2000);
        });
        // Load-more waits 1 s, then asks for the next page: with pager 2 it requests "3".
        refreshLayout.setOnLoadmoreListener(layout -> {
            layout.getLayout().postDelayed(() -> {
                isLoadMore = true;
                pager++;
                getBindServiceList(pager + "", "1");
                layout.finishLoadmore();
            }, 1000);
        });
        bindListAdapter = new ServiceBindListAdapter(this);
        rlvServiceList.setAdapter(bindListAdapter);
    }

    /**
     * The two header links open the binding screen with no extras; btn_service also passes the
     * binding QR mode and bing_type "service".
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.git_manager:
            case R.id.go_toBinding: {
                startActivity(new Intent(this, ServiceBindingsActivity.class));
                break;
            }
            case R.id.btn_service: {
                Intent intent = new Intent(this, ServiceBindingsActivity.class);
                intent.putExtra("qrcode_caputer", Constants.SERVICE_BINGING_QR);
                intent.putExtra("bing_type", "service");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Reloads page 1 on the main thread when an EventGroup titled "设备绑定" is posted; other titles
     * are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(EventGroup eventGroup) {
        if (eventGroup.getTitle().equals("设备绑定")) {
            pager = 1;
            isLoadMore = false;
            getBindServiceList("1", "1");
        }
    }

    private void getBindServiceList(String page, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        disposables.add(APIRetrofit.getAPIService().BindQrcodeInfoList(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BindQrcodeListEntity entity) -> {
                    // A reply for which Tools.isAvailable returns true is dropped without changing
                    // the screen.
                    if (Tools.isAvailable(entity)) {
                        return;
                    } else if (entity.getData().size() != 0) {
                        rlvServiceList.setVisibility(View.VISIBLE);
                        tvHadCode.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        // pager chooses between replace and append: page 1 replaces the list,
                        // later pages add to it.
                        if (pager == 1) {
                            bindListAdapter.refresh(entity.getData());
                        } else {
                            bindListAdapter.loadmore(entity.getData());
                        }
                    } else if (isLoadMore == true) {
                        ToastUtils.showShortToast("没有更多数据了");
                    } else {
                        // An empty first page hides the list and shows the empty view with the
                        // go-to-binding link.
                        rlvServiceList.setVisibility(View.GONE);
                        tvHadCode.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                        tvGoBinding.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂未绑定任何设备");
                    }

                }, error -> {
                    // Undoing the increment makes the next load-more ask for the same page again:
                    // a failed page 3 sets pager back to 2.
                    if (isLoadMore) {
                        pager--;
                    }
                    ToastUtils.showShortToast("加载失败");
                }));

    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_service_binding;
    }

    @Override
    protected void onDestroy() {
        // Unregistering and disposing here stop later events and network replies from reaching the
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

}
