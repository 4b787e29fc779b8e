/*
 * Shows the settings screen; onClick branches on the clicked view's id. Depending on the id it
 * opens a sub-screen, opens PrivacyActivity with a "type" extra, or asks for sign-out confirmation
 * in a dialog. Confirming runs logout, which clears session values from Hawk, resets three
 * announcement preferences to true, finishes MainActivity and this activity and opens
 * LoginActivity. logoutGePush then clears JPush notifications and the alias. The fields are filled
 * by SettingActivity_ViewBinding, so they stay null until ButterKnife.bind runs.
 */
package com.bravino.code.mvp.new_activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.MainActivity;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.mvp.activity.LoginActivity;
import com.bravino.code.mvp.activity.PrivacyActivity;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.util.JarvisSharePreferencesUtil;

public class SettingActivity extends ToolbarBaseActivity {


	/**
	 * Set by the generated binding and null before ButterKnife.bind.
	 */
	TextView tvTitle;
	/**
	 * A new builder is created on each sign-out click.
	 */
	AlertDialog.Builder builder;

	@Override
	protected int contentViewLayoutRes () {
		return R.layout.activity_setting;
	}

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		// Fills tvTitle and attaches the debouncing listeners that call onClick for all seven
		// rows.
		ButterKnife.bind(this);

	}

	@Override
	protected void initToolbar () {
		super.initToolbar();
		// Relies on tvTitle already being bound when the base class calls this.
		tvTitle.setText("设置");
	}

	/**
	 * Reached only through the binding's listeners; an id with no case is ignored.
	 */
	public void onClick ( View view ) {
		switch (view.getId()) {
			case R.id.stv_about_us:
				startActivity(new Intent(this, AboutUsActivity.class));
				break;
			case R.id.stv_problem_fb:
				startActivity(new Intent(this, ProblemFbActivity.class));
				break;
			case R.id.stv_printer:
				startActivity(new Intent(this, PrinterActivity.class));
				break;
			case R.id.stv_voice:
				startActivity(new Intent(this, VoiceActivity.class));
				break;
			// Both agreement rows open PrivacyActivity and differ only in the "type" extra.
			case R.id.stv_privacy_policy:
				//隐私协议
				Intent intent2 = new Intent(this, PrivacyActivity.class);
				intent2.putExtra("type", Constants.PRIVACY_POLICY);
				startActivity(intent2);
				break;
			case R.id.stv_user_agreement:
				//用户协议
				Intent intent3 = new Intent(this, PrivacyActivity.class);
				intent3.putExtra("type", Constants.USER_AGREEMENT);
				startActivity(intent3);
				break;
			case R.id.btn_sign_out:
				builder = new AlertDialog.Builder(this);
				// Because the dialog is not cancelable, only the two buttons can close it, so back
				// or an outside tap cannot skip the choice.
				builder.setTitle("确定要退出吗?")
						.setMessage("退出将清空缓存数据和设置")
						.setPositiveButton(Html.fromHtml("确定"), new DialogInterface.OnClickListener() {
							@Override
							public void onClick ( DialogInterface dialog, int which ) {
								dialog.dismiss();
								logout();
								logoutGePush();
							}
						})
						.setNegativeButton(Html.fromHtml("取消"), new DialogInterface.OnClickListener() {
							@Override
							public void onClick ( DialogInterface dialog, int which ) {
								dialog.dismiss();
							}
						})
						.setCancelable(false)
						.create();
				//显示对话框
				AlertDialog alert = builder.create();
				alert.show();
				break;
		}
	}

	/**
	 * The saved password survives only when "ischeckedpassword" exists and is true. For example, a
	 * false flag deletes it, a missing flag also deletes it, and true keeps it.
	 */
	private void logout () {
		if (Hawk.contains("ischeckedpassword")) {
			boolean ischeckedpassword = Hawk.get("ischeckedpassword");
			if (!ischeckedpassword) {
				if (Hawk.contains("loginpassword")) {
					Hawk.delete("loginpassword");
				}
			}
		} else {
			if (Hawk.contains("loginpassword")) {
				Hawk.delete("loginpassword");
			}
		}
		// All three announcement switches go back to on, and SettingProgramActivity reads these
		// keys when it next opens.
		JarvisSharePreferencesUtil.putBoolean(this, "IS_RESTAURANT_SCANNING", true);
		JarvisSharePreferencesUtil.putBoolean(this, "IS_DELIVERY_ANNOUNCEMENT", true);
		JarvisSharePreferencesUtil.putBoolean(this, "IS_FLASH_ORDERS", true);
		// Marks the user as logged out, then removes the stored identity, shop, date and push
		// values one key at a time.
		Hawk.put("islogin", false);
		Hawk.delete("siteusertype");
		Hawk.delete("groupid");
		Hawk.delete("shouid");
		Hawk.delete("siteuserid");
		Hawk.delete("shopname");
		Hawk.delete("siteusername");
		Hawk.delete("siteuserphone");
		Hawk.delete("HeadImg");
		Hawk.delete("ExtendCode");
		Hawk.delete("beginDate");
		Hawk.delete("endDate");
		Hawk.delete("hexiaopop");
		// Uses the static reference to the main screen, so the main screen is not left under the
		// login screen.
		MainActivity.mainActivity.finish();
		Hawk.delete("push");
		startActivity(new Intent(this, LoginActivity.class));
		// Finishing this activity leaves LoginActivity as the visible screen.
		finish();
	}

	/**
	 * Public and called after logout in the confirm handler, so the notifications are cleared even
	 * though this activity is already finishing.
	 */
	public void logoutGePush () {
		// 清除所有通知栏消息
		JPushInterface.clearAllNotifications(getApplicationContext());
		// The second argument is the JPush request sequence number, here 0.
		JPushInterface.deleteAlias(getApplicationContext(), 0);
	}

}
