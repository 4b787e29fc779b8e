/*
 * Shows a paged, pull-to-refresh list of member records fetched from the server, keeping only rows
 * whose type is "0", and lets the user sort them by amount. onActivityCreated installs the
 * adapter, styles the refresh view and requests page 1, then registers the refresh and load-more
 * listeners. Each network response comes back on the main thread into onMemberlistView, which
 * either replaces or appends rows in EndLists and the adapter. The adapter also pushes its rows to
 * the hosting MemberActivity, so the fragment must be attached to that activity. Pending requests
 * are held in a CompositeDisposable and cleared along with the view.
 */
package com.bravino.code.mvp.fragment;

import android.os.Bundle;
import android.os.Handler;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.MemberConsumptionAndRechargeEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.MemberActivity;
import com.bravino.code.util.MoneyInRechargSort;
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

public class MemberInRechargFragment extends Fragment {

    TextView tvXiaofei;
    ImageView imgUp1;
    TextView tvYue;
    ImageView imgUp;
    ListView lvMemberList;
    SwipeRefreshView srv;
    Unbinder unbinder;
    /**
     * Every type "0" row received since the last first-page load; it is cleared when page 1
     * returns data.
     */
    public List<MemberConsumptionAndRechargeEntity.DataBean> EndLists = new ArrayList<>();

    private MyAdpter mMyAdpter;
    /**
     * Page number of the last request: reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int pager = 1;
    /**
     * Set to false after page 1 and to true once a later page with rows arrives; it decides
     * whether a response is appended to the list or replaces it.
     */
    private Boolean hasMore;
    private MoneyInRechargSort moneySort;
    /**
     * Current sort direction for imgUp1: when false, the next click sorts with setUp(false); when
     * true, it sorts with setUp(true).
     */
    private Boolean ischeck1 = false;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MemberInRechargFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attach set to false; the fragment manager adds the returned
        // view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_in_recharg, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMyAdpter = new MyAdpter();
        // The adapter is set before initUi starts the first request, so the response always has an
        // adapter to fill.
        lvMemberList.setAdapter(mMyAdpter);
        initUi();
        initEvent();
    }

    private void initUi() {
        srv.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srv.setColorSchemeResources(R.color.colorAccent,
                android.R.color.holo_blue_bright,
                R.color.colorPrimaryDark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark,
                android.R.color.holo_purple);
        srv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        initdata();
    }

    private void initdata() {
        initData("" + pager);
    }

    public void onViewClicked() {
        if (ischeck1) {
            imgUp1.setImageResource(R.drawable.img_member_down);
            ischeck1 = !ischeck1;
            mMyAdpter.setMoneyDown();
        } else {
            imgUp1.setImageResource(R.drawable.img_member_up);
            ischeck1 = !ischeck1;
            mMyAdpter.setMoneyUp();
        }
    }
    private void initEvent() {
        moneySort = new MoneyInRechargSort();
        srv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //当刷新时，把降序恢复，用户再点击升降序时就实现了升序
                ischeck1 = false;
                imgUp1.setImageResource(R.drawable.up_down_normal);

                // The reload runs after a one-second delay, and setRefreshing(false) is called
                // right after the request is sent, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The posted task is not cancelled with the view, so it returns early if
                        // unbind has already nulled srv.
                        if (srv == null) {
                            return;
                        }
                        pager = 1;
                        initData("1");
                        srv.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        srv.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (srv == null) {
                            return;
                        }
                        // pager advances on every load-more gesture, even when the previous page
                        // returned nothing.
                        ++pager;
                        initData("" + pager);
                        srv.setLoading(false);
                    }
                }, 2000);
            }
        });
    }


    //获取会员的充值/消费数据
    private void initData(String page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        // type is always sent as "1" here, while received rows are kept only when their own type
        // is "0".
        params.put("type", "1");
        disposables.add(APIRetrofit.getAPIService().getMemberConsumptionAndRecharge(RXRequest.getParams(params, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A response for which Tools.isAvailable returns true is ignored; otherwise
                    // only success == 1 is processed, and a failed request only shows a network
                    // toast.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        onMemberlistView(entity);
                    }
                }, throwable -> Toast.makeText(App.getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show()));
    }

    private void onMemberlistView(MemberConsumptionAndRechargeEntity entity) {
        //当前页是第一页，就停掉加载更多
        if (entity.getPageIndex() == 1) {
            hasMore = false;
            if (srv != null) {
                // Page 1 also ends any load-more spinner that is still showing.
                srv.setLoading(false);
            }
        }
        //当前页不是第一页并且有数据，就可以执行“加载更多”加载数据方法了
        if (entity.getPageIndex() > 1 & entity.getData().size() > 0) {
            // For example, page 3 with 5 rows, 2 of them type "0": hasMore becomes true, both rows
            // go into EndLists and pageList, and the adapter appends just those 2. A later page
            // with 0 rows leaves hasMore true and shows the no-more-data toast instead.
            hasMore = true;
        }

        if (hasMore) {
            if (entity.getSuccess() == 1) {
                List<MemberConsumptionAndRechargeEntity.DataBean> data = entity.getData();
                int size = data.size();
                if (size == 0) {
                    ToastUtils.showToast(getContext(), "没有更多的数据了");
                    return;
                }
                if (size > 0) {
                    List<MemberConsumptionAndRechargeEntity.DataBean> pageList = new ArrayList<>();
                    for (MemberConsumptionAndRechargeEntity.DataBean data1 : data) {
                        if (data1.getType().equals("0")) {
                            EndLists.add(data1);
                            pageList.add(data1);
                        }
                    }
                    //只把本页的新数据追加到已加载的数据里
                    mMyAdpter.setData(pageList, hasMore);
                }
            }
        } else {
            // Page 1 with data rebuilds EndLists from scratch and the adapter replaces its rows;
            // page 1 with no rows leaves both untouched.
            if (entity.getSuccess() == 1) {
                List<MemberConsumptionAndRechargeEntity.DataBean> data = entity.getData();
                if (data.size() > 0) {
                    EndLists.clear();
                    for (MemberConsumptionAndRechargeEntity.DataBean data1 : data) {
                        if (data1.getType().equals("0")) {
                            EndLists.add(data1);
                        }
                    }
                    mMyAdpter.setData(EndLists, hasMore);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing the disposables drops in-flight responses, so they do not reach the now-null
        // views.
        disposables.clear();
    }

    public MyAdpter getMyAdpter() {
        return mMyAdpter;
    }

    public class MyAdpter extends BaseAdapter {
        /**
         * Rows shown by the list; sorting and appending both act on this list in place.
         */
        public List<MemberConsumptionAndRechargeEntity.DataBean> mList = new ArrayList<>();
        public List<MemberConsumptionAndRechargeEntity.DataBean> getmList() {
            return mList;
        }

        public void setmList( List<MemberConsumptionAndRechargeEntity.DataBean> mList) {
            this.mList.clear();
            // After this the adapter holds the caller's list itself, so later changes made by the
            // caller show up here.
            this.mList = mList;
            notifyDataSetChanged();
        }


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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BodyHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_xiaofei, parent, false);
                holder = new BodyHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BodyHolder) convertView.getTag();
            }

            // Shows the zero-based row index, so the first row reads 0.
            holder.tv_position.setText("" + position);
            holder.tv_member_item_name.setText(mList.get(position).getName().toString());
            holder.tv_member_phone.setText(mList.get(position).getPhone());
            holder.tv_xiaofeijine.setText(mList.get(position).getMoney());
            return convertView;
        }

        public void setData(List<MemberConsumptionAndRechargeEntity.DataBean> list, Boolean hasMore) {
            // When appending, the activity receives the whole accumulated list; when replacing, it
            // receives the list passed in.
            if (hasMore) {
                //当前页不是第一页并且有数据就往已加载的数据里面添加
                this.mList.addAll(list);
                ((MemberActivity) getActivity()).setInRechargeData(mList);
            } else {
                //当前页是第一页还有数据就清除原先的数据添加新的数据
                this.mList.clear();
                this.mList.addAll(list);
                ((MemberActivity) getActivity()).setInRechargeData(list);
            }
            notifyDataSetChanged();
        }

        /**
         * Sorts the rows already loaded, using the comparator set with setUp(true); rows appended
         * later are added at the end without re-sorting.
         */
        public void setMoneyDown() {
            if (moneySort != null) {
                moneySort.setUp(true);
                Collections.sort(mList, moneySort);
            }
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
         * Caches the row's four text views in the recycled view's tag, so getView skips
         * findViewById when a view is reused.
         */
        class BodyHolder {
            private final TextView tv_position;
            private final TextView tv_member_item_name;
            private final TextView tv_member_phone;
            private final TextView tv_xiaofeijine;

            public BodyHolder(View convertView) {
                tv_position = convertView.findViewById(R.id.tv_position);
                tv_member_item_name = convertView.findViewById(R.id.tv_member_item_name);
                tv_member_phone = convertView.findViewById(R.id.tv_member_phone);
                tv_xiaofeijine = convertView.findViewById(R.id.tv_xiaofeijine);
            }
        }

    }
}
