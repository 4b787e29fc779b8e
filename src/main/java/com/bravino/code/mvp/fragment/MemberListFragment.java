/*
 * Shows a paged member list in a pull-to-refresh ListView, fetching pages over Retrofit with
 * RxJava and letting two header arrows sort the loaded rows by integral or balance. onViewCreated
 * builds the adapter and listeners, then requests the first page. A refresh resets the sort state
 * and reloads page 1, while load-more increments the page counter after a two-second delay. Each
 * successful response goes through onMemberlistView, which decides whether the adapter appends or
 * replaces rows, and the adapter also hands its list to the hosting MemberActivity. onDestroyView
 * drops pending delayed loads and in-flight subscriptions before unbinding the views.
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
import com.bravino.code.entity.MemberListEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.MemberActivity;
import com.bravino.code.util.BalanceSort;
import com.bravino.code.util.IntegralSort;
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

public class MemberListFragment extends Fragment {


    /**
     * These four view fields are assigned and cleared by MemberListFragment_ViewBinding, so they
     * are null before binding and after onDestroyView.
     */
    ImageView imgUp1;
    ImageView imgUp2;
    ListView lvMemberList;
    SwipeRefreshView srvMember;
    Unbinder unbinder;

    public MyAdpter mMyAdpter;
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * One-based page number last requested; a refresh resets it to 1 and each load-more adds 1
     * before requesting.
     */
    private int pager = 1;
    private final Handler mHandler = new Handler();
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * ischeck and ischeck1 hold the next sort direction for the integral and balance arrows; false
     * means the next click sorts with setUp(false).
     */
    private Boolean ischeck = false;
    private Boolean ischeck1 = false;
    /**
     * Chooses append versus replace in the adapter; a page-1 response sets it false and a later
     * page with rows sets it true.
     */
    private Boolean hasMore;

    public MyAdpter getMyAdpter() {
        return mMyAdpter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_memberlist, null, false);
        // ButterKnife.bind creates MemberListFragment_ViewBinding, which fills the view fields and
        // wires the arrow clicks; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI runs before the first request so the adapter exists when the response arrives.
        initUI();
        // pager is still 1 here, so this requests the first page.
        initData("" + pager);

    }


    /**
     * 初始化视图
     */
    private void initUI() {

        //设置颜色
        srvMember.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srvMember.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_blue_bright,
                R.color.colorPrimaryDark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark, android.R.color.holo_purple);
        srvMember.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mMyAdpter = new MyAdpter();
        lvMemberList.setAdapter(mMyAdpter);

        initEven();

    }

    private void initEven() {

        // The comparators are created once and reused by every adapter sort call; the sort methods
        // skip sorting while these are null.
        integralSort = new IntegralSort();
        balanceSort = new BalanceSort();
        //下拉刷新
        srvMember.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh reloads unsorted data, so both arrow states and icons return to
                // neutral.
                ischeck = false;
                ischeck1 = false;
                imgUp1.setImageResource(R.drawable.up_down_normal);
                imgUp2.setImageResource(R.drawable.up_down_normal);
                pager = 1;
                initData("1");
                // The spinner is hidden right away rather than when the request finishes.
                srvMember.setRefreshing(false);
            }
        });

//上拉加载
        srvMember.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {


            @Override
            public void onLoadMore() {
                // The next page is requested after 2000 ms; onDestroyView cancels the pending
                // runnable through removeCallbacksAndMessages.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pager advances before the request, e.g. from 1 to 2, and is not lowered
                        // again if that page comes back empty or fails.
                        pager = pager + 1;
                        initData("" + pager);
                        // The loading indicator is cleared as soon as the request is issued, not
                        // on the response.
                        srvMember.setLoading(false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * 网络请求数据
     */

    private void initData(String page) {
        // The page number is the only parameter put here; RXRequest.getParams builds the final
        // request parameters from this map and the context.
        HashMap map = new HashMap<>();
        map.put("page", page);

        // The call runs on the io scheduler and results arrive on the main thread, so the adapter
        // can be updated directly; the disposable is kept so onDestroyView can cancel it.
        mDisposables.add(APIRetrofit.getAPIService().getMember(RXRequest.getParams(map, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberListEntity -> {
                    // When Tools.isAvailable returns true the response is dropped without any
                    // message.
                    if (Tools.isAvailable(memberListEntity)) return;
                    if (memberListEntity.getSuccess() == 1) {
                        onMemberlistView(memberListEntity);
                    }
                }, throwable -> {
                    // Any error only shows a short toast; the list and pager are left as they are.
                    Toast.makeText(App.getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Example: page 1 with 20 rows sets hasMore false and replaces the list; page 2 with 15 rows
     * sets it true and appends; page 3 with 0 rows leaves hasMore true from before, so the "no
     * more data" toast shows and nothing changes.
     */
    private void onMemberlistView(MemberListEntity memberListEntity) {
        if (memberListEntity.getPageIndex() == 1) {
            hasMore = false;
        }
        // The non-short-circuit & evaluates both sides, but with plain booleans the result matches
        // &&.
        boolean b = ((memberListEntity.getPageIndex() > 1)) & (memberListEntity.getData().size() > 0);
        if (b) {
            hasMore = true;
        }
        if (hasMore) {
            if (memberListEntity.getSuccess() == 1) {
                List<MemberListEntity.DataBean> data = memberListEntity.getData();
                int size = data.size();

                if (size == 0) {
                    ToastUtils.showToast(getContext(), "没有更多的数据了");
                    return;
                } else if (size > 0) {
                    mMyAdpter.setData(data, hasMore);
                }

            }

        } else {
            if (memberListEntity.getSuccess() == 1) {
                List<MemberListEntity.DataBean> data = memberListEntity.getData();
                if (data.size() > 0) {
                    mMyAdpter.setData(data, hasMore);

                }
            }
        }
    }

    /**
     * 创建MyAdapter
     */
    public class MyAdpter extends BaseAdapter {

        /**
         * Rows currently shown; setData and setmList can replace this reference with the caller's
         * list, so later appends and sorts act on that list.
         */
        public List<MemberListEntity.DataBean> mList = new ArrayList<MemberListEntity.DataBean>();


        public void setmList(List<MemberListEntity.DataBean> mList) {
            this.mList.clear();
            this.mList = mList;
            //noinspection NotifyDataSetChanged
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
            // The position doubles as the ID, so IDs follow the current order and change after
            // sorting.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BodyHolder bodyHolder = null;
            // View-holder recycling: a new row is inflated and its TextViews looked up once, while
            // a recycled row reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_text, parent, false);
                bodyHolder = new BodyHolder(convertView);
                convertView.setTag(bodyHolder);
            } else {
                bodyHolder = (BodyHolder) convertView.getTag();

            }

            // Shows the zero-based row index, so the first row reads "0".
            bodyHolder.tv_position.setText("" + position);
            bodyHolder.tv_member_item_name.setText(mList.get(position).getName().toString());
            bodyHolder.tv_member_phone.setText(mList.get(position).getPhone());
            bodyHolder.tv_jifen.setText(mList.get(position).getIntegral());
            bodyHolder.tv_yue.setText(mList.get(position).getBalance());
            return convertView;
        }

        /**
         * A true flag appends to the current rows for load-more; false replaces the whole list for
         * page 1. In both cases the hosting activity receives the list, so this fragment has to be
         * attached to a MemberActivity for the cast to succeed.
         */
        public void setData(List<MemberListEntity.DataBean> data, Boolean ischeck) {
            if (ischeck) {
                mList.addAll(data);
                ((MemberActivity) getActivity()).setListData(mList);
            } else {
                mList.clear();
                mList = data;
                ((MemberActivity) getActivity()).setListData(data);

            }

            //noinspection NotifyDataSetChanged
            notifyDataSetChanged();

        }

        /**
         * The four sort methods set the shared comparator's flag and sort mList in place; the list
         * is refreshed even when no comparator exists.
         */
        public void setIntegralUp() {
            if (integralSort != null) {
                integralSort.setUp(false);
                Collections.sort(mList, integralSort);
            }
            notifyDataSetChanged();
        }

        public void setIntegralDown() {
            if (integralSort != null) {
                integralSort.setUp(true);
                Collections.sort(mList, integralSort);
            }
            notifyDataSetChanged();
        }

        public void setBalanceDown() {
            if (balanceSort != null) {
                balanceSort.setUp(true);
                Collections.sort(mList, balanceSort);
            }
            notifyDataSetChanged();
        }

        public void setBalanceUp() {
            if (balanceSort != null) {
                balanceSort.setUp(false);
                Collections.sort(mList, balanceSort);
            }
            notifyDataSetChanged();

        }


        /**
         * Caches the five TextViews of one item_text row so getView skips repeated lookups.
         */
        class BodyHolder {
            private final TextView tv_position;
            private final TextView tv_member_item_name;
            private final TextView tv_member_phone;
            private final TextView tv_jifen;
            private final TextView tv_yue;

            public BodyHolder(View convertView) {
                tv_position = (TextView) convertView.findViewById(R.id.tv_position);
                tv_member_item_name = (TextView) convertView.findViewById(R.id.tv_member_item_name);
                tv_member_phone = (TextView) convertView.findViewById(R.id.tv_member_phone);
                tv_jifen = (TextView) convertView.findViewById(R.id.tv_jifen);
                tv_yue = (TextView) convertView.findViewById(R.id.tv_yue);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending runnable, so a delayed load-more cannot fire after
        // the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        // clear() disposes current subscriptions but keeps the container usable if the view is
        // created again.
        mDisposables.clear();
        // Unbinding nulls the view fields, which is why the handler and subscriptions are stopped
        // first.
        unbinder.unbind();
    }

    /**
     * Called by the binding for both arrows; each click resets the other arrow's icon, then
     * alternates: the first click sorts with setUp(false) and shows the up icon, the next with
     * setUp(true) and the down icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_up1:
                imgUp2.setImageResource(R.drawable.up_down_normal);
                if (ischeck) {
                    imgUp1.setImageResource(R.drawable.img_member_down);
                    ischeck = !ischeck;
                    mMyAdpter.setIntegralDown();
                } else {
                    imgUp1.setImageResource(R.drawable.img_member_up);
                    ischeck = !ischeck;
                    mMyAdpter.setIntegralUp();
                }
                break;
            case R.id.img_up2:
                imgUp1.setImageResource(R.drawable.up_down_normal);
                if (ischeck1) {
                    imgUp2.setImageResource(R.drawable.img_member_down);
                    ischeck1 = !ischeck1;
                    mMyAdpter.setBalanceDown();
                } else {
                    imgUp2.setImageResource(R.drawable.img_member_up);
                    ischeck1 = !ischeck1;
                    mMyAdpter.setBalanceUp();
                }
                break;
        }
    }

    /**
     * Created in initEven, so both are null until initUI has run.
     */
    private BalanceSort balanceSort;
    private IntegralSort integralSort;


}
