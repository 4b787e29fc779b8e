/*
 * Logs in as the cashier, then builds the invite screen directly and taps its button. That closes
 * the screen, saves the ExtendCode flag in Hawk and opens the promotion code screen. The code
 * screen then loads the cashier's name and shows no first-visit explanation dialog.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bravino.code.mvp.activity.ExtendCodeActivity;
import com.bravino.code.mvp.activity.InviteActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * InviteActivity, which nothing starts, leads to the promotion code and marks its
 * explanation as read, so the code screen shows the code without the first-visit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void inviteOpensThePromotionCodeWithoutTheFirstVisitExplanation() throws Exception {
        // The cashier must be logged in so the code screen has a user whose name it can load.
        MainActivityTest.mainScreenOfCashier();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals("如何邀请好友", ((TextView) invite.findViewById(R.id.tv_title)).getText().toString());
        StandInServer.tap(invite.findViewById(R.id.btn_born));
        assertTrue(invite.isFinishing());
        // The flag saved here is what lets the code screen skip the explanation dialog.
        assertTrue(Hawk.<Boolean>get("ExtendCode"));

        ExtendCodeActivity code = next(invite, ExtendCodeActivity.class);
        TextView name = (TextView) code.findViewById(R.id.tv_name);
        // The name arrives from the server, so the test waits for it before inspecting dialogs.
        StandInServer.waitFor(() -> "张收银".equals(name.getText().toString()));
        // The explanation dialog holds btn_dialog, so no shown dialog may contain that button.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals(null, shown.findViewById(R.id.btn_dialog));
        }
    }
}
