/*
 * Lists groups in an expandable list loaded page by page from getGroupList, with pull-to-refresh,
 * automatic load-more, a live search box and a store filter popup. Refresh, load-more, text
 * changes, the clear icon, popup dismissal and a sticky "refresh" event all call GetGroupList with
 * a page string, the current search text and the selected shop id. Page "1" replaces the adapter
 * contents and resets the pager field; other pages are appended. inputStr and shopId are shared
 * state that every later request reuses.
 */
package com.bravino.code.mvp.new_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_adapter.GroupAdapter;
import com.bravino.code.popu.StorePopu;
import com.bravino.code.util.Tools;
import com.bravino.code.view.CustomWhiteRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupManageActivity extends ToolbarBaseActivity implements PopupWindow.OnDismissListener {
    public static final String TAG = "GroupManageActivity";
    /**
     * Current page, starting at 1. Every page-1 request resets it to 1, and it is incremented
     * before each load-more request.
     */
    int pager = 1;

    public GroupManageActivity() {
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_group_manage;
    }

    TextView tvTitle;
    TextView tvClassifyGroup;
    RelativeLayout rlClassifyGroup;
    ExpandableListView elvGroupList;
    SmartRefreshLayout refreshLayout;
    EditText editSearchGroup;
    ImageView tvCancle;
    private GroupAdapter groupAdapter;
    private StorePopu storePopu;
    /**
     * Stays null until the search box first changes; a null value leaves the name parameter out of
     * the request.
     */
    private String inputStr;
    private TextView tvEmpty;
    View empty_view;
    private String userType;
    /**
     * An empty string means no shop has been picked; for user types 2 and 3 it is sent as shopid
     * "0".
     */
    private String shopId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();

        editSearchGroup.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // empty_view must already be bound here. The first request in initData delivers its result
        // on the main thread, so that result cannot run before onCreate finishes and tvEmpty is
        // set.
        tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);

    }

    @SuppressLint("CheckResult")
    private void initData() {
        // The user type must be stored in Hawk under "siteusertype" before this activity opens. A
        // value of "2" hides the store filter row.
        userType = (String) Hawk.get("siteusertype");

        if (userType.equals("2")) {
            rlClassifyGroup.setVisibility(View.GONE);
        } else {
            rlClassifyGroup.setVisibility(View.VISIBLE);
        }

        // First load: inputStr is still null, so no name filter is applied, and shopId is empty.
        GetGroupList("1", inputStr, shopId);

        refreshLayout.setEnableAutoLoadmore(true);

        refreshLayout.setRefreshHeader(new CustomWhiteRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Waits 2000 ms, resets pager to 1 and requests page 1, then ends the spinner right after
        // issuing the request rather than when the data arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                pager = 1;
                Log.e("GroupManageActivity", "run: " + inputStr);
                GetGroupList("1", inputStr, shopId);

                refreshLayout.finishRefresh();
                // Reopens load-more in case an earlier load had marked it finished.
                refreshLayout.setLoadmoreFinished(false);

            }, 2000);
        });
        // Increments pager before the request: after page 1, the first load-more asks for "2" and
        // the next for "3".
        refreshLayout.setOnLoadmoreListener(layout -> {
            layout.getLayout().postDelayed(() -> {
                pager++;
                GetGroupList(pager + "", inputStr, shopId);
                layout.finishLoadmore();

            }, 2000);
        });
        groupAdapter = new GroupAdapter(this);
        elvGroupList.setAdapter(groupAdapter);
        initEvent();

    }

    @SuppressLint("CheckResult")
    private void GetGroupList(String pager, String inputStr, String shopId) {

        if ("1".equals(pager)) {
            this.pager = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pager);

        // Only types 2 and 3 add groupid "0" and a shopid; any other type sends neither. A
        // non-numeric stored value makes parseInt throw NumberFormatException.
        int type = Integer.parseInt((String) Hawk.get("siteusertype"));
        switch (type) {
            case 2:
                map.put("groupid", "0");
                if (!shopId.equals("")) {
                    map.put("shopid", shopId);
                } else {
                    map.put("shopid", "0");
                }
                break;
            case 3:
                map.put("groupid", "0");
                if (!shopId.equals("")) {
                    map.put("shopid", shopId);
                } else {
                    map.put("shopid", "0");
                }
                break;
        }

        // An empty string is still sent as name ""; this happens after the search box is cleared,
        // because inputStr is then "" rather than null.
        if (inputStr != null) {
            map.put("name", inputStr);
        }
        // The request runs on the io scheduler and the callback on the main thread, where it may
        // touch views.
        APIRetrofit.getAPIService().getGroupList(RXRequest.getParams(map, GroupManageActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {

                    // Any entity for which Tools.isAvailable returns true is dropped here, before
                    // getData is read.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }

                    // An empty page after the first only shows a "no more data" toast. An empty
                    // page 1 shows the empty view when neither search text nor shop filter is set,
                    // and otherwise a "group does not exist" toast; in both cases the adapter is
                    // cleared through refresh.
                    if (entity.getData().size() == 0) {
                        if (!"1".equals(pager)) {
                            ToastUtils.showShortToast("没有更多数据了");
                        } else {
                            if (TextUtils.isEmpty(inputStr) && TextUtils.isEmpty(shopId)) {
                                empty_view.setVisibility(View.VISIBLE);
                                tvEmpty.setText("您还没有小组，赶紧新建个小组吧");
                            } else {
                                ToastUtils.showShortToast("该小组不存在");
                            }
                            groupAdapter.refresh(entity.getData());
                        }
                    } else {
                        empty_view.setVisibility(View.GONE);
                        // the requested page decides between replacing and appending
                        if ("1".equals(pager)) {
                            groupAdapter.refresh(entity.getData());
                            // Expands every new group so that its children show without a tap.
                            for (int i = 0; i < entity.getData().size(); i++) {
                                elvGroupList.expandGroup(i);
                            }
                        } else {
                            // Records the count before appending: with 10 groups shown and 5
                            // arriving, start is 10 and groups 10 through 14 are expanded.
                            int start = groupAdapter.getGroupCount();
                            groupAdapter.loadmore(entity.getData());
                            for (int i = 0; i < entity.getData().size(); i++) {
                                elvGroupList.expandGroup(start + i);
                            }
                        }
                    }

                }, e -> {
                });
    }

    private void initEvent() {

        // Only afterTextChanged acts; each edit immediately issues a new page-1 request.
        editSearchGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.equals("")) {
                    tvCancle.setVisibility(View.GONE);
                } else {
                    tvCancle.setVisibility(View.VISIBLE);
                }
                // The text is trimmed, so whitespace-only input becomes "", which takes the else
                // branch and hides the clear icon.
                inputStr = editSearchGroup.getText().toString().trim();
                if (!inputStr.isEmpty()) {
                    GetGroupList("1", inputStr, shopId);
                } else {
                    GetGroupList("1", inputStr, shopId);
                    tvCancle.setVisibility(View.GONE);

                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getGroupList(EventGroup eventGroup) {
        if (eventGroup.getTitle().equals("refresh")) {
            GetGroupList("1", inputStr, shopId);
        }
    }

    @Override
    protected void initToolbar() {

        super.initToolbar();
        tvTitle.setText("小组管理");
        toolbar.inflateMenu(R.menu.menu_store_add);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.store_add) {
                // Six empty strings open the editor for a new group rather than an existing one.
                transferValue("", "", "", "", "", "");
                return true;
            }
            return false;
        });
    }

    private void transferValue(String COMPANIESID, String GROUPID, String ISDEL, String GROUPNAME, String GROUPAMANGER, String GROUPMANGERPHONE) {

        // The order is companies id, group id, delete flag, name, manager and phone. Posting it as
        // sticky lets EditorNewGroupActivity receive the array even though that activity starts
        // after the post.
        String[] value = {COMPANIESID, GROUPID, ISDEL, GROUPNAME, GROUPAMANGER, GROUPMANGERPHONE};

        EventBus.getDefault().postSticky(value);
        startActivity(new Intent(this, EditorNewGroupActivity.class));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                tvCancle.setVisibility(View.GONE);
                // setText("") runs the TextWatcher, which sets inputStr to "" and requests page 1
                // before the explicit request below.
                editSearchGroup.setText("");
                GetGroupList("1", inputStr, shopId);
                break;
            case R.id.rl_classify_group:
                storePopu = new StorePopu(this);
                // The popup takes the width of the filter row so that it lines up beneath it.
                storePopu.setWidth(rlClassifyGroup.getWidth());
                // On API level 24 exactly, the popup is placed at x 0 and just below the row,
                // measured in screen coordinates; for example, a row at y 300 and 120 px tall puts
                // it at y 420. Other versions use showAsDropDown.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    int[] location = new int[2];
                    rlClassifyGroup.getLocationOnScreen(location);
                    int x = location[0];//获取控件左上角的 x坐标
                    int y = location[1];
                    storePopu.showAtLocation(rlClassifyGroup, Gravity.NO_GRAVITY, 0, y + rlClassifyGroup.getHeight());
                    storePopu.setOnDismissListener(this);
                } else {
                    storePopu.showAsDropDown(rlClassifyGroup);
                }
                // Set on every path, so onDismiss runs whenever the popup closes.
                storePopu.setOnDismissListener(this);
                break;
        }
    }

    @Override
    public void onDismiss() {

        ShoppingNumberEntity.DataBean bean = storePopu.getBean();
        if (bean == null) {
            return;
        }
        tvClassifyGroup.setText(bean.getShopName());
        shopId = String.valueOf(storePopu.getBean().getID());

        GetGroupList("1", inputStr, shopId);


    }
}
