/*
 * Drives the spare keypads under Robolectric. Each key view is tapped and the main looper is idled
 * before the next key. The test then reads back the expression and result TextViews.
 * typeExpression is shared by the two keypads hosted on ContentActivity. The first keypad is
 * chosen by an intent extra; CalculatorFragment2 is instead added straight into fl_content.
 */
package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bravino.code.common.Constants;
import com.bravino.code.common.TestActivity;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.fragment.CalculatorFragment2;
import com.bravino.code.mvp.new_activity.SageCalculatorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The spare keypads nothing opens (CalculatorFragment on ContentActivity key 1,
 * CalculatorFragment2, SageCalculatorActivity) and common.TestActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SpareCalculatorsTest {

    /** ButterKnife's click debouncing lets one click through per main-looper pass. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void keys(Activity activity, int... ids) {
        for (int id : ids) {
            // StandInServer.tap already idles after its click. The extra pass here makes sure
            // queued work has run before the next key, so no key is swallowed by the debounce.
            StandInServer.tap(activity.findViewById(id));
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView on the current screen. Any other view type throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A leading zero is dropped, a second "+" or a "+" after the point is ignored, delete takes one key. */
    private static void typeExpression(ContentActivity content) {
        // Trace of the keys: "0" is dropped, giving "12.5". The first "+" gives "12.5+" and the
        // second is ignored. "3" gives "12.5+3", delete removes it back to "12.5+", and "4" ends
        // at "12.5+4".
        keys(content, R.id.btnNum0, R.id.btnNum1, R.id.btnNum2, R.id.btnNumpoint, R.id.btnNum5, R.id.btnNumadd,
                R.id.btnNumadd, R.id.btnNum3, R.id.btnNumdeleteOne, R.id.btnNum4);
        assertEquals("12.5+4", text(content, R.id.tv_detail_calculator));
        keys(content, R.id.btnNumclear);
        // Clear resets the display to "0", not to an empty string.
        assertEquals("0", text(content, R.id.tv_detail_calculator));
    }

    @Test
    public void keypadFragmentsBuildTheExpressionAndClaimTheFirstBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        intent.putExtra(Constants.KEY_FRAGMENT, Constants.CALCULATOR_FRAGMENT);
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        typeExpression(content);
        // The fragment takes the first back press, shows its toast and leaves the activity
        // running. Only the second press finishes it.
        content.onBackPressed();
        assertEquals("Click From CalculatorFragment", ShadowToast.getTextOfLatestToast());
        assertFalse(content.isFinishing());
        content.onBackPressed();
        assertTrue(content.isFinishing());

        // Built without the fragment extra, so the keypad is added by hand. commitNow puts its
        // views in place before findViewById runs.
        ContentActivity other = Robolectric.buildActivity(ContentActivity.class).setup().get();
        other.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, CalculatorFragment2.newInstance()).commitNow();
        typeExpression(other);
        // This starts from the cleared "0", which the "1" replaces. 1 + 2.5 shows as "3.50" in the
        // total field, with two decimals.
        keys(other, R.id.btnNum1, R.id.btnNumadd, R.id.btnNum2, R.id.btnNumpoint, R.id.btnNum5, R.id.btnNumequal);
        assertEquals("3.50", text(other, R.id.tv_total_money_calculator));
        keys(other, R.id.iv_finish_calculator);
        assertTrue(other.isFinishing());
    }

    @Test
    public void sageCalculatorAddsTermsAndRefusesALeadingZero() {
        SageCalculatorActivity sage = Robolectric.buildActivity(SageCalculatorActivity.class).setup().get();
        // On this screen the fields swap roles: tv_total_money_calculator holds the expression,
        // and tv_detail_calculator holds the sum "17.0".
        keys(sage, R.id.btnNum1, R.id.btnNum2, R.id.btnNumadd, R.id.btnNum5, R.id.btnNumequal);
        assertEquals("12+5", text(sage, R.id.tv_total_money_calculator));
        assertEquals("17.0", text(sage, R.id.tv_detail_calculator));
        // After "=", "+" extends the expression to "12+5+" and one "0" is accepted. The second "0"
        // is refused with the error toast and leaves "12+5+0" unchanged.
        keys(sage, R.id.btnNumadd, R.id.btnNum0, R.id.btnNum0);
        assertEquals("输入错误", ShadowToast.getTextOfLatestToast());
        assertEquals("12+5+0", text(sage, R.id.tv_total_money_calculator));

        // TestActivity is only checked to build and have a content root.
        assertNotNull(Robolectric.buildActivity(TestActivity.class).setup().get().findViewById(android.R.id.content));
    }
}
