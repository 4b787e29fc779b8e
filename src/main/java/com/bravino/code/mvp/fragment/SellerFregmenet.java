/*
 * Fragment that shows a paged list in a ListView wrapped by a SwipeRefreshView, with pages fetched
 * through SellerPresenter.getSeller(context, page) and delivered back to onSellerData, which hands
 * them to SellerFragAdpter. The int field pager is shared by onResume, pull-to-refresh, delayed
 * load-more and onSellerData. onResume and refresh reset it to 1, load-more raises it, and each
 * response is judged against it. onCreateView binds the view fields, and onDestroyView releases
 * them.
 */
package com.bravino.code.mvp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravino.code.R;
import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.mvp.activity.MeCommentActivity;
import com.bravino.code.mvp.adpter.SellerFragAdpter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.presenter.SellerPresenter;
import com.bravino.code.mvp.view.SellerView;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.SwipeRefreshView;

import java.util.List;

public class SellerFregmenet extends BaseFragment<SellerView, SellerPresenter> implements SellerView{
    @BindView(R.id.lv_jiesuan_center)
    ListView lvJiesuanCenter;
    @BindView(R.id.srf_jiesuancenter)
    SwipeRefreshView srfJiesuancenter;
    Unbinder unbinder;
    /**
     * Makes onBackPressed consume only the first back press: it returns true once, then false on
     * every later call, since nothing shown resets the flag.
     */
    private boolean hadIntercept;
    private SellerFragAdpter sellerFragAdpter;
    /**
     * Last page number requested; it is compared with the page index of each response to set
     * hasMore.
     */
    int pager = 1;
    /**
     * Recomputed from each response; it is passed on to the adapter together with the page data.
     */
    private  boolean hasMore;
    public static SellerFregmenet newInstance() {
        // The argument bundle stays empty; the fragment reads nothing from it.
        Bundle args = new Bundle();
        SellerFregmenet fragment = new SellerFregmenet();
        fragment.setArguments(args);
        return fragment;
    }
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
        return R.layout.fragment_seller;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Binding the returned view fills the @BindView fields; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI() {
        // The cast throws ClassCastException unless the host activity is a MeCommentActivity.
        MeCommentActivity sellerActivity= (MeCommentActivity) getActivity();;
        sellerFragAdpter=new SellerFragAdpter(sellerActivity);
        lvJiesuanCenter.setAdapter(sellerFragAdpter);
        srfJiesuancenter.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srfJiesuancenter.setColorSchemeResources(R.color.colorAccent,android.R.color.holo_blue_bright,
                R.color.colorPrimaryDark, android.R.color.holo_orange_dark,android.R.color.holo_red_dark,android.R.color.holo_purple);
        srfJiesuancenter.measure(0,0);
        srfJiesuancenter.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always asks for page 1 and restarts paging at 1. The spinner
                // is cleared right after the request is issued.
                pager=1;
                getPresenter().getSeller(getContext(),"1");
                srfJiesuancenter.setRefreshing(false);
            }
        });
        srfJiesuancenter.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 2000 ms before asking for the next page; the load indicator is cleared
                // only when the delayed task runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // unbind() in onDestroyView sets this field to null, so a task that fires
                        // after the view is gone returns here without requesting or touching
                        // views.
                        if (srfJiesuancenter == null) {
                            return;
                        }
                        // For example, with pager at 1 this requests page "2" and leaves pager at
                        // 2.
                        pager=pager+1;
                        getPresenter().getSeller(getContext(),""+pager);
                        srfJiesuancenter.setLoading(false);
                    }
                },2000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, discarding the load-more position.
        getPresenter().getSeller(getContext(),"1");
        pager=1;
    }

    @Override
    public SellerPresenter createPresenter() {
        return new SellerPresenter(getApp());
    }

    @Override
    public void showProgress() {
        LogUtils.e("2");
    }

    @Override
    public void onCompleted() {
        LogUtils.e("3");
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSellerData(SellerNumberEntity sellerNumberEntity) {
        // For example, page index 3 with pager 2 gives hasMore true, and page index 2 with pager 2
        // gives false. The two branches below differ only in the flag passed to setdata.
        if(sellerNumberEntity.getPageIndex()>pager){
            hasMore=true;
        }else if(sellerNumberEntity.getPageIndex()<=pager){
            hasMore=false;
        }
        if(hasMore){
            if(sellerNumberEntity.getSuccess()==1){
                List<SellerNumberEntity.DataBean> data = sellerNumberEntity.getData();
                // An empty page shows a toast and leaves the adapter unchanged; a null list is
                // skipped silently.
                if(data!=null && data.size()==0){
                    ToastUtils.showToast(getContext(),"没有更多的数据了");
                    return;
                }
                if(data!=null){
                    sellerFragAdpter.setdata(data,hasMore);
                }
            }else{
                // String concatenation turns a null error message into the text "null".
                ToastUtils.showToast(getContext(),""+sellerNumberEntity.getErrMsg());
            }
        }else {
            if(sellerNumberEntity.getSuccess()==1){
                List<SellerNumberEntity.DataBean> data = sellerNumberEntity.getData();
                if(data!=null && data.size()==0){
                    ToastUtils.showToast(getContext(),"没有更多的数据了");
                    return;
                }
                if(data!=null){
                    sellerFragAdpter.setdata(data,hasMore);
                }
            }else{
                ToastUtils.showToast(getContext(),""+sellerNumberEntity.getErrMsg());
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both bound view fields; the delayed load-more task relies on that null.
        unbinder.unbind();
    }
}
