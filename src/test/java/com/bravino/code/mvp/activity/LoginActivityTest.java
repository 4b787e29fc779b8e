package com.bravino.code.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.bravino.code.R;
import com.bravino.code.StartProgram;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        Activity activity = StartProgram.startLauncher();

        assertEquals(LoginActivity.class, activity.getClass());
        assertNotNull((EditText) activity.findViewById(R.id.et_input_account));
        assertNotNull((EditText) activity.findViewById(R.id.et_input_password));
        assertNotNull((Button) activity.findViewById(R.id.login_activitylogin));
    }

    @Test
    public void acceptingPrivacyNoticeIsRememberedAtNextStart() throws Exception {
        StartProgram.startLauncher();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        notice.getWindow().findViewById(R.id.tv_confirm).performClick();

        assertFalse(notice.isShowing());
        assertEquals(Boolean.TRUE, Hawk.get("note_allow"));
        ShadowDialog.reset();
        StartProgram.startLauncher();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
