/*
 * Shows member spending figures for yesterday, the last 7 days or the last 30 days: a total, a
 * count, money divided by count, and a line chart. Each period choice, including the yesterday
 * default set in onViewCreated, sends two requests with type 1 and the same timeType. The report
 * feeds DataBindView and the chart feeds bandChartView. Both subscriptions go into one
 * CompositeDisposable that onDestroyView clears before unbinding, and the selected state of the
 * three time tabs shows the active period.
 */
package com.bravino.code.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 会员 消费统计fragment
 */

public class MemberCusumFrament extends Fragment {
    TextView tvAllCusum;
    TextView tvXiaofeibishu;
    TextView tvPinjunmeibi;
    LineChartView linecart;
    TextView tvYesterday;
    TextView tvLast7day;
    TextView tvLas30day;
    AutoLinearLayout llTimeSerch;
    Unbinder unbinder;
    /**
     * Holds every in-flight request of this fragment; cleared in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_cusum, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvYesterday.setSelected(true);
        initDate();

    }

    /**
     * timeType: 0 昨天, 1 近7天, 2 近30天
     * 默认获取昨天的数据
     */
    private void initDate() {
        // type 1 is sent on every request from this fragment; timeType 0 matches tvYesterday being
        // preselected.
        postNetForData(1, 0);
        postNetForchartData(1, 0);
    }

    private void postNetForData(int type, int timeType) {
        Map<String, Object> stringStringMap = new HashMap<>();
        // Both values are sent as strings.
        stringStringMap.put("type", "" + type);
        stringStringMap.put("timeType", "" + timeType);
        disposables.add(APIRetrofit.getAPIService().GetMemberChargeReport(RXRequest.getParams(stringStringMap, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetMemberChargeReport model) -> {
                    if (Tools.isAvailable(model)) return;
                    // This toast shows for any reply that passes the first check, even one whose
                    // success is not 1.
                    ToastUtils.showToast(getContext(), "加载完成");
                    if (model.getSuccess() == 1) {
                        GetMemberChargeReport.DataBean data = model.getData();
                        if (data != null) {
                            DataBindView(data);
                        }
                    } else {
                        ToastUtils.showToast(getContext(), "" + model.getErrMsg());
                    }
                }, throwable -> Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show()));
    }

    private void DataBindView(GetMemberChargeReport.DataBean data) {
        // Money is negated for display, so -150.5 from the server shows as 150.5.
        double money = data.getMoney() * -1;
        int count = data.getCount();

        tvAllCusum.setText(Double.toString(money));
        tvXiaofeibishu.setText(count + "");
        // A zero count would make money / count infinite or NaN, which new BigDecimal rejects with
        // NumberFormatException; this guard shows 0 instead.
        if (money == 0 | count == 0) {
            tvPinjunmeibi.setText("0");
        } else {
            // Rounded half-up to two places: 150.5 / 4 = 37.625 shows as 37.63.
            BigDecimal bigDecimal = new BigDecimal(money / count).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvPinjunmeibi.setText(bigDecimal + "");
        }
    }

    /**
     * timeType is carried into the reply handler, where bandChartView uses it to choose the
     * x-label format.
     */
    private void postNetForchartData(int type, final int timeType) {
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("type", "" + type);
        stringStringMap.put("timeType", "" + timeType);
        disposables.add(APIRetrofit.getAPIService().GetMemberChargeChart(RXRequest.getParams(stringStringMap, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetMemberChargeChart model) -> {
                    if (Tools.isAvailable(model)) return;
                    ToastUtils.showToast(getContext(), "加载完成");
                    if (model.getSuccess() == 1) {
                        GetMemberChargeChart.DataBean data = model.getData();
                        if (data != null) {
                            bandChartView(data, timeType);
                        }
                    } else {
                        ToastUtils.showToast(getContext(), "" + model.getErrMsg());
                    }
                }, throwable -> Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show()));
    }

// 绑定 chart图形
    private void bandChartView(GetMemberChargeChart.DataBean data, int timeType) {
        List<Float> yList = new ArrayList<>();
        List<AxisValue> mAxisValues = new ArrayList<>();
        List<AxisValue> yAxisValues = new ArrayList<>();

        // xaxis sets the point count; yaxis must have at least as many entries, each one parseable
        // as a float.
        List<String> xaxis = data.getXaxis();

        String[] date = new String[xaxis.size()];
        String[] score = new String[xaxis.size()];
        List<String> yaxis = data.getYaxis();


        List<Line> lines = new ArrayList<>();
        LineChartData mLineChartData = new LineChartData();
        mLineChartData.setValueLabelBackgroundAuto(false);              //设置数据背景是否跟随节点颜色
        mLineChartData.setValueLabelTextSize(8);                     //设置数据文字大小
        mLineChartData.setValueLabelBackgroundColor(getResources().getColor(R.color.home_main_color));  //设置数据背景颜色
        List<PointValue> mPointValues = new ArrayList<>();


        // Point i sits at x = i with the parsed y value; yList keeps the values for the viewport
        // top check.
        for (int i = 0; i < xaxis.size(); i++) {
            //构造图标数据源
            float yValue = Float.parseFloat(yaxis.get(i));
            yList.add(yValue);
//            设置x,y轴坐标值，即点的坐标值
            mPointValues.add(new PointValue(i, yValue));
        }
        //将设置好的点，添加到画线工具中
        Line mLine = new Line(mPointValues);
        mLine.setShape(ValueShape.CIRCLE);          //设置标志点为圆点
        mLine.setColor(Color.RED);                    //图标中线的颜色
        mLine.setHasPoints(true);                  //数据点是否可见
        mLine.setFilled(false);                    //是否需要把折线里面的区域用颜色填充

        mLine.setStrokeWidth(1);                                //折线的粗细（连接线）
        mLine.setPointRadius(2);                                //数据点大小
        mLine.setHasLabels(true);                               //是否显示数据
        mLine.setHasLabelsOnlyForSelected(false);               //是否只显示所选中的一条数据
        mLine.setCubic(true);                              //设置是否是平滑的曲线(true)还是直接线段连接各个点(false)
        lines.add(mLine);
        mLineChartData.setLines(lines);    //在图表中加入该条折线

//在图标中设置坐标轴的名称，起始点等数据

        if (timeType == 0) {
            // Yesterday's labels are used exactly as the server sends them.
            for (int i = 0; i < xaxis.size(); ++i) {
                date[i] = xaxis.get(i);
                score[i] = yaxis.get(i);
            }
        } else {
            // Each label needs at least three dash-separated parts; parts 1 and 2 are kept, so
            // "A-B-C" becomes "B-C".
            String[] split;
            for (int j = 0; j < xaxis.size(); ++j) {
                split = xaxis.get(j).split("-");
                date[j] = split[1] + "-" + split[2];
                score[j] = yaxis.get(j);
            }
        }
        // X-axis labels use the same indices as the points, so label i sits under point i.
        for (int i = 0; i < xaxis.size(); i++) {
            AxisValue value = new AxisValue(i).setLabel(date[i]);
            mAxisValues.add(value);

        }
        for (int i = 0; i < xaxis.size(); i++) {
            AxisValue value = new AxisValue(i).setLabel(score[i]);
            yAxisValues.add(value);
        }

        Axis axisCustom = Axis.generateAxisFromRange(0, 10, 2);
        Axis mAxisX = new Axis();
        mAxisX.setHasTiltedLabels(false);
        mAxisX.setValues(mAxisValues);


        // No explicit values are set on the Y axis; only grid lines are turned on.
        Axis mAxisY = new Axis().setHasLines(true);


        mLineChartData.setAxisXBottom(mAxisX);              //为图表设置X轴
        mLineChartData.setAxisYLeft(mAxisY);                //为图表设置Y轴
        linecart.setLineChartData(mLineChartData);
        // Starts from the full data extent computed by setLineChartData, then pins the bottom at
        // 0.
        Viewport viewport1 = new Viewport(linecart.getMaximumViewport());

        viewport1.bottom = 0;

        // Collections.max needs at least one point and throws on an empty list; when the maximum
        // is 0, a fixed top of 10 gives the chart some height.
        if (Collections.max(yList) == 0) {
            viewport1.top = 10;
        } else {
            // Otherwise the top is set 5% above the extent's height: a height of 200 gives 210.
            viewport1.top = linecart.getMaximumViewport().height() * (float) 1.05;//设置Y轴最大数据
        }


        linecart.setMaximumViewport(viewport1);
        viewport1.left = 0;//设置X轴一个屏幕的数据量
        // The current viewport spans x from 0 to at most 6: 30 points show 0..6 and scroll, while
        // 4 points show 0..4.
        if (mPointValues.size() > 6) {
            viewport1.right = 6;
        } else {
            viewport1.right = mPointValues.size();
        }

        linecart.setCurrentViewport(viewport1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes pending requests before unbinding, so their callbacks cannot touch nulled
        // views.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * timeType: 0 昨天, 1 近7天, 2 近30天
     */
    public void onViewClicked(View view) {
        // Each tab selects itself, clears the other two and reloads both the report and the chart;
        // any other id does nothing.
        switch (view.getId()) {

            case R.id.tv_yesterday:
                tvYesterday.setSelected(true);
                tvLast7day.setSelected(false);
                tvLas30day.setSelected(false);
                postNetForData(1, 0);
                postNetForchartData(1, 0);
                break;
            case R.id.tv_last7day:
                tvYesterday.setSelected(false);
                tvLast7day.setSelected(true);
                tvLas30day.setSelected(false);
                postNetForData(1, 1);
                postNetForchartData(1, 1);
                break;
            case R.id.tv_las30day:
                tvYesterday.setSelected(false);
                tvLast7day.setSelected(false);
                tvLas30day.setSelected(true);
                postNetForData(1, 2);
                postNetForchartData(1, 2);
                break;
        }
    }
}
