package com.bravino.code.mvp.new_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.StandInServer;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's header and menu, the profile, a new head image and a new password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Glide keeps one instance per JVM, but each test has its own application and cache folder. */
    @Before
    public void freshGlide() {
        Glide.tearDown();
    }

    @Test
    public void menuFollowsRoleAndSwitch() throws Exception {
        Activity main = StandInServer.mainScreenOf("13800000002", "manager123");
        MeTab.click(main.findViewById(R.id.rbMe));
        // before the IS_OPEN switch has been fetched the menu holds settings only
        assertEquals(Arrays.asList("设置"), MeTab.texts(main.findViewById(R.id.rlv_mine), new ArrayList<>()));
        StandInServer.waitFor(() -> Hawk.get("IS_OPEN") != null);
        MeTab.click(main.findViewById(R.id.rbHome));
        MeTab.click(main.findViewById(R.id.rbMe));
        assertEquals(Arrays.asList("小组管理", "员工管理", "收款码", "设置"),
                MeTab.texts(main.findViewById(R.id.rlv_mine), new ArrayList<>()));
        // a store manager sees one total: the cashiers of its shop
        StandInServer.waitFor(() -> MeTab.shown(main).contains("成员总数"));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_store_single)).getText().toString());
    }

    @Test
    public void financeChangesHeadImageAndPassword() throws Exception {
        Activity main = MeTab.open("13800000003", "boss123");
        assertTrue(MeTab.shown(main).contains("王财务[财务]"));

        MeTab.click(main.findViewById(R.id.iv_default_head));
        PersonalActivity personal = MeTab.next(main, PersonalActivity.class).get();
        StandInServer.waitFor(() -> MeTab.shown(personal).contains("王财务"));
        assertTrue(MeTab.shown(personal).contains("百味鲜餐饮"));

        // head image: storage permission, then a picture from the gallery, uploaded to the server
        MeTab.click(personal.findViewById(R.id.iv_head_pic));
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(storage.length, shadowOf(personal).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        personal.onRequestPermissionsResult(shadowOf(personal).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        MeTab.pickPicture(personal);
        StandInServer.waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url((String) Hawk.get("HeadImg")).build())
                .execute().body().bytes();
        assertEquals(24, BitmapFactory.decodeByteArray(served, 0, served.length).getWidth());

        // password: the old one must be right, the new one typed twice
        MeTab.click(personal.findViewById(R.id.stv_charge_pwd));
        ModifyPwdActivity modify = MeTab.next(personal, ModifyPwdActivity.class).get();
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText("wrong");
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText("boss456");
        ((EditText) modify.findViewById(R.id.et_new_pwd_again)).setText("boss456");
        MeTab.click(modify.findViewById(R.id.btn_keep));
        assertEquals("请输入正确的原密码", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText("boss123");
        MeTab.click(modify.findViewById(R.id.btn_keep));
        StandInServer.waitFor(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // the session goes on with the new password: the profile loads again, and Glide shows the
        // head image it fetched from the server (its disk cache holds the served bytes)
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        StandInServer.waitFor(() -> MeTab.shown(again).contains("王财务"));
        File glideCache = new File(again.getCacheDir(), "image_manager_disk_cache");
        StandInServer.waitFor(() -> holds(glideCache, served)
                && ((ImageView) again.findViewById(R.id.iv_head_pic)).getDrawable() instanceof BitmapDrawable);
    }

    private static boolean holds(File dir, byte[] bytes) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            try {
                if (Arrays.equals(bytes, Files.readAllBytes(files[i].toPath()))) {
                    return true;
                }
            } catch (IOException e) {
                // a file Glide is still writing
            }
        }
        return false;
    }
}
