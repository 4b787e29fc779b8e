package com.bravino.code;

import static com.bravino.code.StandInServer.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.OrderDetailActivity;
import com.bravino.code.mvp.adpter.OrderinquireStickrecycleadpter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The unused OrderinquireStickrecycleadpter lists the stand-in's orders; a row opens the old
 * order detail (mvp.activity.OrderDetailActivity), which shows a paid order's panel or a refunded
 * order's panel.
 */
@RunWith(RobolectricTestRunner.class)
public class OldOrderDetailTest {

    @Rule
    public StandInServer server = new StandInServer();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Binds the adapter's row at position and taps it. */
    private static OrderDetailActivity open(Activity host, OrderinquireStickrecycleadpter adapter, int position) {
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, position);
        row.itemView.performClick();
        return next(host, OrderDetailActivity.class);
    }

    @Test
    public void rowsOpenThePaidOrRefundPanelOfTheirOrder() throws Exception {
        Activity main = StandInServer.mainScreenOf("13800000003", "boss123");
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        OrderGetPosOrderLEntity orders = APIRetrofit.getAPIService()
                .orderGetPosOrderL(RXRequest.getParams(params, main)).blockingFirst();
        List<OrderGetPosOrderLEntity.DataBean.ListBean> rows = new ArrayList<>();
        for (OrderGetPosOrderLEntity.DataBean day : orders.getData()) {
            rows.addAll(day.getList());
        }
        OrderinquireStickrecycleadpter adapter = new OrderinquireStickrecycleadpter(main);
        adapter.refresh(orders.getData());
        assertEquals(rows.size(), adapter.getItemCount());

        int paid = -1;
        int refunded = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (paid < 0 && "已付款".equals(rows.get(i).getPaystate())) {
                paid = i;
            }
            if (refunded < 0 && "已退款".equals(rows.get(i).getPaystate())) {
                refunded = i;
            }
        }
        OrderDetailActivity detail = open(main, adapter, paid);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scrollView_success).getVisibility());
        assertEquals(rows.get(paid).getOrderid(), text(detail, R.id.tv_dingdanhao));
        assertEquals(rows.get(paid).getRealpay(), text(detail, R.id.tv_real_money_number));

        detail = open(main, adapter, refunded);
        assertEquals(View.GONE, detail.findViewById(R.id.scrollView_success).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scrollView_tuikuan).getVisibility());
        assertEquals("80.00", text(detail, R.id.tv_real_money_tuikuan));
        assertEquals(rows.get(refunded).getOrderid(), text(detail, R.id.tv_dingdanhao_tuikuan));
    }
}
