/*
 * Screen for adding or editing one staff member. A sticky event carrying the existing record fills
 * the form. Its ID decides the mode: "0" means add, any other value means edit with a delete
 * option. Store, group and role are chosen through option pickers. The store and group pickers are
 * filled from paged network requests, and picking a store decides which groups can be loaded.
 * Saving and deleting post to the server and then send a sticky refresh event before closing the
 * screen.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.GetSiteUserListEntity;
import com.bravino.code.entity.GroupingEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.Tools;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditorCashierActivity extends AppCompatActivity {

    public static final String TAG = "EditorCashierActivity";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_cashier_name)
    EditText editCashierName;
    @BindView(R.id.edit_cashier_phone)
    EditText editCashierPhone;
    @BindView(R.id.edit_cashier_store)
    TextView editCashierStore;
    @BindView(R.id.iv_down_arrow_store)
    ImageView ivDownArrowStore;
    @BindView(R.id.edit_cashier_group)
    TextView editCashierGroup;
    @BindView(R.id.iv_down_arrow_group)
    ImageView ivDownArrowGroup;
    @BindView(R.id.btn_keep_cashier)
    RadioButton btnKeepCashier;
    @BindView(R.id.edit_cashier_role)
    TextView editCashierRole;
    @BindView(R.id.iv_down_arrow_type)
    ImageView ivDownArrowType;
    @BindView(R.id.edit_account)
    TextView editAccount;
    @BindView(R.id.edit_cashier_pwd)
    EditText editCashierPwd;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    /**
     * Loading dialog shown while a save request runs; both the success and the error callbacks of
     * that save close it.
     */
    LoadingDialog ld;

    /**
     * Makes a new dialog on each call and keeps only the latest in ld, so each save closes the
     * dialog it opened.
     */
    public void showDialog() {
        ld = new LoadingDialog(this, "保存中");
        ld.show();
    }

    /**
     * Form parameters for the save request. The map is kept across taps, so a later save
     * overwrites the same keys. "id" is only ever put here in edit mode.
     */
    HashMap<String, String> addParams = new HashMap<>();
    /**
     * Set from the sticky record's ID; the value "0" selects add mode everywhere in this class.
     */
    private String mId;
    /**
     * Record delivered by the sticky event; initView and the delete confirmation both read its ID.
     */
    private GetSiteUserListEntity.DataBean.ListBean dataBean;
    /*
    * 获取到门店信息
    * */
    private String ShopName;
    /**
     * Store names shown by the store picker, in the same order as data, so a picked index also
     * indexes data.
     */
    private ArrayList<String> shopnames = new ArrayList<>();
    /**
     * Store list from the last successful shop request; while it is null, tapping the store field
     * starts a fetch.
     */
    private List<ShoppingNumberEntity.DataBean> data;
    /**
     * Store ID as a string; "0" is treated as no store chosen and blocks the group picker.
     */
    private String ShopID;
    /**
     * Held so onDestroy can dispose the shop list request if it is still running.
     */
    private Disposable shopListDisposable;

    /*
* 获取到小组信息
* */
    private String GroupName;
    /**
     * Group names for the picker, rebuilt from groupData on each successful group request.
     */
    private ArrayList<String> groupnames = new ArrayList<>();
    /**
     * Groups of the current store; it is cleared before each fetch so the picker index matches
     * groupnames.
     */
    private List<GroupingEntity.DataBean> groupData = new ArrayList<>();
    private String GroupID;

    /*
    * 获得角色
    * */
    private String typeid = "";
    /**
     * Shown role name, also used to preselect the role picker; an empty value fails the save
     * check.
     */
    private String typeName = "";
    /**
     * Role labels and their server IDs are parallel arrays, so index i of types maps to
     * typeIds[i].
     */
    private String[] types;
    private String[] typeIds;
    private String userType;//得到的收银员用户类型
    private boolean isRefresh = false;

    /**
     * Trimmed form values captured at save time.
     */
    private String name;
    private String phone;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_cashier);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Registering here delivers the sticky record to getRoleMsg on the main thread. That sets
        // dataBean and mId, which initView then reads, so initView must run after this call.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // The stored site user type limits which roles can be given: type "2" offers only the
        // first two roles, and any other type also offers the third.
        userType = (String) Hawk.get("siteusertype");
        if (userType.equals("2")) {
            types = new String[]{"收银员", "组长"};
            typeIds = new String[]{"1", "4"};
        } else {
            types = new String[]{"收银员", "组长", "店长"};
            typeIds = new String[]{"1", "4", "2"};
        }
        // Needs dataBean to be set already by the sticky event; the value "0" below switches the
        // screen to add mode.
        mId = String.valueOf(dataBean.getID());
        editAccount.setEnabled(false);
        // Add mode hides the delete action and the account row. Edit mode shows the account row
        // and turns tv_ok into a delete button.
        if (mId.equals("0")) {
            tvTitle.setText("添加员工");
            btnKeepCashier.setChecked(true);
            tvOk.setVisibility(View.GONE);
            llAccount.setVisibility(View.GONE);
        } else {
            llAccount.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText("删除");
            tvTitle.setText("员工编辑");
            btnKeepCashier.setChecked(true);
        }
    }

    /**
     * Fills every form field from the record and keeps its group, store and role IDs as strings. A
     * save with no change to the pickers therefore sends back the record's own IDs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRoleMsg(GetSiteUserListEntity.DataBean.ListBean dataBean) {
        mId = String.valueOf(dataBean.getID());
        this.dataBean = dataBean;
        Log.e(TAG, "getRoleMsg: " + dataBean.getShopName());
        editCashierName.setText(dataBean.getName());
        editCashierPhone.setText(dataBean.getTelphone());
        editCashierRole.setText(dataBean.getTypeName());
        editCashierStore.setText(dataBean.getShopName());
        editCashierGroup.setText(dataBean.getGroupName());
        editCashierPwd.setText(dataBean.getPassword());
        editAccount.setText(String.valueOf(dataBean.getID()));
        GroupID = String.valueOf(dataBean.getGroupID());
        ShopID = String.valueOf(dataBean.getShopID());
        // A role picked later overwrites this through typeIds.
        typeid = String.valueOf(dataBean.getType());
    }


    /**
     * One handler for back, save, the three picker fields and delete, told apart by view ID.
     */
    @OnClick({R.id.btn_back, R.id.btn_keep_cashier,R.id.edit_cashier_group, R.id.edit_cashier_role, R.id.edit_cashier_store, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_keep_cashier:
                // Each required field is checked in order, and the first empty one shows a message
                // and stops the save before any parameter is sent.
                name = editCashierName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast("店员姓名不能为空");
                    return;
                }
                phone = editCashierPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast("手机号码不能为空");
                    return;
                }
                ShopName = editCashierStore.getText().toString().trim();
                if (TextUtils.isEmpty(ShopName)) {
                    ToastUtils.showShortToast("门店不能为空");
                    return;
                }
                GroupName = editCashierGroup.getText().toString().trim();
                if (TextUtils.isEmpty(GroupName)) {
                    ToastUtils.showShortToast("小组不能为空");
                    return;
                }
                typeName = editCashierRole.getText().toString().trim();
                if (TextUtils.isEmpty(typeName)) {
                    ToastUtils.showShortToast("角色不能为空");
                    return;
                }
                pwd = editCashierPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShortToast("登录密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(typeName)) {
                    ToastUtils.showShortToast("门店不能为空");
                    return;
                }
                // The group and store IDs come from the sticky record or from the last picker
                // choice.
                addParams.put("GroupID", GroupID);
                addParams.put("ShopID", ShopID);
                if (TextUtils.isEmpty(typeid)) {
                    ToastUtils.showShortToast("角色为空");
                    return;
                }
                // Only edit mode sends "id"; without it the same request is handled as an add.
                if (!mId.equals("0")) {
                    addParams.put("id", mId);
                }
                addParams.put("Type", typeid);
                addParams.put("phone", phone);
                addParams.put("pwd", pwd);
                addParams.put("name", name);
                // The request runs in the background; its result is handled in
                // postNetForAddSeller's callbacks.
                postNetForAddSeller(addParams);
                Log.e(TAG, "onViewClicked: " + addParams.keySet());
                break;
            case R.id.edit_cashier_group:
                Log.e(TAG, "onViewClicked: -门店id-" + ShopID);
                // Groups are fetched per store, so a store must be chosen first; a record whose
                // store ID is 0 gives "0" here.
                if (ShopID.equals("0")) {
                    ToastUtils.showShortToast("请先选择门店");
                } else {
                    // Clearing first stops the new page from being appended to groups of an
                    // earlier store.
                    if (groupData.size() != 0) {
                        groupData.clear();
                    }
                    // Requests page "1" with up to 100 groups for the chosen store; on success the
                    // callback opens the group picker.
                    getGroupingList(getApplicationContext(), "1", "100", ShopID);
                }
                break;
            case R.id.edit_cashier_role:
                toSellerTypeSelecter();
                break;
            case R.id.edit_cashier_store:
                // Once a shop list has loaded it is reused, and only the first page is requested
                // when none is held yet.
                if (data != null & shopnames != null) {
                    toShopselecter();
                } else {
                    getShoplist(getApplicationContext(), "1");
                }
                break;
            case R.id.tv_ok:
                // The delete confirmation uses the ID of the record from the sticky event, not the
                // value of the account field.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要删除该员工吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteCashoer(String.valueOf(dataBean.getID()));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    /*
    * add收银员
    * */
    private void postNetForAddSeller(HashMap<String, String> addParams) {
        // The dialog is shown before the request so that both callbacks below have a dialog to
        // close.
        showDialog();
        APIRetrofit.getAPIService().getBianjiOrAddSellerResult(RXRequest.getParams(addParams, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {
                    ld.close();
                    // When Tools.isAvailable reports true, the response is dropped with no
                    // message, after the dialog has already closed.
                    if (Tools.isAvailable(resultEntity))
                        return;
                    // Success code 1 sends a sticky refresh event and closes this screen. Code -4
                    // and other failures only show a message and keep the form open for another
                    // try.
                    if (resultEntity.getSuccess() == 1) {
                        if (mId.equals("0")) {
                            ToastUtils.showShortToast("收银员新增成功");
                            //发送刷新消息
                            EventBus.getDefault().postSticky(new EventGroup("新增收银员", "Refresh"));
                            finish();
                        } else {
                            ToastUtils.showShortToast("收银员修改成功");
                            //发送刷新消息
                            EventBus.getDefault().postSticky(new EventGroup("修改收银员", "Refresh"));
                            //关闭收银员编辑了
                            AppManager.getAppManager(getApplicationContext()).finishActivity(CashierDetailsActivity.class);
                            // In edit mode the details screen is closed both through AppManager
                            // and through its static instance, so saving returns past it.
                            CashierDetailsActivity.instance.finish();
                            finish();
                        }
                    } else if (resultEntity.getSuccess() == -4) {
                        ToastUtils.showShortToast("收银员异常");
                    } else {
                        ToastUtils.showShortToast(resultEntity.getErrMsg());
                    }
                }, throwable -> {
                    // A network error closes the dialog and leaves the form as it was, so the user
                    // can save again.
                    ld.close();
                    ToastUtils.showShortToast("网络异常");
                });
    }

    private void toShopselecter() {
        if (shopnames == null) {
            com.bravino.code.util.ToastUtils.showToast(getApplicationContext(), "门店列表为空");
            return;
        }
        OptionPicker picker = new OptionPicker(this, shopnames);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(getResources().getColor(R.color.bg_default2), 40);
        //不循环
        picker.setCycleDisable(true);
        // Preselects the last chosen store name, or the first entry when none has been chosen.
        if (ShopName != null) {
            picker.setSelectedItem(ShopName);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picked index maps into data because shopnames was filled from data in the
                // same order. For example, picking index 2 stores the ID of data.get(2).
                if (EditorCashierActivity.this.data.size() != 0) {
                    ShopID = data.get(index).getID() + "";//记录下门店ID
                }
                ShopName = item;
                editCashierStore.setText(item);
                // Clearing the group text means the save check fails until a group is picked for
                // the new store.
                editCashierGroup.setText("");
            }
        });
        picker.show();
    }

    /**
     * Fetches one page of stores, then appends their names to shopnames and opens the picker. A
     * response with null data shows the server message instead.
     */
    public void getShoplist(Context context, String pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        // The disposable is kept so onDestroy can cancel this request.
        shopListDisposable = APIRetrofit.getAPIService().getShoplist(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shoppingNumberEntity -> {
                    if (Tools.isAvailable(shoppingNumberEntity))
                        return;
                    if (shoppingNumberEntity.getSuccess() == 1) {
                        //得到数据
                        data = shoppingNumberEntity.getData();
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                // Names are appended in data order, which keeps picker indexes
                                // aligned with data for onOptionPicked.
                                shopnames.add(data.get(i).getShopName());
                            }
                            toShopselecter();
                        } else {
                            ToastUtils.showShortToast("" + shoppingNumberEntity.getErrMsg());
                        }
                    } else {
                        ToastUtils.showShortToast("" + shoppingNumberEntity.getErrMsg());
                    }
                }, throwable -> {
                    Toast.makeText(App.getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                })
        ;
    }

    /**
     * Same picker setup as the store picker, driven by groupnames; a pick records the group's ID
     * and name.
     */
    private void toGroupselecter() {
        if (groupnames == null) {
            ToastUtils.showShortToast("门店列表为空");
            return;
        }
        OptionPicker picker = new OptionPicker(this, groupnames);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(getResources().getColor(R.color.bg_default2), 40);
        //不循环
        picker.setCycleDisable(true);
        if (GroupName != null) {
            picker.setSelectedItem(GroupName);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The index lines up with groupData because groupnames is rebuilt from it in the
                // same order.
                if (groupData.size() != 0) {
                    GroupID = groupData.get(index).getID() + "";//记录下小组ID
                }
                GroupName = item;
                editCashierGroup.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Sends page index, page size and store ID. On success it adds the groups to groupData and
     * rebuilds groupnames from it, then opens the picker, or reports that the store has no groups.
     */
    public void getGroupingList(Context context, String pageIndex, String pageSize, String shopid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("shopid", shopid);
        APIRetrofit.getAPIService().getGrouping(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupingEntity -> {
                    if (Tools.isAvailable(groupingEntity))
                        return;
                    if (groupingEntity.getSuccess() == 1) {
                        //得到数据
                        groupData.addAll(groupingEntity.getData());
                        if (groupnames.size() != 0) {
                            groupnames.clear();
                        }
                        if (groupData.size() != 0) {
                            for (int i = 0; i < groupData.size(); i++) {
                                groupnames.add(groupData.get(i).getName());
                            }
                            toGroupselecter();
                        } else {
                            ToastUtils.showShortToast("没有对应的小组");
                        }
                    } else {
                        ToastUtils.showShortToast("" + groupingEntity.getErrMsg());
                    }
                }, throwable -> {
                    ToastUtils.showShortToast("网络异常");
                });
    }

    /**
     * The role picker lists the role labels chosen in initView. The picked index is turned into a
     * server role ID through typeIds.
     */
    private void toSellerTypeSelecter() {
        OptionPicker picker = new OptionPicker(this, types);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(getResources().getColor(R.color.bg_default2), 40);
        //不循环
        picker.setCycleDisable(true);
        if (typeName != null) {
            picker.setSelectedItem(typeName);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // For example, picking index 1 ("组长") stores typeid "4".
                typeid = typeIds[index];//记录下角色ID
                typeName = item;
                editCashierRole.setText(item);
            }
        });
        picker.show();
    }

    /*
    * 删除收银员
    * */
    private void deleteCashoer(String ID) {
        // Sends only the record ID. On code 1 it sends a sticky refresh event and closes both the
        // details screen and this one. Codes -4, -8 and -7 have fixed messages, and any other code
        // shows the server's error text.
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", ID);
        APIRetrofit.getAPIService().getDeleteSellerResult(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {
                    if (Tools.isAvailable(resultEntity))
                        return;
                    switch (resultEntity.getSuccess()) {
                        case 1:
                            ToastUtils.showShortToast("员工删除成功");
                            //发送刷新消息
                            EventBus.getDefault().postSticky(new EventGroup("删除收银员", "Refresh"));
                            //关闭收银员编辑了
                            AppManager.getAppManager(getApplicationContext()).finishActivity(CashierDetailsActivity.class);
                            finish();
                            break;
                        case -4:
                            ToastUtils.showShortToast("请求异常");
                            break;
                        case -8:
                            ToastUtils.showShortToast("员工不存在");
                            break;
                        case -7:
                            ToastUtils.showShortToast("删除失败");
                            break;
                        default:
                            ToastUtils.showShortToast(resultEntity.getErrMsg());
                            break;
                    }
                }, throwable -> {
                    ToastUtils.showShortToast("网络异常");
                });
    }


    /**
     * Removes this screen from AppManager and unregisters from EventBus so no later events are
     * delivered here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        EventBus.getDefault().unregister(this);
        // Disposes only the shop list request, because the group, save and delete requests keep no
        // disposable.
        if (shopListDisposable != null) {
            shopListDisposable.dispose();
        }
        if (data != null) {
            data.clear();
        }
        if (groupData != null) {
            groupData.clear();
        }
    }
}
