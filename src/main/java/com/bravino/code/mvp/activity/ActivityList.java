/*
 * Shows a paged list of coupon activities loaded from the server, lets the user switch each one on
 * or off, and opens MemberCusumSendActivity for a tapped row. Pull-to-refresh and load-more each
 * wait one second on the handler before calling getDataFromNet. A successful, non-empty response
 * goes to onActivitylistView and then to MyAdpter.setData, which replaces the rows for page index
 * 1 and appends them for later pages. The page counter and the isLoadModre and hasMore flags are
 * shared by these callbacks, and all of them run on the main thread. Every request is held in one
 * CompositeDisposable, which onDestroy clears along with any pending handler posts.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.entity.GetCouponActivitysEntity;
import com.bravino.code.entity.UpdateCouponIsActive;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.MyBaseActivity;
import com.bravino.code.util.NetUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.SwipeRefreshView;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityList extends MyBaseActivity {

    ImageView imgBreak;
    TextView tvAdd;
    ImageView imgSerchMember;
    ListView lvActivity;
    /**
     * Swipe container that drives both refresh and load-more. ButterKnife.bind fills this field
     * and the other view fields above through ActivityList_ViewBinding.
     */
    SwipeRefreshView srf;
    /**
     * Made visible only when a successful response has no items and the last gesture was not a
     * load-more.
     */
    View empty_view;

    /**
     * Last page asked for by load-more. Refresh resets it to 1, and a failed load-more for this
     * page lowers it by one.
     */
    private int page = 1;
    private MyAdpter myAdpter;
    /**
     * Set to true by load-more and to false by refresh. It only decides whether an empty response
     * shows empty_view.
     */
    private Boolean isLoadModre = false;
    /**
     * Set in onActivitylistView from the response's page index (1 gives false, above 1 gives true)
     * and passed to setData as its append flag.
     */
    Boolean hasMore;
    /**
     * Posts the one-second delayed refresh and load-more work to the thread that creates the
     * activity.
     */
    private final Handler handler = new Handler();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        iniUI();
    }

    @Override
    protected void onDestroy() {
        // Removing queued runnables first means no delayed refresh or load-more can start a
        // request after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Disposing the running requests keeps their callbacks from touching the views of a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    private void iniUI() {
        srf.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srf.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_blue_bright,
                R.color.colorPrimaryDark, android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark, android.R.color.holo_purple);
        srf.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        myAdpter = new MyAdpter();
        lvActivity.setAdapter(myAdpter);
        initEvent();
        // Runs after the adapter is attached, because the response handler hands its items to
        // myAdpter.
        initData();
    }

    private void initEvent() {
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After one second this reloads page 1 and hides the spinner at once, without
                // waiting for the response. Resetting page makes the next load-more ask for page
                // 2.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the flag before the request makes an empty page-1 answer show
                        // empty_view.
                        isLoadModre = false;
                        initData();
                        page = 1;
                        srf.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        srf.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // One second after the gesture this asks for the next page, for example page 1 →
                // 2.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadModre = true;
                        page++;
                        getDataFromNet(page, 1);
                        // The loading indicator is cleared when the response or error arrives.
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        // Always asks for page 1 and leaves the page field as it is. The refresh callback resets
        // that field after calling this.
        getDataFromNet(1, 1);
    }

    /**
     * Builds a map that holds only the page number and turns it into request parameters with
     * RXRequest.getParams. The request runs on the io scheduler, and its result comes back on the
     * main thread.
     */
    private void getDataFromNet(int page, int size) {
        HashMap<String, String> paramsmap = new HashMap<>();
        paramsmap.put("page", page + "");
        Observable<GetCouponActivitysEntity> observable = APIRetrofit.getAPIService()
                .GetCouponActivitys(RXRequest.getParams(paramsmap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        disposables.add(observable
                .subscribe(getCouponActivitysEntity -> {
                    // The loading indicator is cleared first on every response, including one that
                    // the next check stops.
                    srf.setLoading(false);
                    // When Tools.isAvailable reports true for the response, nothing else happens.
                    if (Tools.isAvailable(getCouponActivitysEntity)) return;

                    ToastUtils.showToast(ActivityList.this, "加载完成");
                    // A getSuccess() value of 1 marks a successful answer. Any other value toasts
                    // the server's error message.
                    if (getCouponActivitysEntity.getSuccess() == 1) {
                        if (getCouponActivitysEntity.getData().size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            onActivitylistView(getCouponActivitysEntity);
                        } else {
                            // An empty page after load-more keeps the list and hides the empty
                            // view. An empty page 1 shows empty_view, but the adapter keeps
                            // whatever rows it already had.
                            if (isLoadModre) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.showToast(ActivityList.this, "没有活动了,请去后台添加");
                        }
                    } else {
                        ToastUtils.showToast(ActivityList.this, "" + getCouponActivitysEntity.getErrMsg());
                    }
                }, e -> {
                    srf.setLoading(false);
                    // The parameter page hides the field here. The field is lowered only when the
                    // failed request was for the current page and that page is above 1. For
                    // example, if page 3 fails the field goes back to 2, so the next load-more
                    // asks for page 3 again. A failed page-1 request changes nothing.
                    if (page > 1 && page == ActivityList.this.page) {
                        ActivityList.this.page--;
                    }
                    Toast.makeText(ActivityList.this, "网络异常", Toast.LENGTH_SHORT).show();
                }));
    }


    /**
     * Chooses between replacing and appending from the response's own page index rather than from
     * the page field. Index 1 sets hasMore to false and replaces the rows, and any index above 1
     * sets it to true and appends. Its only caller passes a successful response with at least one
     * item.
     */
    private void onActivitylistView(GetCouponActivitysEntity activitysEntity) {
        if (activitysEntity.getPageIndex() == 1) {
            hasMore = false;
            if (srf != null) {
                srf.setLoading(false);
            }
        }
        if (activitysEntity.getPageIndex() > 1) {
            hasMore = true;
        }
        if (hasMore) {
            if (activitysEntity.getSuccess() == 1) {
                List<GetCouponActivitysEntity.DataBean> dataTest = activitysEntity.getData();
                int size = dataTest.size();
                if (size == 0) {
                    ToastUtils.showToast(ActivityList.this, "没有更多的数据了");
                    return;
                }
                if (size > 0) {
                    myAdpter.setData(dataTest, hasMore);
                }
            }
        } else {
            if (activitysEntity.getSuccess() == 1) {
                List<GetCouponActivitysEntity.DataBean> dataTest = activitysEntity.getData();
                if (dataTest.size() > 0) {
                    myAdpter.setData(dataTest, hasMore);
                }
            }
        }
    }

    /**
     * Receives the clicks that ActivityList_ViewBinding routes from img_break and tv_add. Only
     * img_break does anything, and it finishes the activity; any other id falls through.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                finish();
                break;
        }
    }

    /**
     * Holds the rows shown in lvActivity. Rows change only through setData, apart from a switch
     * toggle that rewrites one row's IsActive value.
     */
    class MyAdpter extends BaseAdapter {

        /**
         * Starts empty and is never replaced, so getCount returns 0 until the first setData.
         */
        private List<GetCouponActivitysEntity.DataBean> bodyList = new ArrayList<>();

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
            // Each row's id is simply its position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final BodyHolder bodyHolder;
            // Each row view is inflated once and then reused. The BodyHolder kept in its tag saves
            // looking up the child views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(ActivityList.this).inflate(R.layout.item_activity_list, parent, false);
                bodyHolder = new BodyHolder(convertView);
                convertView.setTag(bodyHolder);
            } else {
                bodyHolder = (BodyHolder) convertView.getTag();
            }

            bodyHolder.tv_avtivity_title.setText(bodyList.get(position).getName());//放入活动的名字
            bodyHolder.tv_avtivity_tiaojian.setText("优惠券满" + bodyList.get(position).getLeastCost() + "可以使用");
            String beginTime = bodyList.get(position).getBeginTime();
            // Begin and end times are split on a space and only the part before the first space is
            // shown, so a value "x y" displays as "x".
            String[] time = beginTime.split(" ");
            String endTime = bodyList.get(position).getEndTime();
            String[] endTimes = endTime.split(" ");
            if (time[0] != null && endTimes[0] != null) {
                bodyHolder.tv_use_time.setText("使用期限" + time[0] + "至" + endTimes[0]);
            } else {
                bodyHolder.tv_use_time.setText("");
            }
            // The stored siteusertype must be a numeric String, because it is parsed again for
            // every row bound.
            if (Integer.parseInt((String) Hawk.get("siteusertype")) != 3) {//用户类型不为3时隐藏开关
                bodyHolder.switch_activity.setVisibility(View.INVISIBLE);
            }
            // 复用的条目上旧的监听不能因 setChecked 被触发
            bodyHolder.switch_activity.setOnCheckedChangeListener(null);
            // Only the exact string "True" counts as active; every other value gets the gray
            // style.
            if (bodyList.get(position).getIsActive().equals("True")) {
                bodyHolder.switch_activity.setChecked(true);
                bodyHolder.bg.setBackgroundResource(R.drawable.img_bg_activity_list);
                bodyHolder.tv_circle_title.setTextColor(getResources().getColor(R.color.home_main_color));
            } else {
                bodyHolder.switch_activity.setChecked(false);
                bodyHolder.bg.setBackgroundResource(R.drawable.img_bg_activity_list_gray);
                bodyHolder.tv_circle_title.setTextColor(getResources().getColor(R.color.text_color9));
            }
            // The id and position are captured for each bind, so the listener set below acts on
            // the row this view shows now.
            final String id = bodyList.get(position).getID();
            bodyHolder.switch_activity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                    // The style and the stored state change at once, before the server answers.
                    // A failed request only shows a toast, and the switch stays where the user put
                    // it.
                    bodyList.get(position).setIsActive(isOpen ? "True" : "False");
                    // Switching on sends isActive 1 with the row's ID, and switching off sends 0.
                    if (isOpen) {
                        postNetForOpenOrCloseActivity(id, 1, isOpen);
                        bodyHolder.bg.setBackgroundResource(R.drawable.img_bg_activity_list);//正常样式
                        bodyHolder.tv_circle_title.setTextColor(getResources().getColor(R.color.home_main_color));
                    } else {
                        postNetForOpenOrCloseActivity(id, 0, isOpen);
                        bodyHolder.bg.setBackgroundResource(R.drawable.img_bg_activity_list_gray);//灰色样式
                        bodyHolder.tv_circle_title.setTextColor(getResources().getColor(R.color.text_color9));
                    }
                }
            });

            // A tap passes the whole item under the extra "cunsumsend". The cast needs DataBean to
            // implement Serializable, or it throws ClassCastException.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击listview的子条目，携带数据到MemberCusumSendActivity
                    Intent intent = new Intent(ActivityList.this, MemberCusumSendActivity.class);
                    intent.putExtra("cunsumsend", (Serializable) bodyList.get(position));
                    startActivity(intent);
                }
            });

            return convertView;
        }


        /**
         * The flag means append when true and replace when false. onActivitylistView passes
         * hasMore here, not the activity's isLoadModre field. For example, with 10 rows shown, a
         * page-index-2 response of 10 items gives 20 rows, while a page-index-1 response of 10
         * items gives 10.
         */
        public void setData(List<GetCouponActivitysEntity.DataBean> list, boolean isLoadModre) {
            if (isLoadModre) {
                bodyList.addAll(list);           //加载更多
            } else {
                bodyList.clear();              //清空数据，添加传入数据源
                bodyList.addAll(list);
            }
            notifyDataSetChanged();
        }

        /**
         * Looks up a row's child views by id once, in the constructor. bg is the row container
         * whose background switches between the active style and the gray style.
         */
        class BodyHolder {
            private final TextView tv_avtivity_title;//活动名字
            private final TextView tv_avtivity_tiaojian;//活动条件
            private final TextView tv_use_time;//活动使用时间
            private final SwitchCompat switch_activity;//switch控制活动开启或者关闭
            private final TextView tv_circle_title;
            private AutoLinearLayout bg;//背景

            public BodyHolder(View view) {
                tv_avtivity_title = (TextView) view.findViewById(R.id.tv_avtivity_title);
                tv_avtivity_tiaojian = (TextView) view.findViewById(R.id.tv_avtivity_tiaojian);
                tv_use_time = (TextView) view.findViewById(R.id.tv_use_time);
                switch_activity = (SwitchCompat) view.findViewById(R.id.switch_activity);
                bg = (AutoLinearLayout) view.findViewById(R.id.al_activity_item_bg);
                tv_circle_title = (TextView) view.findViewById(R.id.tv_circle_title);
            }
        }
    }

    /**
     * Sends the row's Id and the 1/0 isActive value. The reply only produces toasts: an on or off
     * success message chosen by isOpen, the server's error message, or a network error notice.
     */
    private void postNetForOpenOrCloseActivity(String id, int modetype, final Boolean isOpen) {
        HashMap<String, String> paramsmap = new HashMap<>();
        paramsmap.put("Id", "" + id);
        paramsmap.put("isActive", "" + modetype);
        Observable<UpdateCouponIsActive> observable = APIRetrofit.getAPIService()
                .UpdateCouponIsActive(RXRequest.getParams(paramsmap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        disposables.add(observable
                .subscribe(updateCouponIsActive -> {
                    // Uses the same early exit as the list request when Tools.isAvailable reports
                    // true.
                    if (Tools.isAvailable(updateCouponIsActive)) return;
                    ToastUtils.showToast(ActivityList.this, "加载完成");
                    if (updateCouponIsActive.getSuccess() == 1) {
                        if (isOpen) {
                            ToastUtils.showToast(ActivityList.this, "活动开启成功");
                        } else {
                            ToastUtils.showToast(ActivityList.this, "活动关闭成功");
                        }
                    } else {
                        ToastUtils.showToast(ActivityList.this, "" + updateCouponIsActive.getErrMsg());
                    }
                }, e -> Toast.makeText(ActivityList.this, "网络异常", Toast.LENGTH_SHORT).show()));
    }

}
