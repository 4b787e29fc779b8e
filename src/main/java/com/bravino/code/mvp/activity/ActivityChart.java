/*
 * Shows the report figures and a two-line chart for one coupon activity, chosen from a list passed
 * in through the launching Intent. onCreate binds the views and runs initData, which reads the
 * activity list, builds a parallel list of names and, when that list is non-empty, lets initUI
 * select the first entry. Each selection, at start or from the option picker, stores the activity
 * ID and fires two independent network requests: one fills the eight count labels, the other
 * builds the line chart of received and used amounts. Both requests run on the IO scheduler and
 * deliver their results on the main thread; the report subscription is held in a
 * CompositeDisposable that onDestroy clears.
 */
package com.bravino.code.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bravino.code.R;
import com.bravino.code.entity.GetCouponActivityChart;
import com.bravino.code.entity.GetCouponActivityReport;
import com.bravino.code.entity.GetCouponActivitysEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.MyBaseActivity;
import com.bravino.code.util.NetUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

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
 * Describe :   详情图界面
 */
public class ActivityChart extends MyBaseActivity {


    @BindView(R.id.img_break)
    ImageView imgBreak;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.img_serch_member)
    ImageView imgSerchMember;
    @BindView(R.id.rl_selecter_activity)
    AutoRelativeLayout rlSelecterActivity;

    @BindView(R.id.tv_lingquzhangshu_text)
    TextView tvLingquzhangshuText;
    @BindView(R.id.tv_lingquzhangshu)
    TextView tvLingquzhangshu;
    @BindView(R.id.tv_shiyongquan_count_text)
    TextView tvShiyongquanCountText;

    @BindView(R.id.tv_youhuiquan_number)
    TextView tvYouhuiquanNumber;
    @BindView(R.id.tv_huiyuanlingqureshu)
    TextView tvHuiyuanlingqureshu;
    @BindView(R.id.tv_huiyaunlingqurenshu_text)
    TextView tvHuiyaunlingqurenshuText;
    @BindView(R.id.tv_shiyongliang)
    TextView tvShiyongliang;
    @BindView(R.id.tv_shiyongliang_text)
    TextView tvShiyongliangText;

    @BindView(R.id.tv_lingquanjihuomember)
    TextView tvLingquanjihuomember;
    @BindView(R.id.tv_lingquanjihuomember_text)
    TextView tvLingquanjihuomemberText;
    @BindView(R.id.tv_lingquanjihuomember_count)
    TextView tvLingquanjihuomemberCount;
    @BindView(R.id.tv_lingquanjihuomember_count_text)
    TextView tvLingquanjihuomemberCountText;

    @BindView(R.id.tv_lingquanweijihuo_count)
    TextView tvLingquanweijihuoCount;
    @BindView(R.id.tv_lingquanweijihuo_count_text)
    TextView tvLingquanweijihuoCountText;
    @BindView(R.id.tv_lingquanweijihuo_shiyongliang)
    TextView tvLingquanweijihuoShiyongliang;
    @BindView(R.id.tv_lingquanweijihuo_shiyongliang_text)
    TextView tvLingquanweijihuoShiyongliangText;


    @BindView (R.id.linechart)
    LineChartView linecart;
    @BindView (R.id.activity_picker)
    TextView activity_picker;

    /**
     * Activity entries from the Intent; index i here matches index i in activitys and in the
     * picker, which is how a picked index is mapped back to an ID.
     */
    private List<GetCouponActivitysEntity.DataBean> data;
    /**
     * Display names built from data in the same order; stays empty when data is empty, so the
     * picker would then show no options.
     */
    private List<String> activitys;
    /**
     * Name currently shown; reused to preselect that item when the picker is reopened.
     */
    private String activityPickertext;
    /**
     * ID of the selected activity, sent as the activityId parameter of both requests.
     */
    private String activtiid;
    /**
     * Collects the report request's subscription so it can be dropped when the screen is
     * destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        // Clearing disposes pending subscriptions so a late report response does not update views
        // of a destroyed activity; the container stays usable after clear.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        // Views must be bound before initData, since initUI writes to activity_picker and the
        // responses later fill the bound labels and chart.
        ButterKnife. bind(this);
        initData();

    }


    private void initData(){
        activitys=new ArrayList<>();
        // The extra must hold a GetCouponActivitysEntity; the cast fails for any other type, and a
        // missing extra leaves serializableExtra null so getData cannot be called on it.
        GetCouponActivitysEntity serializableExtra = (GetCouponActivitysEntity) getIntent().getSerializableExtra("ActivitysBean");
         data = serializableExtra.getData();
        // With no entries nothing is requested and only a toast is shown; the labels and chart
        // keep their layout defaults.
        if(data.size()>0){
            for (GetCouponActivitysEntity.DataBean bean : data) {
                activitys.add(bean.getName());
            }
            initUI();
        }else{
            ToastUtils.showToast(this,"没有数据");
        }
    }

    private void initUI(){
        //设置初始显示数据
        activityPickertext = activitys.get(0);
        activity_picker.setText(activityPickertext);
        if(data!=null){
            activtiid = data.get(0).getID();
            //请求活动报表数据
            selecteActivityPostNetforData(activtiid);
        //请求图表数据
            postNetForChartData(activtiid);
        }

    }

    /**
     * 请求活动报表数据
     */
    private void selecteActivityPostNetforData(String payType){
        Map<String, String> data= new HashMap<>();
        data.put("activityId", "" + payType);
        // RXRequest.getParams wraps the single activityId pair into the request parameters; the
        // Observable does no work until it is subscribed below.
        Observable<GetCouponActivityReport> datasBeanObservable= APIRetrofit.getAPIService().GetCouponActivityReport(RXRequest.getParams(data, this));
        disposables.add(datasBeanObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(getCouponActivityReport -> {
                    // When Tools.isAvailable returns true for the response, the handler returns
                    // before any toast or view update.
                    if (Tools.isAvailable(getCouponActivityReport)) return;
                    ToastUtils.showToast(this,"加载完成");
                    // A success value of 1 lets the data be shown; any other value shows the
                    // server's error message instead.
                    if(getCouponActivityReport.getSuccess()==1){
                    GetCouponActivityReport.DataBean couponActivityReportdata = getCouponActivityReport.getData();
                        if(couponActivityReportdata!=null){
                            onActivityChartView(couponActivityReportdata);
                        }else{
                            ToastUtils.showToast(this,"没有数据");
                        }
                    }else{ToastUtils.showToast(this,""+getCouponActivityReport.getErrMsg());}
                }, throwable -> {
                    // Any request or mapping error ends in this generic network toast; the labels
                    // keep their earlier values.
                    Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Writes the eight counts into their labels; prefixing with an empty string turns each value
     * into text before setText.
     */
    private void onActivityChartView(GetCouponActivityReport.DataBean couponActivityReportdata){
        tvLingquzhangshuText.setText(""+couponActivityReportdata.getGetNum());
        tvShiyongquanCountText.setText(""+couponActivityReportdata.getUseNum());
        tvHuiyuanlingqureshu.setText(""+couponActivityReportdata.getOldVipGetNum());
        tvShiyongliang.setText(""+couponActivityReportdata.getOldVipUseNum());
        tvLingquanjihuomember.setText(""+couponActivityReportdata.getNewVipNum());
        tvLingquanjihuomemberCount.setText(""+couponActivityReportdata.getNewVipUseNum());
        tvLingquanweijihuoCount.setText(""+couponActivityReportdata.getNoVipGetNum());
        tvLingquanweijihuoShiyongliang.setText(""+couponActivityReportdata.getNoVipUseNum());
    }

    /**
     * 请求图表数据
     */
    private void postNetForChartData(String payType){
        Map<String, String> data= new HashMap<>();
        data.put("activityId", "" + payType);
        Observable<GetCouponActivityChart> datasBeanObservable= APIRetrofit.getAPIService().GetCouponActivityChart(RXRequest.getParams(data, this));
        // Same request pattern as the report request, but a successful result goes to
        // bandChartView.
        datasBeanObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(getCouponActivityChart -> {
                    if (Tools.isAvailable(getCouponActivityChart)) return;
                    ToastUtils.showToast(this,"加载完成");
                    if(getCouponActivityChart.getSuccess()==1){
                        GetCouponActivityChart.DataBean couponActivityChartdata = getCouponActivityChart.getData();
                        if(couponActivityChartdata!=null){
                            bandChartView(couponActivityChartdata);
                        }else{
                            ToastUtils.showToast(this,"没有数据");
                        }
                    }else{ToastUtils.showToast(this,""+getCouponActivityChart.getErrMsg());}
                }, throwable -> {
                    com.blankj.utilcode.utils.ToastUtils.showShortToast("网络异常");
                });
    }

    /**
     * Builds two lines over the same x positions, red circles for the received values (yaxisGet)
     * and diamonds for the usage values (yaxisCost), with x labels from xaxis. Point i uses x = i,
     * so all three lists are read by the same index; yaxisGet and yaxisCost need at least
     * xaxis.size() entries, each text that Float.parseFloat accepts.
     */
    private void bandChartView(GetCouponActivityChart.DataBean chartBean){

        // Holds the received (yaxisGet) and usage (yaxisCost) values, which decide the zero case
        // for the viewport below.
        List<Float> list=new ArrayList<>();
        // List<AxisValue>给X轴的点分配值，控制X轴
        List<AxisValue> mAxisXValues = new ArrayList<>();
        List<String> xaxis = chartBean.getXaxis();
        String[] xlist = new String[xaxis.size()];
        List<String> yaxisCost = chartBean.getYaxisCost();
        List<String> yaxisGet = chartBean.getYaxisGet();
        List<Line> lines = new ArrayList<Line>(); //折线集合

        //折线图数据集合
        LineChartData datas = new LineChartData();
        datas. setValueLabelBackgroundAuto(true);
        datas. setValueLabelTextSize(8);
        datas. setValueLabelBackgroundColor(getResources().getColor(R.color.home_main_color));


        //领取量数据点
        List<PointValue> mPointValues = new ArrayList<>(); //数据点集合
        for(int i=0;i<xlist.length;i++){
          // A value such as "12" becomes point (i, 12.0); every value also goes into list for the
          // maximum check below.
          float tag = Float.parseFloat(yaxisGet.get(i));
          list.add(tag);
          mPointValues.add(new PointValue(i,tag));
        }
        //绘制线
        Line line = new Line(mPointValues);
        line.setShape(ValueShape.CIRCLE); //折线上每个数据点的形状
        line.setColor(Color.RED); //设置折线的颜色

        line.setHasPoints(true); //是否有数据点
        line.setFilled(false); //是否填充折线下方区域
        line.setStrokeWidth(1); //线条的宽度
        line.setPointRadius(2); //数据点的半径

        line.setHasLabels(true); //线条上是否有数据
        line.setHasLabelsOnlyForSelected(false); //线条被选中才会显示数据。
        line.setCubic(true); //是否为平滑曲线。
        lines.add(line); //添加到折线集合

        //使用量数据点
        List<PointValue> mPointValues2 = new ArrayList<>(); //数据点集合
        for(int j=0;j<xlist.length;j++){
            float tag = Float.parseFloat(yaxisCost.get(j));
            list.add(tag);
            mPointValues2.add(new PointValue(j,tag));
        }
        //绘制slLine
        Line slLine = new Line(mPointValues2);
        slLine.setColor(getResources().getColor(R.color.shiyongliang_color) );
        slLine.setShape(ValueShape.DIAMOND); //折线上每个数据点的形状
        slLine.setHasPoints(true); //是否有数据点
        slLine.setFilled(false); //是否填充折线下方区域
        slLine.setStrokeWidth(1); //线条的宽度
        slLine.setPointRadius(2); //数据点的半径
        slLine.setHasLabels(true); //线条上是否有数据
        slLine.setHasLabelsOnlyForSelected(false); //线条被选中才会显示数据。
        slLine.setCubic(true); //是否为平滑曲线。
        lines.add(slLine); //添加到折线集合

        //生成lineChartData
        datas. setLines(lines);


        //设置X轴上的数据
        for(int z = 0;z<xlist.length;z++){
            // Each xaxis entry needs at least three '-'-separated parts; the first part is
            // dropped, so text of the form YYYY-MM-DD is labelled MM-DD.
            String[] split = xaxis.get(z).split("-");
            xlist[z]=split[1]+"-"+split[2];
           }
           //设置点的值
        for (int i = 0; i < xlist.length; i++) {
            // Labels sit on the same integer x positions as the data points, so label i appears
            // under point i of both lines.
            mAxisXValues.add(new AxisValue(i).setLabel(xlist[i]));
        }
        Axis.generateAxisFromRange(0, 80, 5);
        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(false); //X坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setValues(mAxisXValues);   //填充坐标轴上的值

        Axis axisY2 = new Axis().setHasLines(true); //Y轴
        datas.setAxisXBottom(axisX); //x 轴在底部
        datas.setAxisYLeft(axisY2);  //Y轴在左边

        //设置datas数据
        linecart.setLineChartData(datas);


        //设置最大值
        Viewport v = new Viewport(linecart.getMaximumViewport());
        // The y range always starts at 0 regardless of the data.
        v.bottom=0;
        // An empty period (no days yet, xaxis empty) counts as all zero.
        Float value = list.isEmpty() ? 0f : Collections.max(list);
        // When every received and usage value is 0 the top is fixed at 5.
        if(value==0){
            v.top = 5;
        }else{
            // Otherwise the top is the chart's computed maximum height plus 5 percent; a maximum
            // viewport height of 100 gives a top of 105.
            v.top = linecart.getMaximumViewport().height()*1.05f;
            }
        linecart.setMaximumViewport(v);

        //设置滑动范围
        v.left = 0;
        // The visible window starts at x = 0 and spans at most 6 positions: 10 points give right =
        // 6, 4 points give right = 4; the rest is reached by scrolling within the maximum
        // viewport. v still carries the top and bottom set above.
        v.right = mPointValues.size()>6 ? 6 : mPointValues.size();
        linecart.setCurrentViewport(v);


    }

    @OnClick({R.id.img_break,  R.id.rl_selecter_activity})
    public void onViewClicked(View view) {
        // Both ids are routed here by the click bindings; the back image closes the screen and the
        // selector row opens the picker.
        switch (view.getId()) {
            case R.id.img_break:
                this.finish();
                break;
            case R.id.rl_selecter_activity:
                if(activitys!=null){ toActivitySelecter(activitys);}
                break;
        }
    }

    /**
     * 弹出活动选择器
     */
    private void toActivitySelecter(List<String> activitys){
        // Options are the names in data order, so the picked index is also an index into data.
        OptionPicker picker = new OptionPicker(this,  activitys );
        picker. setCanceledOnTouchOutside(false);
        picker. setDividerRatio(0);
        picker. setShadowColor(getResources().getColor(R.color.bg_default2), 40);
        picker. setCycleDisable(true);
        // Preselects the name already shown; before any name is set, index 0 is used.
        if (activityPickertext!=null) {
            picker. setSelectedItem(activityPickertext );
        }else {picker.setSelectedIndex(0);}

        picker.setTextSize(18);
        picker.setOnOptionPickListener( new OptionPicker. OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // A pick updates the shown name and ID and reloads both the report and the chart
                // for that activity.
                activityPickertext = item;
                activity_picker. setText(item);
                if (data!=null){
                    activtiid = data.get(index).getID();
                    //请求活动报表数据
                    selecteActivityPostNetforData(activtiid);
                    //请求折线图
                    postNetForChartData(activtiid);
                }
             }
        });
        picker.show();

    }

    /**
     * Reconnecting triggers no reload; a new selection in the picker is needed to request the data
     * again.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
        ToastUtils.showToast(this,"网络不给力");
    }



}
