/*
 * Static invite-instructions screen: it sets the title. The main button stores the Hawk flag
 * "ExtendCode" as true, opens ExtendCodeActivity and closes this screen, and back just closes it.
 * The screen registers with AppManager on creation and removes itself on destruction.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.util.AppManager;

public class InviteActivity extends AppCompatActivity {

	@BindView(R.id.btn_born)
	Button btnBorn;
	@BindView(R.id.tv_title)
	TextView tvTittle;
	@BindView(R.id.btn_back)
	ImageView btn_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		AppManager.getAppManager(getApplicationContext()).addActivity(this);
		ButterKnife.bind(this);
		initUI();

	}


	public void initUI() {
		tvTittle.setText("如何邀请好友");
	}

	@OnClick({R.id.btn_born,R.id.btn_back})
	public void OnViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_born:
				Intent intent = new Intent(InviteActivity.this, ExtendCodeActivity.class);
				// The flag is written before the next screen is started, and this screen is
				// finished right after, so back from ExtendCodeActivity does not return here.
				Hawk.put("ExtendCode",true);
				startActivity(intent);
				finish();
				break;
			case R.id.btn_back:
				finish();

				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		AppManager.getAppManager(getApplicationContext()).removeActivity(this);
	}



	
}
