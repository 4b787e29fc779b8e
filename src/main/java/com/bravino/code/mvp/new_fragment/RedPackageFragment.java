/*
 * Shows one page of red packets for the current state in a pull-to-refresh list and opens a
 * packet's detail screen on tap. The isUp flag picks the state: load sends 1 when it is true and 2
 * when false, and always asks for page 1. EventBus string events can change isUp and then reload,
 * while a MessageEvent reloads without changing it. The presenter answers through upDateUI, which
 * refills the list the adapter shares. The fragment registers on EventBus in initUI and
 * unregisters in onDestroy.
 */
package com.bravino.code.mvp.new_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravino.code.R;
import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.mvp.adpter.AtivityAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_activity.RedPackageActivity;
import com.bravino.code.mvp.presenter.RedPackagePresenter;
import com.bravino.code.mvp.view.IRedPackageView;
import com.bravino.code.util.SpaceItemmDecoration;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The red-packet list (红包大派送) shown by AcReListFragment and ActivityActivity. State 1 lists
 * the packets in progress (上线中), state 2 the ended or voided ones (已下线); the hosts switch
 * it with the string events "上线中"/"已下线" (and their "_1" forms). A voided packet ("downred")
 * or a new one (MessageEvent "switch") reloads the list.
 */
public class RedPackageFragment extends BaseFragment<IRedPackageView, RedPackagePresenter> implements IRedPackageView {
    RecyclerView recyclerView;
    LinearLayout empty_view;
    SmartRefreshLayout refreshLayout;
    AtivityAdapter ativityAdapter;
    /**
     * Starts true, so the first load asks for state 1.
     */
    boolean isUp = true;
    /**
     * The adapter gets this same list object, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<ActivityEntity.DataBean> mList = new ArrayList<>();

    public static RedPackageFragment newInstance() {
        Bundle args = new Bundle();
        RedPackageFragment fragment = new RedPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        empty_view = view.findViewById(R.id.empty_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    @Override
    public RedPackagePresenter createPresenter() {
        return new RedPackagePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_redpackage;
    }

    @Override
    public void initUI() {
        // The guard stops a second initUI call from registering twice, which EventBus would
        // refuse.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter gets isUp now; later changes reach it only through setUp in change.
        ativityAdapter = new AtivityAdapter(getActivity(), mList, 2, isUp);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemmDecoration(10));
        recyclerView.setAdapter(ativityAdapter);
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            load();
            // The header closes right away, before the presenter answers.
            refreshlayout.finishRefresh();
        });
        // A row or its edit icon opens the red packet read-only (tag 1), with its QR code.
        ativityAdapter.setOnItemClickListener((v, viewName, position) -> {
            Intent intent = new Intent(getContext(), RedPackageActivity.class);
            intent.putExtra("tag", 1);
            // position indexes mList, which matches the adapter's rows because both share the
            // list.
            intent.putExtra("dataBean", mList.get(position));
            intent.putExtra("isUp", isUp);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        load();
    }

    private void load() {
        getPresenter().getHongBaoList(getContext(), isUp ? 1 : 2, 1);
    }

    /**
     * Tags other than the four state names and downred are ignored, and downred keeps the current
     * state and only reloads. Example: "已下线_1" sets isUp to false, the adapter is told, and load
     * asks for state 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(String tag) {
        if (tag.equals("上线中") || tag.equals("上线中_1")) {
            isUp = true;
        } else if (tag.equals("已下线") || tag.equals("已下线_1")) {
            isUp = false;
        } else if (!tag.equals("downred")) {
            return;
        }
        // Before initUI the adapter is null, so the event still sets isUp but nothing reloads
        // until a later load reads it.
        if (ativityAdapter != null) {
            ativityAdapter.setUp(isUp);
            load();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreated(MessageEvent event) {
        if ("switch".equals(event.getMessage()) && ativityAdapter != null) {
            load();
        }
    }

    @Override
    public void setEnabledRecycle(boolean enabled) {
        recyclerView.setEnabled(enabled);
    }

    /**
     * A null list counts as empty, which shows empty_view and hides the list.
     */
    @Override
    public void upDateUI(List<ActivityEntity.DataBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        empty_view.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
        ativityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {
        setEnabledRecycle(true);
    }

    /**
     * Left empty, so a failed load keeps the rows that were shown before.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
