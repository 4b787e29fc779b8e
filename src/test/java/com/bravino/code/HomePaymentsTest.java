package com.bravino.code;

import static com.bravino.code.StandInServer.calculatorFrom;
import static com.bravino.code.StandInServer.keyIn;
import static com.bravino.code.StandInServer.mainScreenOf;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.refundWithPassword;
import static com.bravino.code.StandInServer.scannerRests;
import static com.bravino.code.StandInServer.showToCamera;
import static com.bravino.code.StandInServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bravino.code.common.Constants;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.activity.CalculatorActivity;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.HandinputNumberActivity;
import com.bravino.code.mvp.activity.PayStateActivity;
import com.bravino.code.mvp.new_activity.FlowersProblemActivity;
import com.bravino.code.mvp.new_activity.FlowersStageActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.common.io.ByteStreams;
import com.google.zxing.BarcodeFormat;
import com.orhanobut.hawk.Hawk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Taking money on the home tab against the server stand-in: each payment is started the
 * way the program starts it, from the main screen after logging in through the launcher; codes
 * reach the scanning screen as camera preview frames.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePaymentsTest {

    /**
     * Shown to the scanner as a WeChat payment code; the instalment test proves it is refused
     * where only Alipay is allowed.
     */
    private static final String WECHAT_CODE = "134567890123456789";
    /**
     * Shown to the scanner as an Alipay payment code, the one kind the instalment flow accepts.
     */
    private static final String ALIPAY_CODE = "281234567890123456";

    @Rule
    public StandInServer server = new StandInServer();

    // ---- the program's steps ----

    /** Today's takings on the home tab of a new main screen (it reloads them when shown). */
    private static void homeShows(String takings) throws Exception {
        // Builds a new main screen under the current login instead of reusing an old one, because
        // the takings are fetched when the screen is shown.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInServer.waitFor(() -> takings.equals(((TextView) main.findViewById(R.id.tv_money)).getText().toString()));
    }

    /**
     * Collects every text on the screen, used as the failure message when an expected amount is
     * missing.
     */
    private static String texts(Activity activity) {
        return MainActivityTest.shownTexts(activity).toString();
    }

    @Test
    public void homeShowsTakingsOfTheSignedInScopeAndTheBanner() throws Exception {
        // store manager: every paid order of shop 1 today (90 + 50 + 30 + 200)
        Activity main = mainScreenOf("13800000002", "manager123");
        // The total is looked for among all shown texts, since the home tab fills it only after
        // the server answers.
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(main).contains("370.00"));
        ConvenientBanner<?> banner = (ConvenientBanner<?>) main.findViewById(R.id.convenientBanner);
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // finance: the whole company, shop 2's refunded order counting nothing (370 + 115)
        mainScreenOf("13800000003", "boss123");
        homeShows("485.00");
    }

    /**
     * The cashier's starting takings of 140.00 plus the 12.50 scanned here make the 152.50 checked
     * at the end.
     */
    @Test
    public void scanToPayBooksTheOrderAndHomeCountsIt() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        CalculatorActivity calculator = calculatorFrom(main);
        keyIn(calculator, "12.5");
        tap(calculator, "扫码支付");
        NewScanningActivity scanning = next(calculator, NewScanningActivity.class);
        // The calculator opens the scanner in collection mode, passed as the qrcode_caputer extra.
        assertEquals(Constants.SCANCODECOLLECTION_QR, scanning.getIntent().getIntExtra("qrcode_caputer", 0));

        showToCamera(scanning, WECHAT_CODE, BarcodeFormat.QR_CODE);
        // The scanner closes only once the payment is booked, then opens the result screen.
        StandInServer.waitFor(scanning::isFinishing);
        PayStateActivity result = next(scanning, PayStateActivity.class);
        assertTrue(texts(result), MainActivityTest.shownTexts(result).contains("12.50"));
        assertTrue(MainActivityTest.shownTexts(result).contains("收款成功"));
        // the screen reads the order back (orderGetPosOrderL): a WeChat payment gets the WeChat mark
        ImageView mark = (ImageView) result.findViewById(R.id.iv_pay_success);
        // The success mark is set after the order is read back, so the test polls for the drawable
        // instead of checking it at once.
        StandInServer.waitFor(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.pay_state_succes);

        homeShows("152.50");
    }

    @Test
    public void calculatorRefusesEmptyAndZeroAmounts() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        CalculatorActivity calculator = calculatorFrom(main);

        tap(calculator, "扫码支付");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        keyIn(calculator, "0");
        tap(calculator, "扫码支付");
        assertEquals("输入金额必须大于0", ShadowToast.getTextOfLatestToast());
        // Neither refused amount may open a screen.
        assertEquals(null, shadowOf(calculator).getNextStartedActivity());
    }

    @Test
    public void aCodeOfNeitherChannelIsDeclined() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        CalculatorActivity calculator = calculatorFrom(main);
        keyIn(calculator, "8");
        tap(calculator, "扫码支付");
        NewScanningActivity scanning = next(calculator, NewScanningActivity.class);

        // A product barcode is neither channel's payment code: the scanner shows the refresh-code
        // toast and stays open for another try.
        showToCamera(scanning, "6901234567892", BarcodeFormat.EAN_13);
        StandInServer.waitFor(() -> "付款码无效，请顾客刷新付款码后重新扫描".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scanning.isFinishing());

        // the customer shows a valid Alipay code after all
        scannerRests();
        // The Alipay code then books the 8, giving 140 + 8 = 148.00 at home.
        showToCamera(scanning, ALIPAY_CODE, BarcodeFormat.QR_CODE);
        StandInServer.waitFor(scanning::isFinishing);
        homeShows("148.00");
    }

    @Test
    public void collectionQrIsPaidByTheCustomerAndTheScreenReturnsHome() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        // the Me tab fetches the IS_OPEN switch that shows the make-QR button
        tap(main, "我的");
        StandInServer.waitFor(() -> Hawk.get("IS_OPEN") != null);
        // Back on the home tab, the looper is idled so the switch completes before the calculator
        // is opened from it.
        tap(main, "首页");
        ShadowLooper.idleMainLooper();
        CalculatorActivity calculator = calculatorFrom(main);
        keyIn(calculator, "66");
        tap(calculator, "扫码支付");
        NewScanningActivity scanning = next(calculator, NewScanningActivity.class);

        StandInServer.tap(scanning.findViewById(R.id.iv_make_fukuanma_capture));
        // The make-QR button opens a content screen whose key_fragment extra selects the payment
        // QR page.
        ContentActivity qrPage = next(scanning, ContentActivity.class);
        assertEquals(Constants.MAKEQRCODEPAY_FRAGMENT, qrPage.getIntent().getIntExtra("key_fragment", 0));
        ImageView qr = (ImageView) qrPage.findViewById(R.id.iv_makeqrcode_fukuanma);
        // The QR image is loaded through Glide, so the view holds a request once loading starts;
        // its model is the image address.
        StandInServer.waitFor(() -> new DrawableImageViewTarget(qr).getRequest() != null);
        assertEquals("66", ((TextView) qrPage.findViewById(R.id.tv_makeqrcode_realmoney)).getText().toString());

        // the customer scans the QR shown and pays in the wallet
        Request shown = new DrawableImageViewTarget(qr).getRequest();
        // Reads the Glide request's private model field to get the image address, downloads the
        // image and decodes the link it encodes.
        String payLink = decodeQrImage((String) ReflectionHelpers.getField(shown, "model"));
        assertTrue(payLink, payLink.contains("/customer/pay?orderid="));
        // The page must stay open while the payment is still unpaid, so this is checked before the
        // customer pays.
        assertFalse("closed before it was paid", qrPage.isFinishing());
        // The test plays the customer by fetching the pay link, through ServerSetting.address,
        // with the WeChat wallet; the reply must carry the success flag.
        assertTrue(get(ServerSetting.address(payLink) + "&wallet=wechat").contains("\"Success\":1"));

        // Once paid, the QR page closes by itself and starts the main screen; 140 + 66 gives
        // 206.00.
        StandInServer.waitFor(qrPage::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(qrPage).getNextStartedActivity().getComponent().getClassName());
        homeShows("206.00");
    }

    /**
     * Reads the whole response body: the \A delimiter matches only at the start of input, so the
     * first token is everything; an empty body returns an empty string.
     */
    private static String get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /** Fetches the QR image at the address and returns the text it holds. */
    private static String decodeQrImage(String address) throws Exception {
        // The downloaded bytes are decoded by the same helper the Me tab tests use for saved QR
        // images.
        try (InputStream in = new URL(address).openStream()) {
            return MineTabTest.savedQr(ByteStreams.toByteArray(in));
        }
    }

    @Test
    public void cashPaymentIsBookedAfterConfirming() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        CalculatorActivity calculator = calculatorFrom(main);
        keyIn(calculator, "30");
        tap(calculator, "现金");
        // The cash button asks for confirmation first; only its positive button books the order.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        StandInServer.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        StandInServer.waitFor(calculator::isFinishing);

        PayStateActivity result = next(calculator, PayStateActivity.class);
        // A cash payment shows the cash-success layout with the amount in two decimals, and home
        // rises from 140.00 to 170.00.
        assertEquals(View.VISIBLE, result.findViewById(R.id.layout_state_cash_success).getVisibility());
        assertEquals("30.00", ((TextView) result.findViewById(R.id.tv_real_money_cash)).getText().toString());
        homeShows("170.00");
    }

    @Test
    public void aSummedAmountKeepsItsCents() throws Exception {
        CalculatorActivity calculator = calculatorFrom(MainActivityTest.mainScreenOfCashier());
        // The calculator adds the two terms, so the booked amount must read 199999 + 0.99 =
        // 199999.99 with the cents intact.
        keyIn(calculator, "199999+0.99");
        tap(calculator, "现金");
        StandInServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StandInServer.waitFor(calculator::isFinishing);
        PayStateActivity result = next(calculator, PayStateActivity.class);
        assertEquals("199999.99", ((TextView) result.findViewById(R.id.tv_real_money_cash)).getText().toString());
    }

    @Test
    public void huabeiInstalmentsPayWithAnAlipayCodeOnly() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        CalculatorActivity calculator = calculatorFrom(main);
        // With no amount typed, the instalment button only shows the enter-amount toast.
        tap(calculator, "花呗分期");
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        keyIn(calculator, "600");
        tap(calculator, "花呗分期");
        // With an amount, it shows a popup window of instalment periods instead of opening a
        // screen.
        PopupWindow periods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(periods.isShowing());
        View popup = periods.getContentView();

        // The question mark opens a help screen that its close button finishes.
        StandInServer.tap(popup.findViewById(R.id.iv_doubt));
        FlowersProblemActivity help = next(calculator, FlowersProblemActivity.class);
        StandInServer.tap(help.findViewById(R.id.iv_close));
        assertTrue(help.isFinishing());

        ListView rows = (ListView) popup.findViewById(R.id.lv_folwers);
        // Clicking position 1 chooses the second row, which the extra checked below shows as 6
        // periods.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        StandInServer.tap(popup.findViewById(R.id.btn_alipay));
        NewScanningActivity scanning = next(calculator, NewScanningActivity.class);
        assertEquals("6", scanning.getIntent().getStringExtra("hua_bei_qi_shu"));

        // An instalment payment refuses the WeChat code with a toast and keeps scanning; the
        // Alipay code then books 600, giving 140 + 600 = 740.00.
        showToCamera(scanning, WECHAT_CODE, BarcodeFormat.QR_CODE);
        StandInServer.waitFor(() -> "花呗分期只能使用支付宝付款码".equals(ShadowToast.getTextOfLatestToast()));
        scannerRests();
        showToCamera(scanning, ALIPAY_CODE, BarcodeFormat.QR_CODE);
        StandInServer.waitFor(scanning::isFinishing);
        PayStateActivity result = next(scanning, PayStateActivity.class);
        assertTrue(texts(result), MainActivityTest.shownTexts(result).contains("600.00"));
        homeShows("740.00");
    }

    @Test
    public void financeSwitchesInstalmentsOffForTheCashiers() throws Exception {
        Activity main = mainScreenOf("13800000003", "boss123");
        tap(main, "花呗分期");
        FlowersStageActivity stage = next(main, FlowersStageActivity.class);
        tap(stage, "狠心关闭");
        // The confirm dialog's OK button turns instalments off, which is saved in Hawk as isopenhb
        // 0 and turns the stage button into the open-now label.
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_flowers));
        StandInServer.waitFor(() -> Integer.valueOf(0).equals(Hawk.get("isopenhb")));
        assertEquals("马上开启", ((TextView) stage.findViewById(R.id.btn_open_now)).getText().toString());

        // a cashier signing in now gets no instalment button
        CalculatorActivity calculator = calculatorFrom(MainActivityTest.mainScreenOfCashier());
        assertEquals(View.GONE, calculator.findViewById(R.id.iv_flowers).getVisibility());
    }

    @Test
    public void refundOfAScannedOrderIsCappedAtWhatWasPaid() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        tap(main, "退款");
        NewScanningActivity scanning = next(main, NewScanningActivity.class);
        assertEquals(Constants.REFUND_QR, scanning.getIntent().getIntExtra("qrcode_caputer", 0));
        // A CODE_128 frame carries an order number, and the refund scanner looks up that order.
        showToCamera(scanning, "P0001", BarcodeFormat.CODE_128);
        StandInServer.waitFor(scanning::isFinishing);
        ContentActivity refund = next(scanning, ContentActivity.class);
        assertEquals(Constants.NUMBERINPUT_FRAGMENT, refund.getIntent().getIntExtra("key_fragment", 0));
        TextView amount = (TextView) refund.findViewById(R.id.et_input_number);
        // The refund screen opens with the amount that order was paid, 90.00.
        assertEquals("90.00", amount.getText().toString());

        // 100 is more than the 90.00 paid
        amount.setText("");
        keyIn(refund, "100");
        refundWithPassword(refund, "666666");
        // 100 exceeds the 90.00 paid, so the server's refusal names the refundable amount.
        StandInServer.waitFor(() -> "退款金额不能超过可退金额90.00元".equals(ShadowToast.getTextOfLatestToast()));

        amount.setText("");
        keyIn(refund, "20");
        refundWithPassword(refund, "666666");
        StandInServer.waitFor(refund::isFinishing);
        PayStateActivity result = next(refund, PayStateActivity.class);
        assertEquals("20.00", ((TextView) result.findViewById(R.id.tv_tuikuan_real_money_number)).getText().toString());
        // The 20 refund lowers the takings from 140.00 to 120.00.
        homeShows("120.00");
    }

    @Test
    public void typedOrderNumberOfACashOrderIsNotRefunded() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        CalculatorActivity calculator = calculatorFrom(main);
        keyIn(calculator, "9");
        tap(calculator, "现金");
        StandInServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StandInServer.waitFor(calculator::isFinishing);
        // The result screen's intent carries the new cash order's id, which is then typed into the
        // refund screen by hand.
        String orderid = shadowOf(calculator).getNextStartedActivity().getStringExtra("orderid");

        tap(main, "退款");
        NewScanningActivity scanning = next(main, NewScanningActivity.class);
        tap(scanning, "输入订单号");
        HandinputNumberActivity typing = next(scanning, HandinputNumberActivity.class);
        keyIn(typing, orderid);
        StandInServer.tap(typing.findViewById(R.id.togo_member_number_input));
        StandInServer.waitFor(typing::isFinishing);
        ContentActivity refund = next(typing, ContentActivity.class);
        // The refund screen is filled with the 9.00 of the cash order found by its typed number.
        assertEquals("9.00", ((TextView) refund.findViewById(R.id.et_input_number)).getText().toString());

        refundWithPassword(refund, "666666");
        // Cash orders cannot be refunded, so the toast appears and the refund screen stays open.
        StandInServer.waitFor(() -> "现金收款无法退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refund.isFinishing());
    }
}
