/*
 * Shows a paged list of settlement records and a summary panel (paid amount, order total, fee) for
 * either this month or last month. Clicks on the back button, the settlement-card button, the two
 * month radio buttons and the summary panel all go through OnviewClicked. A month switch resets
 * paging and asks the presenter for both the list and the summary. The presenter answers through
 * onGetJieSuanData and onGetIndirectCash, which fill the adapter, toggle the empty view and show
 * or hide the summary. The fields type, pager and monthSwitches are the state shared by list
 * requests, pull-to-refresh and delayed load-more.
 */
package com.bravino.code.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravino.code.R;
import com.bravino.code.mvp.activity.JieSuanRecordDetailActivity;
import com.bravino.code.mvp.adpter.jieSuanAdpter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.new_activity.BalanceActivity;
import com.bravino.code.mvp.new_entity.IndirectCashEntity;
import com.bravino.code.mvp.new_entity.IndirectCashListEntity;
import com.bravino.code.mvp.presenter.JieSuanCenterPresenter;
import com.bravino.code.mvp.view.JieSuanCenterView;
import com.bravino.code.view.CustomWhiteRefreshHeader;
import com.bravino.code.view.LoadingDialog;

import java.util.List;

////////////////////////结算中心////////////////////

public class JieSuanCenterNewfregmenet extends BaseFragment<JieSuanCenterView, JieSuanCenterPresenter> implements JieSuanCenterView {
    /**
     * These view fields are filled by the binding class when onCreateView binds and set back to
     * null on unbind, so they are usable only between those two points.
     */
    ListView lvJiesuanCenter;
    SmartRefreshLayout srfJiesuancenter;
    ImageView btn_back;
    TextView tvOk;
    TextView tvTittle;
    View empty_view;
    RadioButton rbThisMonth;
    RadioButton rbLastMonth;
    TextView tvMoney;
    TextView tvMoneyTotal;
    TextView tvShouxufei;
    LinearLayout ll_totalmonth;
    private jieSuanAdpter jieSuanAdpter;
    LoadingDialog ld;
    /**
     * Month selector sent to the presenter: 1 for this month, 2 for last month, as set by the
     * radio-button clicks.
     */
    int type = 1;
    /**
     * Page number of the list request; reset to 1 on month switch, refresh and initData, and
     * raised by one per accepted load-more.
     */
    int pager = 1;
    /**
     * Counts month switches so a delayed load-more can tell whether the month changed while it
     * waited.
     */
    private int monthSwitches;
    /**
     * Set from each list response; true when the response's page index is above the current page.
     */
    Boolean hasMore=false; //判断是否分页
    Unbinder unbinder;
    private IndirectCashEntity indirectCashEntity;

    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read in this class.
     */
    public static JieSuanCenterNewfregmenet newInstance() {
        Bundle args = new Bundle();
        JieSuanCenterNewfregmenet fragment = new JieSuanCenterNewfregmenet();
        fragment.setArguments(args);
        return fragment;
    }

    public void OnviewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_ok:////跳转到balance 结算卡界面
                Intent intent = new Intent(context, BalanceActivity.class);
                context.startActivity(intent);
                break;
            case R.id.rb_thismonth:////选中这个月
                // Order matters: pager and type are set before the two requests so both ask for
                // page 1 of the new month, and monthSwitches is raised so any pending load-more is
                // dropped.
                pager = 1;
                monthSwitches++;
                type = 1;
                getPresenter().getJieSuanCenter(getContext(), type, pager);
                getPresenter().getIndirectCash(getContext(), type, pager);   //汇总接口
                rbThisMonth.setChecked(true);
                rbLastMonth.setChecked(false);
                break;
            case R.id.rb_lastmonth:////选中上个月
                pager = 1;
                monthSwitches++;
                type = 2;
                getPresenter().getJieSuanCenter(getContext(), type, pager);
                getPresenter().getIndirectCash(getContext(), type, pager);   //汇总接口
                rbThisMonth.setChecked(false);
                rbLastMonth.setChecked(true);
                break;
            case R.id.ll_totalmonth://结算记录界面
                Intent intent1 = new Intent(context, JieSuanRecordDetailActivity.class);
                intent1.putExtra("tag",2);
                // With one radio button checked, the extra is true for last month and false for
                // this month; if neither is checked the extra is not added.
                if (rbLastMonth.isChecked()){//是否选中上月
                    intent1.putExtra("checked",true);
                }
                if (rbThisMonth.isChecked()){//是否选中本月
                    intent1.putExtra("checked",false);
                }
                context.startActivity(intent1);
                break;
        }
    }

    /**
     * Remembers whether a back press was already intercepted; it is never reset, so only the first
     * press in this fragment's life returns true and every later one returns false.
     */
    private boolean hadIntercept;
    @Override
    public boolean onBackPressed() {
        if (hadIntercept) {
            return false;
        } else {
            hadIntercept = true;
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the inflated root from
        // getRootViewId; the Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_jiesuan;
    }

    @Override
    public void initUI() {
        tvTittle.setText("结算记录");
        tvOk.setVisibility(View.VISIBLE);
        tvOk.setText("结算卡");
        tvOk.setTextColor(context.getResources().getColor(R.color.common_blue_0090FF));
        // The adapter is created here, so onGetJieSuanData must not run before initUI.
        jieSuanAdpter = new jieSuanAdpter(getActivity());
        lvJiesuanCenter.setAdapter(jieSuanAdpter);
        srfJiesuancenter.setRefreshHeader(new CustomWhiteRefreshHeader(getContext()));
        srfJiesuancenter.setRefreshFooter(new ClassicsFooter(getContext()));
        // One listener handles both pull-to-refresh and load-more.
        srfJiesuancenter.setOnRefreshListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                final RefreshLayout refresh = refreshlayout;
                // Snapshot of the switch count: if the user taps a month within the 2000 ms delay,
                // e.g. count 0 here and 1 when run fires, the page is not advanced and only the
                // footer is closed, so no page 2 of the new month is requested.
                final int switches = monthSwitches;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (switches != monthSwitches) {
                            refresh.finishLoadmore();
                            return;
                        }
                        // pager is raised only here, after the check, so a dropped load-more
                        // leaves it unchanged.
                        pager++;
                        getPresenter().getJieSuanCenter(getContext(), type, pager);
                        refresh.finishLoadmore();
                    }
                }, 2000);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads only page 1 of the list for the current type; the summary is not
                // requested again, and the header is closed straight after the request is issued.
                pager = 1;
                getPresenter().getJieSuanCenter(getContext(), type, pager);
                refreshlayout.finishRefresh();
            }

        });
    }

    @Override
    public void initData() {
        // Loads page 1 of the list and the summary for the current type, which is 1 unless a month
        // was already selected.
        pager = 1;
        getPresenter().getJieSuanCenter(getContext(), type, pager);
        getPresenter().getIndirectCash(getContext(), type, pager);   //汇总接口
    }

    @Override
    public JieSuanCenterPresenter createPresenter() {
        return new JieSuanCenterPresenter(getApp());
    }


    @Override
    public void showProgress() {
        shouDialog();
    }

    /**
     * Each call builds and shows a new LoadingDialog and replaces ld, so onCompleted closes only
     * the most recent one.
     */
    public void shouDialog() {
        ld = new LoadingDialog(getContext(), "加载中...");
        ld.show();
    }

    @Override
    public void onCompleted() {
        ld.close();
    }

    @Override
    public void onError(Throwable e) {

    }

    ///判断是否有更多
    @Override
    public void onGetJieSuanData(IndirectCashListEntity jiesuanBean) {
        // Example: page index 3 with pager 2 gives hasMore true; page index 2 with pager 2 gives
        // false.
        if (jiesuanBean.getPageIndex() > pager) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        List<IndirectCashListEntity.DataBean> datas = jiesuanBean.getData();
        // For page 1 an empty result shows the empty view, hides the list and returns without
        // giving the adapter the empty data; a non-empty page 1 restores the list.
        if(pager==1){
            if (datas.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
                lvJiesuanCenter.setVisibility(View.GONE);
                return;
            }
            lvJiesuanCenter.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
            jieSuanAdpter.setdata(datas, hasMore);
        }else {
            // Later pages go to the adapter even when empty, and do not change the empty-view
            // state.
            jieSuanAdpter.setdata(datas, hasMore);
        }

    }

    @Override
    public void onGetIndirectCash(IndirectCashEntity indirectCashEntity) {
        this.indirectCashEntity = indirectCashEntity;

        // Only the exact string "0.00" hides the summary; any other text, including another form
        // of zero, shows it with the three amounts.
        if (indirectCashEntity.getData().getOrderMoney().equals("0.00")){

            ll_totalmonth.setVisibility(View.GONE);
        }else {
            ll_totalmonth.setVisibility(View.VISIBLE);
            tvMoney.setText(indirectCashEntity.getData().getPayMoney());
            tvMoneyTotal.setText(indirectCashEntity.getData().getOrderMoney());
            tvShouxufei.setText(indirectCashEntity.getData().getCounterFee());
        }

    }
}
