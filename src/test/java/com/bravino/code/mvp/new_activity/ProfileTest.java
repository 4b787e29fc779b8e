package com.bravino.code.mvp.new_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravino.code.R;
import com.bravino.code.StandInServer;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J32: the Mine tab's header and menu, the profile, a new head image and a new password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void financeChangesHeadImageAndPassword() throws Exception {
        Activity main = MeTab.open("13800000003", "boss123");
        assertTrue(MeTab.shown(main).contains("王财务[财务]"));
        assertTrue(MeTab.shown(main).contains("门店管理"));

        main.findViewById(R.id.iv_default_head).performClick();
        PersonalActivity personal = MeTab.next(main, PersonalActivity.class);
        StandInServer.waitFor(() -> MeTab.shown(personal).contains("王财务"));
        assertTrue(MeTab.shown(personal).contains("百味鲜餐饮"));

        // head image: storage permission, then a picture from the gallery, uploaded to the server
        personal.findViewById(R.id.iv_head_pic).performClick();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        personal.onRequestPermissionsResult(0x3f1, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        StandInServer.waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String headImg = Hawk.get("HeadImg");
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(headImg).build()).execute().body().bytes();
        assertEquals(24, BitmapFactory.decodeByteArray(served, 0, served.length).getWidth());

        // password: the old one must be right, the new one typed twice
        personal.findViewById(R.id.stv_charge_pwd).performClick();
        ModifyPwdActivity modify = MeTab.next(personal, ModifyPwdActivity.class);
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText("wrong");
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText("boss456");
        ((EditText) modify.findViewById(R.id.et_new_pwd_again)).setText("boss456");
        modify.findViewById(R.id.btn_keep).performClick();
        assertEquals("请输入正确的原密码", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText("boss123");
        ShadowLooper.idleMainLooper();
        modify.findViewById(R.id.btn_keep).performClick();
        StandInServer.waitFor(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // the session goes on with the new password: the profile loads again and Glide shows the head image from the server
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        StandInServer.waitFor(() -> {
            Drawable head = ((ImageView) again.findViewById(R.id.iv_head_pic)).getDrawable();
            if (!(head instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) head).getBitmap();
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Color.blue(pixel) > 0xb0 && Color.red(pixel) < 0x60;
        });
    }

    /** A 24×16 JPEG in the app's files, as a gallery would hand it over. */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.jpg");
        Bitmap bitmap = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
