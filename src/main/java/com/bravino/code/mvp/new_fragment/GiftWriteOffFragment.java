/*
 * Shows write-off summary counts and a paged list of write-off records loaded through
 * GiftWriteOffPresenter. Every resume requests the summary and page 1. Pull-to-refresh resets to
 * page 1, and load-more increments the page, each after a 2000 ms delay. When results arrive,
 * upOffList reads the current pager to decide whether to replace the list, toggling the empty
 * view, or to append to it. showProgress opens a LoadingDialog that onCompleted closes.
 */
package com.bravino.code.mvp.new_fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_adapter.WriteOffRecordAdapter;
import com.bravino.code.mvp.new_entity.WriteOffListEntity;
import com.bravino.code.mvp.new_entity.WriteOffReportEntity;
import com.bravino.code.mvp.presenter.GiftWriteOffPresenter;
import com.bravino.code.mvp.view.IGiftWriteOffView;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.bravino.code.view.LoadingDialog;

import java.util.List;

public class GiftWriteOffFragment extends BaseFragment<IGiftWriteOffView, GiftWriteOffPresenter> implements IGiftWriteOffView {


    TextView tvConsumeNum;
    TextView tvTodayWriteOff;
    TextView tvHadWriteOff;
    RecyclerView rlvWriteOffList;
    SmartRefreshLayout refreshLayout;
    View empty_view;


    LoadingDialog ld;
    private WriteOffRecordAdapter writeOffRecordAdapter;
    boolean hasMore = false;
    /**
     * 1-based page number, sent to the presenter as a string. upOffList reads it when data comes
     * back, so it must already hold the page that was requested.
     */
    int pager = 1;
    private TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initUI() {
        // Expects the view fields and empty_view to be bound before initUI runs, because it
        // dereferences them directly.
        rlvWriteOffList.setLayoutManager(new LinearLayoutManager(getContext()));
        writeOffRecordAdapter = new WriteOffRecordAdapter(getContext());
        rlvWriteOffList.setAdapter(writeOffRecordAdapter);

        refreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadmore(true);
        // Waits 2000 ms, then sets pager to 1 and requests page "1", so the response replaces the
        // list. It also re-enables load more that an earlier load may have marked finished.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            pager = 1;
            getPresenter().getWriteOffList("1",getContext());
            refreshlayout.finishRefresh();
            refreshlayout.setLoadmoreFinished(false);
            hasMore = false;

        }, 2000));
        // The page is incremented before the request, for example 1 becomes 2 and "2" is
        // requested. Because pager is no longer 1, the result is appended.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            pager++;
            getPresenter().getWriteOffList(pager +"",getContext());
            // The footer is finished as soon as the request is issued, not when the data arrives.
            refreshlayout.finishLoadmore();
            hasMore = true;
        }, 2000));

        // tv_empty is looked up inside empty_view rather than the root view.
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getWriteOffReport(getContext());
        // pager is reset on every resume, so upOffList replaces the list with the first page.
        pager = 1;
        getPresenter().getWriteOffList(pager+"",getContext());
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showProgress() {

        showDialog();
    }

    @Override
    public void onCompleted() {

        // ld is created only by showDialog, so showProgress must have run before this call.
        ld.close();
    }


    @Override
    public GiftWriteOffPresenter createPresenter() {
        return new GiftWriteOffPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_write_off_record;
    }

    @Override
    public void upOffReport(WriteOffReportEntity entity) {
        // Numbers are turned into strings because setText with an int would be read as a string
        // resource id.
        tvConsumeNum.setText(entity.getData().getExChangeCount() + "");
        tvTodayWriteOff.setText(entity.getData().getTodayWriteOffCount() + "");
        tvHadWriteOff.setText(entity.getData().getWriteOffCount() + "");
    }

    @Override
    public void upOffList(List<WriteOffListEntity.DataBean> dataBeanList) {
        // Page 1 replaces the adapter data and switches between the empty view and the list; for
        // example, an empty page 1 shows empty_view and hides the list. Later pages only append,
        // so visibility is left as it was.
        if(pager == 1){
            if (dataBeanList.size() == 0){
                empty_view.setVisibility(View.VISIBLE);
                rlvWriteOffList.setVisibility(View.GONE);
                writeOffRecordAdapter.refresh(dataBeanList);
            }  else {
                empty_view.setVisibility(View.GONE);
                rlvWriteOffList.setVisibility(View.VISIBLE);
                writeOffRecordAdapter.refresh(dataBeanList);
            }
        }else {
            writeOffRecordAdapter.loadmore(dataBeanList);
        }
    }


    /**
     * 显示加载对话框
     */
    public  void showDialog(){

        // Each call creates a new dialog and overwrites ld, so onCompleted closes only the most
        // recent one.
        ld = new LoadingDialog(getContext(), "加载中");
        ld.show();
    }
}
