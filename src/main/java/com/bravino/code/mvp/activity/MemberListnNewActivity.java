/*
 * Shows a paged member list fetched from the member-list API, with sorting by three columns,
 * pull-to-refresh, load-more and a search by phone number or name. Every paged request goes
 * through initUpDate, which sends page, isCost and an orderby code and appends the results to
 * mList, the list the adapter draws. searchDetail instead replaces mList with a single result
 * page. The fields page, checkedToggle, searching and each toggle's tag are shared state: column
 * clicks set the sort, and refresh and load-more read it back to repeat the same order. Requests
 * run on the io scheduler, results are handled on the main thread, and pending subscriptions are
 * cleared in onDestroy.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravino.code.R;
import com.bravino.code.entity.GetMemberListEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.adpter.FragmentAdapter;
import com.bravino.code.mvp.adpter.MemListRecycleAdepter;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.SpaceItemmDecoration;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.util.phoneNumberutil;
import com.bravino.code.view.CustomWhiteRefreshHeader;
import com.bravino.code.view.LoadingDialog;
import com.bravino.code.view.MyLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberListnNewActivity extends AppCompatActivity {

    @BindView(R.id.et_member_serch)
    EditText etMemberSearch;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_break)
    ImageView imgBreak;
    /**
     * Each sort toggle keeps its state in its view tag as an Integer: 1 means never sorted, and
     * clicks then alternate it between 2 and 3.
     */
    @BindView(R.id.toggle_yue)
    ToggleButton toggle_yue;
    @BindView(R.id.toggle_jifen_count)
    ToggleButton toggle_jifen_count;
    @BindView(R.id.toggle_xiaofei)
    ToggleButton toggle_xiaofei;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ic_search)
    ImageView ivSearch;
    /**
     * The column toggle clicked last, or null before any column is chosen, in which case refresh
     * and load-more send orderby -1.
     */
    ToggleButton checkedToggle;
    private TextView tvEmpty;

    /**
     * Page number the paged list last asked for. It starts at 1, is raised by load-more, and is
     * reset to 1 by refresh, column clicks and cancel. rollBackPage steps it back when a later
     * page fails or comes back empty.
     */
    int page = 1;
    /**
     * Read once from the launching intent and sent with every paged request; searchDetail does not
     * send it.
     */
    int isCost = 0;
    /**
     * Holds the dialog shown most recently; the response handlers close whatever dialog it holds
     * when they run.
     */
    LoadingDialog ld;
    /**
     * Handed to the adapter at construction; item clicks index into it by adapter position, and
     * every change is followed by notifyDataSetChanged.
     */
    private List<GetMemberListEntity.DataBean> mList = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True while search results are on screen, so load-more does nothing, because a search only
     * ever fetches page 1. Each initUpDate call sets it back to false.
     */
    private boolean searching;
    MemListRecycleAdepter memListRecycleAdepter;
    LinearLayoutManager linearLayoutManager;
    public static final String TAG = "MemberAllListNewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list_new);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // initView runs first so the adapter and listeners exist before the first request from
        // initData can deliver results.
        initView();
        initData();

    }

    public void initData() {
        // The "isup" extra defaults to 0 when absent. The first page is loaded with orderby -1
        // because no column is chosen yet.
        isCost = getIntent().getIntExtra("isup", 0);
        initUpDate(page, isCost, -1);
    }

    public void showDialog() {
        // A new dialog is created for every request and replaces the one held in ld.
        ld = new LoadingDialog(this, "加载中...");
        ld.show();
    }

    public void initView() {
        // All three columns start at tag 1, so the first click on any of them picks its first sort
        // code.
        toggle_yue.setTag(1);
        toggle_jifen_count.setTag(1);
        toggle_xiaofei.setTag(1);
        memListRecycleAdepter = new MemListRecycleAdepter(MemberListnNewActivity.this, mList);
        mRecycler.addItemDecoration(new SpaceItemmDecoration(0));
        mRecycler.setLayoutManager(new MyLinearLayoutManager(MemberListnNewActivity.this));
        mRecycler.setAdapter(memListRecycleAdepter);
        /**
         * 刷新时拦截列表的触摸事件
         */
        mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (srl.isRefreshing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        srl.setRefreshFooter(new ClassicsFooter(this));
        srl.setRefreshHeader(new CustomWhiteRefreshHeader(this));


        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

                // Search results have no further pages to fetch, so the footer is closed at once
                // and page stays as it is.
                if (searching) {
                    refreshlayout.finishLoadmore();
                    return;
                }
                // The page is advanced before the request is sent. It is rolled back if the
                // request fails or returns nothing.
                page++;
                // getTag() + "" turns the Integer tag into "1", "2" or "3". Tags 1 and 2 both give
                // the column's first code and tag 3 its second. For example, toggle_jifen_count
                // with tag 3 and page raised to 2 loads page 2 with orderby 3.
                if (checkedToggle != null) {
                    if (checkedToggle.getId() == R.id.toggle_yue) {
                        switch (checkedToggle.getTag() + "") {
                            case "1":

                                initUpDate(page, isCost, 0);
                                break;
                            case "2":


                                initUpDate(page, isCost, 0);

                                break;
                            case "3":


                                initUpDate(page, isCost, 1);
                                break;
                        }

                    }
                    if (checkedToggle.getId() == R.id.toggle_jifen_count) {
                        switch (checkedToggle.getTag() + "") {
                            case "1":

                                initUpDate(page, isCost, 2);

                                break;
                            case "2":

                                initUpDate(page, isCost, 2);

                                break;
                            case "3":

                                initUpDate(page, isCost, 3);
                                break;
                        }
                    }
                    if (checkedToggle.getId() == R.id.toggle_xiaofei) {
                        switch (checkedToggle.getTag() + "") {
                            case "1":
                                initUpDate(page, isCost, 4);
                                break;
                            case "2":
                                initUpDate(page, isCost, 4);
                                break;
                            case "3":
                                initUpDate(page, isCost, 5);
                                break;
                        }
                    }
                } else {
                    initUpDate(page, isCost, -1);
                }

                // The footer is closed right after the request is queued, not when the response
                // arrives. The loading dialog covers the wait.
                refreshlayout.finishLoadmore();

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The list is emptied before the request because the page-1 response appends to
                // mList rather than replacing it.
                mList.clear();
                memListRecycleAdepter.notifyDataSetChanged();
                page = 1;
                // The same tag-to-code mapping as load-more, so a refresh reloads page 1 in the
                // column and direction currently shown.
                if (checkedToggle != null) {

                    if (checkedToggle.getId() == R.id.toggle_yue) {
                        switch (checkedToggle.getTag() + "") {
                            case "1":

                                initUpDate(page, isCost, 0);

                                break;
                            case "2":


                                initUpDate(page, isCost, 0);

                                break;
                            case "3":


                                initUpDate(page, isCost, 1);


                                break;
                        }

                    }
                    if (checkedToggle.getId() == R.id.toggle_jifen_count) {
                        switch (checkedToggle.getTag() + "") {
                            case "1":

                                initUpDate(page, isCost, 2);

                                break;
                            case "2":

                                initUpDate(page, isCost, 2);

                                break;
                            case "3":

                                initUpDate(page, isCost, 3);

                                break;
                        }

                    }
                    if (checkedToggle.getId() == R.id.toggle_xiaofei) {
                        switch (checkedToggle.getTag() + "") {
                            case "1":
                                initUpDate(page, isCost, 4);
                                break;
                            case "2":
                                initUpDate(page, isCost, 4);
                                break;
                            case "3":
                                initUpDate(page, isCost, 5);
                                break;
                        }
                    }
                } else {
                    initUpDate(page, isCost, -1);
                }
                refreshlayout.finishRefresh();
            }
        });
        memListRecycleAdepter.setOnItemClickListener(new FragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from mList, so this position matches only as long as the adapter shows
                // mList in order.
                GetMemberListEntity.DataBean bean = mList.get(position);
                Intent intent = new Intent();
                intent.setClass(MemberListnNewActivity.this, MemberInfoActivity.class);
                // The putExtra overload used here requires DataBean to be Serializable or
                // Parcelable.
                intent.putExtra("dataBean", bean);
                startActivity(intent);
            }
        });
        etMemberSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only the icons are switched back when the field is emptied. The list is not
                // reloaded here; tapping cancel does that.
                if (editable.length() == 0) {
                    ivSearch.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                }
            }
        });
        // Any editor action, such as the keyboard's search key, runs the search with the current
        // text. Returning true marks the action as handled.
        etMemberSearch.setOnEditorActionListener((v, actionId, event) -> {
            ivSearch.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            searchDetail(etMemberSearch.getText().toString());
            return true;
        });


    }

    /**
     * Dispatches on the clicked view's id. Each column click resets paging, shows only that column
     * as checked and steps its tag to choose the next sort.
     */
    public void ViewOnclicked(View view) {

        switch (view.getId()) {
            case R.id.et_member_serch:
                etMemberSearch.setFocusable(true);
                break;
            case R.id.rl_yue:
                // Paging restarts and the list is cleared first because the page-1 response
                // appends to mList.
                page = 1;
                mList.clear();
                memListRecycleAdepter.notifyDataSetChanged();
                checkedToggle = toggle_yue;
                toggle_yue.setChecked(true);
                toggle_jifen_count.setChecked(false);
                toggle_xiaofei.setChecked(false);
                toggle_jifen_count.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                toggle_xiaofei.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                // equals(1) compares with a boxed Integer, matching what setTag(1) stored. Trace:
                // the first click moves tag 1 to 2 with ic_top and orderby 0; the next click moves
                // it to 3 with ic_bottom and orderby 1; a third click goes back to 2 with orderby
                // 0.
                if (toggle_yue.getTag().equals(1)) {
                    toggle_yue.setBackground(getResources().getDrawable(R.drawable.ic_top));

                    toggle_yue.setTag(2);
                    initUpDate(page, isCost, 0);

                } else if (toggle_yue.getTag().equals(2)) {
                    toggle_yue.setBackground(getResources().getDrawable(R.drawable.ic_bottom));
                    toggle_yue.setTag(3);
                    initUpDate(page, isCost, 1);
                } else if (toggle_yue.getTag().equals(3)) {
                    toggle_yue.setBackground(getResources().getDrawable(R.drawable.ic_top));
                    toggle_yue.setTag(2);
                    initUpDate(page, isCost, 0);

                }

                break;
            // Same cycle as the column above, with orderby codes 2 and 3 and the other two toggles
            // shown unchecked.
            case R.id.rl_jifen:
                page = 1;
                mList.clear();
                memListRecycleAdepter.notifyDataSetChanged();
                checkedToggle = toggle_jifen_count;
                toggle_yue.setChecked(false);
                toggle_jifen_count.setChecked(true);
                toggle_xiaofei.setChecked(false);
                toggle_yue.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                toggle_xiaofei.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                if (toggle_jifen_count.getTag().equals(1)) {
                    toggle_jifen_count.setBackground(getResources().getDrawable(R.drawable.ic_top));
                    toggle_jifen_count.setTag(2);

                    initUpDate(page, isCost, 2);
                } else if (toggle_jifen_count.getTag().equals(2)) {
                    toggle_jifen_count.setBackground(getResources().getDrawable(R.drawable.ic_bottom));
                    toggle_jifen_count.setTag(3);
                    initUpDate(page, isCost, 3);


                } else if (toggle_jifen_count.getTag().equals(3)) {
                    toggle_jifen_count.setBackground(getResources().getDrawable(R.drawable.ic_top));
                    toggle_jifen_count.setTag(2);

                    initUpDate(page, isCost, 2);

                }

                break;
            // Same cycle again, with orderby codes 4 and 5.
            case R.id.rl_xiaofei:
                page = 1;
                mList.clear();
                memListRecycleAdepter.notifyDataSetChanged();
                checkedToggle = toggle_xiaofei;
                toggle_yue.setChecked(false);
                toggle_jifen_count.setChecked(false);
                toggle_xiaofei.setChecked(true);
                toggle_jifen_count.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                toggle_yue.setBackground(getResources().getDrawable(R.drawable.ic_middle));
                if (toggle_xiaofei.getTag().equals(1)) {
                    toggle_xiaofei.setBackground(getResources().getDrawable(R.drawable.ic_top));
                    toggle_xiaofei.setTag(2);

                    initUpDate(page, isCost, 4);
                } else if (toggle_xiaofei.getTag().equals(2)) {
                    toggle_xiaofei.setBackground(getResources().getDrawable(R.drawable.ic_bottom));
                    toggle_xiaofei.setTag(3);
                    initUpDate(page, isCost, 5);


                } else if (toggle_xiaofei.getTag().equals(3)) {
                    toggle_xiaofei.setBackground(getResources().getDrawable(R.drawable.ic_top));
                    toggle_xiaofei.setTag(2);

                    initUpDate(page, isCost, 4);

                }

                break;
            // Runs the same search as the keyboard action, using whatever text the field holds.
            case R.id.ic_search:
                ivSearch.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                searchDetail(etMemberSearch.getText().toString());
                break;
            // Leaves search mode by reloading page 1 with orderby -1. checkedToggle and the tags
            // are left as they are, so a later refresh or load-more goes back to the last chosen
            // column's sort.
            case R.id.tv_cancel:
                page = 1;
                mList.clear();
                memListRecycleAdepter.notifyDataSetChanged();
                // Emptying the field also fires afterTextChanged, which restores the icons; the
                // two lines below set the same state directly.
                etMemberSearch.setText("");
                initUpDate(page, isCost, -1);

                tvCancel.setVisibility(View.GONE);
                ivSearch.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Fetches only page 1 and sends neither isCost nor orderby. Text that phoneNumberutil accepts
     * as a mobile number is sent under "Phone", and anything else is sent under "Name".
     */
    private void searchDetail(String etString) {

        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        if (phoneNumberutil.isMobileNum(etString))
            map.put("Phone", "" + etString);
        else
            map.put("Name", "" + etString);


        // Set before the request so load-more stops at once, even before results arrive.
        searching = true;
        showDialog();
        disposables.add(APIRetrofit.getAPIService().GetMemberList(RXRequest.getParams(map, MemberListnNewActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            if (Tools.isAvailable(entity)) {

                            } else {
                                int success = entity.getSuccess();
                                ld.close();
                                if (success == 1) {
                                    List<GetMemberListEntity.DataBean> list = entity.getData();

                                    if (list.size() > 0) {
                                        empty_view.setVisibility(View.GONE);
                                        mRecycler.setVisibility(View.VISIBLE);
                                        // Results replace the paged list instead of being appended
                                        // to it.
                                        mList.clear();
                                        mList.addAll(list);
                                        memListRecycleAdepter.notifyDataSetChanged();
                                    } else {
                                        // On an empty result, mList is kept as it was and the list
                                        // view is simply hidden behind empty_view.
                                        mRecycler.setVisibility(View.GONE);
                                        empty_view.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ToastUtils.showToast(MemberListnNewActivity.this, entity.getErrMsg() + "");
                                }

                            }
                        },

                        throwable -> {
                            // On a network error, searching stays true, so load-more stays off
                            // until a paged request is made.
                            ld.close();
                            Toast.makeText(MemberListnNewActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                ));

    }

    @OnClick(R.id.img_break)
    public void onViewClicked() {
        finish();
    }

    /**
     * The page and isCost parameters shadow the fields of the same name. The callbacks below use
     * the page value from the time of the call, which is why rollBackPage can tell whether page
     * has changed since.
     */
    private void initUpDate(int page, int isCost, int orderBy) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("isCost", "" + isCost);
        map.put("orderby", "" + orderBy);
        // Any paged load, including refresh and cancel, takes the screen out of search mode.
        searching = false;
        showDialog();
        disposables.add(APIRetrofit.getAPIService().GetMemberList(RXRequest.getParams(map, MemberListnNewActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            if (Tools.isAvailable(entity)) {

                            } else {
                                int success = entity.getSuccess();
                                ld.close();
                                if (success == 1) {
                                    entity.getPageIndex();
                                    List<GetMemberListEntity.DataBean> list = entity.getData();
                                    // Tests the page this request asked for. Page 1 decides
                                    // whether empty_view or the list is shown.
                                    if (page == 1) {
                                        if (list.size() > 0) {
                                            empty_view.setVisibility(View.GONE);
                                            mRecycler.setVisibility(View.VISIBLE);
                                            mList.addAll(list);
                                            memListRecycleAdepter.notifyDataSetChanged();

                                        } else {
                                            empty_view.setVisibility(View.VISIBLE);
                                            mRecycler.setVisibility(View.GONE);
                                            mList.addAll(list);
                                        }

                                    } else {
                                        // An empty later page changes nothing on screen and moves
                                        // page back.
                                        if (list.size() > 0) {
                                            empty_view.setVisibility(View.GONE);
                                            mList.addAll(list);
                                            memListRecycleAdepter.notifyDataSetChanged();
                                        } else {
                                            rollBackPage(page);
                                        }

                                    }
                                } else {
                                    // A response with a success value other than 1 rolls the page
                                    // back and shows the server's error message.
                                    rollBackPage(page);
                                    ToastUtils.showToast(MemberListnNewActivity.this, entity.getErrMsg() + "");
                                }

                            }
                        },

                        throwable -> {
                            ld.close();
                            // A network error also rolls back, so the same page is asked for again
                            // on the next load-more.
                            rollBackPage(page);
                            Toast.makeText(MemberListnNewActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                ));
    }

    /**
     * Undoes the page++ done by load-more. For example, page goes from 3 to 4 and the page-4
     * request fails: page returns to 3, so the next load-more asks for 4 again. If a refresh has
     * already set page to 1, then page != 4 and nothing changes, and a failed page 1 is never
     * moved below 1.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so no response handler runs against this activity's views
        // after it is destroyed.
        disposables.clear();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
