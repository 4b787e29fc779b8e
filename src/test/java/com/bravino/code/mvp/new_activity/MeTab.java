package com.bravino.code.mvp.new_activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.StandInServer;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test steps through the "Mine" tab and its screens as the program joins them. */
final class MeTab {

    private MeTab() {
    }

    /**
     * Logs in through the launcher, starts the main screen and opens the Mine tab twice: the first
     * visit fetches the IS_OPEN switch, the second builds the menu from it.
     */
    static Activity open(String account, String password) throws Exception {
        Activity main = StandInServer.mainScreenOf(account, password);
        click(main.findViewById(R.id.rbMe));
        StandInServer.waitFor(() -> Hawk.get("IS_OPEN") != null);
        click(main.findViewById(R.id.rbHome));
        click(main.findViewById(R.id.rbMe));
        return main;
    }

    /** Taps a view as a finger would (StandInServer.tap: it must show, with a size, in the window). */
    static void click(View view) {
        StandInServer.tap(view);
    }

    /** Taps the Mine grid entry with this title. */
    static void tapGrid(Activity main, String title) {
        RecyclerView grid = main.findViewById(R.id.rlv_mine);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (texts(cell, new ArrayList<>()).contains(title)) {
                click(cell);
                return;
            }
        }
        throw new AssertionError("no grid entry " + title + " in " + texts(grid, new ArrayList<>()));
    }

    /** Taps the toolbar's menu item. */
    static void menu(Activity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the first shown view with this text under root, or the row around it that takes the tap. */
    static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root, new ArrayList<>()));
        }
        while (!view.hasOnClickListeners() && view != root && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the row with this text in the popup shown last (StorePopu, CashierPopu) and taps it. */
    static void pickInPopup(String text) throws InterruptedException {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = popup.getContentView().findViewById(R.id.lv_popu_store);
        StandInServer.waitFor(() -> position(rows, text) >= 0);
        int position = position(rows, text);
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static int position(ListView rows, String text) {
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            if (texts(rows.getAdapter().getView(i, null, rows), new ArrayList<>()).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Waits for a picker (cn.qqtheme stand-in) to show and returns it. */
    static Dialog picker() throws InterruptedException {
        StandInServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The items of the picker's first wheel. */
    static List<String> wheel(Dialog picker) {
        return Arrays.asList(first(picker.getWindow().getDecorView()).getDisplayedValues());
    }

    private static NumberPicker first(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = first(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms the picker shown next with what it selects. */
    static void confirmPicker() throws InterruptedException {
        tapText(picker().getWindow().getDecorView(), "确定");
    }

    /** Answers the confirmation dialog shown last with its positive button. */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        StandInServer.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
    }

    /** Chooses "from the album" in the photo dialog shown last and hands back a 24×16 JPEG. */
    static void pickPicture(Activity activity) throws Exception {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        if (pick == null || !Intent.ACTION_CHOOSER.equals(pick.intent.getAction())) {
            throw new AssertionError("no picture chooser started");
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.jpg");
        Bitmap bitmap = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Chooses "take a photo" in the photo dialog shown last and hands back the camera's 24×16 picture. */
    static void takePhoto(Activity activity) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        if (shot == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction())) {
            throw new AssertionError("no camera started");
        }
        Bitmap bitmap = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
    }

    /** Starts the screen the given activity asked for last, as the system would. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Texts of the views shown on the activity's screen. */
    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /** Texts of the visible text views in the tree under view (view itself visible). */
    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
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
