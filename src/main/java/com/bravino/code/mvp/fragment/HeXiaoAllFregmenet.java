/*
 * Shows records from getKaQuanXiangQingDetail in a sticky-header list inside a pull-to-refresh
 * layout, with one header per group the server returns. A refresh sets hasMore to false and pager
 * to 1, then fetches page 1. A load-more waits two seconds, increases pager and fetches that page.
 * Both responses reach onHexiaoAllFragView, where hasMore chooses between replacing and appending
 * rows, and each row gets a headId naming its group. The host must be a HexiaoJiluActivity, whose
 * ViewPager listener ends the refresh and load-more animations; views are bound in onCreateView
 * and released, with in-flight requests, in onDestroyView.
 */
package com.bravino.code.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.HexiaoJiluActivity;
import com.bravino.code.mvp.activity.KaQuanDetailNewActivity;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.CustomGreyRefreshHeader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 核销记录全部
 */
public class HeXiaoAllFregmenet extends Fragment {
    public static final String TAG = "HeXiaoAllFregmenet";
    /**
     * The generated view binding fills stickylist, srl and empty_view in onCreateView, and unbind
     * sets them to null in onDestroyView, so they must stay non-private and are null once the view
     * is gone.
     */
    StickyListHeadersListView stickylist;
    SmartRefreshLayout srl;
    View empty_view;
    Unbinder unbinder;
    private TextView tvEmpty;

    private stickListAdpter stickListAdpter_2;
    /**
     * Holds the rows of every loaded group, in order. The adapter receives this list by reference,
     * so clearing it or adding to it here changes what the list shows after the next notify.
     */
    ArrayList<KaQuanXiangQingEntity.DataBean.ListBean> bodylist = new ArrayList<>();
    /**
     * The last page requested. It is 1 after a refresh, goes up with each load-more and goes back
     * down through rollBackPager when that page fails.
     */
    private int pager = 1;
    /**
     * Chooses the branch in onHexiaoAllFragView: false replaces the list with page 1 and true
     * appends a page. Each response sets it just before it is handled.
     */
    private boolean hasMore= false;
    /**
     * The number of groups now in bodylist, which is also the headId the next appended group
     * receives.
     */
    private int headsize;
    private static HeXiaoAllFregmenet fragment;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Holds the delayed load-more runnable so a refresh can cancel it.
     */
    private final Handler loadMoreHandler = new Handler();
    /**
     * Collects the subscription of every request so onDestroyView can cancel responses that would
     * otherwise reach unbound views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hexiao_all, null, false);
        // Fills the view fields through HeXiaoAllFregmenet_ViewBinding. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created empty before initData runs, so a response always finds it
        // present.
        stickListAdpter_2 = new stickListAdpter(getActivity());
        stickylist.setAdapter(stickListAdpter_2);
        stickylist.setVerticalScrollBarEnabled(false);
        stickylist.setFastScrollEnabled(false);

        // tvEmpty sits inside empty_view and holds the message for an empty first page.
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);
        // Ends the running progress animation when the user swipes or switches pages of the host
        // ViewPager. Because of the cast when the listener is registered, a host other than
        // HexiaoJiluActivity throws ClassCastException.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("22","onPageScrolled");
                // unbind in onDestroyView nulls srl; the listener is removed there as well, and
                // the check guards srl.
                if (srl != null) {
                    srl.finishRefresh();
                    Log.e("22","onPageScrolled走了吗");
                }
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("22","onPageSelected");
                if (srl != null) {
                    Log.e("22","onPageScrolled走了吗55555");
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("22","onPageScrollStateChanged");

            }
        };
        ((HexiaoJiluActivity)getActivity()).getVpHexiao().addOnPageChangeListener(pageChangeListener);


        // The listeners are in place before the first fetch. That fetch starts with pager at 1 and
        // hasMore false, so its response fills the list from scratch.
        initUI();
        initData();

    }

    public void initUI() {

        srl.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        srl.setRefreshFooter(new ClassicsFooter(getContext()));
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                hasMore=true;
                // While a refresh is running nothing is posted, so the load-more gesture is
                // dropped and pager stays the same.
                if (!srl.isRefreshing()) {
                    // The page is requested two seconds later. The footer closes right after the
                    // request is sent, not when it returns.
                    loadMoreHandler.postDelayed(() -> {
                        pager += 1;
                        loadMoreData(pager);
                        if (srl != null) {
                            refreshlayout.finishLoadmore();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新重新从第一页开始，替换已有数据
                hasMore = false;
                pager = 1;
                // Drops any load-more still waiting in the handler, so it cannot append an old
                // page to the reloaded list.
                loadMoreHandler.removeCallbacksAndMessages(null);
                refreshlayout.finishLoadmore();
                initData();
                // Both indicators end as soon as the request starts; the list changes later, when
                // the response arrives.
                refreshlayout.finishRefresh();
            }
        });

    }

    /**
     * Requests one later page with type 1. The parameter hides the field, so the callbacks pass
     * the page this call asked for, not whatever pager holds when they run.
     */
    private void loadMoreData(int pager) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page","" + pager);
        map.put("type","1");


        Observable<KaQuanXiangQingEntity> articleList = APIRetrofit.getAPIService().getKaQuanXiangQingDetail(RXRequest.getParams(map, getContext()));
        articleList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<KaQuanXiangQingEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(KaQuanXiangQingEntity kaQuanXiangQingEntity) {
                // Any success value other than 1 steps the page counter back and shows a message.
                if (kaQuanXiangQingEntity.getSuccess()==1){
                    // Sets the append branch for this response, whatever a refresh did to the flag
                    // in the meantime.
                    hasMore = true;
                    onHexiaoAllFragView(kaQuanXiangQingEntity);
                } else {
                    rollBackPager(pager);
                    Toast.makeText(App.getApp().getApplicationContext(),"加载失败",Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Throwable e) {
                // pager was already bumped, so it is stepped back and the next load-more asks for
                // the failed page again.
                rollBackPager(pager);
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    Toast.makeText(App.getApp().getApplicationContext(),"网络异常",Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {//判断连接异常
                    Toast.makeText(App.getApp().getApplicationContext(),"连接失败",Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("onError:", "error:"+e.getMessage());
                    Toast.makeText(App.getApp().getApplicationContext(),"检查网络状态",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onComplete() {


            }
        });

    }

    /**
     * Steps pager back by one only if it still equals the failed page, so a refresh or newer
     * load-more that changed pager in between is left alone. Example: page 3 fails while pager is
     * 3, so pager becomes 2 and the next load-more asks for 3 again; if a refresh has set pager to
     * 1 first, it stays 1.
     */
    private void rollBackPager(int failedPager) {
        if (pager == failedPager) {
            pager = failedPager - 1;
        }
    }

    /**
     * Runs for the first load and for every refresh.
     */
    public void initData() {
        getDataRefres(getContext(), "" + pager);
    }

    /**
     * Always sends page 1, whatever is passed. Only a success value of 1 reaches
     * onHexiaoAllFragView; any other value changes nothing and shows no message.
     */
    private void getDataRefres(Context mContext, String id) {
        HashMap<String, String> map_1 = new HashMap<>();
        map_1.put("page","1");


        Observable<KaQuanXiangQingEntity> kaQuanXiangQingEntityObservable = APIRetrofit.getAPIService().getKaQuanXiangQingDetail(RXRequest.getParams(map_1, mContext));
        kaQuanXiangQingEntityObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<KaQuanXiangQingEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(KaQuanXiangQingEntity hexiaoEntity) {
                if (hexiaoEntity.getSuccess() == 1) {
                    // Forces the replace branch, which clears bodylist and numbers the groups
                    // again from 0.
                    hasMore = false;
                    onHexiaoAllFragView(hexiaoEntity);


                }

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    Toast.makeText(App.getApp().getApplicationContext(),"网络异常",Toast.LENGTH_SHORT).show();
                } else if (e instanceof ConnectException) {//判断连接异常
                    Toast.makeText(App.getApp().getApplicationContext(),"连接失败",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(App.getApp().getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Turns one response into rows. Each DataBean is a group, and its ListBeans get a shared
     * headId so the sticky list draws one header per group. hasMore chooses append, where ids
     * continue from headsize, or replace, where ids restart at 0 and headsize becomes the group
     * count.
     */
    public void onHexiaoAllFragView(KaQuanXiangQingEntity data) {

        Log.e(TAG,"onHexiaoAllFragView: "+hasMore);
        if (hasMore){
        if (data.getSuccess() == 1) {
            List<KaQuanXiangQingEntity.DataBean> dataBeanList = data.getData();
            int size = dataBeanList.size();

            // An empty later page only shows a toast; the list and headsize stay as they are.
            if (size == 0) {
                ToastUtils.showToast(getContext(), "没有更多的数据了");

            } else if (size > 0) {
                for (int i = 0; i < size; i++) {
                    KaQuanXiangQingEntity.DataBean dataBean = dataBeanList.get(i);
                    List<KaQuanXiangQingEntity.DataBean.ListBean> list = dataBean.getList();
                    for (KaQuanXiangQingEntity.DataBean.ListBean listBean : list) {
                        // Example: after a refresh with 3 groups (ids 0,1,2, headsize 3), a
                        // two-group page gets ids 3 and 4, and headsize ends at 5.
                        listBean.setHeadId(headsize);
                        bodylist.add(listBean);
                    }
                    // Counted once per group, even for a group with no rows, so ids stay unique
                    // across pages.
                    headsize++;
                }
                if (stickListAdpter_2 != null)
                    stickListAdpter_2.setBodyList(bodylist);

            }

        }
        }else {
            if (data.getSuccess() == 1) {
                List<KaQuanXiangQingEntity.DataBean> dataBeanList = data.getData();
                int size = dataBeanList.size();
                // Set to this page's group count, so a following load-more continues numbering
                // after these groups.
                headsize=size;

                // An empty first page shows the empty view and its text, and leaves bodylist and
                // the adapter untouched.
                if (size > 0) {
                    empty_view.setVisibility(View.GONE);
                    // Cleared in place, so the adapter, which holds this same list, sees the new
                    // rows once notified.
                    bodylist.clear();
                    for (int i = 0; i < size; i++) {
                        KaQuanXiangQingEntity.DataBean dataBean = dataBeanList.get(i);
                        List<KaQuanXiangQingEntity.DataBean.ListBean> list = dataBean.getList();
                        for (KaQuanXiangQingEntity.DataBean.ListBean listBean : list) {
                            listBean.setHeadId(i);
                            bodylist.add(listBean);
                        }
                    }
                    if (stickListAdpter_2 != null)
                        stickListAdpter_2.setBodyList(bodylist);

                } else {
                    empty_view.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂没有该类型的卡券核销记录");
                }

            }
        }
    }

    /**
     * Adapter over the flat row list. Rows with equal headId share one sticky header, so the rows
     * of a group must sit next to each other, which the in-order adds above keep.
     */
    class stickListAdpter extends BaseAdapter implements StickyListHeadersAdapter {
        private List<KaQuanXiangQingEntity.DataBean.ListBean> bodyList = new ArrayList<>();
        private Context context;

        public stickListAdpter(FragmentActivity activity) {
            this.context = activity;
        }

        /**
         * Stores the list by reference, not as a copy, then redraws.
         */
        public void setBodyList(ArrayList<KaQuanXiangQingEntity.DataBean.ListBean> bodyList) {
            this.bodyList = bodyList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return bodyList != null ? bodyList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return bodyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BodyHolder bodyHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_hexiao, parent, false);
                bodyHolder = new BodyHolder(convertView);
                convertView.setTag(bodyHolder);
            } else {
                bodyHolder = (BodyHolder) convertView.getTag();
            }
            bodyHolder.tv_hx_title.setText(bodyList.get(position).getName());
            bodyHolder.tv_hx_zhekou.setText(bodyList.get(position).getDescription());
            // usetime is split on spaces and only its second piece is shown, so "A B" shows "B".
            // With no space, the time view is blanked.
            String[] split = bodyList.get(position).getUsetime().split(" ");
            if (split.length >= 2)
                bodyHolder.tv_hx_time.setText(split[1]);
            else bodyHolder.tv_hx_time.setText("");
            bodyHolder.tv_hx_seller.setText(bodyList.get(position).getSiteusername());
            // The listener is set again on each bind, so a recycled row opens the entry at its
            // current position.
            convertView.setOnClickListener(v -> {

                KaQuanXiangQingEntity.DataBean.ListBean listBean = bodyList.get(position);
                //点击进入详情界面
                Intent intent = new Intent(getActivity(), KaQuanDetailNewActivity.class);
                // The detail screen receives the row under "Data" and the tag "quanbu"; this
                // putExtra overload needs ListBean to be Serializable or Parcelable.
                intent.putExtra("Data", listBean);
                intent.putExtra("tag", "quanbu");
                startActivity(intent);

            });
            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeadHolder headHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_pmr_header_hexiao, parent, false);
                headHolder = new HeadHolder(convertView);
                convertView.setTag(headHolder);
            } else {
                headHolder = (HeadHolder) convertView.getTag();
            }
            // The list asks for the header with one row of the group, and that row's date is
            // shown.
            headHolder.tvTime.setText(bodyList.get(position).getDate());
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // Equal ids mark one group; onHexiaoAllFragView assigns the values.
            return bodyList.get(position).getHeadId();
        }

        class HeadHolder {
            private TextView tvTime;

            public HeadHolder(View convertView) {
                tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            }
        }

        class BodyHolder {
            private final TextView tv_hx_title;
            private final TextView tv_hx_zhekou;
            private final TextView tv_hx_time;
            private final TextView tv_hx_seller;

            public BodyHolder(View convertView) {
                tv_hx_title = (TextView) convertView.findViewById(R.id.tv_hx_title);
                tv_hx_zhekou = (TextView) convertView.findViewById(R.id.tv_hx_zhekou);
                tv_hx_time = (TextView) convertView.findViewById(R.id.tv_hx_time);
                tv_hx_seller = (TextView) convertView.findViewById(R.id.tv_hx_seller);
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled first, so their callbacks cannot touch views after unbind
        // sets them to null.
        disposables.clear();
        ((HexiaoJiluActivity)getActivity()).getVpHexiao().removeOnPageChangeListener(pageChangeListener);
        // Sets the bound view fields to null. A second call throws, so this must run once per
        // view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loaded rows are dropped only when the fragment itself goes. When only the view is
        // rebuilt they stay until the page-1 load started in onViewCreated replaces them.
        bodylist.clear();
    }

}
