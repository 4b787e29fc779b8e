package com.bravino.code.mvp.new_activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravino.code.MainActivity;
import com.bravino.code.R;
import com.bravino.code.StandInServer;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Test steps through the "Mine" tab as the program joins its screens. */
final class MeTab {

    private MeTab() {
    }

    /**
     * Logs in through the launcher, starts the main screen and opens the Mine tab twice: the first
     * visit fetches the IS_OPEN switch, the second builds the menu from it.
     */
    static Activity open(String account, String password) throws Exception {
        Activity login = StandInServer.logIn(account, password);
        StandInServer.waitFor(login::isFinishing);
        Activity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.rbMe).performClick();
        StandInServer.waitFor(() -> Hawk.get("IS_OPEN") != null);
        // ButterKnife ignores a second click before the main looper has run
        main.findViewById(R.id.rbHome).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rbMe).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps the Mine grid entry with this title. */
    static void tapGrid(Activity main, String title) {
        RecyclerView grid = main.findViewById(R.id.rlv_mine);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (texts(cell, new ArrayList<>()).contains(title)) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no grid entry " + title + " in " + texts(grid, new ArrayList<>()));
    }

    /** Starts the screen the given activity asked for last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Texts of the views shown on the activity's screen. */
    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
