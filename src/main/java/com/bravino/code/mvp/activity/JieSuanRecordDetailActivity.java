/*
 * Settlement-detail screen that fills one set of totals and per-channel amounts for WeChat, Alipay
 * and other channels from a single request. The int intent extra "tag" decides what is sent. With
 * 1 it sends the id of the serializable "date" extra, with 2 it sends a type chosen from the
 * boolean "checked" extra, and any other value sends no parameters. The subscription's Disposable
 * is kept so onDestroy can cancel a pending response.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.entity.JieSuanCenterEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_entity.IndirectCashListEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.Tools;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

public class JieSuanRecordDetailActivity extends AppCompatActivity {


	public static final String TAG = "JieSuanRecordDetailActivity";
	/**
	 * Copied from the "tag" intent extra, which defaults to 0 when absent; getIndirectCashInfo
	 * reads this field to build parameters.
	 */
	int tag;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.btn_back)
	ImageView btnBack;
	@BindView(R.id.tv_ok)
	TextView tvOk;
	@BindView(R.id.tv_date_before)
	TextView tvDateBefore;
	@BindView(R.id.tv_date_after)
	TextView tvDateAfter;
	@BindView(R.id.tv_all_money)
	TextView tvAllMoney;
	@BindView(R.id.tv_jiaoyi_money)
	TextView tvJiaoyiMoney;
	@BindView(R.id.tv_shouxu_money)
	TextView tvShouXuMoney;
	@BindView(R.id.tv_wechat)
	TextView tvWechat;
	@BindView(R.id.tv_wecha_jiesuan)
	TextView tvWechaJiesuan;
	@BindView(R.id.tv_wechat_shouxu)
	TextView tvWechatShouxu;
	@BindView(R.id.tv_alipay)
	TextView tvAlipay;
	@BindView(R.id.tv_alipay_jiesuan)
	TextView tvAlipayJiesuan;
	@BindView(R.id.tv_alipay_shouxu)
	TextView tvAlipayShouxu;
	@BindView(R.id.tv_other)
	TextView tvOther;
	@BindView(R.id.tv_other_jiesuan)
	TextView tvOtherJiesuan;
	@BindView(R.id.tv_other_shouxufei)
	TextView tvOtherShouxufei;
	private IndirectCashListEntity.DataBean dataBean;
	private Disposable disposable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jie_suan_record_detail);
		AppManager.getAppManager(getApplicationContext()).addActivity(this);
		ButterKnife.bind(this);
		initdate();
	}

	private void initdate() {
		tvTitle.setText("结算详情");
		tvOk.setVisibility(View.GONE);
		//接收不同页面传来的值和标记
		tag = getIntent().getIntExtra("tag", 0);
		// With tag 1, the "date" extra must hold an IndirectCashListEntity.DataBean whose
		// settlement date is set; a missing extra or date throws here.
		if (tag == 1) {
			//recyleviewitem的点击事件的实体类
			dataBean = (IndirectCashListEntity.DataBean) getIntent().getSerializableExtra("date");
			int id = dataBean.getId();
			//查询具体信息
			getIndirectCashInfo(id);
			String theDate = dataBean.getSettlementDate();
			String[] split = theDate.split(" ");
			String s = split[0];
			String[] split1 = s.split("-");
		} else {
			// The 0 is ignored because the id is only sent when tag is 1.
			getIndirectCashInfo(0);
		}

	}

	@OnClick(R.id.btn_back)
	public void onViewClicked() {
		finish();
	}

	/**
	 * The argument is used only for tag 1; the other parameters come from the tag field and the
	 * intent, so initdate must set tag before calling this.
	 */
	public void getIndirectCashInfo(int id) {
		HashMap<String, String> map = new HashMap<>();
		if (tag == 1) {
			map.put("id", id + "");
		}
		if (tag == 2) {

			boolean checked = getIntent().getBooleanExtra("checked", false);
			// Example: "checked" true sends type "2"; false or absent sends type "1".
			if (checked) {
				map.put("type", "2");//独立正常
			} else {
				map.put("type", "1");//限制独立
			}
		}
		APIRetrofit.getAPIService().getindrectcashInfo(RXRequest.getParams(map, this))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<JieSuanCenterEntity>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Kept so onDestroy can dispose it and stop onNext from touching views of
						// a destroyed screen.
						disposable = d;
					}

					@Override
					public void onNext(JieSuanCenterEntity entity) {
						// When Tools.isAvailable reports true nothing is shown; otherwise
						// getData() is expected to be non-null.
						if (Tools.isAvailable(entity)) {
							return;
						}
						// "Before" shows the data's theDate and "after" shows its settlementDate;
						// the total, order and fee values fill the summary row.
						tvDateBefore.setText(entity.getData().getTheDate());
						tvDateAfter.setText(entity.getData().getSettlementDate());
						tvAllMoney.setText(entity.getData().getPayMoney());
						tvJiaoyiMoney.setText(entity.getData().getOrderMoney());
						tvShouXuMoney.setText(entity.getData().getCounterFee());

						//分项细节
						tvWechat.setText(entity.getData().getWeixinPayMoney());
						tvWechaJiesuan.setText(entity.getData().getWeixinOrderMoney());
						tvWechatShouxu.setText(entity.getData().getWeixinCounterFee());

						tvAlipay.setText(entity.getData().getAliPayMoney());
						tvAlipayJiesuan.setText(entity.getData().getAliOrderMoney());
						tvAlipayShouxu.setText(entity.getData().getAliCounterFee());

						tvOther.setText(entity.getData().getOtherPayMoney());
						tvOtherJiesuan.setText(entity.getData().getOtherOrderMoney());
						tvOtherShouxufei.setText(entity.getData().getOtherCounterFee());


					}

					@Override
					public void onError(Throwable e) {
						// A timeout and a refused connection get their own toasts; any other error
						// is logged with its message and shows a generic check-network toast.
						if (e instanceof SocketTimeoutException) {
							Toast.makeText(JieSuanRecordDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
						} else if (e instanceof ConnectException) {
							Toast.makeText(JieSuanRecordDetailActivity.this, "连接失败", Toast.LENGTH_SHORT).show();
						} else {
							Log.e("onError:", "error:" + e.getMessage());
							Toast.makeText(JieSuanRecordDetailActivity.this, "检查网络状态", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onComplete() {

					}
				});
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null until onSubscribe runs, hence the check before disposing.
		if (disposable != null) {
			disposable.dispose();
		}
		AppManager.getAppManager(getApplicationContext()).removeActivity(this);
	}

}
