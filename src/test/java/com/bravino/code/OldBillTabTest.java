package com.bravino.code;

import static com.bravino.code.StandInServer.tap;
import static com.bravino.code.StandInServer.mainScreenOf;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.HomeBillSelecte;
import com.bravino.code.mvp.activity.OrderInquireList;
import com.bravino.code.mvp.fragment.HomeBillFragment;
import com.bravino.code.util.SerializableMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The old bill tab, HomeBillFragment, which nothing hosts, on ContentActivity after the bill
 * tab of the main screen ran (it reads the period that tab stores): today's report of the whole
 * company from the stand-in, its pie's slices, and a shop picked on the bill picker.
 */
@RunWith(RobolectricTestRunner.class)
public class OldBillTabTest {

    @Rule
    public StandInServer server = new StandInServer();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the pie at angle degrees clockwise from twelve o'clock, halfway out. */
    private static void tapPie(View pie, double angle) {
        // A quarter of the width or height is half the radius of a pie that fills the view, and
        // screen y grows downward, hence minus cos. At 180 degrees the point is (w/2, 3h/4), below
        // the centre; at 270 it is (w/4, h/2), left of it.
        float x = pie.getWidth() / 2f + (float) (pie.getWidth() / 4.0 * Math.sin(Math.toRadians(angle)));
        float y = pie.getHeight() / 2f - (float) (pie.getHeight() / 4.0 * Math.cos(Math.toRadians(angle)));
        // Down and up share one down time and position, 50 ms apart, so together they form one
        // tap.
        long now = SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTodaysReportItsChannelsAndAPickedShop() throws Exception {
        // Idling after the bill tab lets its posted work finish before the fragment that reads its
        // period is built.
        Activity main = mainScreenOf("13800000003", "boss123");
        tap(main, "账单");
        ShadowLooper.idleMainLooper();
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)).setup().get();
        content.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, HomeBillFragment.newInstance()).commitNow();

        // today, the whole company: 580 of orders, 15 of discounts, 80 refunded
        waitFor(() -> "485.00".equals(text(content, R.id.tv_money)));
        // 485.00 is 580.00 less 15.00 and 80.00, while the order figure stays unreduced.
        assertEquals("580.00", text(content, R.id.tv_order_num));
        assertEquals("6笔", text(content, R.id.tv_billnum));
        assertEquals("支付宝支付", text(content, R.id.tv_payment));

        // slices clockwise from the top: Alipay 2 of 6 orders, WeChat 2, UnionPay 1, other 1
        View pie = content.findViewById(R.id.pie);
        // With shares of 2, 2, 1 and 1 out of 6, the slices span 0–120, 120–240, 240–300 and
        // 300–360 degrees. So 180 hits the second slice (2 of 6 = 33.33%) and 270 hits the third.
        tapPie(pie, 180);
        assertEquals("微信支付", text(content, R.id.tv_payment));
        assertEquals("33.33%", text(content, R.id.tv_percentage));
        assertEquals("+90.00", text(content, R.id.tv_money_num));
        assertEquals("2笔", text(content, R.id.tv_pens_num));
        tapPie(pie, 270);
        assertEquals("银联支付", text(content, R.id.tv_payment));
        assertEquals("+200.00", text(content, R.id.tv_money_num));

        // Tapping the channel label starts OrderInquireList, whose map extra carries paytype "8"
        // for the channel shown.
        tap(content, "银联支付");
        Intent orders = shadowOf(content).getNextStartedActivity();
        assertEquals(OrderInquireList.class.getName(), orders.getComponent().getClassName());
        assertEquals("8", ((SerializableMap) orders.getSerializableExtra("serializableMap")).getMap().get("paytype"));
        ShadowLooper.idleMainLooper();

        StandInServer.tap(content.findViewById(R.id.ll_shop));
        HomeBillSelecte shops = next(content, HomeBillSelecte.class);
        ListView list = (ListView) shops.findViewById(R.id.lv_bill_selecte);
        // getView builds each row so its name can be read; the search has no bound, so the shop
        // must be in the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        int row = 0;
        while (!"人民路店".equals(((TextView) list.getAdapter().getView(row, null, list)
                .findViewById(R.id.tv_item_bill_selecter)).getText().toString())) {
            row++;
        }
        list.getAdapter().getView(row, null, list).performClick();
        // Robolectric does not carry a result between activities, so receiveResult matches the
        // picker's start intent to content's request and delivers the picker's result code and
        // intent.
        shadowOf(content).receiveResult(shops.getIntent(), shadowOf(shops).getResultCode(),
                shadowOf(shops).getResultIntent());
        // shop 1 today: 380 of orders less 10 of discounts
        waitFor(() -> "370.00".equals(text(content, R.id.tv_money)));
        // 370.00 is 380.00 less 10.00.
        assertEquals("人民路店", text(content, R.id.tv_shop));

        // a picked shop whose figures cannot come says so
        server.down();
        ((HomeBillFragment) content.getSupportFragmentManager().findFragmentById(R.id.fl_content))
                .onActivityResult(66, Activity.RESULT_OK, new Intent().putExtra("shop_id", "2").putExtra("shop_name", "解放路店"));
        // onActivityResult is called directly with request code 66 and shop extras, skipping the
        // picker, so the failing load must raise the network toast.
        MineTabTest.waitForToast("网络异常");
    }
}
