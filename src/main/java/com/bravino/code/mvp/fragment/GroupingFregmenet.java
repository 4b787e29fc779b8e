package com.bravino.code.mvp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bravino.code.R;
import com.bravino.code.entity.GroupingEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.MeCommentActivity;
import com.bravino.code.mvp.adpter.GroupFragAdpter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.SwipeRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 分组管理: the group list page of MeCommentActivity (key 17), beside ShopManagementFragmenet and
 * SellerFregmenet. Pages through getGrouping; rows (GroupFragAdpter) open the group editor or
 * delete the group. The host must be a MeCommentActivity, because the adapter is built with it.
 */
public class GroupingFregmenet extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    ListView lvGrouping;
    SwipeRefreshView srfGrouping;
    private boolean hadIntercept;
    private GroupFragAdpter groupFragAdpter;
    int pager = 1;

    public static GroupingFregmenet newInstance() {
        Bundle args = new Bundle();
        GroupingFregmenet fragment = new GroupingFregmenet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the sibling pages: the first back press is consumed and only sets the flag, every
     * later press returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (hadIntercept) {
            return false;
        } else {
            hadIntercept = true;
            return true;
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_grouping;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        lvGrouping = (ListView) view.findViewById(R.id.lv_grouping);
        srfGrouping = (SwipeRefreshView) view.findViewById(R.id.srf_grouping);
        return view;
    }

    @Override
    public void initUI() {
        MeCommentActivity groupActivity = (MeCommentActivity) getActivity();
        groupFragAdpter = new GroupFragAdpter(groupActivity);
        lvGrouping.setAdapter(groupFragAdpter);
        srfGrouping.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srfGrouping.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_blue_bright,
                R.color.colorPrimaryDark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark, android.R.color.holo_purple);
        srfGrouping.setOnRefreshListener(() -> {
            pager = 1;
            getGroupingList(1);
            srfGrouping.setRefreshing(false);
        });
        srfGrouping.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            // The view may be gone after the delay.
            if (srfGrouping == null) {
                return;
            }
            pager = pager + 1;
            getGroupingList(pager);
            srfGrouping.setLoading(false);
        }, 2000));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every return, so edits made in the group editor show up.
        pager = 1;
        getGroupingList(1);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    private void getGroupingList(final int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + page);
        APIRetrofit.getAPIService().getGrouping(RXRequest.getParams(map, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GroupingEntity groupingEntity) -> {
                    if (Tools.isAvailable(groupingEntity)) {
                        return;
                    }
                    onGroupingData(page, groupingEntity);
                }, throwable -> ToastUtils.showToast(getContext(), "网络异常"));
    }

    /**
     * Page 1 replaces the rows, later pages are appended. An empty later page only shows that
     * there is no more and steps pager back, so the next pull asks for it again.
     */
    private void onGroupingData(int page, GroupingEntity groupingEntity) {
        if (groupingEntity.getSuccess() == 1) {
            List<GroupingEntity.DataBean> data = groupingEntity.getData();
            if (data == null) {
                return;
            }
            if (page > 1 && data.size() == 0) {
                pager = page - 1;
                ToastUtils.showToast(getContext(), "没有更多的数据了");
                return;
            }
            groupFragAdpter.setdata(data, page > 1);
        } else {
            ToastUtils.showToast(getContext(), "" + groupingEntity.getErrMsg());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lvGrouping = null;
        srfGrouping = null;
    }
}
