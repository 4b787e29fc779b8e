/*
 * Shows a member charge report in a fragment for one of three time ranges, chosen by three
 * selectable text views. Each range triggers two independent requests through APIRetrofit: one for
 * totals (amount and count), which fills three text views and a rounded per-item average, and one
 * for series data, which becomes a single red cubic line in a hellocharts LineChartView. Both
 * requests run on the io scheduler and deliver on the main thread. Each keeps its own Disposable,
 * which is replaced on every new request and disposed in onDestroyView before the ButterKnife
 * views are unbound. The timeType value sent to the server is 0, 1 or 2, and it also decides how
 * chart x labels are formatted.
 */
package com.bravino.code.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravino.code.R;
import com.bravino.code.entity.GetMemberChargeChart;
import com.bravino.code.entity.GetMemberChargeReport;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class NewMemberInchargFrament extends Fragment {
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_last7day)
    TextView tvLast7day;
    @BindView(R.id.tv_las30day)
    TextView tvLas30day;
    @BindView(R.id.ll_time_serch)
    AutoLinearLayout llTimeSerch;
    @BindView(R.id.tv_all_cusum)
    TextView tvAllCusum;
    @BindView(R.id.tv_xiaofeibishu)
    TextView tvXiaofeibishu;
    @BindView(R.id.tv_pinjunmeibi)
    TextView tvPinjunmeibi;
    /**
     * The field is named linecart but is bound to the R.id.linechart view. bandChartView writes
     * its data and viewports here.
     */
    @BindView(R.id.linechart)
    LineChartView linecart;
    /**
     * Holds the generated binding from onCreateView. onDestroyView uses it to release the views.
     */
    Unbinder unbinder;
    /**
     * One subscription slot per request kind. Starting a new request disposes the previous one, so
     * an earlier, slower response can no longer write over the views after the user switches
     * range.
     */
    private Disposable reportDisposable;
    private Disposable chartDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so no layout parameters come from a
        // container. The fragment manager attaches the returned view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_new_incharg, null, false);
        // Binds the annotated fields and the onViewClicked handler. The returned Unbinder must be
        // kept, because onDestroyView depends on it.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial selection matches the timeType 0 that initDate requests, so the highlighted
        // button and the loaded data agree.
        tvYesterday.setSelected(true);
        initDate();
    }

    private void initDate() {
        // Both calls pass type 0, as every caller in this class does. Only timeType varies: 0 for
        // the yesterday view, 1 for the last-7 view, 2 for the last-30 view.
        postNetForData(0, 0);
        postNetForchartData(0, 0);
    }

    private void postNetForData(int type, int timetype) {
        HashMap map = new HashMap();
        map.put("type", type + "");
        map.put("timeType", timetype + "");
        // Disposing before reassigning prevents a stale report response from updating the text
        // views after a newer range was requested.
        if (reportDisposable != null) reportDisposable.dispose();
        // The parameters are sent as strings, for example {type: "0", timeType: "1"} for the
        // last-7 button. Any error in the stream shows a short Toast through the second lambda.
        reportDisposable = APIRetrofit.getAPIService()
                .GetMemberChargeReport(RXRequest.getParams(map, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (Tools.isAvailable(response)) return;
                            // This toast is shown for every response that gets past the first
                            // check, including failures, before success is tested.
                            ToastUtils.showToast(getContext(), "加载完成");
                            // A success value of exactly 1 counts as success. Any other value
                            // shows the server's error message, and a null data payload is
                            // silently ignored.
                            if (response.getSuccess() == 1) {
                                GetMemberChargeReport.DataBean data = response.getData();
                                if (data != null) {
                                    DataBindView(data);
                                }
                            } else {
                                ToastUtils.showToast(getContext(), "" + response.getErrMsg());
                            }
                        },
                        e -> Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show()
                );
    }

    /**
     * Writes the total amount and the count as plain string conversions of the double and the int,
     * then derives the average per item.
     */
    private void DataBindView(GetMemberChargeReport.DataBean data) {
        double money = data.getMoney();
        int count = data.getCount();
        tvAllCusum.setText(money + "");
        tvXiaofeibishu.setText(count + "");
        BigDecimal bigDecimal;
        // The zero guard avoids dividing by a zero count. That division would give an infinite or
        // NaN double, and BigDecimal cannot represent either value. A zero amount also
        // short-circuits to "0".
        if (money == 0 | count == 0) {
            tvPinjunmeibi.setText("0");
        } else {
            // Rounds half-up to two decimals. For example, money 100.0 and count 3 give 33.333...,
            // which displays as 33.33. A result that is already whole still shows two decimals, so
            // 50.0 over 2 displays as 25.00.
            bigDecimal = new BigDecimal(money / count).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvPinjunmeibi.setText("" + bigDecimal);
        }
    }

    private void postNetForchartData(int type, int timetype) {
        HashMap map = new HashMap();
        map.put("type", type + "");
        map.put("timeType", timetype + "");
        if (chartDisposable != null) chartDisposable.dispose();
        chartDisposable = APIRetrofit.getAPIService()
                .GetMemberChargeChart(RXRequest.getParams(map, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (Tools.isAvailable(response)) return;
                            ToastUtils.showToast(getContext(), "加载完成");
                            if (response.getSuccess() == 1) {
                                GetMemberChargeChart.DataBean data = response.getData();
                                if (data != null) {
                                    bandChartView(data, timetype);
                                }
                            } else {
                                ToastUtils.showToast(getContext(), "" + response.getErrMsg());
                            }
                        },
                        e -> Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show()
                );
    }

    /**
     * Builds one line from the y values, labels the x axis from the x values, and then sets
     * viewports so the y range starts at 0 and at most six points are visible horizontally. The
     * point count comes from the x list, so yaxis must hold at least as many entries, each
     * parseable as a float.
     */
    private void bandChartView(GetMemberChargeChart.DataBean data, int timeType) {
        List yValues = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        List<String> xaxis = data.getXaxis();
        int size = xaxis.size();
        String[] arrayStrings = new String[size];
        List<String> yaxis = data.getYaxis();
        List<Line> lines = new ArrayList<>();
        LineChartData lineChartData = new LineChartData();
        //折线的属性
        lineChartData.setValueLabelBackgroundAuto(false);
        lineChartData.setValueLabelTextSize(8);
        lineChartData.setValueLabelBackgroundColor(getResources().getColor(R.color.home_main_color));
        List<PointValue> mPointValues = new ArrayList<>();
        // Point i sits at x = i, so the axis labels added later at index i line up with these
        // points. The raw floats are also kept in yValues for the maximum check.
        for (int i = 0; i < size; i++) {
            float parseFloat = Float.parseFloat(yaxis.get(i));
            yValues.add(parseFloat);
            mPointValues.add(new PointValue(i, parseFloat));
        }
        Line line = new Line(mPointValues);
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状
        line.setColor(Color.RED);
        line.setHasPoints(true);
        line.setFilled(false);
        line.setStrokeWidth(1);
        line.setPointRadius(2);
        line.setHasLabels(true);
        line.setHasLabelsOnlyForSelected(false);
        line.setCubic(true);
        lines.add(line);
        lineChartData.setLines(lines);
        // For timeType 0 the server's x strings are shown unchanged. For the other ranges, each
        // string must contain at least two dashes, and only its second and third parts are shown;
        // for example, "a-b-c" becomes "b-c".
        if (timeType == 0) {
            for (int i = 0; i < size; i++) {
                arrayStrings[i] = xaxis.get(i);
            }
        } else {
            for (int i = 0; i < size; i++) {
                String mdItem = xaxis.get(i);
                String[] split = mdItem.split("-");
                arrayStrings[i] = split[1] + "-" + split[2];
            }
        }
        //坐标轴
        for (int i = 0; i < size; i++) {
            // Labels are attached to integer positions 0 to size-1, matching the x coordinates
            // given to the PointValues above.
            axisValues.add(new AxisValue(i).setLabel(arrayStrings[i]));
        }
        Axis.generateAxisFromRange(0f, 80f, 5f);
        Axis axisX = new Axis();  //X轴
        axisX.setHasTiltedLabels(false);
        axisX.setValues(axisValues);
        // The y axis gets grid lines but no explicit values, so its labels come from the chart's
        // own automatic spacing.
        Axis axisY = new Axis().setHasLines(true);
        lineChartData.setAxisXBottom(axisX); //x 轴在底部
        lineChartData.setAxisYLeft(axisY);  //Y轴在左边
        // The chart data is set before the viewport code below, which reads the chart's maximum
        // viewport.
        linecart.setLineChartData(lineChartData);
        //折线显示范围
        Viewport v = new Viewport(linecart.getMaximumViewport());
        v.bottom = 0;
        // Collections.max throws on an empty list, so this step relies on the x list having at
        // least one entry.
        float max = (float) Collections.max(yValues);
        // With all values zero, a fixed top of 10 keeps the chart from collapsing to zero height.
        // Otherwise the top is the maximum viewport's height times 1.05, so a height of 200 gives
        // a top of 210, leaving room above the highest point and its label.
        if (max == 0) {
            v.top = 10;
        } else {
            v.top = linecart.getMaximumViewport().height() * (float) 1.05;
        }
        linecart.setMaximumViewport(v);
        // Left and right are assigned only after setMaximumViewport. The same object then sets the
        // current window from x 0 to min(points, 6): 30 points show positions 0 to 6 with the rest
        // reachable by scrolling, while 3 points show 0 to 3.
        v.left = 0;
        v.right = mPointValues.size() > 6 ? 6 : mPointValues.size();
        linecart.setCurrentViewport(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both subscriptions are disposed before unbind nulls the views, so no response callback
        // reaches a cleared field.
        if (reportDisposable != null) reportDisposable.dispose();
        if (chartDisposable != null) chartDisposable.dispose();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_las30day, R.id.tv_last7day, R.id.tv_yesterday})
    public void onViewClicked(View view) {
        // Each branch highlights exactly one of the three text views and then reloads both the
        // totals and the chart with the matching timeType (2, 1 or 0). This keeps the selection,
        // the numbers and the graph consistent.
        switch (view.getId()) {
            case R.id.tv_las30day:
                tvYesterday.setSelected(false);
                tvLast7day.setSelected(false);
                tvLas30day.setSelected(true);
                postNetForData(0, 2);
                postNetForchartData(0, 2);
                break;
            case R.id.tv_last7day:
                tvYesterday.setSelected(false);
                tvLast7day.setSelected(true);
                tvLas30day.setSelected(false);
                postNetForData(0, 1);
                postNetForchartData(0, 1);
                break;
            case R.id.tv_yesterday:
                tvYesterday.setSelected(true);
                tvLast7day.setSelected(false);
                tvLas30day.setSelected(false);
                postNetForData(0, 0);
                postNetForchartData(0, 0);
                break;
        }
    }
}
