/*
 * Shows the details of one activity record passed in the "DataBean" intent extra and, when the
 * "state" extra is 0, lets the user end it. onCreate copies the record's counts, rule and dates
 * into the text views. It also picks which rule row to reveal from the record's rule type. The
 * confirm button opens an EndEventDialog built once with this activity as its listener. The
 * dialog's callback sends an ActivityModify request with action FINISH for the record's
 * activity_no, and on success the screen closes.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.mvp.new_entity.ActivityBatchqueryBean;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.EndEventDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;

public class YucunDetailActivity extends BaseSmallActivity implements EndEventDialog.EndEventDialogInterface {


    @BindView(R.id.tvTittle)
    TextView tvTittle;
    @BindView(R.id.onCountTv)
    TextView onCountTv;
    @BindView(R.id.unCountTv)
    TextView unCountTv;
    @BindView(R.id.hadCountTv)
    TextView hadCountTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.disCountTv)
    TextView disCountTv;
    @BindView(R.id.disCountLy)
    RelativeLayout disCountLy;
    @BindView(R.id.countTv)
    TextView countTv;
    @BindView(R.id.countLy)
    RelativeLayout countLy;
    @BindView(R.id.shopNameTv)
    TextView shopNameTv;
    @BindView(R.id.brandTv)
    TextView brandTv;
    @BindView(R.id.longTv)
    TextView longTv;
    @BindView(R.id.startTv)
    TextView startTv;
    @BindView(R.id.endTv)
    TextView endTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.numLy)
    RelativeLayout numLy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    private int mState; //传个状态,状态为进行中时添加结束功能
    private ActivityBatchqueryBean.DataBean dataBean;
    private EndEventDialog mEndEventDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yucun_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Every line below reads dataBean, so the extra must be present.
        dataBean = (ActivityBatchqueryBean.DataBean) intent.getSerializableExtra("DataBean");

        onCountTv.setText(dataBean.getPromising_count());
        unCountTv.setText(dataBean.getViolated_count());
        hadCountTv.setText(dataBean.getFinished_count());
        nameTv.setText(dataBean.getActivity_name());

        // CONSUME_AMOUNT reveals the amount row (numLy) and CONSUME_TIMES the times row (countLy).
        // Any other type leaves both rows as the layout sets them and typeTv unchanged.
        if (dataBean.getRule_type().equals("CONSUME_AMOUNT")){
            typeTv.setText("消费金额");
            numLy.setVisibility(View.VISIBLE);
        }else if (dataBean.getRule_type().equals("CONSUME_TIMES")){
            typeTv.setText("消费次数");
            countLy.setVisibility(View.VISIBLE);
        }
        // Example: rule_discount 85 gives 85 / 10 = 8.5, shown as "8.5" with the discount suffix,
        // and 100 gives "10.0".
        disCountTv.setText(getDiscount(dataBean.getRule_discount(),10) + "折");
        // Times and period get unit suffixes and are filled for every rule type, even when their
        // row stays hidden.
        countTv.setText(dataBean.getRule_times() + "次");
        // The shop name is fixed text for all stores, not a value from the record.
        shopNameTv.setText("全部门店");
        brandTv.setText(dataBean.getBrand_name());
        longTv.setText(dataBean.getRule_period() + "天");
        startTv.setText(dataBean.getStart_time());
        endTv.setText(dataBean.getEnd_time());
        numTv.setText(dataBean.getRule_amount());


        // Defaults to -1 when the extra is absent, which keeps the confirm button hidden.
        mState =  intent.getIntExtra("state",-1);
        if (mState == 0){
            confirmBtn.setVisibility(View.VISIBLE);
        }
        // Built once here and shown again on each confirm click.
        mEndEventDialog = new EndEventDialog(this,"0");
        mEndEventDialog.setEndEventDialogInterface(this);
    }

    @OnClick({R.id.img_break,R.id.confirmBtn})
    public void onViewClicked(View view) {
        // Both ids are registered in the OnClick annotation, so each click is routed by id.
        switch (view.getId()) {
            case R.id.confirmBtn:
                mEndEventDialog.show();
                break;
            case R.id.img_break:
                finish();
                break;
        }
    }

    //结束dialog的点击事件
    @Override
    public void setEndEventDialog() {
        // Called by the dialog, so the end request goes out only after the user confirms there.
        getActivityBatchquery();
    }

    /**
     * 结束当前的集团活动的接口
     */
    public void getActivityBatchquery() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("activity_no", dataBean.getActivity_no());
        // The FINISH action, together with the record's activity_no, is the whole request.
        paramsMap.put("action", "FINISH");
        APIRetrofit.getAPIService().ActivityModify(RXRequest.getParams(paramsMap, this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A success value of 1 toasts and closes the screen. Any other value
                        // toasts a generic failure and keeps the screen open.
                        if (bean.getSuccess() == 1) {
                            ToastUtils.showToast(mContext, "已结束");
                            finish();
                        } else
                            ToastUtils.showToast(YucunDetailActivity.this, "活动结束失败");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen stays open and only the throwable's message is toasted.
                        ToastUtils.showToast(YucunDetailActivity.this, e.getMessage());
                    }
                });
    }

    /**
     * The cast makes the division fractional, and the "0.0" pattern always prints one decimal. For
     * example, data 8 with num1 10 gives "0.8".
     */
    private String getDiscount(int data, int num1) {
        float f = (float) data / num1;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(f);
    }
}
