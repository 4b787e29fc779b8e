/*
 * Lists order entries in the completed state, using four fixed rows built in init and a
 * FireOrderAdapter set to state 2. newInstance hands out one static instance until onDestroy
 * clears it; after that a new call builds a fresh fragment with an empty list. onCreateView builds
 * the view tree, adapter and refresh layout only on its first call and returns the cached mView
 * after that. The fragment itself is registered as the refresh and load-more listener.
 */
package com.bravino.code.mvp.new_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravino.code.R;
import com.bravino.code.mvp.new_adapter.FireOrderAdapter;
import com.bravino.code.mvp.new_entity.TestFireOrderBean;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class FireCompleteFragment extends Fragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Cached view tree; it outlives onDestroyView, so a later onCreateView returns it with its
     * adapter and listeners intact.
     */
    private View mView;
    private RecyclerView mRecyclerFire;
    private SmartRefreshLayout mRefreshLayoutFire;
    private ImageView mImageViewEmpty;//空视图
    private FireOrderAdapter mFireOrderAdapter;
    private int mState = 2;//1待操作2已完成3已取消
    private ArrayList<TestFireOrderBean> mOrderBeanList = new ArrayList<>();
    private static FireCompleteFragment fireCompleteFragment;

    public FireCompleteFragment() {
    }

    /**
     * 单例
     */

    public static FireCompleteFragment newInstance() {
        // Only the first call creates the fragment and gives it an empty arguments bundle; later
        // calls return that same object until onDestroy.
        if (fireCompleteFragment == null) {
            Bundle args = new Bundle();
            fireCompleteFragment = new FireCompleteFragment();
            fireCompleteFragment.setArguments(args);
        }
        return fireCompleteFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_fire_waiting_list, null);
            mRecyclerFire = (RecyclerView) mView.findViewById(R.id.recycler_fire);
            mRefreshLayoutFire = (SmartRefreshLayout) mView.findViewById(R.id.srl_outside_fire);
            mImageViewEmpty = (ImageView) mView.findViewById(R.id.iv_empty_fire);
            // init must run before setAdapter below, since it creates mFireOrderAdapter; keeping
            // it inside the null check stops the four rows being added again.
            init();
            mRecyclerFire.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerFire.setAdapter(mFireOrderAdapter);
            mRefreshLayoutFire.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
            mRefreshLayoutFire.setRefreshFooter(new ClassicsFooter(getContext()));
            mRefreshLayoutFire.setOnRefreshListener(this);
            mRefreshLayoutFire.setOnLoadmoreListener(this);
        }
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared whichever instance is being destroyed, so the next newInstance call builds a new
        // one.
        fireCompleteFragment = null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    /**
     * Passes getContext() to the adapter, so it needs the fragment attached, as it is when
     * onCreateView calls it.
     */
    public void init() {
        //添加数据
        mOrderBeanList.add(new TestFireOrderBean("A65桌", "20:33 通过扫码点餐", "2人点餐 共4项", "已完成"));
        mOrderBeanList.add(new TestFireOrderBean("A66桌", "20:33 通过扫码点餐", "2人点餐 共4项", "已完成"));
        mOrderBeanList.add(new TestFireOrderBean("A67桌", "20:33 通过扫码点餐", "2人点餐 共4项", "已完成"));
        mOrderBeanList.add(new TestFireOrderBean("A68桌", "20:33 通过扫码点餐", "2人点餐 共4项", "已完成"));
        //加载适配器
        mFireOrderAdapter = new FireOrderAdapter(getContext(), mOrderBeanList);
        mFireOrderAdapter.setState(mState);
        mFireOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
