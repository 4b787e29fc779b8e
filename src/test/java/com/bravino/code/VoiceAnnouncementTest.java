package com.bravino.code;

import static com.bravino.code.StandInServer.tap;
import static com.bravino.code.StandInServer.keyIn;
import static com.bravino.code.StandInServer.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.bravino.code.mvp.activity.CalculatorActivity;
import com.bravino.code.mvp.new_activity.SettingActivity;
import com.bravino.code.mvp.new_activity.SettingProgramActivity;
import com.bravino.code.mvp.new_entity.ShanGouReportEntity;
import com.bravino.code.mvp.new_activity.VoiceActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.service.TTsPlay;
import com.bravino.code.view.switchbutton.SwitchButton;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Payments read aloud: the server pushes a paid order to the alias the main screen set, the
 * push receiver hands the text on, and TTS speaks it unless the payment voice switch is off.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAnnouncementTest {

    private static final String ANNOUNCEMENT = "微信收款7.35元";

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * The speech engine the main screen started, reported ready as a device's engine does
     * (Robolectric's never reports it); returns the texts it speaks from now on.
     */
    private static List<String> speechFromNow() {
        TextToSpeech engine = ReflectionHelpers.getStaticField(TTsPlay.class, "tts");
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        int spoken = shadowOf(engine).getSpokenTextList().size();
        return new AbstractList<String>() {
            @Override
            public String get(int index) {
                return shadowOf(engine).getSpokenTextList().get(spoken + index);
            }

            @Override
            public int size() {
                return shadowOf(engine).getSpokenTextList().size() - spoken;
            }
        };
    }

    /** The customer pays 7.35 with a WeChat code at the home tab's collection button. */
    private static void customerPaysByWeChat(Activity main) throws Exception {
        tap(main, "首页");
        ShadowLooper.idleMainLooper();
        tap(main, "收款");
        CalculatorActivity calculator = next(main, CalculatorActivity.class);
        keyIn(calculator, "7.35");
        tap(calculator, "扫码支付");
        NewScanningActivity scanning = next(calculator, NewScanningActivity.class);
        StandInServer.showToCamera(scanning, "134567890123456789", BarcodeFormat.QR_CODE);
        StandInServer.waitFor(scanning::isFinishing);
    }

    @Test
    public void aPaidOrderIsPushedAndSpoken() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        List<String> spoken = speechFromNow();

        customerPaysByWeChat(main);
        StandInServer.waitFor(() -> spoken.contains(ANNOUNCEMENT));
    }

    @Test
    public void thePaymentVoiceSwitchOffSilencesIt() throws Exception {
        Activity main = MineTabTest.mineTab("13800000001", "cashier123");
        Activity settings = MineTabTest.openMenu(main, "设置", SettingActivity.class);
        Activity voice = StandInServer.open(settings, "语音播报", VoiceActivity.class);
        StandInServer.tap(voice.findViewById(R.id.sc_voice_pay));
        List<String> spoken = speechFromNow();

        customerPaysByWeChat(main);
        // the push arrived and went on to the payment announcement, which stays silent
        StandInServer.waitFor(() -> announced(ANNOUNCEMENT));
        ShadowLooper.idleMainLooper();
        assertFalse(spoken.contains(ANNOUNCEMENT));
    }

    /**
     * The order-voice switches shown by the shop's services (all on since login);
     * a switch turned on speaks its sample once, and each switch is kept.
     */
    @Test
    public void orderVoiceSwitchesSpeakTheirSampleAndAreKept() throws Exception {
        MainActivityTest.mainScreenOfCashier();
        List<String> spoken = speechFromNow();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingProgramActivity.class)
                .putExtra("dataBean", new Gson().fromJson("{\"openFood\":true,\"openShanGou\":true}",
                        ShanGouReportEntity.DataBean.class));
        Activity voices = Robolectric.buildActivity(SettingProgramActivity.class, intent).setup().get();
        SwitchButton food = (SwitchButton) voices.findViewById(R.id.button_food_voice);
        assertEquals(View.GONE, voices.findViewById(R.id.button_door_voice).getVisibility());
        assertTrue(food.isChecked());
        food.setChecked(false);
        ((SwitchButton) voices.findViewById(R.id.button_shangou_voice)).setChecked(false);
        food.setChecked(true);
        assertEquals(Arrays.asList("1号桌已点餐，请及时上餐"), new ArrayList<>(spoken));

        Activity again = Robolectric.buildActivity(SettingProgramActivity.class, intent).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.button_food_voice)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.button_shangou_voice)).isChecked());
    }

    private static boolean announced(String text) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.bravino.code".equals(intent.getAction()) && text.equals(intent.getStringExtra("data"))) {
                return true;
            }
        }
        return false;
    }
}
