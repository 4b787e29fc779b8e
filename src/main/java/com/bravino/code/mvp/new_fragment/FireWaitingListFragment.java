/*
 * Shows a list of order cards built from four hard-coded TestFireOrderBean rows in a RecyclerView
 * inside a SmartRefreshLayout. newInstance hands out one shared instance, and onDestroy clears it.
 * onCreateView inflates the layout and calls init only when no view is cached, so the sample rows
 * and the adapter are created once per instance. Load more appends a row, setNoticeRefresh removes
 * the row at index 1, and refresh only ends the animation. All three mutate the same list the
 * adapter holds and then call notifyDataSetChanged.
 */
package com.bravino.code.mvp.new_fragment;

import android.os.Bundle;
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

public class FireWaitingListFragment extends Fragment implements OnRefreshListener,OnLoadmoreListener{


    private RecyclerView mRecyclerFire;
    private SmartRefreshLayout mRefreshLayoutFire;
    private ImageView mImageViewEmpty;

    private View mView;
    /**
     * Instance shared through newInstance. onDestroy sets it to null so that the next newInstance
     * call builds a new fragment.
     */
    private static FireWaitingListFragment mListFragment;
    /**
     * Handed to the adapter once in init. Nothing shown changes it, so the adapter always receives
     * state 0.
     */
    private int mState = 0;
    private FireOrderAdapter mFireOrderAdapter;
    /**
     * The adapter is built over this same list, so every add or remove here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private ArrayList<TestFireOrderBean> mOrderBeanList = new ArrayList<>();

    public FireWaitingListFragment(){};

    /**
     * Lazy singleton. The first call creates the fragment with an empty Bundle, and later calls
     * return that object until onDestroy clears it.
     */
    public static FireWaitingListFragment newInstance(){

        if (mListFragment == null){

            Bundle bundle = new Bundle();
            mListFragment = new FireWaitingListFragment();
            mListFragment.setArguments(bundle);
        }
        return mListFragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mListFragment = null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mView survives view recreation, so a second onCreateView returns the cached view without
        // inflating again or re-running init, which would otherwise append four more rows.
        if (mView == null){

            mView = inflater.inflate(R.layout.fragment_fire_waiting_list,null);
            mRecyclerFire = mView.findViewById(R.id.recycler_fire);
            mRefreshLayoutFire = mView.findViewById(R.id.srl_outside_fire);
            mImageViewEmpty = mView.findViewById(R.id.iv_empty_fire);

            // Must run before setAdapter below, because init is what creates mFireOrderAdapter.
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

    /**
     * Appends four rows on each call, so a second call would give eight rows and a new adapter
     * over the same list.
     */
    public void init(){

        mOrderBeanList.add(new TestFireOrderBean("A85桌","20:33 通过扫码点餐","2人点餐 共4项","已完成"));
        mOrderBeanList.add(new TestFireOrderBean("A86桌","20:33 通过扫码点餐","2人点餐 共4项","已完成"));
        mOrderBeanList.add(new TestFireOrderBean("A87桌","20:33 通过扫码点餐","2人点餐 共4项","已完成"));
        mOrderBeanList.add(new TestFireOrderBean("A88桌","20:33 通过扫码点餐","2人点餐 共4项","已完成"));


        mFireOrderAdapter = new FireOrderAdapter(getContext(),mOrderBeanList);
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

    //移除第二项并刷新列表
    public void setNoticeRefresh(){


        // Needs at least two rows or remove(1) throws IndexOutOfBoundsException. For example,
        // after init the list goes from four rows to three, with the second one removed.
        mOrderBeanList.remove(1);

        mFireOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        // Ends the footer animation before appending, so each load-more grows the list by exactly
        // one row, for example from 4 to 5.
        refreshlayout.finishLoadmore(); //加载完成

        mOrderBeanList.add(new TestFireOrderBean("A86桌","20:33 通过扫码点餐","2人点餐 共4项","已完成"));

        mFireOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Only stops the header animation; the list data is left unchanged.
        refreshLayout.finishRefresh(); //刷新完成
    }
}
