/*
 * Lists activities in a swipe-menu RecyclerView backed by mList, which is passed to the adapter;
 * each change to mList is followed by notifyDataSetChanged. Sticky EventBus string events choose
 * between the online list (type 1) and the offline list (type 2) through isUp, and requests go
 * through the presenter, whose results arrive in upDateUI. Swiping an item offers a delete that
 * calls the presenter and removes the item locally, and pull-to-refresh clears the list and
 * reloads the current type.
 */
package com.bravino.code.mvp.new_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.mvp.adpter.AtivityAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_activity.ActivityCreateActivity;
import com.bravino.code.mvp.presenter.ActivityPresenter;
import com.bravino.code.mvp.view.IActivityView;
import com.bravino.code.util.SpaceItemmDecoration;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.bravino.code.view.LoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcitivityFrament extends BaseFragment<IActivityView, ActivityPresenter> implements IActivityView {
    SwipeMenuRecyclerView recyclerView;
    LinearLayout empty_view;
    SmartRefreshLayout refreshLayout;
    AtivityAdapter ativityAdapter;
    /**
     * True selects list type 1 and false selects type 2; it starts true, matching initData's type
     * 1 load.
     */
    Boolean isUp = true;

    private List<ActivityEntity.DataBean> mList = new ArrayList<>();
    LoadingDialog ld;

    public static AcitivityFrament newInstance() {
        Bundle args = new Bundle();
        AcitivityFrament fragment = new AcitivityFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCompleted() {
        if (ld != null && !ld.isShow()) {
            ld.close();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void change(String tag) {
        if (tag.equals("上线中_1")) {
            //上线中
            mList.clear();
            if (ativityAdapter != null) ativityAdapter.notifyDataSetChanged();
            isUp = true;
        }
        if (tag.equals("已下线_1")) {
            mList.clear();
            if (ativityAdapter != null) ativityAdapter.notifyDataSetChanged();
            isUp = false;
        }
        if (isVisible()) {
            if (tag.equals("上线中_1")) {
                getPresenter().getActivityList(1, getContext());
            }
            if (tag.equals("已下线_1")) {
                getPresenter().getActivityList(2, getContext());
            }
        }
        if (tag.equals("down")) {
            if (isUp) {
                getPresenter().getActivityList(1, getContext());
            } else {
                getPresenter().getActivityList(2, getContext());
            }
        }
        if (tag.equals("up")) {
            if (isUp) {
                getPresenter().getActivityList(1, getContext());
            } else {
                getPresenter().getActivityList(2, getContext());
            }
        }
    }


    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Adds a single delete item to the right-hand menu, as wide as the avatar_large
            // dimension and as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.avatar_large);
            SwipeMenuItem itemDelete = new SwipeMenuItem(getContext())
                    .setBackground(R.color.blight_gray)
                    .setText("删除")
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(itemDelete);
        }
    };


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the list changes under it.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // -1: the right-hand menu, which holds the delete item
            if (direction == -1) {
                // The id is read before the removal, because remove shifts later positions down by
                // one.
                getPresenter().deleteActivity(mList.get(adapterPosition).getId(), getContext());
                mList.remove(adapterPosition);
                ativityAdapter.notifyDataSetChanged();
            }

        }
    };

    @Override
    public void initUI() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ativityAdapter = new AtivityAdapter(getActivity(), mList, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemmDecoration(10));
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setAdapter(ativityAdapter);

        // refresh
        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        // Both branches clear the list and notify the adapter before the request, so stale rows
        // are gone while it loads; only the type passed differs.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (isUp) {
                mList.clear();
                ativityAdapter.notifyDataSetChanged();
                getPresenter().getActivityList(1, getContext());
                refreshlayout.finishRefresh();
            } else {
                mList.clear();
                ativityAdapter.notifyDataSetChanged();
                getPresenter().getActivityList(2, getContext());
                refreshlayout.finishRefresh();
            }
        });

        ativityAdapter.setOnItemClickListener((v, viewName, position) -> {
            if (viewName == AtivityAdapter.ViewName.PRACTISE) {
                //跳转吧————编辑
                Intent intent = new Intent(getContext(), ActivityCreateActivity.class);
                intent.putExtra("tag", 1);
                // The position indexes mList directly; the item is sent for editing with tag 1.
                intent.putExtra("dataBean", mList.get(position));
                startActivity(intent);
            }
        });


    }

    @Override
    public void initData() {
        // The first load always asks for type 1, the online list.
        getPresenter().getActivityList(1, getContext());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_activity;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void upDateUI(List<ActivityEntity.DataBean> list) {
        if (mList.size() != 0) {
            mList.clear();
        }
        if (refreshLayout.isRefreshing()) {
            if (list.size() == 0) {
                mList.clear();
                ativityAdapter.notifyDataSetChanged();
                empty_view.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                return;
            }
        }
        mList.addAll(list);
        if (mList.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ativityAdapter.notifyDataSetChanged();
        }
    }
}
