package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.service.TTsPlay;
import com.bravino.code.util.JarvisSharePreferencesUtil;
import com.bravino.code.util.SharedPreferencesUtile;

/**
 * 语音设置, opened from the settings screen. One switch for the payment announcement (preference
 * file "autovocie", key "ischeck", default on, read by VoiceToPlayReceiver) and the three order
 * announcements stored by JarvisSharePreferencesUtil under the keys logout resets to on
 * (IS_RESTAURANT_SCANNING, IS_DELIVERY_ANNOUNCEMENT, IS_FLASH_ORDERS). Switching an order
 * announcement on plays a sample line, as SettingProgramActivity does.
 */
public class VoiceActivity extends ToolbarBaseActivity {

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_voice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwitchCompat scVoicePay = (SwitchCompat) findViewById(R.id.sc_voice_pay);
        SwitchCompat scVoiceFood = (SwitchCompat) findViewById(R.id.sc_voice_food);
        SwitchCompat scVoiceDelivery = (SwitchCompat) findViewById(R.id.sc_voice_delivery);
        SwitchCompat scVoiceFlash = (SwitchCompat) findViewById(R.id.sc_voice_flash);

        // Listeners are attached after the saved states are shown, so restoring them neither
        // plays a sample nor rewrites a preference.
        scVoicePay.setChecked(SharedPreferencesUtile.getYUYINData(this, "ischeck", true));
        scVoiceFood.setChecked(JarvisSharePreferencesUtil.getBoolean(this, "IS_RESTAURANT_SCANNING"));
        scVoiceDelivery.setChecked(JarvisSharePreferencesUtil.getBoolean(this, "IS_DELIVERY_ANNOUNCEMENT"));
        scVoiceFlash.setChecked(JarvisSharePreferencesUtil.getBoolean(this, "IS_FLASH_ORDERS"));

        scVoicePay.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferencesUtile.saveYUYINData(this, "ischeck", isChecked));
        scVoiceFood.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                TTsPlay.paly("1号桌已点餐，请及时上餐");
            }
            JarvisSharePreferencesUtil.putBoolean(this, "IS_RESTAURANT_SCANNING", isChecked);
        });
        scVoiceDelivery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                TTsPlay.paly("您有新的外送订单需要配送");
            }
            JarvisSharePreferencesUtil.putBoolean(this, "IS_DELIVERY_ANNOUNCEMENT", isChecked);
        });
        scVoiceFlash.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                TTsPlay.paly("您有新的快购订单需要验收");
            }
            JarvisSharePreferencesUtil.putBoolean(this, "IS_FLASH_ORDERS", isChecked);
        });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        ((TextView) findViewById(R.id.tv_title)).setText("语音设置");
    }
}
