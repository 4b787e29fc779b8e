/*
 * Shows a paged, date-grouped list of point-of-sale orders fetched with the search filters handed
 * over by the launching screen, and opens a detail screen for a tapped order. onCreate wires
 * pull-to-refresh and load-more, reads the filter map, starts the first request and installs the
 * sticky-header adapter. getDataFromNet replaces the whole list (page 1) and getDataFromNetShangLa
 * appends a later page; both flatten each date group's orders into the activity's bodyList and
 * hand it to stickListAdpter. The page counter and the group counter headSiza are shared between
 * the two loaders, and a failed load-more rolls the page counter back.
 */
package com.bravino.code.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.SerializableMap;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class OrderInquireList extends AppCompatActivity {

    public static final String TAG = "OrderInquireList";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stickylist)
    StickyListHeadersListView stickylist;
    /**
     * Created in initui; both loaders push their results into it.
     */
    private stickListAdpter stickListAdpter_2;
    private int bodysize;
    /**
     * Flattened rows of every page loaded so far; the adapter holds this same list object, so
     * load-more appends to it and then passes it in again.
     */
    private ArrayList<OrderGetPosOrderLEntity.DataBean.ListBean> bodyList = new ArrayList<>();
    /**
     * Number of date groups loaded so far, used as the headId of the next group: the first page
     * sets it to its group count and each appended group increments it.
     */
    private int headSiza;
    private SmartRefreshLayout mSwipeRefreshView;
    private TextView tvEmpty;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Last page requested; load-more increments it before asking and decrements it again if the
     * request fails or is dropped.
     */
    private int page = 1;
    /**
     * Search filters from the launching intent, merged into every request.
     */
    private Map<String, String> serchmap = null;
    /**
     * Replaced by each showDialog call; the first-page callbacks close whichever dialog is
     * current.
     */
    LoadingDialog ld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_inquire_list);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        mSwipeRefreshView = (SmartRefreshLayout) findViewById(R.id.srl);
        mSwipeRefreshView.setRefreshHeader(new CustomGreyRefreshHeader(this));
        mSwipeRefreshView.setRefreshFooter(new ClassicsFooter(this));
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);
        // The first request is started before initui creates the adapter; its result is delivered
        // on the main thread after onCreate has returned, by which point the adapter is set.
        initEvent();
        initparam();
        initdata();
        initui();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initEvent() {
        mSwipeRefreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMoreData();
                // Both spinners are stopped as soon as the request is sent, not when its response
                // arrives.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the counter makes a later load-more continue from page 2.
                page = 1;
                initData();
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * 下拉刷新业务
     */
    private void initData() {
        getDataFromNet(1);
    }

    /**
     * Pre-increments the counter, so the first load-more asks for page 2.
     */
    private void loadMoreData() {
        ++page;
        getDataFromNetShangLa(page);
    }

    private void initparam() {
        // The launching intent must carry a SerializableMap under "serializableMap"; without
        // extras or that key this throws and the screen cannot start.
        SerializableMap serializableMap = (SerializableMap) getIntent().getExtras().get("serializableMap");
        serchmap = serializableMap.getMap();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initdata() {
        getDataFromNet(page);
    }
    /**
     * 上拉加载业务
     */
    private void getDataFromNetShangLa(int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The search map is merged after "page" and can override it, while siteusertype is written
        // last and always wins over the map.
        hashMap.put("page", page + "");
        if (null != serchmap) {
            hashMap.putAll(serchmap);
        }
        hashMap.put("siteusertype", (String) Hawk.get("siteusertype"));
        APIRetrofit.getAPIService().orderGetPosOrderL(RXRequest.getParams(hashMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // When Tools.isAvailable reports true the response is discarded and the page
                    // counter is rolled back, so the next load-more asks for the same page again.
                    if (Tools.isAvailable(entity)) {
                        // Qualified because the parameter named page hides the field.
                        OrderInquireList.this.page--;
                        return;
                    }

                    List<OrderGetPosOrderLEntity.DataBean> data = entity.getData();
                    //1.key集合
                    ArrayList<String> keyList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        OrderGetPosOrderLEntity.DataBean dataBean = data.get(i);
                        String date = dataBean.getDate();
                        keyList.add(date);
                        List<OrderGetPosOrderLEntity.DataBean.ListBean> listBeanList = dataBean.getList();
                        for (int j = 0; j < listBeanList.size(); j++) {
                            OrderGetPosOrderLEntity.DataBean.ListBean listBean = listBeanList.get(j);

                            //添加每条记录的分组id
                            listBean.setHeadId(headSiza);
                            //数据集合
                            bodyList.add(listBean);
                        }
                        //统计分组数
                        headSiza = headSiza + 1;
                    }
                    // The appended rows are already in bodyList, so the adapter just redraws the
                    // combined list.
                    stickListAdpter_2.setListDate(keyList, bodyList);

                }, e -> {
                    OrderInquireList.this.page--;
                    Toast.makeText(OrderInquireList.this, "网络异常", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        // Each call builds a new dialog; only the first-page loader calls it, so load-more shows
        // no dialog.
        ld = new LoadingDialog(this, "加载中");
        ld.show();
    }

    //从网络获取第一页数据
    private void getDataFromNet(int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        if (null != serchmap) {
            hashMap.putAll(serchmap);
        }
        hashMap.put("siteusertype", (String) Hawk.get("siteusertype"));
        // The dialog is closed in both the success and the error callback.
        showDialog();
        APIRetrofit.getAPIService().orderGetPosOrderL(RXRequest.getParams(hashMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    ld.close();
                    if (Tools.isAvailable(entity)) {
                        return;
                    }

                    Log.e(TAG, entity.getData().size() + "getDataFromNet: ---------------");
                    // On an empty result the adapter is emptied and the empty view is shown.
                    if (entity.getData().size() <= 0) {
                        bodyList = new ArrayList<>();
                        stickListAdpter_2.setListDate(new ArrayList<>(), bodyList);
                        empty_view.setVisibility(View.VISIBLE);
                        Log.e(TAG, "getDataFromNet: 显示空数据");
                        tvEmpty.setText("暂无相关记录");
                        return;
                    } else {
                        empty_view.setVisibility(View.GONE);
                    }
                    List<OrderGetPosOrderLEntity.DataBean> data = entity.getData();
                    //1.key集合
                    ArrayList<String> keyList = new ArrayList<>();
                    // Seeds the group counter so appended pages number their groups after these.
                    headSiza = data.size();
                    // A fresh list object replaces the old one, so rows from earlier pages are
                    // dropped on refresh.
                    bodyList = new ArrayList<>();
                    bodyList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        OrderGetPosOrderLEntity.DataBean dataBean = data.get(i);
                        String date = dataBean.getDate();
                        keyList.add(date);
                        List<OrderGetPosOrderLEntity.DataBean.ListBean> listBeanList = dataBean.getList();
                        for (int j = 0; j < listBeanList.size(); j++) {
                            OrderGetPosOrderLEntity.DataBean.ListBean listBean = listBeanList.get(j);
                            //添加每条记录的分组id
                            listBean.setHeadId(i);
                            //数据集合
                            bodyList.add(listBean);
                        }
                    }
                    stickListAdpter_2.setListDate(keyList, bodyList);

                }, e -> {
                    ld.close();
                    Toast.makeText(OrderInquireList.this, "网络异常", Toast.LENGTH_SHORT).show();
                });
    }

    //绑定数据
    private void initui() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("订单查询");

        stickListAdpter_2 = new stickListAdpter(this);
        stickylist.setAdapter(stickListAdpter_2);

    }

    /**
     * Feeds the sticky list: each row is an order, and rows whose date strings are equal share a
     * header showing that date.
     */
    class stickListAdpter extends BaseAdapter implements StickyListHeadersAdapter {
        private List<String> headList = new ArrayList<>();
        private List<OrderGetPosOrderLEntity.DataBean.ListBean> bodyList = new ArrayList<>();
        private Context context;


        //1.构造
        public stickListAdpter(OrderInquireList orderInquireList) {
            this.context = orderInquireList;
        }

        //2.给adapter传递数据的方法
        public void setListDate(List<String> headList, List<OrderGetPosOrderLEntity.DataBean.ListBean> bodyList) {
            // Keeps the given lists themselves, so later changes to the activity's bodyList show
            // up after the next notifyDataSetChanged.
            this.headList = headList;
            this.bodyList = bodyList;
            //刷新适配器
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list is shown as zero rows.
            return bodyList != null ? bodyList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return bodyList.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            BodyHolder bodyHolder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_testcoupons_list_recycler, parent, false);
                bodyHolder = new BodyHolder(convertView);
                convertView.setTag(bodyHolder);
            } else {
                bodyHolder = (BodyHolder) convertView.getTag();
            }

            // Amount and user name are shown as the server sends them.
            bodyHolder.tv_pay_jiner.setText(bodyList.get(position).getOrdermoney());
            bodyHolder.tv_pay_nicheng.setText(bodyList.get(position).getSiteusername());

            // Any state containing the refund text is drawn in red; every other state uses the
            // normal text colour.
            if (bodyList.get(position).getPaystate().contains("退款")) {
                bodyHolder.tv_pay_state.setText(bodyList.get(position).getPaystate());
                bodyHolder.tv_pay_state.setTextColor(context.getResources().getColor(R.color.text_red));
            } else {
                bodyHolder.tv_pay_state.setText(bodyList.get(position).getPaystate());
                bodyHolder.tv_pay_state.setTextColor(context.getResources().getColor(R.color.text_color_54));
            }

            // Needs a paytime of at least 19 characters and keeps characters 10 to 18; for a
            // "yyyy-MM-dd HH:mm:ss" string that is the space plus "HH:mm:ss".
            bodyHolder.tv_pay_time.setText(bodyList.get(position).getPaytime().substring(10, 19));
            String paytype = bodyList.get(position).getPaytype();

            // The icon is chosen by exact match of the pay type against the string resources.
            if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_weixin))) {
                //微信

                bodyHolder.iv_kaquan_icon_detail.setImageResource(R.drawable.img_order_wechat);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_zhifubao))) {
                //支付宝

                bodyHolder.iv_kaquan_icon_detail.setImageResource(R.drawable.img_order_zhifubao);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_QQqianbao))) {
                //qq钱包

                bodyHolder.iv_kaquan_icon_detail.setImageResource(R.drawable.img_order_qq);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_shuaka))) {
                //刷卡

                bodyHolder.iv_kaquan_icon_detail.setImageResource(R.drawable.img_order_shuaka);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_xianjin))) {
                //现金
                bodyHolder.iv_kaquan_icon_detail.setImageResource(R.drawable.img_order_cash);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_other))) {
                //其他
                bodyHolder.iv_kaquan_icon_detail.setImageResource(R.drawable.icon_jianlian);
            }

            //已付款和已退款进入成功订单详情，其他进入失败订单详情
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again on every bind, so a recycled view always acts on
                    // the row at its current position.
                    if (TextUtils.equals(bodyList.get(position).getPaystate(), context.getResources().getString(R.string.text_dingdan_detail_paystate_yifukuan))) {
                        toOrderDetailFragment(bodyList.get(position), true);
                    } else if (TextUtils.equals(bodyList.get(position).getPaystate(), context.getResources().getString(R.string.text_dingdan_detail_paystate_yituikuan))) {
                        toOrderDetailFragment(bodyList.get(position), true);
                    } else {
                        toOrderDetailFragment(bodyList.get(position), false);
                    }
                }
            });
            return convertView;
        }


        private void toOrderDetailFragment(OrderGetPosOrderLEntity.DataBean.ListBean listbean, boolean isSuccess) {
            // Sends the order row, the success flag, the fragment key for order detail and a tag
            // flag to ContentActivity.
            Intent intent = new Intent(context, ContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("OrderGetPosOrderLEntity_Detail", listbean);
            intent.putExtras(bundle);
            intent.putExtra("is_success_orderdetail", isSuccess);
            intent.putExtra("key_fragment", Constants.ORDER_RECORD_DETAIL_FRAGMENT);
            intent.putExtra("tag", true);
            OrderInquireList.this.startActivity(intent);
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // The header text comes from the date of the row at position, not from the head list.
            HeadHolder headHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_pmr_header, parent, false);
                headHolder = new HeadHolder(convertView);
                convertView.setTag(headHolder);
            } else {
                headHolder = (HeadHolder) convertView.getTag();
            }
            //获取headerView
            headHolder.tvTime.setText(bodyList.get(position).getDate());
            return convertView;
        }

        /**
         * Uses the absolute hash of the row's date string, so neighbouring rows with equal dates
         * get equal ids and sit under one header.
         */
        @Override
        public long getHeaderId(int position) {
            //获取item对应的分组id
            return Math.abs(bodyList.get(position).getDate().hashCode());
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, so they change when rows are inserted ahead.
            return position;
        }

        /**
         * Caches the row's views so recycled rows skip the lookups.
         */
        class BodyHolder {
            private final ImageView iv_kaquan_icon_detail;
            private final TextView tv_pay_jiner;
            private final TextView tv_pay_nicheng;
            private final TextView tv_pay_time;
            private final TextView tv_pay_state;

            public BodyHolder(View itemView) {
                iv_kaquan_icon_detail = itemView.findViewById(R.id.iv_kaquan_icon_detail);
                tv_pay_jiner = itemView.findViewById(R.id.tv_pay_jiner);
                tv_pay_nicheng = itemView.findViewById(R.id.tv_pay_nicheng);
                tv_pay_time = itemView.findViewById(R.id.tv_pay_time);
                tv_pay_state = itemView.findViewById(R.id.tv_pay_state);

            }
        }

        class HeadHolder {
            private TextView tvTime;

            public HeadHolder(View itemView) {
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }

    /**
     * Bound to the back container, in addition to the listener on btnBack set in onCreate; both
     * close the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
    //删除当前Activity载入管理类
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate, so the manager drops this screen once it is
        // destroyed.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
