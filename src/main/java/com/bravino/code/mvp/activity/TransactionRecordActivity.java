/*
 * Shows member recharge and consumption records: a block of totals and a paged list of single
 * transactions, both filtered by shop, cashier and a time range. initUI derives the shop and
 * cashier ids from the stored user type, restores the last time code and range from Hawk, sets up
 * the list and pull-to-refresh, and loads page 1. onResume fetches the totals each time the screen
 * comes back to the front. Filter screens opened from onViewClicked report back through
 * onActivityResult, which updates the shared filter fields, saves the time choice to Hawk and
 * reloads page 1. Every request is added to one CompositeDisposable, which onDestroy clears along
 * with pending Handler callbacks.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.bravino.code.entity.MemberChargeReportEntity;
import com.bravino.code.entity.MemberConsumptionAndRechargeEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.MyBaseActivity;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.NetUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomGreyRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Filter state lives in mShopId, mSyyid, mTimeCode, begin_time and end_time; each request reads
 * these fields when it is built, so a change affects the next request, not one already sent.
 */
public class TransactionRecordActivity extends MyBaseActivity {


    @BindView(R.id.img_break)
    ImageView imgBreak;
    @BindView(R.id.img_serch_member)
    ImageView imgSerchMember;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.tv_today_incharge)
    TextView tvTodayIncharge;
    @BindView(R.id.tv_today_cusum)
    TextView tvTodayCusum;
    @BindView(R.id.tv_realy_incharg)
    TextView tvRealyIncharg;
    @BindView(R.id.tv_send_incharg)
    TextView tvSendIncharg;
    @BindView(R.id.tv_cusum_pepole_number)
    TextView tvCusumPepoleNumber;
    @BindView(R.id.tv_avry_susum)
    TextView tvAvrySusum;
    @BindView(R.id.ll_shop)
    RelativeLayout mLlShop;
    @BindView(R.id.ll_staff)
    RelativeLayout mLlStaff;
    @BindView(R.id.ll_time)
    RelativeLayout mLlTime;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.iv_store_down)
    ImageView mIvStoreDown;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_cashier_down)
    ImageView mIvCashierDown;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.lv_member_recharg)
    ListView lvMemberRecharg;
    @BindView(R.id.tv_go_to_binding)
    TextView mGoToBinding;
    @BindView(R.id.sr_member)
    SmartRefreshLayout srMember;
    /**
     * Assigned only in initUI, so the item click listener and onMemberlistView work on the same
     * instance and its bodyList.
     */
    private MyAdpter myAdpter;
    /**
     * Read once from the Hawk key "siteusertype"; the values "1" to "4" pick the shop and cashier
     * ids and which selectors stay enabled.
     */
    private String userType;
    /**
     * Current list page: set back to 1 by initData and onActivityResult, and raised by one in
     * loadMoreData.
     */
    int page = 1;
    /**
     * Sent as text in every request; onActivityResult replaces it with the id returned by
     * HomeBillSelecte.
     */
    private String mShopId;
    private String mSyyid;
    /**
     * Label returned by the time picker; it is mapped to mTimeCode and also shown unchanged in
     * mTvTime.
     */
    private String timename;
    /**
     * Stays null if initUI's switch matches no case; a null joined with "" is sent as the text
     * "null".
     */
    private String begin_time = null;
    private String end_time = null;
    /**
     * Expected to be 0 to 5, as the parameter comments below list; initUI parses it from the
     * string stored under "timeCode".
     */
    private int mTimeCode;
    /**
     * Text view looked up inside empty_view at runtime; only the load-more path changes its text.
     */
    private TextView tvEmpty;
    /**
     * Collects every request subscription so onDestroy can cancel them before the views go away.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Created with the activity, so it runs on the main thread's looper; delayed refresh and
     * load-more work is posted here, and onDestroy removes it.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the @BindView fields can be found, and
        // binding must happen before initUI, which uses them.
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);
        initUI();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate and after any started screen returns; onActivityResult
        // runs before it, so the totals already use a newly chosen filter.
        initTopData();
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        // Removing all callbacks drops a refresh or load-more still waiting in its delay, so it
        // cannot start a request after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * 初始化顶部的数据
     */
    private void initTopData() {
        // Sends the same filter fields as the list requests but no page, since the totals cover
        // the whole selected range.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("shopid", mShopId + "");//门店id，全部为-1
        hashMap.put("syyid", mSyyid + "");//收银员，如果是门店传-1,员工传0,不可为空
        hashMap.put("t", mTimeCode + "");//查询条件0=本日,1=本月,2=上月,3=昨天，4，=近7日,5时间区间
        hashMap.put("beginDate", begin_time + "");//
        hashMap.put("endDate", end_time + "");//
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the lambdas may update views.
        mDisposables.add(APIRetrofit.getAPIService().GetTodayMemberChargeReport(RXRequest.getParams(hashMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((entity) -> {
                    // When Tools.isAvailable returns true for the response, nothing is updated and
                    // no toast is shown.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    // Only a success value of exactly 1 fills the fields; any other value shows
                    // the server's error text, and a null message is shown as "null".
                    if (entity.getSuccess() == 1){
                        MemberChargeReportEntity.DataBean data =  entity.getData();
                        if (data != null) {
                            tvTodayIncharge.setText(data.getTodayRecharge()+"");//今日充值
                            tvTodayCusum.setText(data.getTodayCost()+"");//今日消费
                            tvRealyIncharg.setText(data.getRealRecharge()+"");//实际充值
                            tvSendIncharg.setText(data.getGiveRecharge()+"");//赠送充值
                            tvCusumPepoleNumber.setText(data.getCostPeopleCount()+"");//消费人数
                            // Keeps exactly two decimals and at least one integer digit, so 3.1
                            // shows as "3.10" and 0 as "0.00".
                            DecimalFormat df = new DecimalFormat("######0.00");
                            String format = df.format(data.getAverageCost());
                            tvAvrySusum.setText(format);//人均消费
                        }else {
                            ToastUtils.showToast(this,"没有数据");
                        }
                    }else {
                        ToastUtils.showToast(this,entity.getErrMsg()+"");
                    }
                },(e) -> Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show()));

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        ToastUtils.showToast(this,"网络不给力,请检查网络");
    }

    public void initUI() {
        // Looked up inside empty_view rather than bound, so the load-more path can change the
        // empty-state text.
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);
        // The cast result is used with equals below, so this key must hold a string.
        userType = (String) Hawk.get("siteusertype");
        // Chooses which scope to query: type "3" sees all shops and cashiers, "2" its own shop
        // with all cashiers, and every other type its own shop with only its own records.
        if (userType.equals("3")) {//连锁老板)
            mShopId = "-1";//全部门店shopid传-1
            mSyyid = "-1";//全部门店收银员传-1,个人的传0
        } else if (userType.equals("2")) {//主掌柜
            mSyyid = "-1";//收银员默认为-1
            mShopId = (String) Hawk.get("shouid");//主掌柜只看自己的门店
        } else {//收银员和店主
            mShopId = (String) Hawk.get("shouid");//门店收银员shopid为自己的门店id
            mSyyid = "0";//门店收银员收银员传0，代表个人
        }

        // Locks selectors per type: "1" hides both arrows, disables both rows and fills in the
        // stored shop and user names; "2" and "4" lock only the shop row; "3" leaves both open.
        if (userType.equals("1")) {//收银员
            //不可点击
            mIvStoreDown.setVisibility(View.GONE);
            mIvCashierDown.setVisibility(View.GONE);

            mTvStoreName.setText((CharSequence) Hawk.get("shopname"));
            mTvName.setText((CharSequence) Hawk.get("siteusername"));

            mLlShop.setEnabled(false);

            mLlStaff.setEnabled(false);
        }else if (userType.equals("2")){//主掌柜
            mIvStoreDown.setVisibility(View.GONE);

            mTvStoreName.setText((CharSequence) Hawk.get("shopname"));

            mLlShop.setEnabled(false);
        }else if (userType.equals("4")){
            //不可点击
            mIvStoreDown.setVisibility(View.GONE);
            mTvStoreName.setText((CharSequence) Hawk.get("shopname"));

            mLlShop.setEnabled(false);
        }

        // The time code is kept in Hawk as a string, as onActivityResult writes it, and parsed
        // back here; a missing key means today.
        if (Hawk.get("timeCode") == null) {
            mTimeCode = 0;
        } else {
            mTimeCode = Integer.parseInt((String) Hawk.get("timeCode"));//获取thimeCode
        }
        // Code 0 works out today's bounds again on each open so an old saved range is not reused;
        // codes 1 to 5 reuse the range saved in Hawk by onActivityResult.
        switch (mTimeCode){
            case 0://今日
                begin_time = DayWeekMoonTImeUtil.getTodayBeginTime();//获取今日时间区间开始
                end_time = DayWeekMoonTImeUtil.getTodayEndTime();//获取今日时间区间结束
                mTvTime.setText("今日");
                break;
            case 1://本月
                begin_time = (String)Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("本月");
                break;
            case 2://上月
                begin_time = (String)Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("上月");
                break;
            case 3://昨日
                begin_time = (String)Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("昨日");
                break;
            case 4://近7日
                begin_time = (String)Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("近7日");
                break;
            case 5://自定义
                begin_time = (String)Hawk.get("beginDate");
                end_time = (String) Hawk.get("endDate");
                mTvTime.setText("自定义");
                break;
        }
        myAdpter = new MyAdpter();
        lvMemberRecharg.setAdapter(myAdpter);
        // A tap opens MemberPayStateActivity with a tag string and the tapped row; position
        // matches bodyList because the adapter serves rows straight from that list.
        lvMemberRecharg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TransactionRecordActivity.this, MemberPayStateActivity.class);
                intent.putExtra("tag","transactionrecord");
                intent.putExtra("databean",(Serializable) myAdpter.bodyList.get(position));
                startActivity(intent);
            }
        });
        initEvent();
        // Loads page 1 right away, so the list fills without a pull-to-refresh.
        initData();
    }

    private void initEvent() {
        srMember.setRefreshHeader(new CustomGreyRefreshHeader(this));
        srMember.setRefreshFooter(new ClassicsFooter(this));
        // Both callbacks run on the main thread and only post or start work; the requests
        // themselves report back later.
        srMember.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadMoreData();
                // The footer is closed at once, while loadMoreData starts its request only after 2
                // seconds, so the loading indicator ends before new rows arrive.
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 1-second delay page 1 is requested again; finishRefresh is called as
                // soon as the request starts, not when it returns.
                mHandler.postDelayed(() -> {
                    initData();
                    refreshLayout.finishRefresh();
                }, 1000);
            }
        });
    }

    /**
     * Resets the field as well as asking for page 1, so a later load-more continues from page 2.
     */
    private void initData() {
        //重新从第一页获取数据，后续上拉加载从第二页开始
        page = 1;
        getDataFromNet(1);

    }

    /**
     * The page parameter hides the field of the same name, so the check below uses the value
     * passed in; every call shown passes 1.
     */
    private void getDataFromNet(int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("shopid", mShopId + "");//门店id，全部为-1
        hashMap.put("syyid", mSyyid + "");//收银员，如果是门店传-1,员工传0,不可为空
        hashMap.put("t", mTimeCode + "");//查询条件0=本日,1=本月,2=上月,3=昨天，4，=近7日,5时间区间
        hashMap.put("beginDate", begin_time + "");
        hashMap.put("endDate", end_time + "");
        mDisposables.add(APIRetrofit.getAPIService().getMemberConsumptionAndRecharge( RXRequest.getParams(hashMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((entity) -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1){
                        List<MemberConsumptionAndRechargeEntity.DataBean> dataBeanList = entity.getData();
                        // On page 1 an empty result shows empty_view and hides the list;
                        // onMemberlistView is still called but adds no rows for an empty result.
                        if (page == 1) {
                            if (dataBeanList.size() > 0){
                                empty_view.setVisibility(View.GONE);
                                lvMemberRecharg.setVisibility(View.VISIBLE);
                                onMemberlistView(entity);
                            }else {
                                empty_view.setVisibility(View.VISIBLE);
                                lvMemberRecharg.setVisibility(View.GONE);
                                onMemberlistView(entity);
                            }
                        }else {
                            empty_view.setVisibility(View.GONE);
                            lvMemberRecharg.setVisibility(View.VISIBLE);
                            onMemberlistView(entity);
                        }

                    }else {
                        ToastUtils.showToast(this,entity.getErrMsg()+"");
                    }

                },(e) -> Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show()));

    }

    /**
     * Kept between calls: it is set only when the server's pageIndex is 1 or above, so any other
     * index reuses the last value.
     */
    boolean hasMore = false;
    /**
     * Decides append or replace from the server's pageIndex, not from the page asked for. For
     * example, pageIndex 3 with 10 rows appends them, pageIndex 1 replaces the list, and pageIndex
     * 2 with no rows shows a toast and leaves the list as it was.
     */
    private void onMemberlistView(MemberConsumptionAndRechargeEntity entity) {
        if (entity.getPageIndex() == 1){
            hasMore = false;
        }
        if ( entity.getPageIndex() > 1){
            hasMore = true;
        }

        if (hasMore) {
            if (entity.getSuccess() == 1){
                List<MemberConsumptionAndRechargeEntity.DataBean> dataBeanList = entity.getData();
                int bodyCount = dataBeanList.size();
                if (bodyCount == 0){
                    ToastUtils.showToast(this,"没有更多的数据了");
                }else if( bodyCount > 0){
                    myAdpter.setData(dataBeanList,hasMore);
                }
            }
        } else {
            if (entity.getSuccess() == 1) {
                List<MemberConsumptionAndRechargeEntity.DataBean> dataBeanList = entity.getData();
                if (dataBeanList.size()> 0) {
                    myAdpter.setData(dataBeanList,hasMore);
                }
            }
        }
    }
    /**
     * The page number is raised inside the delayed runnable, so two load-more gestures within 2
     * seconds each post one, moving from page 1 to 2 and then to 3.
     */
    private void loadMoreData() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getDataFromNetShangLa(page);
            }
        }, 2000);
    }

    /**
     * Builds the same parameters as getDataFromNet; only the result handling differs. Rows go to
     * onMemberlistView, while an empty page sets the empty text, shows empty_view and a toast, and
     * leaves the list view's visibility unchanged.
     */
    private void getDataFromNetShangLa(int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("shopid", mShopId + "");//门店id，全部为-1
        hashMap.put("syyid", mSyyid + "");//收银员，如果是门店传-1,员工传0,不可为空
        hashMap.put("t", mTimeCode + "");//查询条件0=本日,1=本月,2=上月,3=昨天，4，=近7日,5时间区间
        hashMap.put("beginDate", begin_time + "");
        hashMap.put("endDate", end_time + "");
        mDisposables.add(APIRetrofit.getAPIService().getMemberConsumptionAndRecharge( RXRequest.getParams(hashMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((MemberConsumptionAndRechargeEntity entity) -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        List<MemberConsumptionAndRechargeEntity.DataBean> dataBeanList = entity.getData();
                        if (dataBeanList.size()> 0) {
                            empty_view.setVisibility(View.GONE);
                            onMemberlistView(entity);
                        }else {
                            tvEmpty.setText("暂无相关会员");
                            empty_view.setVisibility(View.VISIBLE);

                            ToastUtils.showToast(this, "没有数据");
                        }
                    }else {
                        ToastUtils.showToast(this, entity.getErrMsg()+"");
                    }
                },(e) -> Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show()));

    }

    /**
     * Request codes 66, 67 and 68 here must match the cases in onActivityResult, which applies
     * what each picker returns.
     */
    @OnClick({R.id.img_break, R.id.ll_shop, R.id.ll_staff, R.id.ll_time,R.id.img_serch_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_serch_member://搜索会员
                startActivity(new Intent(this,TransactionSearchActivity.class));
                break;
            case R.id.img_break:
                finish();
                break;
            case R.id.ll_shop://门店筛选
                Intent intent = new Intent(this, HomeBillSelecte.class);
                intent.putExtra("shoping", Constants.int_SHOPING_NEME);
                startActivityForResult(intent, 66);
                break;
            case R.id.ll_staff:
                //员工的筛选
                Intent intent1 = new Intent(this, HomeBillSelecte.class);
                intent1.putExtra("seller", Constants.int_SELLER_NEME);
                // The current shop id goes to the cashier picker so it can show cashiers of that
                // shop.
                intent1.putExtra("selecte_shopid", mShopId);
                startActivityForResult(intent1, 67);
                break;
            case R.id.ll_time:
                //时间的筛选
                Intent intent2 = new Intent(this, HomeBillTimeSelect.class);
                // The current range is passed only when both ends are set; otherwise the picker
                // opens without them.
                if (begin_time != null && end_time != null) {
                    intent2.putExtra("begin_time", begin_time);
                    intent2.putExtra("end_time", end_time);
                }
                LogUtils.e("Homebillfregment1", begin_time + "time" + end_time);
                startActivityForResult(intent2, 68);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Page 1 is reset and then reloaded below for any request code, even when data is null, as
        // on a cancelled picker.
        page = 1;
        switch (requestCode) {
            // Choosing a shop resets the cashier to "-1" and its label; the current range is saved
            // so the next initUI reads the same bounds for codes 1 to 5.
            case 66:
                if (data != null) {
                    mShopId = data.getStringExtra("shop_id");
                    mTvStoreName.setText(data.getStringExtra("shop_name"));
                    mTvName.setText("全部");
                    mSyyid = "-1";
                    Hawk.put("beginDate", begin_time);
                    Hawk.put("endDate", end_time);
                }
                break;
            case 67:
                if (data != null) {
                    Hawk.put("beginDate", begin_time);
                    Hawk.put("endDate", end_time);
                    mSyyid = data.getStringExtra("seller_id");
                    mTvName.setText(data.getStringExtra("seller_name"));
                }
                break;
            case 68:
                if (data != null) {
                    timename = data.getStringExtra("time_id");
                    // Maps the returned label to a code and saves it as a string for initUI; a
                    // label that matches none leaves mTimeCode unchanged, though the range below
                    // is still replaced.
                    if (timename.equals("今日")) {
                        Hawk.put("timeCode", "0");
                        mTimeCode = 0;
                    }else if (timename.equals("昨日")){
                        Hawk.put("timeCode","3");
                        mTimeCode = 3;//昨日
                    }else if (timename.equals("近7日")){
                        Hawk.put("timeCode","4");
                        mTimeCode = 4;//近七日
                    }else if (timename.equals("本月")) {
                        Hawk.put("timeCode", "1");
                        mTimeCode = 1;
                    } else if (timename.equals("上月")) {
                        Hawk.put("timeCode", "2");
                        mTimeCode = 2;
                    }else if (timename.equals("自定义")){
                        Hawk.put("timeCode","5");
                        mTimeCode = 5;
                    }
                    begin_time = data.getStringExtra("begin_time");
                    end_time = data.getStringExtra("end_time");

                    Hawk.put("beginDate", begin_time);
                    Hawk.put("endDate", end_time);

                    LogUtils.e("HomebillNewfregment", begin_time + "time" + end_time);
                    mTvTime.setText(timename);
                }
                break;
        }
        getDataFromNet(page);

    }

    /**
     * Serves bodyList rows to the ListView; setData is the only method shown that changes the
     * list, and it always notifies the view afterwards.
     */
    class MyAdpter extends BaseAdapter {
        private List<MemberConsumptionAndRechargeEntity.DataBean> bodyList = new ArrayList<>();

        @Override
        public int getCount() {
            // Guards against a null list, though the field starts as an empty ArrayList and is
            // never reassigned.
            int count = 0;
            if (bodyList != null) {
                count = bodyList.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return bodyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids change when rows are replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            BodyHolder holder = null;
            // Recycles rows: a new view gets its holder stored as its tag, and a reused view gets
            // its holder back from that tag, skipping repeated findViewById calls.
            if (convertView == null) {
                view = LayoutInflater.from(TransactionRecordActivity.this).inflate(R.layout.item_memberrecharge, parent, false);
                holder = new BodyHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (BodyHolder) view.getTag();
            }
            // Type "1" gets one icon; any other type value gets the other.
            if (bodyList.get(position).getType().equals("1")) {
                holder.img_member_congzhiorxiaofei_icon.setBackgroundResource(R.drawable.img_member_xiaofei);
            } else {
                holder.img_member_congzhiorxiaofei_icon.setBackgroundResource(R.drawable.img_member_congzhi);
            }
            // sendmoney is parsed as a number, so "0" and "0.00" both count as zero and show the
            // amount alone; amount "100" with sendmoney "20" shows "100(赠20)".
            if (Double.valueOf(bodyList.get(position).getSendmoney()) == 0) {
                holder.tv_addordelete_money.setText(bodyList.get(position).getMoney());
            } else {
                holder.tv_addordelete_money.setText(bodyList.get(position).getMoney() + "(赠" + bodyList.get(position).getSendmoney() + ")");
            }
            holder.tv_jiaoyijilu_number.setText(bodyList.get(position).getOrderid());
            // createtime is split at a space into a date part and a time part; a time part of
            // "14:05:33" shows as "14:05", keeping only hours and minutes.
            String[] s = bodyList.get(position).getCreatetime().split(" ");
            holder.tv_member_date.setText(s[0]);
            String[] s2 = s[1].split(":");
            holder.tv_member_time.setText(s2[0] + ":" + s2[1]);
            return view;
        }

        /**
         * With hasMore true the rows are added to the end for a later page; otherwise the list is
         * cleared and replaced, which is the page-1 case.
         */
        public void setData(List<MemberConsumptionAndRechargeEntity.DataBean> dataBeanList, boolean hasMore) {
            if (hasMore) {
                bodyList.addAll(dataBeanList);
            } else {
                bodyList.clear();
                bodyList.addAll(dataBeanList);
            }
            notifyDataSetChanged();
        }

        /**
         * Holds the five child views of one row layout, found once when the row is inflated.
         */
        class BodyHolder {
            private final ImageView img_member_congzhiorxiaofei_icon;
            private final TextView tv_addordelete_money;
            private final TextView tv_jiaoyijilu_number;
            private final TextView tv_member_date;
            private final TextView tv_member_time;

            public BodyHolder(View view) {
                img_member_congzhiorxiaofei_icon = view.findViewById(R.id.img_member_congzhiorxiaofei_icon);
                tv_addordelete_money = view.findViewById(R.id.tv_addordelete_money);
                tv_jiaoyijilu_number = view.findViewById(R.id.tv_jiaoyijilu_number);
                tv_member_date = view.findViewById(R.id.tv_member_date);
                tv_member_time = view.findViewById(R.id.tv_member_time);
            }
        }
    }
}
