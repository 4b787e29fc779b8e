/*
 * Drives the home screen, which has a collapsing header showing the company name, a
 * pull-to-refresh list fed by FragmentAdapter, and a set of shortcut buttons. Report data is
 * requested from HomeReportPresenter on every resume, on pull-to-refresh, and when the fragment is
 * shown again without a report. It arrives in onGetHomeReport, which hands it to the adapter.
 * initUI ties list scrolling to the header in both directions, and onOffsetChanged fades masks and
 * swaps toolbars as the app bar collapses. onViewClicked routes each shortcut to a scanning,
 * calculator, write-off or order screen, some of them only after a camera check.
 */
package com.bravino.code.mvp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.MainActivity;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.CreditEntity;
import com.bravino.code.entity.HomeReportEntity;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.mvp.activity.CalculatorActivity;
import com.bravino.code.mvp.adpter.FragmentAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_activity.FlowersStageActivity;
import com.bravino.code.mvp.new_activity.UpLoadWebViewActivity;
import com.bravino.code.mvp.new_activity.WriteOffActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_entity.BannerEntity;
import com.bravino.code.mvp.new_entity.LaterOrderEntity;
import com.bravino.code.mvp.new_entity.ShanGouReportEntity;
import com.bravino.code.mvp.new_utils.PermissionTools;
import com.bravino.code.mvp.presenter.HomeReportPresenter;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.view.IHomeReportView;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.Jarvis;
import com.bravino.code.util.SpaceItemmDecoration;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.bravino.code.view.alipayrefresh.APHeaderView;
import com.bravino.code.view.alipayrefresh.APScrollingBehavior;

import java.util.ArrayList;
import java.util.List;

public class Homefragment extends BaseFragment<IHomeReportView, HomeReportPresenter> implements IHomeReportView, AppBarLayout.OnOffsetChangedListener {

    public static final String TAG = "Homefragment";

    @BindView(R.id.tvSmallName)
    TextView tvSmallName;
    @BindView(R.id.tvLargeName)
    TextView tvLargeName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    FragmentAdapter fragmentAdapter;
    /**
     * Banner entries shown by fragmentAdapter; initUI clears it and puts in one fixed banner.
     */
    List<BannerEntity.DataBean> mList = new ArrayList<>();
    /**
     * Passed to the adapter in initUI. initData fills it with 2 and 3 only while it is empty, so
     * repeated calls never add duplicates.
     */
    List<Integer> list = new ArrayList<>();
    private String shopid = "0";
    private String sellerid = "0";
    private String stateid = "0";
    private String begintime = "1900-2-2 00:00:00";
    private String endtime = DayWeekMoonTImeUtil.getCurruntTime();
    private String mPayType = "0";
    private String webViewUrl = "";
    /**
     * Latest report from the presenter. While it is null, onHiddenChanged fetches again each time
     * the fragment becomes visible.
     */
    private HomeReportEntity homeReportEntity;
    private OrderGetPosOrderLEntity orderGetPosOrderLEntity;
    private LaterOrderEntity laterOrderEntity;
    @BindView(R.id.mHeaderView)
    APHeaderView mHeaderView;
    @BindView(R.id.rbCharge)
    RadioButton rbCharge;
    @BindView(R.id.rbCheck)
    RadioButton rbCheck;
    @BindView(R.id.rbGather)
    RadioButton rbGather;
    /**
     * Bound to the rbPoint view, which onViewClicked sends to the points scanner.
     */
    @BindView(R.id.rbPoint)
    RadioButton rbrefund;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.vTitleBigMask)
    View vTitleBigMask;
    @BindView(R.id.vToolbarNormalMask)
    View vToolbarNormalMask;
    @BindView(R.id.vToolbarSmallMask)
    View vToolbarSmallMask;
    @BindView(R.id.includeToolbarNormal)
    View includeToolbarNormal;
    @BindView(R.id.includeToolbarSmall)
    View includeToolbarSmall;
    @BindView(R.id.iv_order_query)
    ImageView mIvOrderQuery;
    @BindView(R.id.iv_integral)
    ImageView mIvIntegral;
    @BindView(R.id.iv_installment)
    ImageView mIvInstallment;
    @BindView(R.id.iv_loan)
    ImageView mIvLoan;
    APScrollingBehavior mAPScrollingBehavior;
    /**
     * Supplies the red, green and blue channels of the header masks in onOffsetChanged; only the
     * alpha is varied there.
     */
    int mMaskColor;

    public static Homefragment getInstance() {
        Bundle args = new Bundle();
        Homefragment fragment = new Homefragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onGetHomeReport(HomeReportEntity homeReportEntity) {
        this.homeReportEntity = homeReportEntity;
        fragmentAdapter.setHomeReportEntity(homeReportEntity);
        fragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetOrderRecord(OrderGetPosOrderLEntity orderGetPosOrderLEntity) {
        this.orderGetPosOrderLEntity = orderGetPosOrderLEntity;
    }

    @Override
    public void goToCreditCard(CreditEntity creditEntity) {
        String usertype = Hawk.get("siteusertype");
        if ("3".equals(usertype)) {
            Intent intent = new Intent(getActivity(), UpLoadWebViewActivity.class);
            intent.putExtra("load_url", ServerSetting.address(creditEntity.getData()));
            context.startActivity(intent);
        } else
            ToastUtils.showToast(getContext(), "暂无权限");


    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void setWebViewURL(String url) {
        webViewUrl = url;

    }

    @Override
    public void showProgress() {

    }

    public void openActivity(Class c) {

    }

    @Override
    public HomeReportPresenter createPresenter() {
        return new HomeReportPresenter(getApp());
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getHomeReport(getActivity());
    }

    @Override
    public void setUserRole(ShanGouReportEntity.DataBean dataBean) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && null == homeReportEntity)
            getPresenter().getHomeReport(getActivity());
    }

    @Override
    public void initUI() {
        // Both title views show the company name stored under "company".
        tvSmallName.setText((CharSequence) Hawk.get("company"));
        tvLargeName.setText((CharSequence) Hawk.get("company"));
        // Tints the four shortcut icons with the blue_color resource.
        Jarvis.setDrawableColor(mIvOrderQuery, ColorStateList.valueOf(getResources().getColor(R.color.blue_color)));
        Jarvis.setDrawableColor(mIvIntegral, ColorStateList.valueOf(getResources().getColor(R.color.blue_color)));
        Jarvis.setDrawableColor(mIvInstallment, ColorStateList.valueOf(getResources().getColor(R.color.blue_color)));
        Jarvis.setDrawableColor(mIvLoan, ColorStateList.valueOf(getResources().getColor(R.color.blue_color)));
        // Setting APScrollingBehavior on the refresh layout's CoordinatorLayout params lets the
        // coordinator move it together with the header.
        mAPScrollingBehavior = new APScrollingBehavior();
        ((CoordinatorLayout.LayoutParams) mRefreshLayout.getLayoutParams()).setBehavior(mAPScrollingBehavior);
        // The adapter receives the report as it stands at this moment, which may still be null;
        // onGetHomeReport supplies it later.
        fragmentAdapter = new FragmentAdapter(mList, getActivity(), list, homeReportEntity);
        // Makes an upward drag that the list cannot absorb at its top expand the header. For
        // example, with dy = -30 and the list consuming only -10, the remaining -20 goes to the
        // header behavior. That amount is bounded between minus the header's scroll range and 0.
        // Whatever the behavior takes is added to consumed and returned.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                int consumed = super.scrollVerticallyBy(dy, recycler, state);
                // Downward drags, and drags the list fully consumed, leave the header alone.
                if (dy < 0 && consumed != dy) {
                    final APHeaderView.Behavior behavior = mHeaderView.getBehavior();
                    if (behavior != null) {
                        int unconsumedDy = dy - consumed;
                        consumed += behavior.scroll((CoordinatorLayout) mHeaderView.getParent(), mHeaderView, unconsumedDy, -mHeaderView.getScrollRange(), 0);
                    }
                }
                return consumed;
            }
        };
        // The list is cleared before the one fixed banner is added, so a second initUI call still
        // leaves a single entry.
        BannerEntity.DataBean banenr1 = new BannerEntity.DataBean();
        banenr1.setBehavior("https://ur.alipay.com/dESq");
        banenr1.setImgPath("http://assets.example/0/image/20180904/20180904204142_6069.png");
        mList.clear();
        mList.add(banenr1);
        fragmentAdapter.notifyDataSetChanged();
        // Adds spacing of 20 between rows through SpaceItemmDecoration.
        mRecyclerView.addItemDecoration(new SpaceItemmDecoration(20, getContext()));//设置分隔线）
        mRecyclerView.setLayoutManager(layoutManager);// 布局管理器。
        mRecyclerView.setAdapter(fragmentAdapter);
        // Once scrolling stops, the header behavior gets a chance to snap the header.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final APHeaderView.Behavior behavior = mHeaderView.getBehavior();
                    if (behavior != null) {
                        behavior.checkSnap((CoordinatorLayout) mHeaderView.getParent(), mHeaderView);
                    }
                }
            }
        });

        mRefreshLayout.setRefreshHeader(new CustomGreyRefreshHeader(getActivity()));
        // Pull-to-refresh requests a new report and ends the refresh indicator after 2000 ms,
        // whatever the request's outcome. The result arrives separately in onGetHomeReport.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getPresenter().getHomeReport(context);
            refreshLayout.finishRefresh(2000);
        });

        // Receives the vertical fling velocity the header could not use. The negated velocity is
        // passed straight to scrollBy as a pixel distance, so velocityY = -800 scrolls the list
        // forward 800 pixels. The null check returns 0 once the header view has been released.
        mHeaderView.setOnHeaderFlingUnConsumedListener((target1, velocityX, velocityY) -> {
            if (mHeaderView == null) {
                return 0;
            }
            APHeaderView.Behavior behavior = mHeaderView.getBehavior();
            int unconsumedY = -velocityY;
            if (behavior != null) {
                mRecyclerView.scrollBy(0, unconsumedY);
            }
            return unconsumedY;
        });
    }

    @Override
    public void initData() {
        if (list.size() == 0) {
            list.add(2);
            list.add(3);
        }
    }

    @OnClick({R.id.iv_charing, R.id.iv_gather, R.id.iv_refund, R.id.iv_check,
            R.id.rbCharge, R.id.rbGather, R.id.rbPoint, R.id.rbrefund, R.id.rbCheck, R.id.rbOrder, R.id.rbPeriod})
    public void onViewClicked(View view) {
        String usertype = (String) Hawk.get("siteusertype");
        switch (view.getId()) {
            case R.id.rbOrder:
                // Order records open through getFragmentIntent with a fragment constant rather
                // than a direct activity class.
                startActivity(getFragmentIntent(Constants.ORDER_RECORD_FRAGMENT));
                break;
            case R.id.rbPeriod:
                Intent intent = new Intent(context, FlowersStageActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_charing:
                // On API 24 and above, replaces the process VM policy with one built with no
                // detections enabled before the scanner may start. The gather and refund cases
                // repeat the same step.
                if (Build.VERSION.SDK_INT >= 24) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                // With camera access the recharge scanner opens. Without it, only the permission
                // request is made and the tap opens nothing.
                if (PermissionTools.isCameraCanUse()) {
                    intent = new Intent(getActivity(), NewScanningActivity.class);
                    intent.putExtra("qrcode_caputer", Constants.MEMBER_RECHARGE_QR);
                    startActivity(intent);
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, MainActivity.CAMERA_OK);
                }
                break;
            case R.id.rbCharge:
                // Unlike iv_charing, this opens the same recharge scanner with no camera check and
                // no policy change.
                intent = new Intent(getActivity(), NewScanningActivity.class);
                intent.putExtra("qrcode_caputer", Constants.MEMBER_RECHARGE_QR);
                startActivity(intent);
                break;
            case R.id.iv_gather:
            case R.id.rbGather:
                if (Build.VERSION.SDK_INT >= 24) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                // Gather opens the calculator, yet it is still gated on camera access.
                if (PermissionTools.isCameraCanUse()) {
                    startActivity(new Intent(context, CalculatorActivity.class));
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, MainActivity.CAMERA_OK);
                }
                break;
            case R.id.iv_refund:
            case R.id.rbrefund:
                if (Build.VERSION.SDK_INT >= 24) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                if (PermissionTools.isCameraCanUse()) {
                    intent = new Intent(context, NewScanningActivity.class);
                    intent.putExtra("qrcode_caputer", Constants.REFUND_QR);
                    startActivity(intent);
                    // The transition must be set right after startActivity to apply to this
                    // launch, and only the refund path does so.
                    startActivityWithAnim();
                } else {
                    // This request uses code 1, while the other camera checks use CAMERA_OK. A
                    // result handler must match both codes.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                }
                break;

            case R.id.iv_check:
            case R.id.rbCheck:
                startActivity(new Intent(context, WriteOffActivity.class));
                break;
            case R.id.rbPoint:
                // The points scan uses the same scanning screen, with its own mode constant in the
                // qrcode_caputer extra.
                intent = new Intent(getActivity(), NewScanningActivity.class);
                intent.putExtra("qrcode_caputer", Constants.MEMBER_SCANCODEJIFEN_QR);
                startActivity(intent);
                break;
        }

    }

    /**
     * Requires context to be an Activity; the cast throws otherwise.
     */
    private void startActivityWithAnim() {
        ((Activity) context).overridePendingTransition(R.anim.from_right_toleft, R.anim.anim_exit);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int offset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();
        //渐变色透明值
        int alpha = Math.min(offset, 255);
        int alphaBig = Math.min(alpha * 2, 255);
        int alphaSmall = 200 - alpha;
        alphaSmall = alphaSmall < 0 ? 0 : alphaSmall;
        alphaSmall = alphaSmall * 2;

        int alphaColor = Color.argb(alpha, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int alphaColorBig = Color.argb(alphaBig, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int alphaColorSmall = Color.argb(alphaSmall, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));

        // Up to half the scroll range the normal toolbar shows with its mask, and past that the
        // small toolbar takes over; with a range of 300 the swap comes beyond 150. Each toolbar
        // mask is updated only while that toolbar is visible.
        if (offset <= (scrollRange / 2)) {
            includeToolbarNormal.setVisibility(View.VISIBLE);
            includeToolbarSmall.setVisibility(View.GONE);
            vToolbarNormalMask.setBackgroundColor(alphaColorBig);
        } else {
            includeToolbarNormal.setVisibility(View.GONE);
            includeToolbarSmall.setVisibility(View.VISIBLE);
            vToolbarSmallMask.setBackgroundColor(alphaColorSmall);
        }
        // The title mask is updated in both branches.
        vTitleBigMask.setBackgroundColor(alphaColor);
    }
}
