/*
 * Shows a paged list of member records in a ListView, with pull-to-refresh, load-more, and a
 * header icon that toggles sorting by money. Requests ask the server for type "2", but only
 * entries whose own type is "1" are kept. Control runs from onActivityCreated through initUi to
 * initData, whose response goes to onMemberlistView and then to MyAdpter.setData, which also hands
 * the list to the host MemberActivity. pager, hasMore, EndLists and the adapter's mList are shared
 * across these calls. onDestroyView cancels pending delayed tasks and requests before unbinding.
 */
package com.bravino.code.mvp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.MemberConsumptionAndRechargeEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.MemberActivity;
import com.bravino.code.util.MoneySort;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.SwipeRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MemberXiaofeiFragment extends Fragment {

    @BindView(R.id.img_up1)
    ImageView imgUp1;
    @BindView(R.id.lv_member_list)
    ListView lvMemberList;
    @BindView(R.id.srv)
    SwipeRefreshView srv;
    Unbinder unbinder;
    /**
     * Starts false, so the first tap on img_up1 shows the up icon and calls setMoneyUp; a refresh
     * sets it back to false.
     */
    private Boolean ischeck1 = false;
    private MyAdpter mMyAdpter;
    /**
     * Collects the type "1" entries from the responses passed to onMemberlistView since the last
     * non-empty page-1 response.
     */
    public List<MemberConsumptionAndRechargeEntity.DataBean> EndLists = new ArrayList<MemberConsumptionAndRechargeEntity.DataBean>();
    /**
     * The page the next load-more asks for, after adding one; a refresh sets it back to 1 and
     * requests page 1.
     */
    private int pager = 1;
    /**
     * Chooses in onMemberlistView between appending a page (true) and replacing the list (false).
     * A page-1 response sets it to false, and a later page with data sets it to true.
     */
    private Boolean hasMore;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_xiaofeijine)
    TextView tvXiaofeijine;
    private MoneySort moneySort;
    /**
     * Created on the thread that builds the fragment, so delayed refresh and load-more tasks run
     * there; onDestroyView removes any that are still pending.
     */
    private final Handler mHandler = new Handler();
    /**
     * Holds every request subscription so onDestroyView can dispose them all at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_xiaofei, null, false);
        // The returned Unbinder is kept for onDestroyView, which uses it to null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before initUi starts the first request, because the response
        // handler calls mMyAdpter.setData.
        mMyAdpter = new MyAdpter();
        lvMemberList.setAdapter(mMyAdpter);
        initUi();
        initEvent();

    }

    private void initUi() {
        srv.setProgressBackgroundColorSchemeResource(android.R.color.white);//设置下拉进度的背景颜色，默认就是白色的
        srv.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_blue_bright,
                R.color.colorPrimaryDark, android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark, android.R.color.holo_purple);
        srv.measure(0, 0);//通知系统去测量边距的高度
        initdata();
    }

    /**
     * Sends the current pager as a string, which is "1" on first load.
     */
    private void initdata() {
        String page = pager + "";
        initData(page);
    }

    /**
     * Alternates between two sorts. When ischeck1 is false, the tap shows the up icon and calls
     * setMoneyUp; when it is true, the tap shows the down icon and calls setMoneyDown. Either way
     * the flag is flipped.
     */
    @OnClick(R.id.img_up1)
    public void onViewClicked() {
        if (ischeck1) {
            imgUp1.setImageResource(R.drawable.img_member_down);
            this.ischeck1 = !ischeck1;
            mMyAdpter.setMoneyDown();
        } else {
            imgUp1.setImageResource(R.drawable.img_member_up);
            this.ischeck1 = !ischeck1;
            mMyAdpter.setMoneyUp();
        }

    }

    private void initEvent() {
        // moneySort is created after initUi has already sent the first request; the adapter's sort
        // methods skip sorting while it is still null.
        moneySort = new MoneySort();
        srv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the neutral sort icon again, but the list is not re-sorted; page 1
                // replaces it.
                ischeck1 = false;
                imgUp1.setImageResource(R.drawable.up_down_normal);

                // After 1000 ms, pager is reset to 1 and page 1 is requested. setRefreshing(false)
                // runs straight after the request is sent, not when the response arrives.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pager = 1;
                        String page = 1 + "";
                        initData(page);
                        //结束下拉刷新
                        srv.setRefreshing(false);
                    }
                }, 1000);
            }
        });
//给ListView设置加载监听
        srv.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After 2000 ms, pager is increased before the request, so pager 1 asks for page
                // 2. The increase also happens when that page later fails or comes back empty.
                // setLoading(false) runs at once.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pager += 1;
                        initData(pager + "");
                        srv.setLoading(false);
                    }
                }, 2000);
            }
        });
    }

    private void initData(String page) {
//会员消费和充值列表
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("type", "2");
        // Work is subscribed on the io scheduler and observed on the main thread, so both
        // callbacks may touch views. When Tools.isAvailable returns true the response is dropped,
        // and only success == 1 reaches the list. Errors show a toast built from the application
        // context.
        mDisposables.add(APIRetrofit.getAPIService().getMemberConsumptionAndRecharge(RXRequest.getParams(map, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        onMemberlistView(entity);
                    }
                }, e -> {
                    Toast.makeText(App.getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * For example, suppose page 1 has 10 entries, 6 of them type "1": hasMore is false, so
     * EndLists and mList hold those 6. Then page 2 has 10 entries, 4 of them type "1": hasMore
     * becomes true, start is 6, and the 4 new entries are appended, so mList holds 10. An empty
     * page 1 changes nothing.
     */
    private void onMemberlistView(MemberConsumptionAndRechargeEntity entity) {
        if (entity.getPageIndex() == 1) {
            hasMore = false;
            srv.setLoading(false);
        }
        // With non-short-circuit &, getData() is read even for page 1. An empty later page leaves
        // hasMore at its previous value.
        if ((entity.getPageIndex()>1) & (entity.getData().size()>0)) {
            hasMore = true;
        }
        if (hasMore) {
            if (entity.getSuccess() == 1) {
                List<MemberConsumptionAndRechargeEntity.DataBean> dataBeans = entity.getData();
                int num = dataBeans.size();
                // Reached only when an earlier later-page set hasMore to true and this page came
                // back empty. For example, page 2 had rows and page 3 has none.
                if (num == 0) {
                    ToastUtils.showToast(getContext(),"没有更多的数据了");
                    return;
                }
                if (num > 0) {
                    int start = EndLists.size();
                    for (MemberConsumptionAndRechargeEntity.DataBean entryList : dataBeans) {
                        if (entryList.getType().equals("1")){
                            EndLists.add(entryList);
                        }
                    }
                    // Only the entries added from this page are passed, and append mode adds them
                    // to mList.
                    mMyAdpter.setData(new ArrayList<>(EndLists.subList(start, EndLists.size())), hasMore);
                }
            }
        } else {
            if (entity.getSuccess() == 1) {
                List<MemberConsumptionAndRechargeEntity.DataBean> dataBeans = entity.getData();
                // Page 1 with no entries keeps whatever rows were already shown.
                if (dataBeans.size() > 0) {
                    EndLists.clear();
                    for (MemberConsumptionAndRechargeEntity.DataBean entryList : dataBeans) {
                        if (entryList.getType().equals("1")){
                            EndLists.add(entryList);
                        }
                    }
                    // EndLists itself is passed here. In replace mode setData copies its elements
                    // into mList, so the two lists stay separate objects.
                    mMyAdpter.setData(EndLists, hasMore);
                }
            }
        }
    }

    public MyAdpter getMyAdpter() {
        return mMyAdpter;
    }

    /**
     * Being an inner class, the adapter uses the fragment's moneySort, getContext and getActivity.
     */
    public class MyAdpter extends BaseAdapter {

        public List<MemberConsumptionAndRechargeEntity.DataBean> getmList() {
            return mList;
        }

        /**
         * Empties the old list before swapping in the new one, which also empties it for any other
         * holder, such as a list earlier given to MemberActivity. The new list is stored as given,
         * so later setData calls add into the caller's list.
         */
        public void setmList(List<MemberConsumptionAndRechargeEntity.DataBean> mList) {
            this.mList.clear();
            this.mList = mList;
            notifyDataSetChanged();
        }

        public List<MemberConsumptionAndRechargeEntity.DataBean> mList = new ArrayList<MemberConsumptionAndRechargeEntity.DataBean>();

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled convertView reuses the BodyHolder stored in its tag, so findViewById runs
         * only when a row view is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BodyHolder bodyHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_xiaofei, parent, false);
                bodyHolder = new BodyHolder(convertView);
                convertView.setTag(bodyHolder);
            } else {
                bodyHolder = (BodyHolder) convertView.getTag();
            }
            // The shown position is zero-based, so the first row reads "0".
            bodyHolder.tv_position.setText(position + "");
            bodyHolder.tv_member_item_name.setText(mList.get(position).getName().toString());
            bodyHolder.tv_member_phone.setText(mList.get(position).getPhone());
            bodyHolder.tv_xiaofeijine.setText(mList.get(position).getMoney());
            return convertView;
        }

        class BodyHolder {
            private final TextView tv_position;
            private final TextView tv_member_item_name;
            private final TextView tv_member_phone;
            private final TextView tv_xiaofeijine;

            public BodyHolder(View view) {
                tv_position = (TextView) view.findViewById(R.id.tv_position);
                tv_member_item_name = (TextView) view.findViewById(R.id.tv_member_item_name);
                tv_member_phone = (TextView) view.findViewById(R.id.tv_member_phone);
                tv_xiaofeijine = (TextView) view.findViewById(R.id.tv_xiaofeijine);
            }
        }

        /**
         * Sorts mList in place while EndLists keeps arrival order, so rows appended later go after
         * the sorted ones.
         */
        public void setMoneyDown() {
            if (moneySort != null) {
                moneySort.setUp(true);
                Collections.sort(mList, moneySort);
            }
            //刷新
            notifyDataSetChanged();
        }

        public void setMoneyUp() {
            if (moneySort != null) {
                moneySort.setUp(false);
                Collections.sort(mList, moneySort);
            }
            notifyDataSetChanged();
        }

        /**
         * In append mode mList itself is handed to MemberActivity; in replace mode mList is
         * cleared and refilled, and the caller's list is handed over instead. The cast needs the
         * host activity to be a MemberActivity.
         */
        public void setData(List<MemberConsumptionAndRechargeEntity.DataBean> entryList, Boolean hasMore) {
            if (hasMore) {
                mList.addAll(entryList);
                ((MemberActivity) getActivity()).setXiaoFeiData(mList);
            } else {
                mList.clear();
                mList.addAll(entryList);
                ((MemberActivity)getActivity()).setXiaoFeiData(entryList);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending delayed tasks and requests are cancelled before unbind nulls srv and the other
        // views, so no late task or response runs against them.
        mHandler.removeCallbacksAndMessages(null);
        mDisposables.clear();
        unbinder.unbind();
    }
}
