/*
 * Lets the user create a group or edit an existing one by filling in its store, name, leader and
 * leader phone, then saves or deletes it through the API service. onCreate binds the views,
 * registers with EventBus and then runs initView, which picks add or edit mode from mGroupId. That
 * id and the current values arrive in a sticky String[] event handled by getGroupDetail. Tapping
 * the store field loads the store list once into two parallel lists and shows it in an
 * OptionPicker, whose pick sets mShopId and shopname. A successful save or delete posts an
 * EventGroup refresh event and closes this screen.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.NumUtil;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.DeleteSellerDialog;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 文件名称：EditorNewGroupActivity
 * 内容摘要：编辑新建分组
 *
 */
public class EditorNewGroupActivity extends AppCompatActivity {
    ImageView btnBack;
    TextView tvTitle;
    TextView tvOk;
    TextView editStoreName;
    EditText editGroupName;
    EditText editPersonName;
    EditText editPhone;
    RadioButton btnKeepGroup;

    public static final String TAG = "EditorNewGroupActivity";
    /**
     * Store names, with their ids at the same positions in shopIds, filled together from one
     * response; both stay null until a fetch returns at least one store.
     */
    private ArrayList<String> shopNames;
    private ArrayList<String> shopIds;
    private DeleteSellerDialog deleteSellerDialog;
    /**
     * Set only by the picker listener, so in edit mode it stays null unless a store is picked
     * again.
     */
    private String mShopId;//店铺id
    private String mGroupId;//编辑时才有
    /**
     * Used to preselect that store when the picker is opened again.
     */
    private String shopname;//上次选的店铺名称 如果有


    /**
     * 提交dialog
     */
    LoadingDialog ld;

    /**
     * Replaces ld with a new dialog on every call; postNetForSave closes it when its request
     * finishes, whether it succeeds or fails.
     */
    public void showDialog() {
        ld = new LoadingDialog(this, "保存中");
        ld.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_new_group);
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Registering before initView matters: if a sticky String[] is pending, EventBus delivers
        // it during this call on the main thread, so mGroupId is already set when initView chooses
        // the mode. ButterKnife.bind must come first because that handler writes to the bound
        // views.
        EventBus.getDefault().register(this);
        initView();

    }

    /**
     * A null or empty mGroupId means add mode, where the delete action in tvOk is hidden; the
     * title text set here is also what postNetForSave compares against later.
     */
    private void initView() {
        if (TextUtils.isEmpty(mGroupId)) {
            tvTitle.setText("添加分组");
            tvOk.setVisibility(View.GONE);
            btnKeepGroup.setChecked(true);
        } else {
            tvTitle.setText("小组编辑");
            tvOk.setText("删除");
            tvOk.setVisibility(View.VISIBLE);
            btnKeepGroup.setChecked(true);
        }

    }

    /**
     * Expects at least five entries: store name, group name, leader, phone, and the group id at
     * index 4. A null id fills nothing and leaves the screen in add mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getGroupDetail(String[] strings) {
        mGroupId = strings[4];
        if (mGroupId != null) {
            editStoreName.setText(strings[0]);
            editGroupName.setText(strings[1]);
            editPersonName.setText(strings[2]);
            editPhone.setText(strings[3]);
        }
    }


    /**
     * All clicks from the bound views land here and are told apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.edit_store_name:
                // The store list is fetched on the first tap and reused afterwards; an empty
                // result leaves shopNames null, so each tap fetches again and no picker opens.
                if (shopNames == null) {
                    postNetForData(view);
                } else {
                    onOptionPicker(view,shopNames);
                }
                break;
            case R.id.btn_keep_group:
                // Checks run in field order and stop at the first failure with a toast, so no
                // request is sent until store, group name, leader and a valid phone number are all
                // present.
                HashMap<String, String> map = new HashMap<>();
                String groupName = editStoreName.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtils.showToast(this, "所属门店不能为空");
                    return;
                }

                String groupHead = editGroupName.getText().toString().trim();
                if (TextUtils.isEmpty(groupHead)) {
                    ToastUtils.showToast(this, "分组名称不能为空");
                    return;
                }

                String smallGroupLeader = editPersonName.getText().toString().trim();
                if (TextUtils.isEmpty(smallGroupLeader)) {
                    ToastUtils.showToast(this, "小组组长不能为空");
                    return;
                }

                String groupPhone = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(groupPhone)) {
                    ToastUtils.showToast(this, "手机号码不能为空");
                    return;
                }

                if (!NumUtil.isMobileNO(groupPhone)) {
                    ToastUtils.showToast(this, "请输入正确手机号");
                    return;
                }

                // Only in edit mode does the map carry the group ID. Example: editing without a
                // new store pick sends ID, ShopName, GroupName, GroupHead and GroupPhone.
                if (mGroupId != null) {
                    map.put("ID", mGroupId);
                }
                // shopID is sent only when a store was picked in the picker.
                if (mShopId != null) {
                    map.put("shopID", mShopId);
                }
                map.put("ShopName", groupName);
                map.put("GroupName", groupHead);
                map.put("GroupHead", smallGroupLeader);
                map.put("GroupPhone", groupPhone);

                postNetForSave(map);
                break;
            // tvOk is visible only in edit mode, so mGroupId is set whenever delete is requested
            // here.
            case R.id.tv_ok:
                deleteDialog(mGroupId);
                break;
            default:
                break;
        }
    }

    /**
     * The delete request goes out only if the positive button is pressed; the negative button just
     * dismisses the dialog.
     */
    private void deleteDialog(String id) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要删除该分组?")
                .setPositiveButton("确定", (dialogInterface, i) -> deleteGroup(id)).setNegativeButton("取消", null).show();
    }

    private void deleteGroup(String mGroupId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", mGroupId);
        APIRetrofit.getAPIService()
                .getDeleteGroupResult(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getListResult -> {
                    // A response rejected by Tools.isAvailable ends handling without any message.
                    if (Tools.isAvailable(getListResult)) return;
                    if (getListResult.getSuccess() != 1) {
                        com.blankj.utilcode.utils.ToastUtils.showShortToast(getListResult.getErrMsg());
                        return;
                    }
                    com.blankj.utilcode.utils.ToastUtils.showShortToast("分组删除成功");
                    // On success the group details screen is closed as well as this one, and
                    // subscribers are told to refresh.
                    AppManager.getAppManager(getApplicationContext()).finishActivity(GroupDetailsActivity.class);
                    EventBus.getDefault().post(new EventGroup("refresh", ""));
                    finish();
                }, throwable -> {
                    com.blankj.utilcode.utils.ToastUtils.showShortToast("服务异常");
                });
    }

    // 保存分组
    private void postNetForSave(final HashMap<String, String> map) {
        // The loading dialog is shown before the request and is closed first in both the result
        // and the error handler.
        showDialog();

        APIRetrofit.getAPIService()
                .getBianjiOrAddGroupResult(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getListResult -> {
                    ld.close();
                    if (Tools.isAvailable(getListResult)) return;
                    // The mode is told apart by the title text set in initView, so changing that
                    // text in one place only would send every success into the edit branch.
                    if (getListResult.getSuccess() == 1) {
                        //添加小组成功
                        if (tvTitle.getText().toString().trim().equals("添加分组")) {
                            com.blankj.utilcode.utils.ToastUtils.showShortToast("添加小组成功");
                            EventBus.getDefault().post(new EventGroup("refresh", ""));
                            finish();
                        } else {
                            com.blankj.utilcode.utils.ToastUtils.showShortToast("修改小组成功");
                            EventBus.getDefault().post(new EventGroup("refresh", ""));
                            AppManager.getAppManager(getApplicationContext()).finishActivity(GroupDetailsActivity.class);
                            finish();
                        }

                    } else if (getListResult.getSuccess() == -4) {
                        // Codes -4 and -8 get fixed messages; any other failure code shows the
                        // server's errMsg.
                        com.blankj.utilcode.utils.ToastUtils.showShortToast("请求异常");
                    } else if (getListResult.getSuccess() == -8) {
                        com.blankj.utilcode.utils.ToastUtils.showShortToast("手机号码已经存在");
                    } else {
                        com.blankj.utilcode.utils.ToastUtils.showShortToast(getListResult.getErrMsg());
                    }
                }, throwable -> {
                    ld.close();
                    com.blankj.utilcode.utils.ToastUtils.showShortToast("服务异常");
                });
    }

    // 请求数据
    private void postNetForData(View view) {

        // Requests only page 1, with shopid 0.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", "1");
        map.put("shopid", "0");

        APIRetrofit.getAPIService()
                .getShoplist(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getListResult -> {
                    if (Tools.isAvailable(getListResult)) return;
                    if (getListResult.getSuccess() == 1) {
                        // An empty list changes nothing, so the picker does not open.
                        if (getListResult.getData().size() != 0) {
                            shopNames = new ArrayList<>();
                            shopIds = new ArrayList<>();
                            for (ShoppingNumberEntity.DataBean dataBean : getListResult.getData()) {
                                shopNames.add(dataBean.getShopName());
                                // Each id is turned into a string and stored at the same index as
                                // its name, which lets the picker's index select the id.
                                shopIds.add(dataBean.getID() + "");
                            }

                            onOptionPicker(view,shopNames);

                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), getListResult.getErrMsg());
                    }
                }, throwable -> {
                    ToastUtils.showToast(getApplicationContext(), "服务异常");
                });


    }


    public void onOptionPicker(View view, ArrayList<String> shopNames) {

        // Guards against a list that was never loaded.
        if(shopNames == null){
            ToastUtils.showToast(getApplicationContext(),"未找到所属门店");
            return;
        }

        final ArrayList<String> options1Items = shopNames;
        OptionPicker picker = new OptionPicker(this, options1Items);
        // Tapping outside does not dismiss the picker.
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(getResources().getColor(R.color.bg_default2), 40);
        //设置上次选择的门店
        if (shopname != null) {
            // Preselects the store chosen last time, matched by name.
            picker.setSelectedItem(shopname);
        }
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // index is a position in shopNames, and shopIds holds the matching id at the same
                // position. Example: picking the third name sets mShopId to shopIds.get(2).
                mShopId = shopIds.get(index);
                shopname = item;
                editStoreName.setText(item);
            }
        });
        picker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register in onCreate, and removes the activity from AppManager
        // to match addActivity.
        EventBus.getDefault().unregister(this);

        AppManager.getAppManager(getApplicationContext()).removeActivity(this);

    }
}
