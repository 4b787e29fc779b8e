/*
 * Runs the form that creates a 免预存 activity and sends it to the server. onCreate prepares the
 * form: it builds the dialogs, sets today's date as the start, fills the brand from Hawk's
 * "company" entry and defaults the stores to all. The radio buttons pick the rule type, and the
 * store and category dialogs report back through the two callback interfaces. Date changes arrive
 * as EventBus messages. confirm validates the fields in a fixed order and builds a string map,
 * which getShopList posts through ActivityCreate. On success it broadcasts SWITCH_STATE and closes
 * the screen.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.dialog.AccessStoresDialog;
import com.bravino.code.dialog.CalendarDialog;
import com.bravino.code.dialog.ChooseCategoryDialog;
import com.bravino.code.dialog.CreateSuccessDialog;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.bravino.code.mvp.new_entity.GetCategorysBean;
import com.bravino.code.mvp.new_entity.GetShopListBean;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.DecimalInputTextWatcher;
import com.bravino.code.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建 免预存 活动
 */
public class CreateMianCunActivity extends BaseSmallActivity implements AccessStoresDialog.AccessStoresinterface, ChooseCategoryDialog.ChooseCategoryInterface {
    /**
     * The view fields are package-private so the binding class can assign them, and its unbind
     * sets them back to null.
     */
    EditText nameEt;
    RadioButton countRb;
    RadioButton numRb;
    EditText countEt;
    RelativeLayout countLy;
    EditText numEt;
    RelativeLayout numLy;
    EditText disCountEt;
    RelativeLayout disCountLy;
    TextView shopNameTv;
    TextView brandEt;
    EditText longEt;
    TextView startTv;
    TextView endTv;
    EditText discountEt;
    Button confirmBtn;
    ScrollView scrollView;
    TextView mTvCategory;
    /**
     * Holds the shops picked one by one through the store dialog, and setAllStores empties it.
     */
    private final ArrayList<GetShopListBean.DataBean> mDataBeanList = new ArrayList<>();
    private CalendarDialog calendarDialog;
    private AccessStoresDialog mAccessStoresDialog;
    private ChooseCategoryDialog mChooseCategoryDialog;
    private String shopName;
    private String shopId;
    private String categoryCode;
    private String brandName;
    /**
     * mNumber is set only when ruleType is 0 and mAmount only when it is 1, each parsed inside
     * confirm; request values are re-read from the text fields, not from these.
     */
    private double mNumber;
    private double mAmount;
    private double mDiscount;
    /**
     * 规则类型
     */
    private int ruleType = 0;
    /**
     * Dismissing this dialog closes the activity through AppManager.
     */
    private CreateSuccessDialog createSuccessDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_mianyucun;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so date messages only reach an activity that
        // still exists.
        EventBus.getDefault().register(this);
        // Each dialog gets this activity as its callback, which routes the store picks to
        // setShopCallback, setUncheck and setAllStores and the category pick to the category
        // setShopCallback.
        mAccessStoresDialog = new AccessStoresDialog(this);
        mChooseCategoryDialog = new ChooseCategoryDialog(this);
        mChooseCategoryDialog.setChooseCategoryInterface(this);
        mAccessStoresDialog.setAccessStoresinterface(this);
        calendarDialog = new CalendarDialog(this);
        createSuccessDialog = new CreateSuccessDialog(this);
        createSuccessDialog.setOnDismissListener(dialog -> AppManager.getAppManager(mContext).finishActivity());
        // Start date text uses the yyyy-MM-dd pattern; start_time sends this text unless a
        // CREATE_DATE_OF_START message replaces it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long currentTimeMillis = System.currentTimeMillis();
        startTv.setText(simpleDateFormat.format(currentTimeMillis));
        brandName = (String) Hawk.get("company");
        brandEt.setText(brandName);
        discountEt.addTextChangedListener(new DecimalInputTextWatcher(discountEt, 1, 1));
        // Starting with all stores makes shopNameTv non-empty, so the store check in confirm
        // passes without any selection.
        setAllStores();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each radio change fires twice, once for the button turning on and once for the one turning
     * off. Only the b == true call acts, so the ternaries always take their first branch. Example:
     * checking numRb sets ruleType 1, hides countLy and shows numLy.
     */
    void radioButtonCheckChange(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.countRb:// 消费次数
                if (b) {
                    ruleType = 0;
                    countLy.setVisibility(b ? View.VISIBLE : View.GONE);
                    numLy.setVisibility(b ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.numRb:// 消费金额
                if (b) {
                    ruleType = 1;
                    countLy.setVisibility(b ? View.GONE : View.VISIBLE);
                    numLy.setVisibility(b ? View.VISIBLE : View.GONE);
                }
                break;
            default:
        }
    }

    /**
     * Clicks from startTv also reach this method, but no case matches its id, so they change
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                AppManager.getAppManager(mContext).finishActivity();
                break;
            case R.id.tv_category:
                mChooseCategoryDialog.show();
                break;
            // Tapping the store field only shows a toast, so the store selection stays at all
            // stores.
            case R.id.shopNameTv:
                ToastUtils.showToast(this, "该活动暂不支持部分门店");
                break;
            case R.id.endTv:
                // The calendar result never comes back here; the date text views only change in
                // messageEventBus.
                calendarDialog.setType(false);
                calendarDialog.show();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a single toast. Only the field for
     * the current ruleType is checked, and the request is sent only after every check has passed.
     */
    public void confirm() {
        if (nameEt.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "活动名称不能为空");
            return;
        }
        if (ruleType == 0) {
            if (countEt.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast(this, "消费次数不能为空");
                return;
            }
            // Parses the untrimmed text as an int. The range is inclusive, so 2 and 100 pass and 1
            // or 101 are rejected.
            mNumber = Integer.parseInt(countEt.getText().toString());
            if (!(2 <= mNumber && mNumber <= 100)) {
                ToastUtils.showToast(this, "消费次数 2 - 100之间");
                return;
            }
        } else if (ruleType == 1) {
            if (numEt.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast(this, "消费金额不能为空");
                return;
            }
            // Inclusive range: 1 and 5000 pass, while 0.5 or 5000.01 are rejected.
            mAmount = Double.valueOf(numEt.getText().toString());
            if (mAmount < 1 || mAmount > 5000) {
                ToastUtils.showToast(this, "消费金额在 1 - 5000 之间");
                return;
            }
        }
        // The category text and categoryCode are set together by the category callback, so
        // non-empty text means a code is present.
        if (mTvCategory.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "类目不能为空");
            return;
        }
        // setShopCallback always leaves a trailing comma, so this fails only after setUncheck has
        // emptied the list.
        if (shopNameTv.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请选择参与门店");
            return;
        }
        if (longEt.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请输入约定周期");
            return;
        }
        if (endTv.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请输入结束时间");
            return;
        }
        if (discountEt.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(this, "请输入折扣");
            return;
        }
        mDiscount = Double.valueOf(discountEt.getText().toString());
        // Inclusive bounds 1.1 to 9.9, which become 11 to 99 after the scaling below.
        if (mDiscount < 1.1 || mDiscount > 9.9) {
            ToastUtils.showToast(this, "折扣在1.1-9.9之间");
            return;
        }
        // All request values are strings, and only the key for the current rule type is added.
        HashMap<String, String> map = new HashMap<>();
        map.put("activity_name", nameEt.getText().toString().trim());
        if (ruleType == 0) {
            map.put("rule_times", countEt.getText().toString().trim());
            map.put("rule_type", "CONSUME_TIMES");
        } else if (ruleType == 1) {
            // 消费金额
            map.put("rule_amount", numEt.getText().toString().trim());
            map.put("rule_type", "CONSUME_AMOUNT");
        }
        // activity_shops，当该字段为0时，表示全部门店
        map.put("category_code", categoryCode);
        // The value is "0" no matter what mDataBeanList contains.
        map.put("activity_shops", "0");
        map.put("brand_name", brandEt.getText().toString().trim());
        map.put("rule_period", longEt.getText().toString().trim());
        map.put("start_time", startTv.getText().toString().trim());
        map.put("end_time", endTv.getText().toString().trim());
        // Sends the discount scaled by ten and rounded: 8.5 becomes "85", and 1.1 times 10 gives
        // 11.000000000000002, which rounds to "11".
        map.put("rule_discount", (int) Math.round(mDiscount * 10) + "");
        // Despite its name, getShopList sends the creation request.
        getShopList(map);
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so the
     * toasts and finish() run on the UI thread.
     */
    private void getShopList(HashMap<String, String> map) {
        APIRetrofit.getAPIService().ActivityCreate(RXRequest.getParams(map, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A success value of 1 means the activity was created. Any other value
                        // shows the server's error text and leaves the form open for another try.
                        if (bean.getSuccess() == 1) {
                            ToastUtils.showToast(mContext, "活动创建成功", true);
                            MessageEvent messageEvent = new MessageEvent("SWITCH_STATE");
                            // Posted before finish(), so the message goes out while this screen is
                            // still registered.
                            EventBus.getDefault().post(messageEvent);
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, "活动创建失败/" + bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show only the throwable's message, and the
                        // form stays open.
                        com.blankj.utilcode.utils.ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Closes through AppManager instead of calling super.
        AppManager.getAppManager(mContext).finishActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // This activity also receives its own SWITCH_STATE message, which falls into default and
        // is ignored.
        switch (messageEvent.getMessage()) {
            case "CREATE_DATE_OF_START":
                // String concatenation turns the payload into text, so a null payload shows as
                // "null".
                startTv.setText(messageEvent.getO() + "");
                break;
            case "CREATE_DATE_OF_END":
                endTv.setText(messageEvent.getO() + "");
                break;
            default:
        }
    }

    @Override
    public void setShopCallback(GetShopListBean.DataBean list) {
        mDataBeanList.add(list);
        shopName = "";
        shopId = "";
        for (int i = 0; i < mDataBeanList.size(); i++) {
            shopName += mDataBeanList.get(i).getShopName() + ",";
            shopId += mDataBeanList.get(i).getID() + ",";
        }
        shopNameTv.setText(shopName);
    }

    @Override
    public void setUncheck(GetShopListBean.DataBean list) {
        // Removes entries whose ID matches the unchecked shop, then rebuilds the name and ID
        // strings in the same way as setShopCallback.
        for (int i = 0; i < mDataBeanList.size(); i++) {
            if (mDataBeanList.get(i).getID() == list.getID()) {
                mDataBeanList.remove(i);
            }
        }
        shopName = "";
        shopId = "";
        for (int i = 0; i < mDataBeanList.size(); i++) {
            shopName += mDataBeanList.get(i).getShopName() + ",";
            shopId += mDataBeanList.get(i).getID() + ",";
        }
        shopNameTv.setText(shopName);
    }

    @Override
    public void setAllStores() {
        shopName = "";
        shopId = "0,";
        shopNameTv.setText("全部门店");
        mDataBeanList.removeAll(mDataBeanList);
    }

    /**
     * 获取类目结果返回
     *
     * @param list {@link GetCategorysBean.DataBean}
     */
    @Override
    public void setShopCallback(GetCategorysBean.DataBean list) {
        // Stores the display name and the code sent as category_code.
        mTvCategory.setText(list.getName());
        categoryCode = list.getCode();
    }


}
