/*
 * Lets the user narrow an order query by payment channel, order state and a start and end time,
 * then hands the chosen filter back to the calling activity. On creation it binds views, fills two
 * horizontal two-row grids from two server list requests built from identifiers kept in Hawk, and
 * shows yesterday's begin and end as the default range. Taps toggle mutually exclusive flags and
 * write codes into serchParams, while date taps open DatePickActivity, whose result updates both
 * the views and serchParams. The search button fills missing keys with defaults, returns them
 * through setResult and finishes, and reset restores every flag, adapter and view.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.adpter.SellerNameAdpter;
import com.bravino.code.mvp.adpter.ShoppingNameAdpter;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.GridDivider;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class OrderInquire extends AppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.img_serch_ordernumber)
    ImageView imgSerchOrdernumber;
    @Bind(R.id.tv_serch)
    TextView tvSerch;
    @Bind(R.id.rl_serchorder)
    AutoRelativeLayout rlSerchorder;
    @Bind(R.id.rv_inquire_shopping)
    RecyclerView rvInquireShopping;
    @Bind(R.id.rv_inquire_seller)
    RecyclerView rvInquireSeller;
    @Bind(R.id.img_inquire_weichat)
    ImageView imgInquireWeichat;
    @Bind(R.id.img_inquire_zhifubao)
    ImageView imgInquireZhifubao;
    @Bind(R.id.img_inquire_unionpay)
    ImageView imgInquireUnionpay;
    @Bind(R.id.img_inquire_other)
    ImageView imgInquireOther;
    @Bind(R.id.tv_inquire_succuss)
    TextView tvInquireSuccuss;
    @Bind(R.id.tv_inquire_fail)
    TextView tvInquireFail;
    @Bind(R.id.tv_inquire_tuikuan)
    TextView tvInquireTuikuan;
    @Bind(R.id.tv_time_first)
    TextView tvTimeFirst;
    @Bind(R.id.tv_time_last)
    TextView tvTimeLast;
    public static final String TAG = "OrderInquire";
    @Bind(R.id.tv_data_first)
    TextView tvDataFirst;
    @Bind(R.id.tv_data_last)
    TextView tvDataLast;
    @Bind(R.id.btn_reset)
    Button btnReset;
    @Bind(R.id.btn_serch)
    Button btnSerch;
    private SellerNameAdpter sellerNameAdpter;
    private ShoppingNameAdpter shoppingNameAdpter;
    /**
     * Holds both list subscriptions so onDestroy can cancel them together; a response arriving
     * after that is dropped instead of reaching the cleared adapters.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Selection flags for the four payment buttons; the click handler keeps at most one of them
     * true, and each one mirrors the selected state of its image view.
     */
    public boolean weichat = false;
    public boolean zhifubao = false;
    public boolean qq = false;
    public boolean cash = false;
    /**
     * Selection flags for the three state labels, kept to at most one true in the same way.
     */
    public boolean sucess = false;
    public boolean fail = false;
    public boolean tuikuan = false;
    /**
     * Filter built up by clicks and date results under the keys paytype, state, begindate and
     * enddate; btn_reset empties it.
     */
    HashMap<String, String> serchParams = new HashMap<>();
    /**
     * A single intent to DatePickActivity reused by every date tap, so extras put by earlier taps
     * stay on it: type is overwritten each time, while first and end remain once set.
     */
    private Intent timeintent;
    /**
     * Last date strings returned by the picker for each end of the range; firstTime starts at the
     * same fixed fallback string that getFirstData returns.
     */
    private String lastTime;
    private String firstTime = "1997-1-1 00:00:00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_inquire);
        // Registers with AppManager; onDestroy removes it, so the two calls must stay paired.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Binding must come before initUI, which reads tvTitle and the other bound views.
        ButterKnife.bind(this);
        // initUI runs before initData so both adapters exist before the requests whose callbacks
        // fill them are started.
        initUI();
        initData();
        // Created once here and reused by every date click in onViewClicked.
        timeintent = new Intent(this, DatePickActivity.class);
    }

    private void initData() {
        getShoppingName();
        getSellerName();
    }

    private void initUI() {
        tvTitle.setText("订单查询");
        rvInquireShopping = (RecyclerView) findViewById(R.id.rv_inquire_shopping);
        rvInquireSeller = (RecyclerView) findViewById(R.id.rv_inquire_seller);
        initShoppingName();
        initSellerName();
        initTimePicker();

    }

    private void initTimePicker() {

        // Takes yesterday's begin and end from the utility as date-space-time strings and shows
        // each split into a date part and an hour:minute part; btn_reset calls this again to
        // restore the defaults.
        String beginTime = DayWeekMoonTImeUtil.getYestdayBeginTime();
        String endTime = DayWeekMoonTImeUtil.getYesdayEndTime();
        // Splits on the space between date and time; a string without a space would make index 1
        // throw ArrayIndexOutOfBoundsException.
        String[] timeBegin = beginTime.split(" ");
        String date1 = timeBegin[0];
        String time1 = timeBegin[1];
        String[] times = time1.split(":");
        // Keeps only hours and minutes, e.g. a time part 23:59:59 becomes 23:59; getFirstData and
        // getEndData later add the seconds back.
        time1 = times[0] + ":" + times[1];
        String[] timeend = endTime.split(" ");
        String date2 = timeend[0];
        String time2 = timeend[1];
        String[] times2 = time2.split(":");
        time2 = times2[0] + ":" + times2[1];
        tvDataFirst.setText(date1);
        tvTimeFirst.setText(time1);
        tvDataLast.setText(date2);
        tvTimeLast.setText(time2);


    }

    private void initSellerName() {
        // Two rows scrolling horizontally, so items fill column by column; the divider uses the
        // same span count of 2 and a white line.
        rvInquireSeller.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        rvInquireSeller.addItemDecoration(new GridDivider(this, 2, getResources().getColor(R.color.white)));
        // The adapter starts empty; getSellerName fills it when its response arrives.
        sellerNameAdpter = new SellerNameAdpter();
        rvInquireSeller.setAdapter(sellerNameAdpter);

    }

    private void initShoppingName() {
        rvInquireShopping.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        rvInquireShopping.addItemDecoration(new GridDivider(this, 2, getResources().getColor(R.color.white)));
        // Same grid as the seller list; getShoppingName fills this adapter.
        shoppingNameAdpter = new ShoppingNameAdpter();
        rvInquireShopping.setAdapter(shoppingNameAdpter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests before the adapters are cleared so no callback writes to them
        // afterwards.
        disposables.dispose();
        sellerNameAdpter.clearData();
        shoppingNameAdpter.clearDate();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    private void getSellerName() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "1");
        // siteusertype is stored in Hawk as a String and parsed here; a non-numeric value throws
        // NumberFormatException, and since this runs from onCreate the activity fails to start.
        int sellertype = Integer.parseInt((String) Hawk.get("siteusertype"));
        params.put("siteusertype", sellertype + "");
        // Chooses which stored ids go into the request: types 0 and 1 send groupid, shopid and
        // siteuserid; 2 sends only shopid; 3 sends zeros; 4 sends groupid and shopid with
        // siteuserid 0. Any other type sends only pageIndex and siteusertype.
        switch (sellertype) {
            case 0:
                // groupid and shouid are stored as Strings and parsed, while siteuserid is stored
                // as an Integer and cast, so a stored value of the other type throws
                // ClassCastException.
                int groupid0 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid0 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid0 = (int) Hawk.get("siteuserid");
                params.put("groupid", groupid0 + "");
                params.put("shopid", shopid0 + "");
                params.put("siteuserid", siteuserid0 + "");
                break;
            case 1:
                int groupid1 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid1 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid1 = (int) Hawk.get("siteuserid");
                params.put("groupid", groupid1 + "");
                params.put("shopid", shopid1 + "");
                params.put("siteuserid", siteuserid1 + "");
                break;
            case 2:
                int shopid2 = Integer.parseInt((String) Hawk.get("shouid"));
                params.put("groupid", 0 + "");
                params.put("shopid", shopid2 + "");
                params.put("siteuserid", 0 + "");
                break;
            case 3:
                params.put("groupid", 0 + "");
                params.put("shopid", 0 + "");
                params.put("siteuserid", 0 + "");
                break;
            case 4:
                int groupid4 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid4 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid4 = (int) Hawk.get("siteuserid");
                params.put("groupid", groupid4 + "");
                params.put("shopid", shopid4 + "");
                params.put("siteuserid", 0 + "");
                break;
        }
        // Runs the call on the io scheduler and delivers on the main thread, where the adapter and
        // toasts may be touched; the disposable joins the shared composite.
        disposables.add(APIRetrofit.getAPIService().getSellerlist(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Returns at once when Tools.isAvailable is true for the response. Otherwise
                    // success 1 with a non-empty list fills the adapter, an empty list shows a
                    // toast, and any other success value shows the server's errMsg.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        if (entity.getData().size() != 0) {
                            List<SellerNumberEntity.DataBean> sellerNamedata = entity.getData();
                            sellerNameAdpter.setSellerNamedata(sellerNamedata);
                        } else {
                            ToastUtils.showToast(this, "没有更多数据");
                        }

                    } else {
                        // Concatenating with an empty string turns a null errMsg into the text
                        // null rather than throwing.
                        ToastUtils.showToast(this, entity.getErrMsg() + "");
                    }
                }, throwable -> {
                    // An error reported by the call ends here with a generic toast, and the
                    // adapter keeps whatever it held.
                    Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();


                }));

    }

    /**
     * Builds the same parameter map as getSellerName, using the same siteusertype cases, but calls
     * getShoplist and fills the shopping adapter.
     */
    public void getShoppingName() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "1");
        int sellertype = Integer.parseInt((String) Hawk.get("siteusertype"));
        params.put("siteusertype", sellertype + "");
        switch (sellertype) {
            case 0:
                int groupid0 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid0 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid0 = (int) Hawk.get("siteuserid");
                params.put("groupid", groupid0 + "");
                params.put("shopid", shopid0 + "");
                params.put("siteuserid", siteuserid0 + "");
                break;
            case 1:
                int groupid1 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid1 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid1 = (int) Hawk.get("siteuserid");
                params.put("groupid", groupid1 + "");
                params.put("shopid", shopid1 + "");
                params.put("siteuserid", siteuserid1 + "");
                break;
            case 2:
                int shopid2 = Integer.parseInt((String) Hawk.get("shouid"));
                params.put("groupid", 0 + "");
                params.put("shopid", shopid2 + "");
                params.put("siteuserid", 0 + "");
                break;
            case 3:
                params.put("groupid", 0 + "");
                params.put("shopid", 0 + "");
                params.put("siteuserid", 0 + "");
                break;
            case 4:
                int groupid4 = Integer.parseInt((String) Hawk.get("groupid"));
                int shopid4 = Integer.parseInt((String) Hawk.get("shouid"));
                int siteuserid4 = (int) Hawk.get("siteuserid");
                params.put("groupid", groupid4 + "");
                params.put("shopid", shopid4 + "");
                params.put("siteuserid", 0 + "");
                break;
        }
        disposables.add(APIRetrofit.getAPIService().getShoplist(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        // An empty list shows a toast and leaves the adapter's previous contents
                        // in place.
                        if (entity.getData().size() != 0) {
                            List<ShoppingNumberEntity.DataBean> shoppingData = entity.getData();
                            shoppingNameAdpter.setShoppingData(shoppingData);
                        } else {
                            ToastUtils.showToast(this, "没有数据");
                        }

                    } else {
                        ToastUtils.showToast(this, entity.getErrMsg() + "");
                    }
                }, throwable -> {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();


                }));
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_back, R.id.img_serch_ordernumber, R.id.tv_time_last, R.id.tv_data_last,
            R.id.rl_serchorder, R.id.tv_serch, R.id.img_inquire_weichat, R.id.img_inquire_zhifubao,
            R.id.img_inquire_unionpay, R.id.img_inquire_other, R.id.tv_inquire_succuss,
            R.id.tv_inquire_fail, R.id.tv_inquire_tuikuan, R.id.btn_serch, R.id.btn_reset,
            R.id.tv_time_first, R.id.tv_data_first})
    public void onViewClicked(View view) {
        // Payment and state taps toggle. Tapping the selected button clears only that button and
        // writes code 0. Tapping another button selects it, clears the rest of its group and
        // writes its own code.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_serch_ordernumber:
                startActivity(new Intent(this, OrderNumberSerch.class));
                break;
            case R.id.rl_serchorder:
                startActivity(new Intent(this, OrderNumberSerch.class));
                break;
            case R.id.tv_serch:
                startActivity(new Intent(this, OrderNumberSerch.class));
                break;
            case R.id.img_inquire_weichat:
                if (weichat) {
                    weichat = false;
                    imgInquireWeichat.setSelected(weichat);
                    // Turning a button off needs only this view cleared, because the group flags
                    // allow at most one true.
                    serchParams.put("paytype", "0");
                } else {
                    // E.g. with zhifubao selected, tapping here sets weichat true, clears zhifubao
                    // and its view, and paytype goes from 2 to 1.
                    weichat = true;
                    qq = false;
                    zhifubao = false;
                    cash = false;
                    imgInquireWeichat.setSelected(weichat);
                    imgInquireZhifubao.setSelected(zhifubao);
                    imgInquireUnionpay.setSelected(qq);
                    imgInquireOther.setSelected(cash);
                    serchParams.put("paytype", "1");
                }

                break;
            case R.id.img_inquire_zhifubao:
                if (zhifubao) {
                    zhifubao = false;
                    imgInquireZhifubao.setSelected(zhifubao);
                    serchParams.put("paytype", "0");
                } else {
                    weichat = false;
                    zhifubao = true;
                    qq = false;
                    cash = false;
                    imgInquireWeichat.setSelected(weichat);
                    imgInquireZhifubao.setSelected(zhifubao);
                    imgInquireUnionpay.setSelected(qq);
                    imgInquireOther.setSelected(cash);
                    serchParams.put("paytype", "2");
                }
                break;
            case R.id.img_inquire_unionpay:
                if (qq) {
                    qq = false;
                    imgInquireUnionpay.setSelected(qq);
                    serchParams.put("paytype", "0");

                } else {
                    qq = true;
                    weichat = false;
                    zhifubao = false;
                    cash = false;
                    imgInquireWeichat.setSelected(weichat);
                    imgInquireZhifubao.setSelected(zhifubao);
                    imgInquireUnionpay.setSelected(qq);
                    imgInquireOther.setSelected(cash);
                    serchParams.put("paytype", "8");
                }
                break;
            case R.id.img_inquire_other:
                if (cash) {
                    cash = false;
                    imgInquireOther.setSelected(cash);
                    serchParams.put("paytype", "0");
                } else {
                    cash = true;
                    qq = false;
                    weichat = false;
                    zhifubao = false;
                    imgInquireWeichat.setSelected(weichat);
                    imgInquireZhifubao.setSelected(zhifubao);
                    imgInquireUnionpay.setSelected(qq);
                    imgInquireOther.setSelected(cash);
                    serchParams.put("paytype", "7");
                }
                break;
            case R.id.tv_inquire_succuss:
                // State taps follow the same rule for the three labels: 0 when the label is
                // deselected, otherwise 1, 3 or 2.
                if (sucess) {
                    sucess = false;
                    tvInquireSuccuss.setSelected(sucess);
                    serchParams.put("state", "0");
                } else {
                    sucess = true;
                    fail = false;
                    tuikuan = false;
                    tvInquireSuccuss.setSelected(sucess);
                    tvInquireFail.setSelected(fail);
                    tvInquireTuikuan.setSelected(tuikuan);
                    serchParams.put("state", "1");
                }
                break;
            case R.id.tv_inquire_fail:
                if (fail) {
                    fail = false;
                    tvInquireFail.setSelected(fail);
                    serchParams.put("state", "0");

                } else {
                    sucess = false;
                    fail = true;
                    tuikuan = false;
                    tvInquireSuccuss.setSelected(sucess);
                    tvInquireFail.setSelected(fail);
                    tvInquireTuikuan.setSelected(tuikuan);
                    serchParams.put("state", "3");
                }
                break;
            case R.id.tv_inquire_tuikuan:
                if (tuikuan) {
                    tuikuan = false;
                    tvInquireTuikuan.setSelected(tuikuan);
                    serchParams.put("state", "0");
                } else {
                    sucess = false;
                    fail = false;
                    tuikuan = true;
                    tvInquireSuccuss.setSelected(sucess);
                    tvInquireFail.setSelected(fail);
                    tvInquireTuikuan.setSelected(tuikuan);
                    serchParams.put("state", "2");
                }
                break;
            case R.id.tv_time_first:
                // Opening the start picker passes the current end string under key end; the result
                // comes back as request 1.
                timeintent.putExtra("end", getEndData());
                timeintent.putExtra("type", 66);
                startActivityForResult(timeintent, 1);
                break;
            case R.id.tv_time_last:
                // Opening the end picker passes the current start string under key first; the
                // result comes back as request 2.
                timeintent.putExtra("first", getFirstData());
                timeintent.putExtra("type", 67);
                startActivityForResult(timeintent, 2);
                break;
            case R.id.tv_data_first:
                timeintent.putExtra("end", getEndData());
                timeintent.putExtra("type", 66);
                startActivityForResult(timeintent, 1);
                break;
            case R.id.tv_data_last:
                timeintent.putExtra("first", getFirstData());
                timeintent.putExtra("type", 67);
                startActivityForResult(timeintent, 2);
                break;
            case R.id.btn_reset:
                // Clears the flags and their views, resets both list adapters, empties the filter
                // and restores yesterday's range in the time views.
                resetBoolean();
                sellerNameAdpter.reset();
                shoppingNameAdpter.reset();
                serchParams.clear();
                initTimePicker();
                break;
            case R.id.btn_serch:
                // Fills any key the user did not set with paytype 0 and yesterday's begin and end.
                // E.g. with only a start picked, begindate keeps the picked value plus :00, while
                // enddate falls back to yesterday's end.
                if (!serchParams.containsKey("paytype")) {
                    serchParams.put("paytype", "0");
                }
                if (!serchParams.containsKey("begindate")) {
                    serchParams.put("begindate", DayWeekMoonTImeUtil.getYestdayBeginTime());
                }
                if (!serchParams.containsKey("enddate")) {
                    serchParams.put("enddate", DayWeekMoonTImeUtil.getYesdayEndTime());
                }
                // Returns the filter to the caller under result code 43 with the keys paytype,
                // startDate and enddate; begindate is passed on as startDate.
                setResult(43, new Intent().putExtra("paytype", serchParams.get("paytype"))
                        .putExtra("startDate", serchParams.get("begindate"))
                        .putExtra("enddate", serchParams.get("enddate")));
                finish();
                break;
        }
    }

    /**
     * Joins the shown start date and time and adds :00 seconds; if the date text contains x or the
     * time text contains a dash, it returns the fixed fallback string instead.
     */
    private String getFirstData() {
        String date1 = tvDataFirst.getText().toString();
        String time1 = tvTimeFirst.getText().toString();
        if (date1.contains("x") || time1.contains("-")) {
            return "1997-1-1 00:00:00";
        }

        // E.g. a date part D and a time 08:30 give D 08:30:00.
        return date1 + " " + time1 + ":00";
    }

    private String getEndData() {
        String date2 = tvDataLast.getText().toString();
        String time2 = tvTimeLast.getText().toString();
        // Adds :59 seconds so the end covers its whole minute, e.g. a time of 23:59 gives
        // 23:59:59.
        return date2 + " " + time2 + ":" + "59";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; cancelling the picker leaves the views and the filter
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The picker's date extra must hold a date and a time separated by a space. The time
            // part is shown as is, and :00 is appended for the filter, matching getFirstData.
            firstTime = data.getStringExtra("date");
            String[] split = firstTime.split(" ");
            tvDataFirst.setText(split[0]);
            tvTimeFirst.setText(split[1]);
            serchParams.put("begindate", firstTime + ":00");
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            lastTime = data.getStringExtra("date");
            String[] split = lastTime.split(" ");
            tvDataLast.setText(split[0]);
            tvTimeLast.setText(split[1]);
            // End times get :59 appended, matching getEndData.
            serchParams.put("enddate", lastTime + ":59");
        }
    }

    /**
     * Clears all seven flags and the selected state of their views. serchParams is not touched
     * here, so callers clear it themselves, as btn_reset does.
     */
    public void resetBoolean() {
        weichat = false;
        zhifubao = false;
        qq = false;
        cash = false;
        sucess = false;
        fail = false;
        tuikuan = false;
        imgInquireWeichat.setSelected(false);
        imgInquireZhifubao.setSelected(false);
        imgInquireUnionpay.setSelected(false);
        imgInquireOther.setSelected(false);
        tvInquireSuccuss.setSelected(false);
        tvInquireFail.setSelected(false);
        tvInquireTuikuan.setSelected(false);
    }
}
