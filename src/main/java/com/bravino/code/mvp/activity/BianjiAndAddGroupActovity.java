/*
 * Drives a screen that either edits an existing group or adds a new one, depending on whether the
 * launching Intent carries a "group" extra. initUi fills the form in edit mode, and onViewClicked
 * routes the three clickable views. Tapping the shop field fetches the shop list once, caches
 * names and ids as parallel lists, then opens a picker that sets shopID and shopname. Save
 * validates the four inputs, copies them with shopID (and ID in edit mode) into addParams and
 * posts them; a success code closes the screen.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bravino.code.R;
import com.bravino.code.entity.BianjiOrAddGroupResult;
import com.bravino.code.entity.GroupingEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class BianjiAndAddGroupActovity extends AppCompatActivity {
    /**
     * 初始化变量
     */
    HashMap<String, String> addParams = new HashMap<>();
    /**
     * Parallel to shopIds: entry i of both lists describes the same shop. It stays null until a
     * fetch returns a non-empty list.
     */
    private ArrayList<String> shopNames;
    /**
     * Sent as shopID when neither initUi nor the picker has replaced it.
     */
    private String shopID = "0";
    private String shopname;
    private String groupName;
    private String groupHead;
    private String groupPhone;
    /**
     * Stays null in add mode; being non-null is what adds the "ID" key to the save request.
     */
    private String ID;
    private GroupingEntity.DataBean dataBean;
    private ArrayList<String> shopIds;

    /**
     * 控件视图，由 BianjiAndAddGroupActovity_ViewBinding 绑定
     */
    ImageView btnBack;
    TextView tvTitle;
    TextView tvGroupShop;
    EditText tvGroupName;
    EditText tvGroupCapter;
    EditText tvGroupPhonenumber;
    Button btnGroupSave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianji_and_add_group_actovity);
        ButterKnife.bind(this);
        // A null result means add mode; a non-null bean switches initUi and the success toast to
        // edit mode.
        dataBean = (GroupingEntity.DataBean) getIntent().getSerializableExtra("group");
        // Registers this screen with AppManager; onDestroy removes it again.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initUi();
    }

    /**
     * initUi-method, 数据在视图上的展现
     */
    private void initUi() {
        if (dataBean != null) {
            tvTitle.setText("编辑小组");
            ID = dataBean.getID() + "";
            shopID = dataBean.getShopID() + "";
            // Also used later by onOptionPicker to preselect this shop when the picker opens.
            shopname = dataBean.getShopName().toString();
            tvGroupShop.setText(shopname);
            tvGroupName.setText(dataBean.getName());
            tvGroupCapter.setText(dataBean.getGroupHead());
            tvGroupPhonenumber.setText(dataBean.getGroupPhone());
        } else {
            tvTitle.setText("新增小组");
        }
    }
    /**
     * 控件点击事件
     *
     * @param view
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_group_shop:
                // The first tap fetches and then opens the picker; later taps reuse the cached
                // names without a request. If a fetch returned no shops, the cache stays null, so
                // the next tap fetches again.
                if (shopNames==null){
                    postNetForData(view);
                }else{
                    onOptionPicker(view,shopNames);
                }
                break;
            case R.id.btn_group_save:
                // The shop is checked through the visible text, so a shop shown by initUi or
                // chosen in the picker satisfies it. The first empty field stops the save with its
                // own toast.
                shopname = tvGroupShop.getText().toString().trim();
                if (TextUtils.isEmpty(shopname)){
                    ToastUtils.showToast(this,"所属门店不能为空");
                    return;
                }
                groupName = tvGroupName.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtils.showToast(this, "分组名称不能为空");
                    return;
                }
                groupHead = tvGroupCapter.getText().toString().trim();
                if (TextUtils.isEmpty(groupHead)) {
                    ToastUtils.showToast(this, "小组组长不能为空");
                    return;
                }
                groupPhone = tvGroupPhonenumber.getText().toString().trim();
                if (TextUtils.isEmpty(groupPhone)) {
                    ToastUtils.showToast(this, "手机号码不能为空");
                    return;
                }
                if (ID!=null){
                    addParams.put("ID", ID);
                }
                addParams.put("shopID",shopID);
                addParams.put("ShopName", shopname);
                addParams.put("GroupName", groupName);
                addParams.put("GroupHead", groupHead);
                addParams.put("GroupPhone", groupPhone);

                postNetForSave(addParams);
                break;
        }
    }

    /**
     * 执行新增小组或者修改小组操作网络请求
     * @param params
     */
    private void postNetForSave(HashMap<String, String> params) {
        APIRetrofit.getAPIService().getBianjiOrAddGroupResult(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BianjiOrAddGroupResult>() {
                    @Override
                    public void accept(com.bravino.code.entity.BianjiOrAddGroupResult result) throws Exception {
                        // When Tools.isAvailable returns true, the response is dropped with no
                        // toast.
                        if (Tools.isAvailable(result)){
                            return;
                        }
                        // 1 means saved and closes the screen; -4 and -8 get fixed messages; any
                        // other code shows the server's errMsg.
                        if (result.getSuccess()==1){
                            if (dataBean!=null) {
                                ToastUtils.showToast(getApplicationContext(), "修改小组成功");
                                finish();
                            }else{
                                ToastUtils.showToast(getApplicationContext(), "添加小组成功");
                                finish();
                            }
                        }else if(result.getSuccess()==-4) {
                            ToastUtils.showToast(getApplicationContext(), "请求异常");
                        }else if (result.getSuccess()==-8){
                            ToastUtils.showToast(getApplicationContext(), "手机号码已经存在");
                        }else{
                            ToastUtils.showToast(getApplicationContext(), result.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any transport or parsing failure lands here and only shows a short
                        // toast, so the form stays open for a retry.
                        com.blankj.utilcode.utils.ToastUtils.showShortToast("网络异常");
                    }
                });
    }

    /**
     * 获取门店列表
     * @param view
     */
    private void postNetForData(View view) {
        HashMap<String, String> params = new HashMap<>();
        // Only page 1 is requested, with shopid fixed to "0".
        params.put("pageIndex", "1");
        params.put("shopid", String.valueOf("0"));
        APIRetrofit.getAPIService().getShoplist(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShoppingNumberEntity>() {
                    @Override
                    public void accept(ShoppingNumberEntity shoppingNumberEntity) throws Exception {
                        if (Tools.isAvailable(shoppingNumberEntity)) {
                            return;
                        }

                        if (shoppingNumberEntity.getSuccess()==1) {
                            // An empty list leaves both caches null and shows neither a picker nor
                            // a toast.
                            if (shoppingNumberEntity.getData().size() != 0) {
                                // Both lists are rebuilt together so their indexes stay aligned
                                // for onOptionPicker.
                                shopNames=new ArrayList<>();
                                shopIds=new ArrayList<>();
                                for (ShoppingNumberEntity.DataBean bean:shoppingNumberEntity.getData()){
                                    shopNames.add(bean.getShopName());
                                    shopIds.add(bean.getID()+"");
                                }
                                onOptionPicker(view,shopNames);
                            }

                        } else {
                            ToastUtils.showToast(getApplicationContext(), shoppingNumberEntity.getErrMsg());
                        }
                    };

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.blankj.utilcode.utils.ToastUtils.showShortToast("网络异常");

                    }
                });
    }

    /**
     * 选择门店
     * @param view
     * @param shopNames
     */
    public void onOptionPicker(View view,ArrayList<String> shopNames) {
        if (shopNames==null){
            ToastUtils.showToast(getApplicationContext(),"未找到所属门店");
            return;
        }
        // Built anew on every call, so the preselected item always reflects the current shopname.
        OptionPicker picker = new OptionPicker(this, shopNames);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(getResources().getColor(R.color.bg_default2), 40);
        // In edit mode this opens the wheel on the group's current shop; after a pick it reopens
        // on the last choice.
        if (shopname != null) {
            picker.setSelectedItem(shopname);
        }
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picked index maps into the parallel id list: choosing the second name gives
                // index 1, so shopID becomes shopIds.get(1).
                shopID=shopIds.get(index);
                shopname = item;
                tvGroupShop.setText(shopname);
            }
        });
        picker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        // Drops the cached shop names when the screen is destroyed.
        if (shopNames!=null){
            shopNames.clear();
        }
    }
}
