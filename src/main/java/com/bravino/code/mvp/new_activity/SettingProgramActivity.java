/*
 * Voice-announcement settings screen with three switches: restaurant-scan, delivery and
 * flash-order prompts. onCreate binds the views and registers the activity with AppManager. It
 * then reads a DataBean extra and shows only the switches whose feature is open. initUI loads each
 * stored flag and installs listeners that speak a sample line when a switch turns on and store the
 * new value. The preference keys are the same ones that SettingActivity.logout resets to true.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.ShanGouReportEntity;
import com.bravino.code.service.TTsPlay;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.JarvisSharePreferencesUtil;
import com.bravino.code.view.switchbutton.SwitchButton;

public class SettingProgramActivity extends AppCompatActivity {
  SwitchButton mButtonFoodVoice;
  SwitchButton mButtonDoorVoice;
  SwitchButton buttonShangouVoice;
  ImageView imgBreak;
  /**
   * Held so onDestroy can release the bindings.
   */
  private Unbinder mUnbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_program);
    mUnbinder = ButterKnife.bind(this);
    //将activity添加到activity管理器中
    AppManager.getAppManager(getApplicationContext()).addActivity(this);
    ShanGouReportEntity.DataBean datax = (ShanGouReportEntity.DataBean) getIntent().getSerializableExtra("dataBean");
    // With no extra, the method returns before initUI, so the switches keep their layout
    // visibility and default state and have no listeners, and toggling them saves nothing.
    if (datax == null) {
      return;
    }
    // For example, isOpenShanGou false hides the flash-order switch, and the other two follow
    // their own flags in the same way.
    if (datax.isOpenShanGou()) {
      buttonShangouVoice.setVisibility(View.VISIBLE);
    } else {
      buttonShangouVoice.setVisibility(View.GONE);
    }
    if (datax.isOpenWaisong()) {
      mButtonDoorVoice.setVisibility(View.VISIBLE);
    } else {
      mButtonDoorVoice.setVisibility(View.GONE);
    }
    if (datax.isOpenFood()) {
      mButtonFoodVoice.setVisibility(View.VISIBLE);
    } else {
      mButtonFoodVoice.setVisibility(View.GONE);
    }
    initUI();
  }

  @Override
  protected void onDestroy() {
    // Released before super.onDestroy, and only once, since the binding throws on a second unbind.
    mUnbinder.unbind();
    super.onDestroy();
  }

  public void initUI() {
    // States are set before any listener is attached, so loading stored values neither speaks nor
    // writes back.
    mButtonFoodVoice.setChecked(JarvisSharePreferencesUtil.getBoolean(this, "IS_RESTAURANT_SCANNING"));
    mButtonDoorVoice.setChecked(JarvisSharePreferencesUtil.getBoolean(this, "IS_DELIVERY_ANNOUNCEMENT"));
    buttonShangouVoice.setChecked(JarvisSharePreferencesUtil.getBoolean(this, "IS_FLASH_ORDERS"));
    // Turning a switch on plays its sample prompt, and both on and off are stored; for example,
    // switching off saves false silently.
    mButtonFoodVoice.setOnCheckedChangeListener((switchButton, isChecked) -> {
      if (isChecked) {
        TTsPlay.paly("1号桌已点餐，请及时上餐");   //isChecked是true就是开，false就是关
      }
      JarvisSharePreferencesUtil.putBoolean(this, "IS_RESTAURANT_SCANNING", isChecked);
    });
    mButtonDoorVoice.setOnCheckedChangeListener((switchButton, isChecked) -> {
      if (isChecked) {
        TTsPlay.paly("您有新的外送订单需要配送");
      }
      JarvisSharePreferencesUtil.putBoolean(this, "IS_DELIVERY_ANNOUNCEMENT", isChecked);
    });
    buttonShangouVoice.setOnCheckedChangeListener((switchButton, isChecked) -> {
      if (isChecked) {
        TTsPlay.paly("您有新的快购订单需要验收");
      }
      JarvisSharePreferencesUtil.putBoolean(this, "IS_FLASH_ORDERS", isChecked);
    });
  }

  /**
   * Bound to the img_break view's click by the generated binding.
   */
  public void onViewClicked() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Back goes through AppManager.finishActivity instead of the default handling, matching the
    // addActivity call in onCreate.
    AppManager.getAppManager(this).finishActivity();
  }
}
