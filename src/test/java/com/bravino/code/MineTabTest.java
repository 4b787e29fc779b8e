/*
 * Runs each screen reachable from the Mine tab, with every request answered by the StandInServer
 * rule. Login goes through mineTab, which shows the tab twice so the menu built from the stored
 * IS_OPEN switch is complete. Navigation reads the intent a tap started, checks its class, and
 * builds that activity from the intent. QR images are checked by drawing or reading the pixels and
 * decoding them with ZXing, so the assertions compare the encoded link rather than a file name or
 * URL. Popups are tracked by identity, so a wait can tell when a newer popup has appeared.
 */
package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravino.code.mvp.activity.JieSuanRecordDetailActivity;
import com.bravino.code.mvp.activity.MeCommentActivity;
import com.bravino.code.mvp.activity.PersonalCodeActivity;
import com.bravino.code.mvp.activity.PrivacyActivity;
import com.bravino.code.mvp.activity.QianyueInfoActivity;
import com.bravino.code.mvp.activity.ReceivableCodeActivity;
import com.bravino.code.mvp.activity.ReceivableCodesActivity;
import com.bravino.code.mvp.new_activity.AboutUsActivity;
import com.bravino.code.mvp.new_activity.BalanceActivity;
import com.bravino.code.mvp.new_activity.BingingsActivity;
import com.bravino.code.mvp.new_activity.PersonalViewPagerActivity;
import com.bravino.code.mvp.new_activity.PrinterActivity;
import com.bravino.code.mvp.new_activity.ProblemFbActivity;
import com.bravino.code.mvp.new_activity.SettingActivity;
import com.bravino.code.mvp.new_activity.VoiceActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.google.common.io.ByteStreams;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.orhanobut.hawk.Hawk;


import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine tab's screens from the launcher on: settlement records, collection codes,
 * contract state and fees, feedback and the settings rows, answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * A new rule is created for each test, so codes bound or unbound in one test do not affect the
     * next.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Logs in and shows the Mine tab with its full menu. The tab fetches the IS_OPEN switch when
     * shown and builds its menu from the stored value, so the full menu shows from the next main
     * screen on, as when the app is opened again.
     */
    static Activity mineTab(String account, String password) throws Exception {
        Activity main = StandInServer.mainScreenOf(account, password);
        StandInServer.tap(main, "我的");
        // IS_OPEN stays null in Hawk until the tab's fetch has stored it, so this wait marks the
        // end of the first load.
        StandInServer.waitFor(() -> Hawk.get("IS_OPEN") != null);
        // The new MainActivity is built from the first one's intent, so it opens for the same
        // login. This time it reads the stored switch when it builds its menu.
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        StandInServer.tap(main, "我的");
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps the Mine menu entry that reads word and returns the screen it starts. */
    static Activity openMenu(Activity main, String word, Class<? extends Activity> expected) {
        StandInServer.tap(main, word);
        return opened(main, expected);
    }

    /** Taps the view, then starts the screen it started, checking its class. */
    static Activity tap(Activity from, View view, Class<? extends Activity> expected) {
        StandInServer.tap(view);
        return opened(from, expected);
    }

    /**
     * Reads the next intent the activity started, checks its class name, and builds and sets up
     * that activity from the intent so its extras reach it. Under Robolectric, starting an
     * activity only records the intent.
     */
    static Activity opened(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Texts of the shown text views under view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Fills out in depth-first order and keeps a TextView only when it is shown. Containers are
     * searched whether or not they show text themselves.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the popup most recently shown anywhere in the app. Popups from earlier in a test
     * still count, which is why callers compare it with an earlier value.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void waitForToast(String text) throws InterruptedException {
        StandInServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the image view shows a loaded image instead of its placeholder resource. */
    static void waitForLoadedImage(ImageView image) throws InterruptedException {
        // Waits until the view's drawable was not created from add_image, which means a real image
        // has replaced the placeholder.
        StandInServer.waitFor(() -> image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.add_image);
    }

    /** The text of the QR code in the picture (ARGB pixels), read as a scanner reads it. */
    static String qrText(int width, int height, int[] pixels) throws Exception {
        // A NotFoundException from ZXing ends the test when no code can be found in the pixels.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    /** The QR code the view shows, drawn as the screen draws it over a white page. */
    static String shownQr(View view) throws Exception {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view is drawn over a white background so that transparent pixels read as light
        // rather than dark. Without it, a code on a clear background would not decode.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        int[] pixels = new int[width * height];
        // The stride equals the width, so the array holds whole rows one after another, which is
        // the layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return qrText(width, height, pixels);
    }

    /** The QR code in a picture file's bytes (a saved picture, or one the server sends). */
    static String savedQr(byte[] file) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
        // getRGB returns ARGB pixels row by row with a scan size of the image width, the same
        // layout that qrText reads.
        return qrText(image.getWidth(), image.getHeight(),
                image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()));
    }

    /** The bytes of the picture last added to the gallery (MediaStore from Android 10 on). */
    static byte[] lastGalleryPicture(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the _ID column is queried. The last row is taken as the newest picture, and
        // moveToLast is asserted so an empty gallery fails here.
        try (Cursor rows = resolver.query(images, new String[] {MediaStore.Images.Media._ID}, null, null, null)) {
            assertTrue(rows.moveToLast());
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(images, rows.getLong(0)))) {
                return ByteStreams.toByteArray(in);
            }
        }
    }


    @Test
    public void settlementRecordsFollowTheOrders() throws Exception {
        Activity records = openMenu(mineTab("13800000003", "boss123"), "结算记录", MeCommentActivity.class);
        ListView list = records.findViewById(R.id.lv_jiesuan_center);
        StandInServer.waitFor(() -> list.getChildCount() > 0);

        // today's orders taken through a channel: WeChat 90 (the refunded 80 counts 0), Alipay
        // 50 + 115, card 200; the 30 in cash is not settled. Fees 3.8‰, 3.8‰, 6‰.
        List<String> today = texts(list.getChildAt(0));
        // WeChat 90 + Alipay 165 + card 200 gives 455.00 in total. Fees are 0.34 + 0.63 + 1.20 =
        // 2.17, and 455.00 − 2.17 = 452.83 is the amount paid out.
        assertTrue(today.toString(), today.containsAll(Arrays.asList("455.00", "2.17", "452.83", "结算中")));

        Activity day = tap(records, list.getChildAt(0), JieSuanRecordDetailActivity.class);
        // The day's detail shows each channel's amount and fee, for example 90 × 3.8‰ = 0.342,
        // shown as 0.34.
        StandInServer.waitFor(() -> texts(day.getWindow().getDecorView())
                .containsAll(Arrays.asList("90.00", "0.34", "89.66", "165.00", "0.63", "200.00", "1.20")));

        Activity month = tap(records, records.findViewById(R.id.ll_totalmonth), JieSuanRecordDetailActivity.class);
        // the month adds yesterday's WeChat 25.00 (fee 0.10) unless yesterday was last month
        String monthTotal = java.time.LocalDate.now().getDayOfMonth() > 1 ? "477.73" : "452.83";
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(month).contains(monthTotal));

        View fragment = records.findViewById(R.id.comment_fregment);
        // The fragment's tv_ok opens the bank-card screen, where the card number is shown masked.
        Activity cards = tap(records, fragment.findViewById(R.id.tv_ok), BalanceActivity.class);
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(cards).contains("6222 **** **** 0088"));
    }

    @Test
    public void collectionCodeIsShownSavedAndBoundByScanAndByTyping() throws Exception {
        Activity code = openMenu(mineTab("13800000001", "cashier123"), "收款码", PersonalCodeActivity.class);
        waitForLoadedImage(code.findViewById(R.id.iv_qrcode));
        // the code pays this cashier of shop 1, read off the screen and off the saved picture
        String payLink = shownQr(code.findViewById(R.id.iv_qrcode));
        assertTrue(payLink, payLink.endsWith("shopid=1&uid=1004"));
        StandInServer.tap(code.findViewById(R.id.btn_save_code));
        // The save toast is checked straight after the tap, and the gallery picture must decode to
        // the same link the screen showed.
        assertEquals(code.getString(R.string.toast_keep_success), ShadowToast.getTextOfLatestToast());
        assertEquals(payLink, savedQr(lastGalleryPicture(code)));

        Activity codes = tap(code, code.findViewById(R.id.tv_code), ReceivableCodesActivity.class);
        // The cashier begins with no code bound, which is the message the list shows when it is
        // empty.
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(codes).contains("暂未绑定收款码"));
        Activity scanner = tap(codes, codes.findViewById(R.id.btn_scan_code), NewScanningActivity.class);
        // bing_type set to code puts the scanner into binding mode, so the sticker's answer is
        // shown in a popup.
        assertEquals("code", scanner.getIntent().getStringExtra("bing_type"));

        // what the camera reads off a sticker, handed on as the scan callback does
        ((NewScanningActivity) scanner).setProcessingResults("https://code.example/pay?usercode=950000000001");
        StandInServer.waitFor(() -> latestPopup() != null);
        // The popup shows that the code is not yet bound, and its ok button binds it to this
        // cashier. The codes list then shows the new number.
        assertTrue(texts(latestPopup().getContentView()).contains("未绑定"));
        StandInServer.tap(latestPopup().getContentView().findViewById(R.id.rb_popu_ok));
        waitForToast("收款码绑定成功");
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(codes).contains("No.950000000001"));

        Activity typing = tap(scanner, scanner.findViewById(R.id.btn_binging), BingingsActivity.class);
        ((EditText) typing.findViewById(R.id.edit_search_code)).setText("950000000002");
        // The scanner's popup is kept so the wait below can detect that the typed lookup has
        // opened a newer one.
        PopupWindow scanned = latestPopup();
        StandInServer.tap(typing.findViewById(R.id.btn_search));
        StandInServer.waitFor(() -> latestPopup() != scanned);
        StandInServer.tap(latestPopup().getContentView().findViewById(R.id.rb_popu_ok));
        waitForToast("收款码绑定成功");
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(codes).contains("No.950000000002"));
    }

    @Test
    public void financeSeesItsCodeAndUnbindsFromTheList() throws Exception {
        Activity pager = openMenu(mineTab("13800000003", "boss123"), "收款码", PersonalViewPagerActivity.class);
        waitForLoadedImage(pager.findViewById(R.id.iv_qrcode));
        StandInServer.tap(pager.findViewById(R.id.btn_save_code));
        assertEquals(pager.getString(R.string.toast_keep_success), ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        StandInServer.tap(pager.findViewById(R.id.rblist));
        RecyclerView list = pager.findViewById(R.id.rlv_code_list);
        StandInServer.waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).contains("收银员:陈收银"));
        StandInServer.tap(list.getChildAt(0).findViewById(R.id.btn_unbinding));
        StandInServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("收款码解绑成功");
        assertEquals(0, list.getAdapter().getItemCount());

        StandInServer.tap(pager.findViewById(R.id.rbpersoncode));
        tap(pager, pager.findViewById(R.id.tv_code), ReceivableCodeActivity.class);
    }

    /** Scans a code sticker in the binding mode and returns the popup the answer opens. */
    static PopupWindow scan(NewScanningActivity scanner, String code) throws InterruptedException {
        PopupWindow before = latestPopup();
        scanner.setProcessingResults("https://code.example/pay?usercode=" + code);
        StandInServer.waitFor(() -> latestPopup() != before);
        return latestPopup();
    }

    @Test
    public void codeIsBoundOnceAndUnbindingFreesIt() throws Exception {
        Activity code = openMenu(mineTab("13800000001", "cashier123"), "收款码", PersonalCodeActivity.class);
        Activity binding = tap(code, code.findViewById(R.id.git_manager), ReceivableCodeActivity.class);
        NewScanningActivity scanner = (NewScanningActivity) tap(binding, binding.findViewById(R.id.btn_scan_code),
                NewScanningActivity.class);

        PopupWindow first = scan(scanner, "950000000002");
        // The same code is scanned twice before either popup is answered, so both popups offer
        // binding.
        PopupWindow second = scan(scanner, "950000000002");
        StandInServer.tap(second.getContentView().findViewById(R.id.rb_popu_ok));
        waitForToast("收款码绑定成功");
        // the first popup still offers binding, but the code is taken now
        StandInServer.tap(first.getContentView().findViewById(R.id.rb_popu_ok));
        waitForToast("该收款码已被绑定");

        // Scanning again now shows the code as bound to this cashier, and here the ok button
        // unbinds it. A further scan then shows the code as unbound.
        PopupWindow bound = scan(scanner, "950000000002");
        assertTrue(texts(bound.getContentView()).containsAll(Arrays.asList("已绑定", "收银员 : 张收银", "解绑")));
        StandInServer.tap(bound.getContentView().findViewById(R.id.rb_popu_ok));
        waitForToast("解绑成功");
        assertTrue(texts(scan(scanner, "950000000002").getContentView()).contains("未绑定"));

        // bound to a cashier of the other shop: not this cashier's to see or unbind
        List<String> other = texts(scan(scanner, "950000000003").getContentView());
        assertTrue(other.contains("此码已绑定，你无权查看该信息"));
        assertFalse(other.contains("解绑"));
    }

    @Test
    public void contractStateShowsChannelFees() throws Exception {
        // WeChat and Alipay both show a rate of 3.8‰. The WeChat channel is in use.
        Activity contract = openMenu(mineTab("13800000003", "boss123"), "签约状态", QianyueInfoActivity.class);

        StandInServer.waitFor(() -> "费率:3.8‰".equals(
                ((TextView) contract.findViewById(R.id.tv_feilv_weicart)).getText().toString()));
        assertEquals("费率:3.8‰", ((TextView) contract.findViewById(R.id.tv_feilv_zhifubao)).getText().toString());
        assertEquals("使用中", ((TextView) contract.findViewById(R.id.tv_tv_state_weicart)).getText().toString());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        Activity settings = openMenu(mineTab("13800000001", "cashier123"), "设置", SettingActivity.class);
        // open taps the settings row with that text and builds the screen it starts.
        Activity feedback = StandInServer.open(settings, "意见反馈", ProblemFbActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback_title)).setText("打印机");
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("小票打印不全");
        ((EditText) feedback.findViewById(R.id.edit_name)).setText("张收银");
        ((EditText) feedback.findViewById(R.id.edit_phone_num)).setText("13800000001");

        StandInServer.tap(feedback.findViewById(R.id.btn_keep_feedback));
        waitForToast("反馈成功");
        // A successful send shows the toast and finishes the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        // The screen is built without a login, because the refusal happens before any request is
        // sent. Content made only of spaces is refused in the same way as empty content.
        Activity feedback = Robolectric.buildActivity(ProblemFbActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_feedback_title)).setText("打印机");
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("   ");

        StandInServer.tap(feedback.findViewById(R.id.btn_keep_feedback));
        assertEquals("请输入要反馈的内容或者建议 ！", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        Activity settings = openMenu(mineTab("13800000001", "cashier123"), "设置", SettingActivity.class);

        Activity about = StandInServer.open(settings, "关于我们", AboutUsActivity.class);
        assertTrue(MainActivityTest.shownTexts(about).contains("版本号：V1.0.2"));
        StandInServer.open(settings, "语音播报", VoiceActivity.class);
        StandInServer.open(settings, "打印机", PrinterActivity.class);
        Activity privacy = StandInServer.open(settings, "隐私政策", PrivacyActivity.class);
        // The same PrivacyActivity shows the privacy policy for type 1 and the user agreement for
        // type 2, and the texts on the two screens must differ.
        assertEquals(1, privacy.getIntent().getIntExtra("type", 0));
        Activity agreement = StandInServer.open(settings, "用户协议", PrivacyActivity.class);
        assertEquals(2, agreement.getIntent().getIntExtra("type", 0));
        assertNotEquals(MainActivityTest.shownTexts(privacy), MainActivityTest.shownTexts(agreement));
    }
}
