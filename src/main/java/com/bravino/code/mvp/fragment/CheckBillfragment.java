/*
 * Shows two member counts from a member report and opens MemberActivity when the more icon is
 * tapped. initData asks MemberReportDetailPresenter for the report, and onGetMemberReport writes
 * the counts into TextViews that CheckBillfragment_ViewBinding fills once onCreateView calls
 * ButterKnife.bind; onDestroyView releases those bindings.
 */
package com.bravino.code.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravino.code.R;
import com.bravino.code.entity.MemberReportDetailEntity;
import com.bravino.code.mvp.activity.MemberActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.presenter.MemberReportDetailPresenter;
import com.bravino.code.mvp.view.IMemberReportDetailView;

public class CheckBillfragment extends BaseFragment<IMemberReportDetailView, MemberReportDetailPresenter> implements IMemberReportDetailView {
    /**
     * These package-visible fields carry no binding annotations; CheckBillfragment_ViewBinding
     * assigns and clears them directly, so they must stay non-private.
     */
    TextView tvTodayAddHuiyuan;
    TextView tvTotalHuiyuan;
    ImageView ivToMore;
    private Unbinder unbinder;

    /**
     * Attaches an empty argument Bundle, so getArguments is non-null later.
     */
    public static CheckBillfragment getInstance() {
        CheckBillfragment fragment = new CheckBillfragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds on the view the base class returns, and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws, so this must run once per created view.
        unbinder.unbind();
    }

    private boolean hadIntercept;
    private MemberReportDetailEntity memberReportDetailEntity;

    @Override
    public int getRootViewId() {
        return R.layout.checkbillfragment;
    }

    @Override
    public void initUI() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void showProgress() {
    }


    @Override
    public void onGetMemberReport(MemberReportDetailEntity memberReportDetailEntity) {
        this.memberReportDetailEntity = memberReportDetailEntity;
        // Both the bound view and the report data must be present before any text is set; counts
        // above 9999 are capped, so 10000 shows "9999+" while 42 shows "42".
        if ((tvTodayAddHuiyuan != null) & (memberReportDetailEntity.getData() != null)) {
            int todayCount = memberReportDetailEntity.getData().getTodayCount();
            if (todayCount > 9999) {
                tvTodayAddHuiyuan.setText("9999+");
            } else {
                tvTodayAddHuiyuan.setText(todayCount + "");
            }
            int totalCount = memberReportDetailEntity.getData().getTotalCount();
            if (totalCount > 9999) {
                tvTotalHuiyuan.setText("9999+");
            } else {
                // Below the cap, the total goes through the text_member_splace format resource
                // with the count as its argument, whereas today's count is shown bare.
                tvTotalHuiyuan.setText(String.format(getResources().getString(R.string.text_member_splace), totalCount));
            }
        }
    }

    @Override
    public MemberReportDetailPresenter createPresenter() {
        // The presenter is built with the application object from getApp.
        return new MemberReportDetailPresenter(getApp());
    }

    @Override
    public void initData() {
        // Requests the report with the hosting activity; onGetMemberReport is the view callback
        // that receives the result.
        getPresenter().getMemberReportDetail(getActivity());
    }

    /**
     * Called by the binding class when iv_to_more is tapped.
     */
    public void onViewClicked() {
        startActivity(new Intent(getContext(), MemberActivity.class));
    }
}
