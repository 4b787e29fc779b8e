/*
 * Shows a paged list of activity batches in a pull-to-refresh RecyclerView, filtered by a status
 * that EventBus messages switch between "AVAILABLE" and "END". getActivityBatchquery sends the
 * page number, a page size of 10 and the status, then on the main thread either replaces the
 * adapter contents (page 1) or appends to them, and marks load-more finished once the page reaches
 * the reported page count. The fields page, mState and mStatus are shared by the event handler,
 * the refresh and load-more listeners and the item click handler. A QR code URL is fetched in
 * initUI and handed to the poster dialog after storage permission is granted.
 */
package com.bravino.code.mvp.new_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.dialog.ActivePosterDialog;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.adpter.AtivityAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_activity.ContractDetailsActivity;
import com.bravino.code.mvp.new_activity.YucunDetailActivity;
import com.bravino.code.mvp.new_entity.ActivityBatchqueryBean;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.bravino.code.mvp.presenter.AcYucunPresenter;
import com.bravino.code.mvp.view.AcYucunListView;
import com.bravino.code.util.JarvisPermissionsUtil;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.bravino.code.view.EndEventDialog;
import com.yanzhenjie.permission.Permission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcYuCunFragment extends BaseFragment<AcYucunListView, AcYucunPresenter> implements AcYucunListView, EndEventDialog.SearchDialogInterface {

    /**
     * Set to false on pull-to-refresh and to true on load-more.
     */
    private boolean hasMore;

    private AtivityAdapter ativityAdapter;

    private String shopId;
    /**
     * One-based page number, sent as page_no; when it is 1 the response replaces the list instead
     * of being appended.
     */
    private int page = 1;//当前页
    /**
     * 0 while showing "AVAILABLE" batches and 1 while showing "END" batches; forwarded to the
     * detail screen as the "state" extra.
     */
    private int mState = 0;
    /**
     * Stays null until the first status event; refresh and load-more re-send it, and onResume
     * treats null as "nothing loaded yet".
     */
    private String mStatus;
    /**
     * Null until getQrCodeUrl gets a successful response.
     */
    private String mQrCodeUrl;
    private ActivePosterDialog activePosterDialog;

    public static AcYuCunFragment newInstance() {
        Bundle args = new Bundle();
        AcYuCunFragment fragment = new AcYuCunFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These view fields are package-private so AcYuCunFragment_ViewBinding can assign them by id.
     */
    RecyclerView recyclerView;

    TextView tvEmpty;

    TextView tvSearch;

    SmartRefreshLayout refreshLayout;

    /**
     * Search dialog whose result comes back through setSearchDialog.
     */
    private EndEventDialog mEndEventDialog;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object o) {
        // Every posted object reaches this handler, but only the two status strings act on it; any
        // other value is ignored. Example: "已下线_1" sets mState to 1 and mStatus to "END", then
        // queries "END".
        String result = o.toString();
        if (result.equals("上线中_1")) {
            // 显示等待框
            showLoading();
            mState = 0;
            mStatus = "AVAILABLE";
            getActivityBatchquery("AVAILABLE");
        } else if (result.equals("已下线_1")) {
            // 显示等待框
            showLoading();
            mState = 1;
            mStatus = "END";
            getActivityBatchquery("END");
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initUI() {
        // EventBus throws if the same subscriber is registered twice, so the check lets initUI run
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mEndEventDialog = new EndEventDialog(getContext(), "1");
        mEndEventDialog.setSearchDialogInterface(this);

        ativityAdapter = new AtivityAdapter(getActivity(), 3, true, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(ativityAdapter);

        getQrCodeUrl();
        // refresh
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        refreshLayout.setEnableAutoLoadmore(true);
        // After a 2000 ms delay, refresh resets page to 1 and reopens load-more, because the last
        // page may have closed it, then re-queries the current status.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(() -> {
                page = 1;
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(false);
                hasMore = false;
                getActivityBatchquery(mStatus);
            }, 2000);
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            refreshlayout.getLayout().postDelayed(() -> {
                // The page is advanced before the request so it asks for the next page; for
                // example, page 2 becomes page_no 3.
                page++;
                refreshlayout.finishLoadmore();
                hasMore = true;
                getActivityBatchquery(mStatus);
            }, 2000);
        });


        ativityAdapter.setOnItemClickListener((v, viewName, position) -> {
            if (viewName == AtivityAdapter.ViewName.PRACTISE) {
                if (ativityAdapter.getData() == null) {
                    return;
                }
                // The click position is used only when the adapter holds data.
                if (ativityAdapter.getData().size() > 0) {
                    // position indexes the adapter's data directly.
                    ActivityBatchqueryBean.DataBean dataBean = ativityAdapter.getData().get(position);
                    Intent intent = new Intent(getContext(), YucunDetailActivity.class);

                    // Only the values 0 and 1 add a "state" extra.
                    if (mState == 0) {
                        intent.putExtra("state", 0);
                    } else if (mState == 1) {
                        intent.putExtra("state", 1);
                    }
                    intent.putExtra("DataBean", dataBean);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Sends an empty parameter map through RXRequest.getParams; when success is 1 the response
     * data is cast to String and passed through ServerSetting.address before being stored. Errors
     * only show a toast.
     */
    public void getQrCodeUrl() {
        HashMap<String, String> map = new HashMap<>();
        APIRetrofit.getAPIService()
                .getQrCodeUrl(RXRequest.getParams(map, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new BlockingBaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getSuccess() == 1) {
                            mQrCodeUrl = com.bravino.code.http.ServerSetting.address((String) bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Uses the current page field, not a parameter, so callers set page before calling.
     */
    public void getActivityBatchquery(String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page_no", page + "");
        map.put("page_size", 10 + "");
        map.put("status", status);

        APIRetrofit.getAPIService()
                .ActivityBatchquery(RXRequest.getParams(map, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new BlockingBaseObserver<ActivityBatchqueryBean>() {
                    @Override
                    public void onNext(ActivityBatchqueryBean bean) {
                        // The loading dialog is dismissed before the success check, so it also
                        // closes when success is not 1.
                        dismissLoading();
                        if (bean.getSuccess() == 1) {
                            int currentPage = page;
                            int pageCount = bean.getPageCount();
                            // Example: on page 3 with a pageCount of 3, load-more is marked
                            // finished and the footer stops requesting more.
                            if (currentPage >= pageCount) {
                                refreshLayout.setLoadmoreFinished(true);
                            }
                            // Page 1 replaces the adapter contents through refresh2; later pages
                            // are appended through loadMore2.
                            if (page == 1) {
                                if (bean == null) {
                                    ativityAdapter.clear();
                                } else {
                                    ativityAdapter.refresh2(bean.getData());
                                }
                            } else {
                                if (bean == null) {
                                    return;
                                } else {
                                    ativityAdapter.loadMore2(bean.getData());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the success and error paths dismiss the loading dialog.
                        dismissLoading();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public AcYucunPresenter createPresenter() {
        return new AcYucunPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_yucun;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mStatus is null only before any status event, so the first resume loads "AVAILABLE",
        // which matches the default mState of 0; later resumes do not reload.
        if (mStatus == null) {
            showLoading();
            getActivityBatchquery("AVAILABLE");
        }


    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Called by the binding's click listeners for tv_empty, tv_search and tv_download; tv_empty
     * has no case, so clicking it does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                mEndEventDialog.show();
                break;
            case R.id.tv_download:
                // Storage permission is requested first; the poster dialog is shown only from the
                // approval callback.
                JarvisPermissionsUtil.setRequestPermission(getActivity(), new JarvisPermissionsUtil.PermissionsState() {
                    @Override
                    public void setApprovalPermissions() {
                        // Rebuilt with the current mQrCodeUrl once it is known.
                        if (activePosterDialog == null || mQrCodeUrl != null) {
                            activePosterDialog = new ActivePosterDialog(getActivity(), mQrCodeUrl, 0);
                        }
                        activePosterDialog.show();

                    }

                    @Override
                    public void setRejectedPermissions() {

                    }
                }, Permission.Group.STORAGE);
                break;
        }
    }

    @Override
    public void setSearchDialog(String value) {
        Intent intent = new Intent(getContext(), ContractDetailsActivity.class);
        intent.putExtra("contractNo", value);
        intent.putExtra("mTitle", "免预存");
        getContext().startActivity(intent);
    }

}
