/*
 * Shows a full-screen bottom popup that offers to split the amount in CalculatorActivity.money
 * into 3, 6 or 12 periods, each with a fee. The constructor works out each plan's total and
 * per-period fee and turns them into FlowersEntity rows for FlowersAdapter. Tapping a row stores
 * its position in the static index. The pay button reads that index, takes the period count out of
 * the matching title, and passes it with the formatted amount to goTosaomapay. That method checks
 * the amount and opens NewScanningActivity; the help icon opens FlowersProblemActivity.
 */
package com.bravino.code.popu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.mvp.activity.CalculatorActivity;
import com.bravino.code.mvp.new_activity.FlowersProblemActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_adapter.FlowersAdapter;
import com.bravino.code.mvp.new_entity.FlowersEntity;
import com.bravino.code.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class FlowersPopu extends PopupWindow {

    public static final String TAG = "FlowersPopu";
    /**
     * Static, so it is shared by every FlowersPopu and a choice carries over into the next popup
     * that is built; 0 selects the 3-period row when nothing has been tapped yet.
     */
    public static int index = 0;
    private Context context;
    private ListView lvFolwers;
    private RelativeLayout layout;
    private TextView tvFlowersMoney;
    private LinearLayout llCashier;
    private List<FlowersEntity> entityList;
    private FlowersAdapter adapter;
    private TextView btnAlipay;
    /**
     * Totals that include the fee, each worked out as amount plus amount times the plan's rate:
     * 2.3%, 4.5% or 7.5% for 3, 6 or 12 periods.
     */
    private double mThreePid;
    private double mSixPid;
    private double mTwelvePid;
    /**
     * Fee per period, worked out as amount divided by the period count, times that plan's rate.
     */
    private double mThreeService;
    private double mSixService;
    private double mTwelveService;

    private ImageView ivDoubt;


    public FlowersPopu(Context mContext) {
        super(mContext);
        context = mContext;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popu_flowers, null);

        layout = (RelativeLayout) view.findViewById(R.id.rl_flowers);
        lvFolwers = (ListView) view.findViewById(R.id.lv_folwers);
        ivDoubt = (ImageView) view.findViewById(R.id.iv_doubt);
        tvFlowersMoney = (TextView) view.findViewById(R.id.tv_flowers_money);
        btnAlipay = (TextView) view.findViewById(R.id.btn_alipay);
        llCashier = (LinearLayout) view.findViewById(R.id.ll_popu);

        // Double.valueOf parses the amount string here, so a value that is not numeric throws
        // NumberFormatException while the popup is being built.
        tvFlowersMoney.setText("￥" + Tools.totalMoney(Double.valueOf(CalculatorActivity.money)));

        //计算总金额
        mThreePid = Double.valueOf(CalculatorActivity.money) + (Double.valueOf(CalculatorActivity.money) * 0.023);
        mSixPid = Double.valueOf(CalculatorActivity.money) + (Double.valueOf(CalculatorActivity.money) * 0.045);
        mTwelvePid = Double.valueOf(CalculatorActivity.money) + (Double.valueOf(CalculatorActivity.money) * 0.075);

        // For 1000: 1000 / 3 * 0.023 ≈ 7.667 per period, 1000 / 6 * 0.045 = 7.5 and 1000 / 12 *
        // 0.075 = 6.25.
        mThreeService = (Double.valueOf(CalculatorActivity.money) / 3) * 0.023;
        mSixService = (Double.valueOf(CalculatorActivity.money) / 6) * 0.045;
        mTwelveService = (Double.valueOf(CalculatorActivity.money) / 12) * 0.075;
        Log.e(TAG, "FlowersPopu: " + mThreePid);
        // Each title puts the per-period payment before "*" and the period count between "*" and
        // "期" (for 1000, the payment is 1023 / 3 = 341). The pay handler later cuts the count back
        // out of that text, so the format must keep both markers.
        final String[] title = {"￥" + Tools.totalMoney(mThreePid / 3) + "*3期",
                "￥" + Tools.totalMoney(mSixPid / 6) + "*6期",
                "￥" + Tools.totalMoney(mTwelvePid / 12) + "*12期"};
        // These strings are index-aligned with title and with the list positions, so title[i] and
        // doubt[i] always describe the same plan.
        final String[] doubt = {"实付: " + Tools.totalMoney(mThreePid) + "(手续费￥" + Tools.totalMoney(mThreeService) + "/期)",
                "实付: " + Tools.totalMoney(mSixPid) + "(手续费￥" + Tools.totalMoney(mSixService) + "/期)",
                "实付: " + Tools.totalMoney(mTwelvePid) + "(手续费￥" + Tools.totalMoney(mTwelveService) + "/期)"};
        entityList = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            FlowersEntity entity = new FlowersEntity();
            entity.setTitle(title[i]);
            entity.setDoubt(doubt[i]);
            entityList.add(entity);
        }
        adapter = new FlowersAdapter(context, entityList);
        lvFolwers.setAdapter(adapter);
        lvFolwers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the selection is recorded here; nothing is sent until the pay button is
                // pressed.
                index = position;
                adapter.notifyDataSetChanged();
            }
        });

        btnAlipay.setOnClickListener(v -> {
            String substring = title[index].substring(title[index].indexOf("*") + 1, title[index].indexOf("期"));
            Log.e(TAG, "onClick: " + substring);

            int startIndex = doubt[index].indexOf(":");
            int endIndex = doubt[index].indexOf("(");

            Log.e(TAG, title[index].substring(1, title[index].indexOf("*")) + "onClick: ---" + doubt[index].substring(startIndex + 2, endIndex));
            // For the title "￥…*6期" the text between "*" and "期" gives "6" as the period count.
            // The amount passed on is the amount as entered, without the fee.
            goTosaomapay(Tools.totalMoney(Double.valueOf(CalculatorActivity.money)), title[index].substring(title[index].indexOf("*") + 1, title[index].indexOf("期")));

        });

        ivDoubt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, FlowersProblemActivity.class));
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // 0xb0000000 is ARGB black with alpha 0xb0 (176 of 255), which dims the screen behind the
        // content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // dismiss when the touch is released above the content area
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent me) {
                // The content layout's top edge, in the popup root's coordinates; a release above
                // it counts as a tap on the dimmed area.
                int bottom = layout.getTop();
                int y = (int) me.getY();
                if (me.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, including
                // touches that do not dismiss the popup.
                return true;
            }
        });
    }

    //跳转扫码
    private void goTosaomapay(String money, String time) {
        // Rejects amount strings containing "E", such as those written in exponent form.
        if (money.contains("E")) {
            ToastUtils.showShortToast("请输入正确的金额");
            return;
        }
        // Allows at most two decimal places: "12.34" passes, while "12.345" shows a toast and
        // stops.
        if (money.contains(".")) {
            if (money.split("[.]")[1].length() > 2) {
                ToastUtils.showShortToast("输入金额只能精确到分");
                return;
            }

        }

        // Zero and negative amounts are both refused before any activity is started.
        if (Double.parseDouble(money) < 0 | Double.parseDouble(money) == 0) {
            ToastUtils.showShortToast("输入金额必须大于0");
            return;
        }

        Intent intent = new Intent(context, NewScanningActivity.class);
        // The note extra is added only when CalculatorActivity.note is set.
        if (CalculatorActivity.note != null) {
            intent.putExtra("beizhu", CalculatorActivity.note);
            Log.e("CalculatorActivity", CalculatorActivity.note);
        }
        intent.putExtra("qrcode_caputer", Constants.SCANCODECOLLECTION_QR);
        intent.putExtra("realMoney", money);
        intent.putExtra("hua_bei_qi_shu", time);
        context.startActivity(intent);
        // The popup is dismissed only after a successful hand-off; each failed check returns while
        // the popup stays open.
        dismiss();
    }
}
