/*
 * Shows the details of one discount-activity contract and lets the user cancel it to return the
 * discount. onCreate reads the contract number and title from the intent and starts
 * getActivityBatchquery. That method fetches the contract on an IO thread and, back on the main
 * thread, stores the result in mQueryBean and calls setInit to fill the views. setInit derives the
 * masked phone, status texts, dates and progress bar from mQueryBean, so it must run only after
 * that field is set. Clicks reach onClick, which either closes the screen or calls
 * returnedPreferential to send a cancel request for the same contractNo.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.bravino.code.mvp.new_entity.ParticipationQueryBean;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 合约详情
 * */
public class ContractDetailsActivity extends BaseSmallActivity {
	
	/**
	 * View fields stay package-private so the companion binding class can assign them from the
	 * layout and null them again on unbind.
	 */
	TextView mTvTitle;
    TextView mTvPhone;
    TextView mTvState;
    TextView mTvAmount;
    TextView mTvNumber;
    TextView mTvPreferential;
    TextView mTvStatePreferential;
    TextView mTvOrder;
    TextView mTvTime;
    TextView mTvDueTo;
    RTextView mTvRefund;
    ProgressBar mProgressConsumption;
    TextView mTvProgressConsumption;
    RelativeLayout mRelativeProgressBar;
    TextView mTvActivityName;
    /**
     * Contract number from the intent extra "contractNo"; it is sent with both requests and also
     * parsed by setInit for the start date.
     */
    private String contractNo;
    private String mTitle;
    private String mState;
    /**
     * Contract data from the last successful query; null until getActivityBatchquery succeeds.
     */
    private ParticipationQueryBean.DataBean mQueryBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contract_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contractNo = getIntent().getStringExtra("contractNo");
        mTitle = getIntent().getStringExtra("mTitle");
        getActivityBatchquery();
        // The title is shown at once rather than after the reply, which relies on the views
        // already being bound when super.onCreate returns; setInit sets it again later.
        mTvTitle.setText(mTitle);
    }

    /**
     * 优惠活动参与查询详情
     */
    public void getActivityBatchquery() {
        HashMap<String, String> params = new HashMap<>();
        params.put("contract_no", contractNo);
        // Building the Observable sends nothing yet; the request starts only when subscribe is
        // called below.
        Observable<ParticipationQueryBean> observable = APIRetrofit.getAPIService().ActivityParticipationQuery(RXRequest.getParams(params, this));
        // The request runs on an IO thread and results arrive on the main thread, which the view
        // updates in setInit need.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<ParticipationQueryBean>() {

                    @Override
                    public void onNext(ParticipationQueryBean queryBean) {
                        // A success flag other than 1 is handled like a network error: the server
                        // message is shown and AppManager's finishActivity is called, so setInit
                        // never runs without data.
                        if (queryBean.getSuccess() == 1) {
                            mQueryBean = queryBean.getData();
                            setInit();
                        } else {
                            AppManager.getAppManager(getApplicationContext()).finishActivity();
                            ToastUtils.showToast(ContractDetailsActivity.this, queryBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppManager.getAppManager(getApplicationContext()).finishActivity();
                        ToastUtils.showToast(ContractDetailsActivity.this, e.getMessage());
                    }
                });
    }

    public void setInit() {
        // setInit is called only from the successful query branch in this class, so mQueryBean is
        // set when these reads run.
        mState = mQueryBean.getContract_status();
        /**
         ACT_EFFECTIVE : 有效
         ACT_PENDING_PAY : 已到期，待退回优惠
         ACT_FINISH_NOT_EXPIRE : 已守约
         ACT_OVERDUE : 逾期
         ACT_CANCELLED_PENDING_PAY : 取消合约，待支付
         E_UNFINISH_PAID : 未完成，已退回优惠
         E_FINISHED : 已完成
         E_CANCELLED : 已取消
         */
        String phone = mQueryBean.getUser_id();
        // Masks the middle third of the user id, e.g. an 11-character id gives i1 = 3 and i2 = 6,
        // so characters 3 to 5 become "***" and the rest stays visible.
        StringBuilder phoneBuilder = new StringBuilder(phone);
        String replace = "";
        int length = phone.length();
        int i1 = (length / 3);
        int i2 = (length / 3) + (length / 3);
        for (int i = 0; i < i1; i++) {
            replace = replace + "*";
        }
        // The replacement has i1 stars, which equals i2 - i1, so the masked text keeps its length;
        // an empty id gives 0 and 0 and is left unchanged.
        phoneBuilder.replace(i1, i2, replace);
        // Only the exact text True, after trimming, reveals the refund button; any other value
        // keeps the visibility set in the layout.
        if ("True".equals(mQueryBean.getCan_dispense().trim())){
            mTvRefund.setVisibility(View.VISIBLE);
        }
        mTvPhone.setText(phoneBuilder.toString());
        mTvActivityName.setText(mQueryBean.getActivity_name());
        // The first chain sets the short status label; a state outside the listed codes leaves
        // mTvState as the layout set it.
        if (mState.equals("ACT_EFFECTIVE") || mState.equals("ACT_PENDING_PAY") || mState.equals("ACT_FINISH_NOT_EXPIRE")) {// 有效
            mTvState.setText("守约中");
        } else if (mState.equals("ACT_OVERDUE") || mState.equals("ACT_CANCELLED_PENDING_PAY")) {
            mTvState.setText("未守约");
            mTvState.setTextColor(getResources().getColor(R.color.color_6));
            mTvAmount.setTextColor(getResources().getColor(R.color.color_6));
            mTvNumber.setTextColor(getResources().getColor(R.color.color_6));
            mTvPreferential.setTextColor(getResources().getColor(R.color.color_6));
            mProgressConsumption.setProgressDrawable(getResources().getDrawable(R.drawable.property_star_red));
        } else if (mState.equals("E_UNFINISH_PAID") || mState.equals("E_FINISHED") || mState.equals("E_CANCELLED")) {
            mTvState.setText("已完成");
        }

        // The second chain gives the detailed text for each state; ACT_FINISH_NOT_EXPIRE and
        // E_FINISHED both show 已守约.
        if (mState.equals("ACT_EFFECTIVE")) {// 有效
            mTvStatePreferential.setText("守约中");
        } else if (mState.equals("ACT_PENDING_PAY")) {
            mTvStatePreferential.setText("约定已到期，待退回优惠");
        } else if (mState.equals("ACT_FINISH_NOT_EXPIRE")) {
            mTvStatePreferential.setText("已守约");
        } else if (mState.equals("ACT_CANCELLED_PENDING_PAY")) {
            mTvStatePreferential.setText("用户取消合约等待支付");
        } else if (mState.equals("ACT_OVERDUE")) {
            mTvStatePreferential.setText("退回优惠已逾期，用户已进入关注名单");
        } else if (mState.equals("E_UNFINISH_PAID")) {
            mTvStatePreferential.setText("已退回优惠");
        } else if (mState.equals("E_FINISHED")) {
            mTvStatePreferential.setText("已守约");
        } else if (mState.equals("E_CANCELLED")) {
            mTvStatePreferential.setText("用户提前取消,已退回优惠");
        }
        
        mTvTitle.setText(mTitle);
        mTvOrder.setText(mQueryBean.getContract_no());
        mTvNumber.setText(mQueryBean.getConsumed_times());
        mTvAmount.setText(mQueryBean.getConsumed_amount());
        mTvPreferential.setText(mQueryBean.getDiscount_amount());
        // Keeps the first ten characters, the length of a yyyy-MM-dd date, so the expiry time must
        // be at least that long.
        mTvDueTo.setText(mQueryBean.getExpire_time().substring(0, 10));
        // The start date is taken from the contract number itself: characters 0-3, 4-5 and 6-7 are
        // read as year, month and day and joined with dashes, so contractNo needs at least eight
        // characters.
        mTvTime.setText(contractNo.substring(0, 4) + "-" + contractNo.substring(4, 6) + "-" + contractNo.substring(6, 8));
        // Rule types other than CONSUME_TIMES and CONSUME_AMOUNT leave the progress bar and its
        // label untouched.
        if (mQueryBean.getRule_type().equals("CONSUME_TIMES")) {
            int ruleTimes = Integer.parseInt(mQueryBean.getRule_times());
            int consumedTimes = Integer.parseInt(mQueryBean.getConsumed_times());
            // Once the consumed count reaches the rule, a fixed 10 of 10 just draws a full bar.
            // Otherwise, with a rule of 5 and 2 consumed, the label asks for 3 more and the bar
            // shows 2 of 5.
            if (ruleTimes <= consumedTimes){
                mTvProgressConsumption.setText("您已经完成消费次数了");
                mProgressConsumption.setMax(10);
                mProgressConsumption.setProgress(10);
            }else {
                int i = ruleTimes - consumedTimes;
                i = (i < 0) ? 0 : i;
                mTvProgressConsumption.setText("还需要消费" + i + "次");
                mProgressConsumption.setMax(ruleTimes);
                mProgressConsumption.setProgress(consumedTimes);
            }
        } else if (mQueryBean.getRule_type().equals("CONSUME_AMOUNT")) {
            // amounts are scaled so the progress bar can work with integers
            double ruleAmount = Double.parseDouble(mQueryBean.getRule_amount()) * 10000;
            double consumedAmount = Double.parseDouble(mQueryBean.getConsumed_amount()) * 10000;
            if (ruleAmount <= consumedAmount){
                mTvProgressConsumption.setText("您已经完成消费金额了");
                mProgressConsumption.setMax(10);
                mProgressConsumption.setProgress(10);
            }else {
                mTvProgressConsumption.setText("还需要消费" + String.valueOf((ruleAmount - consumedAmount) / 10000) + "元");
                // Casting to int truncates any fraction left after scaling.
                mProgressConsumption.setMax((int) (ruleAmount));
                mProgressConsumption.setProgress((int) (consumedAmount));
            }
        }

    }

    /**
     * 点击监听
     */
    public void onClick(View view) {
        // These are the two ids the binding class attaches click listeners to; clicks from any
        // other view do nothing.
        int i = view.getId();
        if (i == R.id.ll_back) {
            AppManager.getAppManager(getApplicationContext()).finishActivity();
        } else if (i == R.id.tv_refund) {
            returnedPreferential();
        }
    }

    /**
     * 客户取消优惠活动参与退回优惠
     */
    public void returnedPreferential() {
        HashMap<String, String> params = new HashMap<>();
        params.put("contract_no", contractNo);
        // Cancels the contract identified by the same contractNo that loaded this screen.
        Observable<BaseBean> observable = APIRetrofit.getAPIService().ActivityParticipationCancel(RXRequest.getParams(params, this));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseBean>() {

                    @Override
                    public void onNext(BaseBean queryBean) {
                        // On success the server message is shown and the screen closed; a failure
                        // flag or an error only shows a toast, so the user stays on the page.
                        if (queryBean.getSuccess() == 1) {
                            ToastUtils.showToast(ContractDetailsActivity.this, queryBean.getErrMsg());
                            AppManager.getAppManager(getApplicationContext()).finishActivity();
                        } else {
                            ToastUtils.showToast(ContractDetailsActivity.this, queryBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ContractDetailsActivity.this, e.getMessage());
                    }
                });
    }

}
