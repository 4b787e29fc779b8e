/*
 * Shows a member's paged list of recharge and consumption records, fetched by the serial number of
 * the member passed in the launching intent. onCreate binds the views, loads page 1 and wires the
 * refresh layout. Pull-to-refresh cancels pending requests, empties the list and reloads page 1,
 * while load-more bumps the page counter and fetches the next page. Each successful response is
 * appended to the shared bodyList through MyAdpter.setData, and the adapter draws rows from that
 * same list. An empty first page swaps the list for the empty view, and tapping a row opens
 * MemberPayStateActivity with that record.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravino.code.R;
import com.bravino.code.entity.GetMemberListEntity;
import com.bravino.code.entity.MemberConsumptionAndRechargeEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradeRecordActivity extends AppCompatActivity {
    /**
     * One-based number of the latest page asked for: load-more increments it, refresh resets it to
     * 1, and a failed request may step it back.
     */
    int page = 1;
    private MyAdpter myAdpter;
    private String serialnumber;
    /**
     * Holds the in-flight requests so refresh can cancel them and onDestroy can dispose them along
     * with the activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    ListView recyclerView;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    GetMemberListEntity.DataBean dataBean;
    /**
     * Backing list shared by the adapter and the item-click handler; rows build up across pages
     * because setData appends rather than replaces.
     */
    List<MemberConsumptionAndRechargeEntity.DataBean> bodyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_record);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        tv_title.setText("交易记录");
        myAdpter = new MyAdpter();
        // The launching intent must carry a "dataBean" extra, otherwise the next line's
        // getSerialnumber call throws a NullPointerException.
        dataBean = (GetMemberListEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        serialnumber = dataBean.getSerialnumber();
        recyclerView.setAdapter(myAdpter);

        getDataFromNet(page);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getDataFromNet(page);
                // Called at once, so the footer closes before the response arrives rather than
                // when it does.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Cancels requests still in flight so that an older page cannot append its rows
                // into the list after it is cleared.
                disposables.clear();
                myAdpter.clearData();
                getDataFromNet(page);
                refreshlayout.finishRefresh();
            }
        });
        recyclerView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this,MemberPayStateActivity.class);
            intent.putExtra("tag","traderecord");
            // The row position indexes bodyList directly, which lines up because the adapter shows
            // that same list in order.
            intent.putExtra("databean",bodyList.get(position));
            startActivity(intent);
        });
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    /**
     * Asks for one page on an I/O thread and handles the result on the main thread. The page
     * argument shadows the field, so both handlers see the page this call requested, not the
     * current counter.
     */
    private void getDataFromNet(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("scanMemberNo", "" + serialnumber);
        disposables.add(APIRetrofit.getAPIService().getMemberConsumptionAndRecharge(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // When Tools.isAvailable returns true, the response is dropped with no toast
                    // and no change to the list.
                    if (Tools.isAvailable(entity)) return;
                    ToastUtils.showToast(this, "加载完成");
                    if (entity.getSuccess() == 1) {
                        List<MemberConsumptionAndRechargeEntity.DataBean> data = entity.getData();
                        // An empty page during a refresh or on page 1 hides the list and shows
                        // empty_view. An empty later page changes nothing visible, because
                        // appending zero rows only renotifies the adapter.
                        if (data.size() == 0) {
                            if (smartRefreshLayout.isRefreshing()) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                empty_view.setVisibility(View.VISIBLE);
                                myAdpter.setData(data);
                                return;
                            }
                            if (page == 1) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                empty_view.setVisibility(View.VISIBLE);
                                myAdpter.setData(data);
                            } else {
                                if (smartRefreshLayout.isLoadmoreFinished()) {
                                    myAdpter.setData(data);
                                }
                            }
                        } else {
                            myAdpter.setData(data);
                        }
                    } else {
                        ToastUtils.showToast(this, "" + entity.getErrMsg());
                    }
                }, throwable -> {
                    // Rolls the counter back only if this failed request is still the newest one
                    // and is past page 1. For example, if the field is 3 and page 3 fails, the
                    // field drops to 2, so the next load-more asks for page 3 again.
                    if (page > 1 && page == TradeRecordActivity.this.page) {
                        TradeRecordActivity.this.page--;
                    }
                    ToastUtils.showToast(this, "加载失败");
                }));
    }

    class MyAdpter extends BaseAdapter {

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
            BodyHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(TradeRecordActivity.this).inflate(R.layout.item_memberrecharge, parent, false);
                holder = new BodyHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BodyHolder) convertView.getTag();
            }
            // A type of "1" selects the xiaofei drawable; any other value, including a different
            // string, selects congzhi.
            if (bodyList.get(position).getType().equals("1")) {
                holder.img_member_congzhiorxiaofei_icon.setBackgroundResource(R.drawable.img_member_xiaofei);
            } else {
                holder.img_member_congzhiorxiaofei_icon.setBackgroundResource(R.drawable.img_member_congzhi);
            }
            // The send amount is parsed as a double, so "0" and "0.00" both count as zero and show
            // the money alone. Any other value adds it in parentheses after the money. A
            // non-numeric value makes Double.valueOf throw.
            if (Double.valueOf(bodyList.get(position).getSendmoney())==0){
                holder.tv_addordelete_money.setText(bodyList.get(position).getMoney());
            }else {
                holder.tv_addordelete_money.setText(bodyList.get(position).getMoney() + "(赠"+bodyList.get(position).getSendmoney()+")");
            }
            holder.tv_jiaoyijilu_number.setText(bodyList.get(position).getOrderid());
            // Expects createtime as a date part, one space, then a time with colons. A value such
            // as "<day> 14:05:33" shows "<day>" as the date and "14:05" as the time. Without a
            // space or a colon, the index lookups throw.
            String[] dateList = bodyList.get(position).getCreatetime().split(" ");
            holder.tv_member_date.setText(dateList[0]);
            String[] split = dateList[1].split(":");
            holder.tv_member_time.setText(split[0] + ":" + split[1]);
            return convertView;
        }

        /**
         * Appends rather than replaces, so a refresh must call clearData first to avoid duplicate
         * rows.
         */
        public void setData(List<MemberConsumptionAndRechargeEntity.DataBean> data) {
            bodyList.addAll(data);
            notifyDataSetChanged();
        }

        public void clearData() {
            bodyList.clear();
            notifyDataSetChanged();
        }

        /**
         * Caches the row's child views on the recycled convertView, so findViewById runs only when
         * a row is first inflated.
         */
        class BodyHolder {
            private final ImageView img_member_congzhiorxiaofei_icon;
            private final TextView tv_addordelete_money;
            private final TextView tv_jiaoyijilu_number;
            private final TextView tv_member_date;
            private final TextView tv_member_time;

            public BodyHolder(View view) {
                img_member_congzhiorxiaofei_icon = (ImageView) view.findViewById(R.id.img_member_congzhiorxiaofei_icon);
                tv_addordelete_money = (TextView) view.findViewById(R.id.tv_addordelete_money);
                tv_jiaoyijilu_number = (TextView) view.findViewById(R.id.tv_jiaoyijilu_number);
                tv_member_date = (TextView) view.findViewById(R.id.tv_member_date);
                tv_member_time = (TextView) view.findViewById(R.id.tv_member_time);
            }
        }
    }
}
