/*
 * Reaches KaQuanDetailActivity by scanning through the home tab's write-off flow and retargeting
 * the intent the scanner starts. It then writes off an offline coupon through the amount dialog,
 * and a ticket scanned from the 口碑券核销 entry with a single tap. The offline test also checks
 * refusals, the used state on a second scan, and HeXiaoAllFregmenet's records list. Those later
 * steps depend on the write-off made earlier in the same test.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.tap;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.showToCamera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.mvp.activity.CardUseSuccessActivity;
import com.bravino.code.mvp.activity.CardUseSuccessKouBeiActivity;
import com.bravino.code.mvp.activity.HexiaoJiluActivity;
import com.bravino.code.mvp.activity.KaQuanDetailActivity;
import com.bravino.code.mvp.activity.KaQuanDetailNewActivity;
import com.bravino.code.mvp.fragment.HeXiaoAllFregmenet;
import com.bravino.code.mvp.new_activity.WriteOffActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.google.zxing.BarcodeFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The older coupon detail (KaQuanDetailActivity) with its amount dialog, the Koubei success
 * screen, and HeXiaoAllFregmenet. Nothing starts the old detail; it gets the Intent the scanner
 * gives the new detail, which is how the scanner started it.
 */
@RunWith(RobolectricTestRunner.class)
public class OldCouponScreensTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Scans code with the home tab's offline or Koubei scanner; opens the old detail instead of the new. */
    private static KaQuanDetailActivity oldDetail(Activity main, String source, String code) throws Exception {
        // The source label picks which scanner entry opens, and the code is shown to the camera as
        // a QR code. The scanner finishing is the sign that it has started its detail screen.
        tap(main, "核销");
        WriteOffActivity writeOff = next(main, WriteOffActivity.class);
        tap(writeOff, source);
        NewScanningActivity scanning = next(writeOff, NewScanningActivity.class);
        showToCamera(scanning, code, BarcodeFormat.QR_CODE);
        StandInServer.waitFor(scanning::isFinishing);
        Intent intent = shadowOf(scanning).getNextStartedActivity();
        // This fails if the scanner stops starting the new detail, since the old one is only
        // reached by retargeting that intent.
        assertEquals(KaQuanDetailNewActivity.class.getName(), intent.getComponent().getClassName());
        // setClass changes only the target, so the old detail reads the same extras the new one
        // would.
        intent.setClass(scanning, KaQuanDetailActivity.class);
        return Robolectric.buildActivity(KaQuanDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Confirms the write-off with the order amount typed into HexiaoInputMoneyDialog. */
    private static void writeOffWithAmount(KaQuanDetailActivity detail, String amount) {
        StandInServer.tap(detail.findViewById(R.id.tv_querenhexiao));
        // The latest dialog is the amount dialog just opened by the write-off button; the amount
        // is typed before confirming.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_content)).setText(amount);
        StandInServer.tap(dialog.findViewById(R.id.btn_confrim));
    }

    @Test
    public void offlineCouponIsWrittenOffAgainstTheTypedAmountAndListedInAllRecords() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        KaQuanDetailActivity detail = oldDetail(main, "线下卡券核销", "6600000000000003");
        assertEquals("卡券核销", text(detail, R.id.tv_title));

        // below the coupon's minimum the server refuses; an empty amount sends nothing
        writeOffWithAmount(detail, "80");
        // 80 is under the coupon's 100.00 minimum, so the test waits for the server's refusal
        // toast.
        StandInServer.waitFor(() -> "订单金额未满100.00元，不能使用该券".equals(ShadowToast.getTextOfLatestToast()));
        writeOffWithAmount(detail, "");
        // This is checked at once, since an empty amount starts no request to wait for.
        assertFalse(detail.isFinishing());
        // the cancel icon closes the amount dialog
        StandInServer.tap(detail.findViewById(R.id.tv_querenhexiao));
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle));
        // getLatestDialog still returns the dismissed dialog, so isShowing being false shows that
        // cancel closed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        writeOffWithAmount(detail, "150");
        StandInServer.waitFor(detail::isFinishing);
        CardUseSuccessActivity done = next(detail, CardUseSuccessActivity.class);
        assertEquals("6600000000000003", text(done, R.id.tv_code));
        // The success screen shows 130.00, which differs from the 150 typed.
        assertEquals("130.00", text(done, R.id.tv_paymoney));

        // a used coupon shows greyed, without the write-off button
        KaQuanDetailActivity used = oldDetail(main, "线下卡券核销", "6600000000000003");
        // INVISIBLE rather than GONE, so the button keeps its space while the used mark shows.
        assertEquals(android.view.View.INVISIBLE, used.findViewById(R.id.tv_querenhexiao).getVisibility());
        assertEquals(android.view.View.VISIBLE, used.findViewById(R.id.img_isuse).getVisibility());

        // HeXiaoAllFregmenet on the records screen lists every WeChat write-off, newest first
        HexiaoJiluActivity history = Robolectric.buildActivity(HexiaoJiluActivity.class).setup().get();
        // The lookup takes the first HeXiaoAllFregmenet in the manager's list, which may be one
        // the activity added itself rather than the one just committed.
        history.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HeXiaoAllFregmenet()).commitNow();
        HeXiaoAllFregmenet all = (HeXiaoAllFregmenet) history.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof HeXiaoAllFregmenet).findFirst().get();
        StickyListHeadersListView rows = (StickyListHeadersListView) all.getView().findViewById(R.id.stickylist_1);
        // There are two rows, the first being the coupon written off above. getWrappedList gives
        // the inner list as the row's parent, and clicking the row opens the new detail tagged
        // "quanbu".
        StandInServer.waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("6600000000000003",
                ((KaQuanXiangQingEntity.DataBean.ListBean) rows.getAdapter().getItem(0)).getTicketCode());
        rows.getAdapter().getView(0, null, rows.getWrappedList()).performClick();
        assertEquals("quanbu", next(history, KaQuanDetailNewActivity.class).getIntent().getStringExtra("tag"));
    }

    @Test
    public void koubeiTicketIsWrittenOffAtOnce() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        KaQuanDetailActivity detail = oldDetail(main, "口碑券核销", "2018000000000001");
        assertEquals("招牌烤鸭套餐", text(detail, R.id.tv_kaquandetail_title));
        // No amount dialog here: one tap on the write-off button finishes the detail.
        StandInServer.tap(detail.findViewById(R.id.tv_querenhexiao));
        StandInServer.waitFor(detail::isFinishing);
        CardUseSuccessKouBeiActivity done = next(detail, CardUseSuccessKouBeiActivity.class);
        assertEquals("招牌烤鸭套餐", text(done, R.id.tv_item_name));
        assertEquals("核销人：张收银", text(done, R.id.tv_cashier));
    }
}
