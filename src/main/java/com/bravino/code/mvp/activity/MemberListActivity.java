/*
 * Shows a paged member list fetched over the network, with pull-to-refresh, load-more at the
 * bottom, and three toggle buttons that switch the list to a sorted order. onCreate reads the
 * "isup" extra and makes the first request. Later, the swipe listener and the scroll listener
 * repeat the request, either for page 1 or for the next page. They choose between the plain or
 * isCost call and the sorted call by the isToggle flag and by which toggle is checked. The three
 * initUpDate overloads build a request map, run the call on the io scheduler and handle the reply
 * on the main thread, where they feed rows to MyRecycleAdepter and show or hide empty_view. The
 * fields page, isLoading and isToggle, and the toggles' tags, are state that all these paths read
 * and change.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.entity.GetMemberListEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.adpter.MyRecycleAdepter;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.SpaceItemmDecoration;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:会员列表页面
 */

public class MemberListActivity extends AppCompatActivity {
    /**
     * Back button; its click is wired to onViewClicked by MemberListActivity_ViewBinding.
     */
    ImageView imgBreak;

    /**
     * Set by the view binding; it contains tvEmpty and is made visible only when page 1 comes back
     * with no rows.
     */
    View empty_view;




    /**
     * Sort toggles. Each carries one of the State_* values as its tag, which decides what its next
     * click requests. Whichever one isChecked is the one whose sort order refresh and load-more
     * repeat.
     */
    ToggleButton toggle_yue;
    ToggleButton toggle_jifen_count;
    ToggleButton toggle_xiaofei;

    SwipeRefreshLayout srl;
    RecyclerView mRecycler;
    private TextView tvEmpty;

    //SwipeRefreshLayout变量
    private SwipeRefreshLayout mSrl;
    private MyRecycleAdepter mAdapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Last visible adapter position, updated on every scroll and compared with the item count once
     * scrolling stops.
     */
    int lastVisibleItem;
    public static final String TAG = "MemberAllListActivity";

    //静态常量存储状态
    static int State_top = 1;
    static int State_bottom = 2;
    /**
     * Every toggle starts at State_middle, set in initView. A click moves it to State_top, and
     * later clicks alternate it between State_top and State_bottom.
     */
    static int State_middle = 0;
    private boolean mHasmore;
    /**
     * The "isup" intent extra, defaulting to 0. A value of 0 sends only the page, 1 to 4 are sent
     * as isCost, and any other value makes onCreate, refresh and unsorted load-more send no
     * request at all.
     */
    private int isup;

    private List<String> mList;
    /**
     * Next page to request. It is reset to 1 by refresh and by a toggle click, raised by
     * load-more, and set to one below a page whose request failed.
     */
    int page = 1;

    /**
     * Guards load-more: set when a load-more starts, cleared once its response or error is
     * handled; the early return leaves it unchanged.
     */
    boolean isLoading = false;//默认非加载状态
    private List<String> list;

    int totlePage = 5;
    //是否点击了排序按钮
    boolean isToggle = false;
    /**
     * Derived from the last non-empty response: true when its page index was above 1, so its rows
     * are appended.
     */
    Boolean hasmore = false;

    /**
     * Order matters here: ButterKnife.bind must run before tvEmpty is looked up inside empty_view
     * and before initView touches the toggles, because those fields are filled by the binding. For
     * example, an "isup" of 2 sends page 1 with isCost 2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);

        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        ButterKnife.bind(this);
        // Registered with AppManager here and removed again in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);
        initView();
        isup = getIntent().getIntExtra("isup", 0);
        switch (isup) {
            case 0:
                initUpDate(page);
                break;
            case 1:
                initUpDate(page, 1);
                break;
            case 2:
                initUpDate(page, 2);
                break;
            case 3:
                initUpDate(page, 3);
                break;
            case 4:
                initUpDate(page, 4);
                break;
        }


    }

    //三个toggle的点击事件
    public void viewClicked(View v) {
        // Reached for each toggle click through the binding. A click resets page to 1 and sets
        // isToggle, which nothing in this class clears, so refresh and load-more use the sorted
        // call from then on. The clicked toggle is checked; the other two are unchecked and drawn
        // as middle, but their tags keep their last state.
        page = 1;
        switch (v.getId()) {
            case R.id.toggle_yue:
                isToggle=true;
                toggle_yue.setChecked(true);
                toggle_xiaofei.setChecked(false);
                toggle_jifen_count.setChecked(false);
                toggle_xiaofei.setBackground( getResources().getDrawable(R.drawable.ic_middle));
                toggle_jifen_count.setBackground( getResources().getDrawable(R.drawable.ic_middle));
                // yue goes from middle or bottom to top and requests orderby 1, and from top to
                // bottom with orderby 0. getTag() holds a boxed Integer, so equals compares the
                // values.
                if (toggle_yue.getTag().equals(State_bottom)) {//从下状态变为顶上状态
                    toggle_yue.setTag(State_top);
                    toggle_yue.setBackground( getResources().getDrawable(R.drawable.ic_top));
                    initUpDate(1,0,1);
                } else if (toggle_yue.getTag().equals(State_middle)) {
                    toggle_yue.setTag(State_top);
                    toggle_yue.setBackground( getResources().getDrawable(R.drawable.ic_top));
                    initUpDate(1,0,1);
                } else if (toggle_yue.getTag().equals(State_top)) {

                    toggle_yue.setTag(State_bottom);
                    toggle_yue.setBackground( getResources().getDrawable(R.drawable.ic_bottom));
                   initUpDate(1,0,0);
                }
                break;
            case R.id.toggle_xiaofei:
                isToggle=true;
                toggle_yue.setChecked(false);
                toggle_xiaofei.setChecked(true);
                toggle_jifen_count.setChecked(false);
                toggle_yue.setBackground( getResources().getDrawable(R.drawable.ic_middle));
                toggle_jifen_count.setBackground( getResources().getDrawable(R.drawable.ic_middle));
                // xiaofei sends orderby 5 for top and 4 for bottom. Clicked three times from the
                // start, it goes middle→top (5), top→bottom (4), then bottom→top (5).
                if (toggle_xiaofei.getTag().equals(State_middle)) {
                    toggle_xiaofei.setTag(State_top);
                    toggle_xiaofei.setBackground( getResources().getDrawable(R.drawable.ic_top));
                    initUpDate(1,0,5);
                } else if(toggle_xiaofei.getTag().equals(State_top)){
                    toggle_xiaofei.setTag(State_bottom);
                    toggle_xiaofei.setBackground( getResources().getDrawable(R.drawable.ic_bottom));
                    initUpDate(1,0,4);
                }else if (toggle_xiaofei.getTag().equals(State_bottom)) {
                    toggle_xiaofei.setTag(State_top);
                    toggle_xiaofei.setBackground( getResources().getDrawable(R.drawable.ic_top));
                    initUpDate(1,0,5);
                }
                break;
            case R.id.toggle_jifen_count:
                isToggle=true;
                toggle_yue.setChecked(false);
                toggle_xiaofei.setChecked(false);
                toggle_jifen_count.setChecked(true);
                toggle_yue.setBackground( getResources().getDrawable(R.drawable.ic_middle));
                toggle_xiaofei.setBackground( getResources().getDrawable(R.drawable.ic_middle));
                // jifen_count sends orderby 3 for top and 2 for bottom. Unchecked toggles keep
                // their tag, so if this one was left at top and is clicked again later, it moves
                // to bottom and sends 2.
                if(toggle_jifen_count.getTag().equals(State_middle)) {
                    toggle_jifen_count.setTag(State_top);
                    toggle_jifen_count.setBackground( getResources().getDrawable(R.drawable.ic_top));
                    initUpDate(1,0,3);
                }else  if (toggle_jifen_count.getTag().equals(State_top)) {
                    toggle_jifen_count.setTag(State_bottom);
                    toggle_jifen_count.setBackground( getResources().getDrawable(R.drawable.ic_bottom));
                    initUpDate(1,0,2);
                } else if (toggle_jifen_count.getTag().equals(State_bottom)) {
                    toggle_jifen_count.setTag(State_top);
                    toggle_jifen_count.setBackground( getResources().getDrawable(R.drawable.ic_top));
                    initUpDate(1,0,3);
                }
                break;
        }
    }

    /**
     * The tags must be set here before any click: viewClicked calls getTag().equals, which would
     * throw on a null tag.
     */
    private void initView() {

        toggle_yue.setTag(State_middle);
        toggle_xiaofei.setTag(State_middle);
        toggle_jifen_count.setTag(State_middle);

        linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.addItemDecoration(new SpaceItemmDecoration(20));
        mRecycler.setLayoutManager(linearLayoutManager);
        mAdapter = new MyRecycleAdepter(this);
        mRecycler.setAdapter(mAdapter);
        mSrl.setColorSchemeResources(R.color.blue, R.color.colorAccent, R.color.Orange, R.color.pad_advanced_background_color);//颜色，可变参数
        // Pull-to-refresh sets the footer to state 3, then after 2000 ms resets page to 1 and
        // sends the same kind of request that filled the list: the isup one before any toggle
        // click, the sorted one afterwards. The spinner is turned off as soon as the request is
        // issued, not when its reply arrives.
        mSrl.setOnRefreshListener(() -> {
            if (!isToggle) {
                mSrl.setRefreshing(true);//执行该语句才会出现刷新中的旋转进度条
                mAdapter.changeState(3);
                new Handler().postDelayed(() -> {
                    page = 1;//重置page
                    switch (isup) {
                        case 0:
                            initUpDate(page);
                            break;
                        case 1:
                            initUpDate(page, 1);
                            break;
                        case 2:
                            initUpDate(page, 2);
                            break;
                        case 3:
                            initUpDate(page, 3);
                            break;
                        case 4:
                            initUpDate(page, 4);
                            break;
                    }
                    mSrl.setRefreshing(false);//关闭进度条
                }, 2000);
            } else {
                mSrl.setRefreshing(true);
                mAdapter.changeState(3);
                new Handler().postDelayed(() -> {
                    page = 1;//重置page
                    // Only the checked toggle sends a request, and its tag picks the top or bottom
                    // orderby exactly as in viewClicked.
                    if (toggle_yue.isChecked()) {
                        if (toggle_yue.getTag().equals(State_top)) {
                            initUpDate(page, 0, 1);
                        } else {
                            initUpDate(page, 0, 0);
                        }
                    }
                    if (toggle_xiaofei.isChecked()) {
                        if (toggle_xiaofei.getTag().equals(State_top)) {
                            initUpDate(page, 0, 5);
                        } else {
                            initUpDate(page, 0, 4);
                        }

                    }
                    if(toggle_jifen_count.isChecked()){
                        if (toggle_jifen_count.getTag().equals(State_top)) {
                            initUpDate(page, 0, 3);
                        } else {
                            initUpDate(page, 0, 2);
                        }

                    }
                    mSrl.setRefreshing(false);
                }, 2000);

            }

        });
        //设置滚动监听

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见item的position
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            // Load-more trigger. It runs on every scroll-state change but acts only once scrolling
            // has stopped at the last item.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("Tag", "newState" + newState);
                // 在newState为滑到底部时,判断滑动停止
                if (!isToggle) {
                    if (!mSrl.isRefreshing()) { //如果没有动画刷新
                        // The bottom is reached when, for example, 20 items are shown and the last
                        // visible position is 19.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE         //newState的状态是滚动停止
                                && lastVisibleItem + 1 == mAdapter.getItemCount()  //获取最后一个可见item的position + 1 == 数据总数  意味着在recycler列表的底部了。
                                && !isLoading      //非加载中的状态
                                ) {
                            Log.e("loadmore", newState + "**" + "0State" + lastVisibleItem + "1**" + mAdapter.getItemCount() + "**" + !isLoading);
                            Log.e("loadmore", "onScrollStateChanged: 进来了");
                            //更新foot的状态,显示加载中
                            mAdapter.changeState(1);
                            // isLoading is set before the delay, so further idle events at the
                            // bottom during the 2000 ms wait start no second load. page is raised
                            // only when the delayed task runs.
                            isLoading = true;
                            new Handler().postDelayed(() -> {
                                page++;
                                switch (isup) {
                                    case 0:
                                        initUpDate(page);
                                        break;
                                    case 1:
                                        initUpDate(page, 1);
                                        break;
                                    case 2:
                                        initUpDate(page, 2);
                                        break;
                                    case 3:
                                        initUpDate(page, 3);
                                        break;
                                    case 4:
                                        initUpDate(page, 4);
                                        break;
                                }

                            }, 2000);
                        }
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE         //已排序，newState的状态是滚动停止
                            && lastVisibleItem + 1 == mAdapter.getItemCount()  //获取最后一个可见item的position + 1 == 数据总数  意味着在recycler列表的底部了。
                            && !isLoading      //非加载中的状态
                            ) {
                        // Sorted load-more: the same bottom test as the unsorted branch, but
                        // without the isRefreshing check. The next page is requested with the
                        // checked toggle's orderby, and the spinner is switched off once the
                        // request is issued.
                        Log.e("loadmore", newState + "**" + "0State" + lastVisibleItem + "1**" + mAdapter.getItemCount() + "**" + !isLoading);
                        Log.e("loadmore", "onScrollStateChanged: 进来了");
                        //更新foot的状态,显示加载中
                        mAdapter.changeState(1);
                        isLoading = true;
                        new Handler().postDelayed(() -> {
                            page++;
                            if (toggle_yue.isChecked()) {
                                if (toggle_yue.getTag().equals(State_top)) {
                                    initUpDate(page, 0, 1);
                                } else {
                                    initUpDate(page, 0, 0);
                                }
                            }
                            if (toggle_xiaofei.isChecked()) {
                                if (toggle_xiaofei.getTag().equals(State_top)) {
                                    initUpDate(page, 0, 5);
                                } else {
                                    initUpDate(page, 0, 4);
                                }

                            }
                            if(toggle_jifen_count.isChecked()){
                                if (toggle_jifen_count.getTag().equals(State_top)) {
                                    initUpDate(page, 0, 3);
                                } else {
                                    initUpDate(page, 0, 2);
                                }

                            }
                            mSrl.setRefreshing(false);
                        }, 2000);
                }

            }
        });
    }

    /**
     * Fills list with the 50 strings "0" to "49" and clears mHasmore; the adapter is not touched.
     */
    private void getxialaData() {
        //模拟加载更多
        list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            list.add("" + i);

        }
        mHasmore = false;

    }

    /**
     * Builds the same 50 strings as getxialaData, but sets mHasmore, returns the footer to state 3
     * and clears isLoading.
     */
    private void getData() {

        //模拟网络加载刷新
        list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {

            list.add("" + i);

        }
        mHasmore = true;
        mAdapter.changeState(3);
        isLoading = false;


    }


    /**
     * Plain load: the map holds only "page", and RXRequest.getParams builds the request from it
     * with this activity as context. The call runs on the io scheduler and its reply is handled on
     * the main thread, where views and the adapter may be changed.
     */
    private void initUpDate(int page) {

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        APIRetrofit.getAPIService().GetMemberList(RXRequest.getParams(map, MemberListActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // When Tools.isAvailable returns true, the handler stops here: no toast is
                    // shown and isLoading keeps its current value.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    ToastUtils.showToast(MemberListActivity.this, "加载完成");
                    // A success value of 1 leads to the row or empty-view handling; any other
                    // value only shows the reply's errMsg as a toast.
                    if (entity.getSuccess() == 1) {
                        int pageIndex = entity.getPageIndex();
                        List<GetMemberListEntity.DataBean>data=entity.getData();
                        if (data.size()>0) {
                            empty_view.setVisibility(View.GONE);
                            if (pageIndex > 1) {
                                hasmore=true;
                            } else {
                                hasmore=false;

                            }
                            // State 3 is the footer value every refresh and load-more path returns
                            // to when it finishes; here it is set before setData.
                            mAdapter.changeState(3);
                            mAdapter.setData(data, hasmore);

                        } else {
                            // An empty later page shows "no more data"; an empty first page shows
                            // the empty view with its text.
                            if (page > 1) {
                                ToastUtils.showToast(MemberListActivity.this, "没有更多数据了");
                                mAdapter.changeState(3);//用于通知适配器恢复到正常状态

                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无相关会员");
                            }
                        }
                    } else {
                        ToastUtils.showToast(MemberListActivity.this, "" + entity.getErrMsg());
                    }
                    // Cleared after both the success and the non-success replies, so the next stop
                    // at the bottom can load again.
                    isLoading = false;
                }, e -> {
                    // Network errors show a toast, clear isLoading, put the footer back and step
                    // the page back, so the failed page is asked for again.
                    isLoading = false;
                    mAdapter.changeState(3);
                    // Here page is the parameter, which hides the field, so the field becomes the
                    // requested page minus one. A failed page 3 leaves it at 2 and the next
                    // load-more asks for 3; a failed page 1 leaves it at 0.
                    MemberListActivity.this.page = page - 1;
                    Toast.makeText(MemberListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                });

    }
    /**
     * Sorted load. Only "page" and "orderby" are sent, with the sort code from orderBy.
     */
    private void initUpDate(int page,int isCost,int orderBy) {

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("orderby",orderBy+"");
        APIRetrofit.getAPIService().GetMemberList(RXRequest.getParams(map, MemberListActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    ToastUtils.showToast(MemberListActivity.this, "加载完成");
                    // Reply handling matches the plain overload: the same early return, toasts,
                    // rows or empty view, footer state and isLoading reset.
                    if (entity.getSuccess() == 1) {
                        int pageIndex = entity.getPageIndex();
                        List<GetMemberListEntity.DataBean>data=entity.getData();
                        if (data.size()>0) {
                            empty_view.setVisibility(View.GONE);
                            if (pageIndex > 1) {
                                hasmore=true;
                            } else {
                                hasmore=false;

                            }
                            mAdapter.changeState(3);
                            mAdapter.setData(data, hasmore);

                        } else {
                            if (page > 1) {
                                ToastUtils.showToast(MemberListActivity.this, "没有更多数据了");
                                mAdapter.changeState(3);//用于通知适配器恢复到正常状态

                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无相关会员");
                            }
                        }
                    } else {
                        ToastUtils.showToast(MemberListActivity.this, "" + entity.getErrMsg());
                    }
                    isLoading = false;
                }, e -> {
                    isLoading = false;
                    mAdapter.changeState(3);
                    // As in the plain overload, the parameter page hides the field, so the field
                    // ends one below the page that failed.
                    MemberListActivity.this.page = page - 1;
                    Toast.makeText(MemberListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * Filtered load: sends "page" and "isCost", where isCost is the isup value 1 to 4 passed from
     * onCreate, refresh or load-more. The reply handling matches the other two overloads.
     */
    private void initUpDate(int page,int isCost ) {

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("isCost", isCost+ "");
        APIRetrofit.getAPIService().GetMemberList(RXRequest.getParams(map, MemberListActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    ToastUtils.showToast(MemberListActivity.this, "加载完成");
                    if (entity.getSuccess() == 1) {
                        int pageIndex = entity.getPageIndex();
                        List<GetMemberListEntity.DataBean>data=entity.getData();
                        if (data.size()>0) {
                            empty_view.setVisibility(View.GONE);
                            if (pageIndex > 1) {
                                hasmore=true;
                            } else {
                                hasmore=false;

                            }
                            mAdapter.changeState(3);
                            mAdapter.setData(data, hasmore);

                        } else {
                            if (page > 1) {
                                ToastUtils.showToast(MemberListActivity.this, "没有更多数据了");
                                mAdapter.changeState(3);//用于通知适配器恢复到正常状态

                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无相关会员");
                            }
                        }
                    } else {
                        ToastUtils.showToast(MemberListActivity.this, "" + entity.getErrMsg());
                    }
                    isLoading = false;
                }, e -> {
                    isLoading = false;
                    mAdapter.changeState(3);
                    MemberListActivity.this.page = page - 1;
                    Toast.makeText(MemberListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                });

    }


    /**
     * Bound to the img_break click; closes this activity.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity call from onCreate, so AppManager no longer holds this activity.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
