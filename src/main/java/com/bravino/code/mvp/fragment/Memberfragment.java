/*
 * Shows a member summary screen with this month's and total member counts, capped at 9999+. On
 * every resume it asks the presenter for the member report, and the result arrives in
 * onGetMemberReport, which fills two text views. A loading dialog opens when the view is created
 * and again from showProgress, and onCompleted, onError or onGetMemberReport closes it. Taps on
 * the bound rows reach onViewClicked, which opens the matching screen; the campaign row first
 * fetches the first page of coupon activities and opens the chart screen only if that list is
 * non-empty. Views and listeners are attached through Memberfragment_ViewBinding and released in
 * onDestroyView together with the pending coupon request.
 */
package com.bravino.code.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.GetCouponActivitysEntity;
import com.bravino.code.entity.MemberReportDetailEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.ActivityChart;
import com.bravino.code.mvp.activity.ExtendCodeActivity;
import com.bravino.code.mvp.activity.MemberListnNewActivity;
import com.bravino.code.mvp.activity.TransactionRecordActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_activity.AcReViewPagerActivity;
import com.bravino.code.mvp.new_activity.GiftViewPageActivity;
import com.bravino.code.mvp.new_activity.IntegralRecordActivity;
import com.bravino.code.mvp.presenter.MemberReportDetailPresenter;
import com.bravino.code.mvp.view.IMemberReportDetailView;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.LoadingDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class Memberfragment extends BaseFragment<IMemberReportDetailView, MemberReportDetailPresenter> implements IMemberReportDetailView {

    /**
     * These are set by Memberfragment_ViewBinding, which is why they are package-private rather
     * than private, and they are null again after unbind.
     */
    TextView tvNewMembercount;
    TextView tvAllMembercount;
    AutoRelativeLayout rlTransactionRecord;
    AutoRelativeLayout rlFrom;
    RelativeLayout extend_code;
    private boolean mIsLoadingMore;
    /**
     * Holds the latest coupon-activity request so onDestroyView can cancel it.
     */
    private Disposable couponDisposable;
    Unbinder unbinder;
    /**
     * Loading dialog shared by the show and close paths; each call to shouDialog replaces it with
     * a new instance, so the close calls act on the most recent one.
     */
    LoadingDialog ld;

    @Override
    public int getRootViewId() {
        return R.layout.memberfragment_new;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }

    /**
     * Called from onCreateView and showProgress, so a dialog exists before the close callbacks,
     * which use ld directly, can run.
     */
    public void shouDialog() {
        ld = new LoadingDialog(getContext(), "加载中...");
        ld.show();
    }

    /**
     * Factory that attaches an empty argument bundle; each call returns a fresh instance.
     */
    public static Memberfragment getInstance() {
        Bundle bundle = new Bundle();
        Memberfragment fragment = new Memberfragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onCompleted() {
        ld.close();
    }

    @Override
    public void onError(Throwable e) {
        ld.close();
        ToastUtils.showToast(getContext(), "网络异常");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding needs the finished view, so it runs after super returns, and the dialog is
        // opened before the first fetch that onResume starts.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        shouDialog();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from any screen opened in
        // onViewClicked refreshes the counts; the reply lands in onGetMemberReport.
        getPresenter().getMemberReportDetail(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the bound views and click listeners set up in onCreateView; disposing
        // couponDisposable keeps a late coupon reply from starting an activity after the view is
        // gone.
        unbinder.unbind();
        if (couponDisposable != null) {
            couponDisposable.dispose();
        }
    }

    public void onViewClicked(View view) {
        // month_member passes isup 5, while rl_member_list and all_all_member pass 0 to the same
        // list screen; rl_from goes through a network request before any navigation.
        switch (view.getId()) {
            case R.id.rl_transaction_record:
                startActivity(new Intent(getContext(), TransactionRecordActivity.class));
                break;
            case R.id.rl_from:
                postNetForActivity();
                break;
            case R.id.extend_code:
                startActivity(new Intent(getActivity(), ExtendCodeActivity.class));
                break;
            case R.id.month_member:
                Intent intent1 = new Intent(getActivity(), MemberListnNewActivity.class);
                intent1.putExtra("isup", 5);
                startActivity(intent1);
                break;
            case R.id.rl_member_list:
                Intent intent2 = new Intent(getContext(), MemberListnNewActivity.class);
                intent2.putExtra("isup", 0);
                startActivity(intent2);
                break;
            case R.id.all_all_member:
                Intent intent = new Intent(getContext(), MemberListnNewActivity.class);
                intent.putExtra("isup", 0);
                startActivity(intent);
                break;
            case R.id.rl_writeoff_record:
                startActivity(new Intent(getContext(), GiftViewPageActivity.class));
                break;
            case R.id.rl_integral_record:
                startActivity(new Intent(getContext(), IntegralRecordActivity.class));
                break;
            case R.id.rl_consum_send:
                startActivity(new Intent(getContext(), AcReViewPagerActivity.class));
                break;
        }
    }

    private void postNetForActivity() {
        HashMap<String, String> params = new HashMap<>();
        // Only the first page is requested, and the chart screen receives just that page.
        params.put("page", "1");
        Observable<GetCouponActivitysEntity> observable = APIRetrofit.getAPIService().GetCouponActivitys(RXRequest.getParams(params, getContext()));
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // may show toasts and start activities.
        couponDisposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetCouponActivitysEntity>() {
                    @Override
                    public void accept(GetCouponActivitysEntity activitysBean) throws Exception {
                        if (!Tools.isAvailable(activitysBean)) {
                            ToastUtils.showToast(getContext(), "加载完成");
                            // A success value of 1 with a non-empty data list opens ActivityChart
                            // with the whole entity as an extra; 1 with an empty list shows a
                            // toast, and any other value shows the server's errMsg.
                            if (activitysBean.getSuccess() == 1) {
                                if (activitysBean.getData().size() > 0) {
                                    Intent intent = new Intent(getContext(), ActivityChart.class);
                                    intent.putExtra("ActivitysBean", activitysBean);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast(getContext(), "没有活动,请去后台添加");
                                }
                            } else {
                                ToastUtils.showToast(getContext(), "" + activitysBean.getErrMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure only shows a toast and leaves the screen as it was.
                        Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onGetMemberReport(MemberReportDetailEntity entity) {
        // The dialog is closed before success is checked, so it goes away on every reply.
        ld.close();
        if (entity.getSuccess() == 1) {
            MemberReportDetailEntity.DataBean data = entity.getData();
            if (data != null) {
                int monthTotalCount = data.getMonthTotalCount();
                // Counts above 9999 are shown as 9999+ so the text stays short: 12000 shows 9999+,
                // while 9999 shows 9999.
                if (monthTotalCount > 9999) {
                    tvNewMembercount.setText("9999+");
                } else {
                    tvNewMembercount.setText("" + monthTotalCount);
                }
                // The total count gets the same 9999+ cap.
                int totalCount = data.getTotalCount();
                if (totalCount > 9999) {
                    tvAllMembercount.setText("9999+");
                } else {
                    tvAllMembercount.setText("" + totalCount);
                }


            } else {
                // The reply reported success but carried no data, so the counts keep their
                // previous text.
                ToastUtils.showToast(getContext(), "没有更多数据了");
            }
        } else {
            ToastUtils.showToast(getContext(), "" + entity.getErrMsg());
        }
    }

    @Override
    public MemberReportDetailPresenter createPresenter() {
        // Built with the application object rather than the fragment's context.
        return new MemberReportDetailPresenter(App.getApp());
    }

    @Override
    public void showProgress() {
        // Reuses shouDialog, which opens a new dialog each time.
        shouDialog();
    }
}
