package com.bravino.code;

import static com.bravino.code.StandInServer.tap;
import static com.bravino.code.StandInServer.mainScreenOf;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.shownView;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravino.code.mvp.new_activity.AddGiftActivity;
import com.bravino.code.mvp.new_activity.GiftViewPageActivity;
import com.bravino.code.view.BasedDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Gifts against the server stand-in, started from the members tab as the program starts
 * them after logging in through the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsActivitiesTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule
     * object; both tests expect the same starting data of one gift on sale.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /** The gift screen, opened from the members tab's write-off record button. */
    private static GiftViewPageActivity giftScreen(String account, String password) throws Exception {
        // mainScreenOf logs in with the given account and password and hands back the main screen
        // that tabs are tapped on.
        Activity main = mainScreenOf(account, password);
        tap(main, "会员");
        // Running the queued main-thread work lets the members tab lay out before its button is
        // looked up by its text.
        ShadowLooper.idleMainLooper();
        tap(main, "核销记录");
        return next(main, GiftViewPageActivity.class);
    }

    /**
     * Polls until a view showing the text appears under the activity's decor view, then returns
     * it; the one-slot array lets the lambda store the found view, since a lambda cannot assign a
     * local variable.
     */
    private static View shown(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = shownView(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    @Test
    public void addAGiftWithItsPictureThenEditIt() throws Exception {
        // finance (王财务) adds gifts
        GiftViewPageActivity gifts = giftScreen("13800000003", "boss123");
        // The starting data holds this one gift, so the tab count reads one before anything is
        // added.
        shown(gifts, "保温杯");
        shown(gifts, "上架中(1)");
        StandInServer.tap(gifts.findViewById(R.id.add_gift));
        AddGiftActivity add = next(gifts, AddGiftActivity.class);

        // the picture from the gallery, uploaded to the stand-in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picture button opens a chooser dialog; the looper is idled so the dialog exists
        // before its first item is clicked, and that item must start an activity for result, as
        // the assertion checks.
        StandInServer.tap(add.findViewById(R.id.img_add));
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertNotNull("no gallery started", pick);
        // A real 24 by 16 JPEG is written so the screen has a readable file to load and upload
        // when the gallery result comes back.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mug.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the file's Uri back to the add screen as the gallery's successful result,
        // answering the request captured above.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // finalpath is set only after the upload finishes, so the test waits for it rather than
        // reading it at once.
        waitFor(() -> ReflectionHelpers.getField(add, "finalpath") != null);
        String picture = ReflectionHelpers.getField(add, "finalpath");
        assertTrue(picture, picture.startsWith(System.getProperty("bravino.server") + "/pic/"));

        ((EditText) add.findViewById(R.id.et_gift_name)).setText("雨伞");
        ((EditText) add.findViewById(R.id.et_gift_jifen)).setText("200");
        ((EditText) add.findViewById(R.id.et_gift_sum)).setText("30");
        ((EditText) add.findViewById(R.id.et_use)).setText("到店领取");
        // The looper is idled after choosing the validity option so the change is applied before
        // the form is submitted.
        StandInServer.tap(add.findViewById(R.id.rb_forever));
        ShadowLooper.idleMainLooper();
        StandInServer.tap(add.findViewById(R.id.btn_addgift));
        // builder is filled only when the server answers the add, so waiting for it also waits for
        // the request to finish.
        waitFor(() -> ReflectionHelpers.getField(add, "builder") != null);
        Dialog done = ((BasedDialog.Builder) ReflectionHelpers.getField(add, "builder")).getDialog();
        assertTrue(done.isShowing());
        assertEquals("添加成功！", ((TextView) done.findViewById(R.id.tv_success)).getText().toString());
        // Dismissing the success dialog closes the add screen, which is what returns the user to
        // the list.
        StandInServer.tap(done.findViewById(R.id.btn_cancel));
        assertTrue(add.isFinishing());

        // the list reloads on the add; edit the new gift's points
        View name = shown(gifts, "雨伞");
        shown(gifts, "上架中(2)");
        // The name text sits two levels below the list row, so its grandparent is the row that
        // holds that gift's own edit button.
        View row = (View) name.getParent().getParent();
        StandInServer.tap(row.findViewById(R.id.tv_edit));
        ShadowLooper.idleMainLooper();
        AddGiftActivity edit = next(gifts, AddGiftActivity.class);
        EditText points = (EditText) edit.findViewById(R.id.et_gift_jifen);
        // The edit screen fills its fields from the server after it opens; typing before 200
        // arrives could let the loaded value overwrite the new 250.
        waitFor(() -> "200".equals(points.getText().toString()));
        assertEquals("雨伞", ((EditText) edit.findViewById(R.id.et_gift_name)).getText().toString());
        points.setText("250");
        StandInServer.tap(edit.findViewById(R.id.btn_addgift));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        GiftViewPageActivity again = giftScreen("13800000003", "boss123");
        shown(again, "积分:250");
    }

    @Test
    public void onlyFinanceAddsGifts() throws Exception {
        // This account's add button must answer with the no-permission toast and start no screen.
        GiftViewPageActivity gifts = giftScreen("13800000002", "manager123");
        shown(gifts, "保温杯");
        StandInServer.tap(gifts.findViewById(R.id.add_gift));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(gifts).getNextStartedActivity());
    }
}
