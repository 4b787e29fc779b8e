/*
 * Shows the account's bound payment codes in a paged list with pull-to-refresh and automatic
 * load-more. initData registers with EventBus before initView sets up the refresh layout, requests
 * page 1 and installs the adapter. Every fetch goes through getBindQrcodeInfoList. The pager and
 * isLoadMore fields, shared by the refresh, load-more and event paths, decide whether a response
 * replaces the list, extends it, or shows the empty or no-more message.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_adapter.ScanCodeListAdapter;
import com.bravino.code.mvp.presenter.BindCodeListPresenter;
import com.bravino.code.mvp.view.IBindCodeListView;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomGreyRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindCodeListFragment extends BaseFragment<IBindCodeListView, BindCodeListPresenter> implements IBindCodeListView {
    public static final String TAG = "ReceivableCodeFragment";
    RecyclerView rlvCodeList;
    SmartRefreshLayout refreshLayout;
    TextView tvHadCode;
    View empty_view;
    /**
     * Current 1-based page; refresh and the binding event reset it to 1, and load-more raises it
     * before fetching.
     */
    private int pager = 1;
    private ScanCodeListAdapter codeListAdapter;
    /**
     * True after a load-more and false after a refresh, so an empty page means either that no more
     * data exists or that no codes exist at all.
     */
    private boolean isLoadMore = false;
    private TextView tvEmpty;

    private void initView() {
        tvEmpty=(TextView)empty_view.findViewById(R.id.tv_empty);
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableAutoLoadmore(true);
        // This request goes out before codeListAdapter is created below; its result is handled
        // later on the main thread, after initView has returned.
        getBindQrcodeInfoList("1");

        rlvCodeList.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setOnRefreshListener(layout -> {
            layout.getLayout().postDelayed(() -> {
                pager = 1;
                isLoadMore = false;
                getBindQrcodeInfoList("1");
                // The refresh animation ends as soon as the request is issued, not when its
                // response arrives.
                layout.finishRefresh();
                layout.setLoadmoreFinished(false);
            }, 2000);
        });

        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(() -> {
                isLoadMore = true;
                // For example, pager 2 becomes 3 and page "3" is requested.
                pager += 1;
                getBindQrcodeInfoList(pager + "");
                refreshlayout.finishLoadmore();
            }, 2000);
        });
        codeListAdapter = new ScanCodeListAdapter(context);
        rlvCodeList.setAdapter(codeListAdapter);
    }

    @Override
    public BindCodeListPresenter createPresenter() {
        return new BindCodeListPresenter(getApp());
    }

    @Override
    public void initData() {
        // Registering delivers any pending sticky EventGroup at once, which can start a page-1
        // fetch before initView runs.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_bindcodelist;
    }

    @Override
    public void initUI() {

    }

    private void getBindQrcodeInfoList(String page) {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("page", page);
        // On error the list keeps whatever it showed before; a failed load-more steps pager back
        // and shows a toast.
        APIRetrofit.getAPIService().BindQrcodeInfoList(RXRequest.getParams(hashMap, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
            if (Tools.isAvailable(entity)) {
                return;
            }
            // A later page that returns after pager was reset to 1 is stale and is dropped.
            if (Integer.parseInt(page) > pager) {
                return;
            }
            // A non-empty page replaces the list while pager is 1 and is appended otherwise.
            if (entity.getData().size() != 0) {
                empty_view.setVisibility(View.GONE);
                tvHadCode.setVisibility(View.VISIBLE);
                if (pager == 1) {
                    codeListAdapter.refresh(entity.getData());
                }else {
                    codeListAdapter.loadmore(entity.getData());
                }
            } else{
               // An empty page after a load-more only shows a "no more data" toast; after a
               // refresh it swaps the list for the empty view.
               if (isLoadMore){
                   ToastUtils.showShortToast("没有更多数据了");
               }else {
                   empty_view.setVisibility(View.VISIBLE);
                   tvHadCode.setVisibility(View.GONE);
                   tvEmpty.setText("暂未绑定收款码");
               }
            }

        }, e -> {
            // For example, if pager is 3 and page 3 fails, pager returns to 2, so the next
            // load-more asks for page 3 again; a failed page 1 leaves pager unchanged.
            if (pager > 1 && Integer.parseInt(page) == pager) {
                pager -= 1;
                ToastUtils.showShortToast("加载失败，请重试");
            }
        });
    }

    /**
     * Sticky, so an event posted while this fragment was not registered is still delivered when it
     * registers; only the title 收款码绑定 triggers a reload from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(EventGroup entity) {
        if (entity.getTitle().equals("收款码绑定")) {
            pager = 1;
            isLoadMore = false;
            getBindQrcodeInfoList("1");
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
