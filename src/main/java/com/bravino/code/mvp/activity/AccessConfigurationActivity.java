/*
 * Shows one site user's details and lets their three permissions be viewed and changed. onCreate
 * reads the user bean and shop id from the intent, fills the views, and asks the server for the
 * current permissions, which switch on the matching switches. The confirm button sends the switch
 * states, and mBoolean records whether that save succeeded. Back, from the toolbar button or the
 * back key, then also closes AddDelivererActivity. Both requests are signed through
 * RXRequest.getParams, run on the io scheduler, deliver on the main thread, and are collected in
 * mDisposables so that onDestroy can cancel them.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ruffian.library.widget.RTextView;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_entity.GetsiteuserlistBean;
import com.bravino.code.mvp.new_entity.GetsiteuserroleBean;
import com.bravino.code.mvp.new_entity.UpdatesiteuserroleBean;
import com.bravino.code.util.AppManager;
import com.bravino.code.view.AccessSuccessfulDialog;
import com.bravino.code.view.CustomRoundImageView;
import com.bravino.code.view.switchbutton.SwitchButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AccessConfigurationActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.iv_rights_management_head)
    CustomRoundImageView mIvRightsManagementHead;
    @BindView(R.id.tv_site_user_type)
    TextView mTvSiteUserType;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.button_inspection)
    SwitchButton mButtonInspection;
    @BindView(R.id.button_distribution)
    SwitchButton mButtonDistribution;
    @BindView(R.id.button_meal)
    SwitchButton mButtonMeal;
    @BindView(R.id.tv_confirm_configuration)
    RTextView mTvConfirmConfiguration;
    private Unbinder mUnbinder;
    /**
     * Holds both network subscriptions so that onDestroy can cancel them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private GetsiteuserlistBean.DataBean mDataBean;
    private String shopId;
    /**
     * Becomes true only after a save the server reports as successful (success == 1), and false
     * after a failed or rejected save.
     */
    private boolean mBoolean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_configuration);
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // The intent must carry this bean, because initUI and both requests read it without a null
        // check.
        mDataBean = (GetsiteuserlistBean.DataBean) getIntent().getSerializableExtra("DataBean");
        shopId = getIntent().getStringExtra("shopId");

        initUI();
        getsiteuserrole();
    }

    public void initUI() {
        mTvTitle.setText("权限配置");
        // With a head image URL it is loaded as a circle; with an empty one the user type text is
        // shown instead.
        if (!mDataBean.getHeadImg().toString().trim().isEmpty()) {
            Glide.with(this).load(mDataBean.getHeadImg()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(mIvRightsManagementHead);
        } else {
            mTvSiteUserType.setText(mDataBean.getSiteUserType());
        }
        mTvName.setText("名称：" + mDataBean.getName());
        mTvPhone.setText("电话：" + mDataBean.getMobile());
        mTvShop.setText("所属门店：" + mDataBean.getShopName());

        mTvConfirmConfiguration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatesiteuserrole();
            }
        });
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful save the screen that led here is closed as well, so back
                // returns past it.
                if (mBoolean){
                    AppManager.getAppManager(AccessConfigurationActivity.this).finishActivity(AddDelivererActivity.class);
                    AppManager.getAppManager(getApplicationContext()).finishActivity();
                }else {
                    AppManager.getAppManager(getApplicationContext()).finishActivity();
                }
            }
        });
    }

    /**
     * Loads the user's current permissions for this shop.
     */
    public void getsiteuserrole() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("siteUserId", mDataBean.getSiteUserId()+"");
        Observable<GetsiteuserroleBean> Observable = APIRetrofit.getAPIService().getsiteuserrole(RXRequest.getParams(map, this));
        mDisposables.add(Observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                new BlockingBaseObserver<GetsiteuserroleBean>() {
                    @Override
                    public void onNext(GetsiteuserroleBean entity) {
                        // Only success == 1 is applied, and only true flags are applied, so a
                        // false flag leaves the switch in its layout default.
                        if (entity.getSuccess() == 1) {
                            if (entity.getData().isIsShanGou()) mButtonInspection.setChecked(true);
                            if (entity.getData().isIsWaiSong()) mButtonDistribution.setChecked(true);
                            if (entity.getData().isIsFood()) mButtonMeal.setChecked(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }
        ));
    }
    //上传人员权限
    public void updatesiteuserrole() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);  //门店id
        map.put("siteUserId", mDataBean.getSiteUserId()+""); //当前人员id
        if (mButtonInspection.isChecked()) map.put("isShanGou", "1");
        if (mButtonDistribution.isChecked()) map.put("isWaiSong", "1");
        if (mButtonMeal.isChecked()) map.put("isFood", "1");
        Observable<UpdatesiteuserroleBean> Observable = APIRetrofit.getAPIService().updatesiteuserrole(RXRequest.getParams(map, this));
        mDisposables.add(Observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                new BlockingBaseObserver<UpdatesiteuserroleBean>() {
                    @Override
                    public void onNext(UpdatesiteuserroleBean entity) {
                        if (entity.getSuccess() == 1) {
                            mBoolean = true;
                            // The dialog is shown only on success; a rejected save changes nothing
                            // on screen besides clearing mBoolean.
                            AccessSuccessfulDialog accessSuccessfulDialog = new AccessSuccessfulDialog(AccessConfigurationActivity.this);
                            accessSuccessfulDialog.show();
                        } else {
                            mBoolean = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mBoolean = false;
                    }
                }
        ));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing before unbinding stops late responses from touching views that unbind has set
        // to null.
        mDisposables.dispose();
        mUnbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the toolbar back button so that both exits behave the same after a save.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBoolean){
                AppManager.getAppManager(this).finishActivity(AddDelivererActivity.class);
                AppManager.getAppManager(getApplicationContext()).finishActivity();
            }else {
                AppManager.getAppManager(getApplicationContext()).finishActivity();
            }
            // super is not called for the back key, so closing is done only through AppManager.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
