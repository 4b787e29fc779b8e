/*
 * Withdrawal screen where the user enters an amount and an SMS code. On creation it asks the
 * server for draw info, which supplies the bank card number shown on screen and the mobile number
 * used in the code field's hint. It reads the balance from the "Balance" intent extra, uses it for
 * the amount hint and the fill-all button, and watches the amount field to enable the confirm
 * button. The send-code button starts a one-second Handler countdown and requests an SMS. Confirm
 * checks both fields, shows a ZhongYaDialog and posts the withdrawal, whose callbacks dismiss that
 * dialog or leave the screen.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.entity.GetDrawInfoEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.ZhongYaDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description:我要提现
 */

public class IWantWithdrawActivity extends AppCompatActivity {


	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.tv_bank_name)
	TextView tvBankName;
	@BindView(R.id.img_intodetail)
	ImageView imgIntodetail;
	@BindView(R.id.et_withdaraw_money)
	EditText et_withdaraw_money;
	@BindView(R.id.et_code)
	EditText phonecode;
	@BindView(R.id.tv_all_state)
	TextView tvAllState;
	@BindView(R.id.tv_send_code)
	TextView tvSendCode;
	@BindView(R.id.tv_confrim)
	TextView tvConfrim;
	/**
	 * Raw "Balance" intent extra, set once in getdate; null or empty is shown as 0.00 both in the
	 * hint and by the fill-all button.
	 */
	private String balance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iwant_withdraw);
		ButterKnife.bind(this);
		AppManager.getAppManager(getApplicationContext()).addActivity(this);
		// initdate only starts an asynchronous request whose result is delivered later on the main
		// thread, so the synchronous hint and watcher setup below run before it.
		initdate();
		getdate();
		initeven();
	}

	private void initeven() {
		et_withdaraw_money.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				LogUtils.e("sssssss", "s=" + editable);
				// Confirm is enabled exactly while the field holds text; clearing the field also
				// re-enables the fill-all button, which disables itself when tapped.
				if (editable.length() > 0) {
					tvConfrim.setEnabled(true);
				} else {
					tvConfrim.setEnabled(false);
					tvAllState.setEnabled(true);

				}


			}
		});
	}

	/**
	 * Example: a "Balance" extra of "125.50" gives the hint "可提现金额125.50"; a missing extra gives
	 * "可提现金额0.00".
	 */
	private void getdate() {
		Intent intent = getIntent();
		balance = intent.getStringExtra("Balance");
		if (TextUtils.isEmpty(balance)) {
			//在这做判空处理，防止空指针
			et_withdaraw_money.setHint("可提现金额0.00");
		} else {
			et_withdaraw_money.setHint("可提现金额" + balance);
		}

	}


	/**
	 * Sends an empty parameter map through RXRequest.getParams; request errors are swallowed by
	 * the empty error consumer, so the bank name and code hint keep their layout defaults.
	 */
	private void initdate() {
		HashMap<String, String> params = new HashMap<>();
		APIRetrofit.getAPIService().GetDrawInfo(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // When Tools.isAvailable reports true for the response, nothing on screen is
                    // changed.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        GetDrawInfoEntity.DataBean data = entity.getData();
                        if (data != null) {
                            String bankCardNo = data.getBankCardNo();
                            // A null or empty card number blanks the bank text rather than leaving
                            // the layout's default text.
                            if (!TextUtils.isEmpty(bankCardNo)) {
                                tvBankName.setText(bankCardNo);
                            } else {
                                tvBankName.setText("");
                            }
                            phonecode.setHint(data.getMobile() + "短信验证");
                        }
                    } else {
                        ToastUtils.showToast(IWantWithdrawActivity.this, "" + entity.getErrMsg());
                    }
                }, throwable -> {
                });
	}


	@OnClick({R.id.img_back, R.id.tv_all_state, R.id.tv_send_code, R.id.tv_confrim})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			// Setting the text fires the TextWatcher, which enables confirm because the text is
			// non-empty; this button stays disabled until the field is emptied again.
			case R.id.tv_all_state:
				tvConfrim.setEnabled(true);
				tvAllState.setEnabled(false);
				if (TextUtils.isEmpty(balance)) {
					et_withdaraw_money.setText("0.00");

				} else {
					et_withdaraw_money.setText("" + balance);
				}
				et_withdaraw_money.setTextColor(getResources().getColor(R.color.home_main_color));
				break;
			// Amount is checked before the code, so with both empty only the amount toast shows;
			// the amount is not compared with the balance here.
			case R.id.tv_confrim:
				String money = et_withdaraw_money.getText().toString();
				String authCode = phonecode.getText().toString();
				if (TextUtils.isEmpty(money)) {
					ToastUtils.showToast(this, "提现金额为空");
					return;
				}
				if (TextUtils.isEmpty(authCode)) {
					ToastUtils.showToast(this, "验证码为空");
					return;
				}
				// A new dialog is created on every confirm tap and stored in the field that the
				// withdrawal callbacks dismiss.
				zhongYaDialog = new ZhongYaDialog(IWantWithdrawActivity.this, R.style.loading_dialog);
				zhongYaDialog.show();
				// 请求网络提现接口
				postNetforwithDraw(money, authCode);
				break;
			case R.id.tv_send_code:
				// The first countdown message is queued before the enabled check, so every tap
				// schedules a tick.
				Message message = handler.obtainMessage(1);
				handler.sendMessageDelayed(message, 1000);
				// The SMS request goes out only if the button was enabled at tap time; the button
				// stays disabled until the countdown reaches zero.
				if (tvSendCode.isEnabled()) {
					postnetforMessage();
				}
				tvSendCode.setEnabled(false);
				break;
		}
	}

	//提现接口
	ZhongYaDialog zhongYaDialog;

	/**
	 * Posts bizType "05" with the typed amount and code as "Money" and "Authcode".
	 */
	private void postNetforwithDraw(String money, String authCode) {
		HashMap<String, String> map = new HashMap<>();
		map.put("bizType", "05");
		map.put("Money", money);
		map.put("Authcode", authCode);
		APIRetrofit.getAPIService().withdraw(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
						// On success the dialog text is replaced and stays on screen for 1500 ms
						// before this screen closes; once onDestroy has cleared it there is none.
						if (zhongYaDialog != null) {
							zhongYaDialog.setcontent("提现申请成功，两小时内可入账");
						}
						TimerTask timerTask = new TimerTask() {
							@Override
							public void run() {
								// The null check means that if the screen was destroyed within the
								// 1500 ms, neither WithdrawActivity is started nor finish called.
								if (zhongYaDialog!=null) {
									zhongYaDialog.dismiss();
									startActivity(new Intent(IWantWithdrawActivity.this, WithdrawActivity.class));
									finish();
								}
							}
						};
                        Timer timer = new Timer();
						timer.schedule(timerTask, 1500);
                    } else {
						// On a server-side failure the dialog is removed and the server's error
						// message is toasted.
						if (zhongYaDialog!=null) {

						zhongYaDialog.dismiss();
						}
                        ToastUtils.showToast(IWantWithdrawActivity.this, entity.getErrMsg());
                    }
                }, throwable -> {
					// On a transport error the dialog is removed and a fixed network-error toast
					// is shown through the blankj ToastUtils.
					if (zhongYaDialog != null) {
						zhongYaDialog.dismiss();
					}
					com.blankj.utilcode.utils.ToastUtils.showShortToast("网络异常");
				});
	}


	/**
	 * Requests an SMS code with the same bizType "05" as the withdrawal; the result is only
	 * toasted, and errors are ignored.
	 */
	private void postnetforMessage() {
		HashMap<String, String> map = new HashMap<>();
		map.put("bizType", "05");
		APIRetrofit.getAPIService().SendSmsCode(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        ToastUtils.showToast(IWantWithdrawActivity.this, "发送验证码成功");
                    } else {
                        ToastUtils.showToast(IWantWithdrawActivity.this, entity.getErrMsg());
                    }
                }, throwable -> {
                });
	}


	/**
	 * Seconds left in the resend countdown; it is reset to 60 when the countdown ends.
	 */
	private int recLen = 60;//s
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Trace: the first tick turns 60 into 59 and shows "59s后重试", then re-posts itself; the
			// tick that reaches 0 replaces the text with "重新获取", re-enables the button and
			// restores 60, giving 60 ticks about a second apart.
			if (msg.what == 1) {
				recLen--;
				tvSendCode.setText(recLen + "s后重试");
				if (recLen > 0) {
					Message message = handler.obtainMessage(1);
					handler.sendMessageDelayed(message, 1000);
				} else {
					tvSendCode.setEnabled(true);
					tvSendCode.setText("重新获取");
					recLen = 60;
				}
			}
			super.handleMessage(msg);
		}
	};


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulling the dialog makes the timer task and withdrawal callbacks skip it after the
		// screen is gone.
		recLen = 0;
		handler = null;
		zhongYaDialog = null;
		AppManager.getAppManager(getApplicationContext()).removeActivity(this);

	}
}
