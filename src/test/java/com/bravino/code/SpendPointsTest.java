package com.bravino.code;

import static com.bravino.code.StandInServer.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.bravino.code.common.Constants;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.new_activity.RechargeResultActivity;
import com.bravino.code.mvp.new_fragment.IntegralUseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * IntegralUseFragment, which no page hosts, on ContentActivity with the scanned member's
 * card number, as its siblings run there: it spends the typed points at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SpendPointsTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * The text is set directly on the field, so no keyboard input is simulated.
     */
    private static void spend(ContentActivity content, String points) {
        ((EditText) content.findViewById(R.id.edit_input_integral_use)).setText(points);
        StandInServer.tap(content.findViewById(R.id.btn_confirm_use));
        ShadowLooper.idleMainLooper();
    }

    private static ContentActivity spendingPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        intent.putExtra(Constants.SCANMEMBERNO, "8800000001");
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // commitNow is needed so the fragment's input and button can be found immediately.
        content.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new IntegralUseFragment()).commitNow();
        return content;
    }

    @Test
    public void typedPointsAreSpentUnlessEmptyOrMoreThanTheMemberHas() throws Exception {
        // The login runs before the page is built.
        MainActivityTest.mainScreenOfCashier();
        ContentActivity content = spendingPage();

        // A blank value is rejected without waiting, so the toast can be asserted at once.
        spend(content, " ");
        assertEquals("请输入正确的数值!", ShadowToast.getTextOfLatestToast());
        spend(content, "200");
        // 200 exceeds the 120 points the toast reports. The toast comes from the server's answer,
        // hence the polling.
        StandInServer.waitFor(() -> "积分不足，当前积分120".equals(ShadowToast.getTextOfLatestToast()));
        spend(content, "20");
        StandInServer.waitFor(content::isFinishing);
        // 20 is accepted: 120 − 20 leaves the member 100 points. These values are passed on as
        // Integral and mIntegral, with type "USE".
        RechargeResultActivity result = next(content, RechargeResultActivity.class);
        assertEquals("USE", result.getIntent().getStringExtra("TYPE"));
        assertEquals("100", result.getIntent().getStringExtra("Integral"));
        assertEquals("20", result.getIntent().getStringExtra("mIntegral"));
    }

    @Test
    public void aSpendLeftBeforeItsAnswerIsDroppedAndAFailedOneIsTold() throws Exception {
        MainActivityTest.mainScreenOfCashier();
        ContentActivity content = spendingPage();
        ((EditText) content.findViewById(R.id.edit_input_integral_use)).setText("20");
        // performClick with no looper pass leaves the request in flight when the fragment is
        // removed next.
        content.findViewById(R.id.btn_confirm_use).performClick();
        FragmentManager fragments = content.getSupportFragmentManager();
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.fl_content)).commitNow();
        // The late answer is given time to arrive for the removed fragment. The test passes only
        // if nothing fails on it.
        StandInServer.runFor(1500);

        content = spendingPage();
        // After down every request fails, so the spend ends in the network-error toast.
        server.down();
        spend(content, "20");
        StandInServer.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
