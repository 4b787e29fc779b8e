/*
 * Tests the information tab of a cashier's main screen. At first the tiles show red dots. Opening
 * the profit, instalment and scan-to-order tiles starts their screens. Calling the tab's onResume
 * then hides those three dots, while the flash dot of a tile left closed stays visible. The profit
 * screen is run through its full lifecycle, so it also shows that the open state read by the tab
 * reaches that screen.
 */
package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bravino.code.mvp.new_activity.FlowersStageActivity;
import com.bravino.code.mvp.new_activity.ProfitActivity;
import com.bravino.code.mvp.new_activity.ScanCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The information tab (MainActivity.showInformationFragment) and the screens its tiles open.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTabTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void tilesOpenTheirScreensAndTheirDotsHide() throws Exception {
        MainActivity main = (MainActivity) MainActivityTest.mainScreenOfCashier();
        // The tab is shown by calling the main screen's method directly, then the looper is idled
        // so its views and dots exist.
        main.showInformationFragment();
        ShadowLooper.idleMainLooper();
        View profitDot = main.findViewById(R.id.red_profit);
        assertEquals(View.VISIBLE, profitDot.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_flowers_stage).getVisibility());

        // the open state read from IsOpenYulibao reaches the profit screen
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        // The tab reads the open state from the server; waiting for its field to turn true keeps
        // the tile tap from racing that read.
        StandInServer.waitFor(() -> ReflectionHelpers.<Boolean>getField(tab, "isOpenYulibao"));
        StandInServer.tap(main, "余利宝");
        // The profit screen is built from the intent the tile started, so it gets the same extras
        // and lifecycle as when the user opens it.
        ActivityController<ProfitActivity> profit = Robolectric.buildActivity(ProfitActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        assertEquals("已开通余利宝", ((TextView) profit.get().findViewById(R.id.tv_profit_state)).getText().toString());
        // back from it: it stops listening for the open state (EventBus outlives the test)
        profit.pause().stop().destroy();
        ShadowLooper.idleMainLooper();

        StandInServer.tap(main, "花呗分期");
        // Each opened screen is taken through next and the looper idled before the following tile
        // tap.
        StandInServer.next(main, FlowersStageActivity.class);
        ShadowLooper.idleMainLooper();
        StandInServer.tap(main, "扫码点餐");
        Activity scanCode = StandInServer.next(main, ScanCodeActivity.class);
        // The scan-to-order screen must come up with a title, not an empty one.
        assertFalse(((TextView) scanCode.findViewById(R.id.tv_title)).getText().toString().isEmpty());

        // back on the tab, the dots of the opened tiles are gone (check/<uid>profit ...)
        tab.onResume();
        assertEquals(View.INVISIBLE, profitDot.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.red_flowers_stage).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.red_point_code).getVisibility());
        // The flash tile was never opened, so its dot stays visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_point_flash).getVisibility());
    }
}
