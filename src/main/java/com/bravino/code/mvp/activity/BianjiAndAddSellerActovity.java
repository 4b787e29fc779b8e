/*
 * Shows a form for one seller account that either starts empty or is filled from a
 * SellerNumberEntity.DataBean passed in the Intent. The user picks a shop, a group and a role from
 * pickers, and the form is posted to the server. Shop and group lists are fetched on first use and
 * kept in fields for later picker openings; each fetch opens its picker once the data arrives. A
 * picker choice writes both a visible label and a hidden ID field. The save handler validates the
 * labels but sends the ID fields, and a successful result closes the screen.
 */
package com.bravino.code.mvp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.GroupingEntity;
import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

//收银员的编辑或者新增
public class BianjiAndAddSellerActovity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sellername)
    EditText tvSellername;
    @BindView(R.id.tv_seller_phone)
    EditText tvSellerPhone;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.iv_shop_select)
    LinearLayout ivShopSelect;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.iv_group_select)
    LinearLayout ivGroupSelect;
    @BindView(R.id.tv_seller_type)
    TextView tvSellerType;
    @BindView(R.id.iv_seller_type_select)
    LinearLayout ivSellerTypeSelect;
    @BindView(R.id.tv_login_number)
    EditText tvLoginNumber;
    @BindView(R.id.ll_seller_login_number)
    LinearLayout llSellerLoginNumber;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.btn_sava)
    Button btnSava;
    /**
     * Seller passed in under the "seller" extra. Non-null means edit mode and null means add mode;
     * initUI and the save result handler both branch on it.
     */
    private SellerNumberEntity.DataBean dataBean;
    /**
     * Request parameters for the save call. Because this is a field, keys put by one save attempt
     * stay in the map for any later attempt on the same screen.
     */
    HashMap<String, String> addParams = new HashMap<>();//新增的集合参数
    /**
     * Role labels shown by the role picker. Index i pairs with typeIds[i], so both arrays must
     * keep the same length and order.
     */
    private String[] types = new String[]{"客服", "收银员", "组长", "店长", "财务专员"};
    /**
     * Role IDs sent as "Type". They are not in index order: picking index 2 sends "4", and picking
     * index 3 sends "2".
     */
    private String[] typeIds = new String[]{"0", "1", "4", "2", "3"};
    private String ID;
    private String typeid;
    private String pwd;
    /**
     * ShopID and GroupID are set from the edit-mode bean or from a picker choice and are sent as
     * they are. The save handler never derives them from the visible labels.
     */
    private String ShopID;
    private String GroupID;
    private String phone;
    private String name;
    private String ShopName;
    private String GroupName;
    private String typeName;
    /**
     * Shop list from the last successful fetch. shopnames is filled in the same order, so one
     * picker index addresses both.
     */
    private List<ShoppingNumberEntity.DataBean> data;
    /**
     * Group list from the last successful fetch. groupnames is filled in the same order, so one
     * picker index addresses both.
     */
    private List<GroupingEntity.DataBean> groupData;
    private ArrayList<String> shopnames = new ArrayList<>();
    private ArrayList<String> groupnames = new ArrayList<>();
    /**
     * Holds the shop and group list subscriptions so onDestroy can cancel them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianji_and_add_seller_actovity);
        // Binding must follow setContentView, because it looks up every annotated view in the
        // inflated layout.
        ButterKnife.bind(this);
        // Registered here and removed again in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        dataBean = (SellerNumberEntity.DataBean) getIntent().getSerializableExtra("seller");
        // Starts from the first pair of types/typeIds. initUI replaces these in edit mode, and the
        // role picker replaces them on each pick.
        typeid = "0";
        typeName = "客服";
        initUI();
    }

    private void initUI() {
        // Edit mode copies the bean into the form and into the hidden ID fields, so saving without
        // changes sends the same shop, group and role IDs back.
        if (dataBean != null) {
            tvTitle.setText("编辑收银员");
            tvSellername.setText(dataBean.getName());
            tvSellerPhone.setText(dataBean.getTelphone());
            llSellerLoginNumber.setVisibility(View.VISIBLE);
            // The login-number row shows the seller ID. The save handler sends that row's text as
            // "ID" only while the row is visible, which is only in edit mode.
            ID = dataBean.getID() + "";
            tvLoginNumber.setText(ID);
            String password = dataBean.getPassword();
            tvPassword.setText(password);
            ShopName = dataBean.getShopName();
            tvShopname.setText(ShopName);
            // Appending "" turns the numeric ID into the string form stored in the request map.
            ShopID = dataBean.getShopID() + "";
            GroupName = dataBean.getGroupName();
            tvGroup.setText(GroupName);
            GroupID = dataBean.getGroupID() + "";
            dataBean.getID();
            // The label is restored here, and typeid is matched to it through types/typeIds.
            typeName = dataBean.getTypeName();
            tvSellerType.setText(typeName);
            int typeIndex = Arrays.asList(types).indexOf(typeName);
            // A label that is not found in types leaves typeid at its default "0".
            if (typeIndex >= 0) {
                typeid = typeIds[typeIndex];
            }
        } else {
            // Hiding the row keeps "ID" out of the request map.
            llSellerLoginNumber.setVisibility(View.GONE);
            tvTitle.setText("新增收银员");
        }
    }

    @OnClick({R.id.btn_back, R.id.iv_shop_select, R.id.iv_group_select, R.id.iv_seller_type_select, R.id.btn_sava})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_shop_select:
                //店铺选择
                if (data != null && shopnames != null) {
                    toShopselecter();
                } else {
                    getShoplist(getApplicationContext(), "1");
                }
                break;
            case R.id.iv_group_select:
                //小组选择
                if (groupData != null && groupnames != null) {
                    toGroupselecter();
                } else {
                    getGroupingList(getApplicationContext(), "1");
                }
                break;
            case R.id.iv_seller_type_select:
                //收银员类型选择
                toSellerTypeSelecter();
                break;
            case R.id.btn_sava:
                //保存信息到服务器
                name = tvSellername.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "店员姓名不能为空");
                    return;
                }
                phone = tvSellerPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "手机号码不能为空");
                    return;
                }
                ShopName = tvShopname.getText().toString().trim();
                if (TextUtils.isEmpty(ShopName)) {
                    ToastUtils.showToast(this, "门店不能为空");
                    return;
                }
                GroupName = tvGroup.getText().toString().trim();
                if (TextUtils.isEmpty(GroupName)) {
                    ToastUtils.showToast(this, "小组不能为空");
                    return;
                }
                typeName = tvSellerType.getText().toString().trim();
                if (TextUtils.isEmpty(typeName)) {
                    ToastUtils.showToast(this, "角色不能为空");
                    return;
                }
                pwd = tvPassword.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(this, "密码不能为空");
                    return;
                }
                if (llSellerLoginNumber.getVisibility() == View.VISIBLE) {
                    String trim = tvLoginNumber.getText().toString().trim();
                    addParams.put("ID", trim);
                }
                // Shop and group are sent by their hidden IDs, not by the labels just validated.
                addParams.put("GroupID", GroupID);
                addParams.put("ShopID", ShopID);
                // typeid is checked separately because the label check above covers only the text
                // on screen.
                if (TextUtils.isEmpty(typeid)) {
                    ToastUtils.showToast(this, "角色为空");
                    return;
                } else {
                    addParams.put("Type", typeid);
                }
                addParams.put("phone", phone);
                addParams.put("pwd", pwd);
                addParams.put("name", name);
                postNetForAddSeller(this, addParams);
                break;
            default:
                break;
        }
    }

    private void postNetForAddSeller(BianjiAndAddSellerActovity sellerActovity, HashMap<String, String> addParams) {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // toasts and finish() can run.
        APIRetrofit.getAPIService().getBianjiOrAddSellerResult(RXRequest.getParams(addParams, sellerActovity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bianjiOrAddGroupResult -> {
                    // Returns without any message when Tools.isAvailable reports true for the
                    // response.
                    if (Tools.isAvailable(bianjiOrAddGroupResult)) return;
                    int success = bianjiOrAddGroupResult.getSuccess();
                    // Code 1 closes the screen with an add or edit message chosen by dataBean.
                    // Code -4 and any other code leave the screen open with the form intact.
                    if (success == 1) {
                        if (dataBean == null) {
                            ToastUtils.showToast(this, "收银员新增成功");
                            finish();
                        } else {
                            ToastUtils.showToast(this, "收银员修改成功");
                            finish();
                        }
                    } else if (success == -4) {
                        ToastUtils.showToast(this, "收银员异常");
                    } else {
                        ToastUtils.showToast(this, bianjiOrAddGroupResult.getErrMsg());
                    }
                }, throwable -> {
                    // Any request error only shows a network toast, and the form stays as typed.
                    Toast.makeText(App.getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                });
    }

    private void toShopselecter() {
        if (shopnames == null) {
            ToastUtils.showToast(getApplicationContext(), "门店列表为空");
            return;
        }
        final OptionPicker picker = new OptionPicker(this, shopnames);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(getResources().getColor(R.color.bg_default2), 40);
        picker.setCycleDisable(true);
        // Preselects the current shop label, or the first entry when none is set yet.
        if (ShopName != null) {
            picker.setSelectedItem(ShopName);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // shopnames was filled from data in order, so the index picks the matching shop.
                // For example, index 1 takes data.get(1).getID() as ShopID.
                if (data != null) {
                    ShoppingNumberEntity.DataBean dataBean = data.get(index);
                    int id = dataBean.getID();
                    ShopID = id + "";
                }
                ShopName = item;
                tvShopname.setText(item);
            }
        });
        picker.show();
    }

    private void toGroupselecter() {
        if (groupnames == null) {
            ToastUtils.showToast(getApplicationContext(), "门店列表为空");
            return;
        }
        final OptionPicker picker = new OptionPicker(this, groupnames);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(getResources().getColor(R.color.bg_default2), 40);
        picker.setCycleDisable(true);
        // Same flow as the shop picker, using groupnames, groupData and GroupID.
        if (GroupName != null) {
            picker.setSelectedItem(GroupName);
        } else {
            picker.setSelectedIndex(0);
        }
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (groupData != null) {
                    GroupingEntity.DataBean dataBean = groupData.get(index);
                    int id = dataBean.getID();
                    GroupID = id + "";
                }
                GroupName = item;
                tvGroup.setText(item);
            }
        });
        picker.show();
    }

    private void toSellerTypeSelecter() {
        final OptionPicker picker = new OptionPicker(this, types);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(getResources().getColor(R.color.bg_default2), 40);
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
                // The index into types is reused for typeIds, which is why the two arrays must
                // stay aligned.
                typeid = typeIds[index];
                typeName = item;
                tvSellerType.setText(item);
            }
        });
        picker.show();
    }

    public void getShoplist(Context context, String pageIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // The subscription is kept in compositeDisposable so onDestroy can cancel a fetch that is
        // still in flight.
        compositeDisposable.add(APIRetrofit.getAPIService().getShoplist(RXRequest.getParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shoppingNumberEntity -> {
                    if (Tools.isAvailable(shoppingNumberEntity)) return;
                    // A success code of 1 with a non-null list stores the list, appends every shop
                    // name to shopnames and opens the picker. A null list or any other code shows
                    // the server message.
                    if (shoppingNumberEntity.getSuccess() == 1) {
                        data = shoppingNumberEntity.getData();
                        if (data == null) {
                            ToastUtils.showToast(getApplicationContext(), shoppingNumberEntity.getErrMsg() + "");
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                shopnames.add(data.get(i).getShopName());
                            }
                            toShopselecter();
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), shoppingNumberEntity.getErrMsg() + "");
                    }
                }, throwable -> {
                    Toast.makeText(App.getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }));
    }

    public void getGroupingList(Context context, String pageIndex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // Mirrors getShoplist for groups. On success groupData is stored, names are appended from
        // getName(), and the group picker opens.
        compositeDisposable.add(APIRetrofit.getAPIService().getGrouping(RXRequest.getParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupingEntity -> {
                    if (Tools.isAvailable(groupingEntity)) return;
                    if (groupingEntity.getSuccess() == 1) {
                        groupData = groupingEntity.getData();
                        if (groupData == null) {
                            ToastUtils.showToast(getApplicationContext(), groupingEntity.getErrMsg() + "");
                        } else {
                            for (int i = 0; i < groupData.size(); i++) {
                                groupnames.add(groupData.get(i).getName());
                            }
                            toGroupselecter();
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), groupingEntity.getErrMsg() + "");
                    }
                }, throwable -> {
                    Toast.makeText(App.getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        // clear() disposes pending list fetches, so their callbacks do not open a picker or touch
        // views after the screen is gone.
        compositeDisposable.clear();
        // Empties the cached lists in place.
        if (data != null) {
            data.clear();
        }
        if (groupData != null) {
            groupData.clear();
        }
    }
}
