/*
 * Backs an AdapterView list of settlement records. Each row shows the pay amount, a settled or
 * in-progress status, two dates cut to their day part, the order total and the fee. Tapping a row
 * opens JieSuanRecordDetailActivity for that record. Data comes in through setdata(), which either
 * appends a page or swaps in a new list, then tells the view to redraw. getView() recycles row
 * views by keeping a BodyHolder in each view's tag, so the findViewById lookups run once per
 * inflated row.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.mvp.activity.JieSuanRecordDetailActivity;
import com.bravino.code.mvp.new_entity.IndirectCashListEntity;

import java.util.ArrayList;
import java.util.List;

public class jieSuanAdpter extends BaseAdapter {
    public static final String TAG = "jieSuanAdpter";
    private Context context;
    /**
     * Package-visible and replaceable: setdata(..., false) points this field at the caller's list,
     * so it is not always the list created here.
     */
    List<IndirectCashListEntity.DataBean> DataBeandata=new ArrayList<>();

    public jieSuanAdpter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return DataBeandata!=null?DataBeandata.size():0;
    }

    @Override
    public Object getItem(int i) {
        return DataBeandata.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BodyHolder bodyHolder=null;
        // Inflates a row and builds its holder only for a fresh view; a recycled view already
        // carries its BodyHolder in its tag.
        if (view==null){
            view=LayoutInflater.from(context).inflate(R.layout.item_jiesuanjilu_new,viewGroup,false);
            bodyHolder=new BodyHolder(view);
            view.setTag(bodyHolder);
        }else {
            bodyHolder= (BodyHolder) view.getTag();
        }
        bodyHolder.tv_money.setText(DataBeandata.get(i).getPayMoney());
        // Only the exact settled label counts as settled; any other state, null included, is shown
        // as in progress in orange. The settled colour comes from App's resources, the orange from
        // the adapter's context.
        if ("已结算".equals(DataBeandata.get(i).getState()))
        {
            bodyHolder.tv_state.setText("已结算");
            bodyHolder.tv_state.setTextColor(App.getApp().getResources().getColor(R.color.text_color_54));
        }else{
            bodyHolder.tv_state.setTextColor(context.getResources().getColor(R.color.Orange));
            bodyHolder.tv_state.setText("结算中");
        }
        // Takes toString() of the date, then the text before the first space, so "YYYY-MM-DD
        // hh:mm:ss" shows "YYYY-MM-DD". A null date sets empty text, so a recycled row does not
        // keep its old value.
        String r= DataBeandata.get(i).getTheDate() != null ? DataBeandata.get(i).getTheDate().toString() : null;
        if (r!=null){
        String[] tem = r.split(" ");
            bodyHolder.tv_thedate.setText(tem[0]);
        }else {
            bodyHolder.tv_thedate.setText("");
        }
        // The settlement date goes through the same day-part cut into tv_thedate1, with empty text
        // when it is null.
        String r2= DataBeandata.get(i).getSettlementDate() != null ? DataBeandata.get(i).getSettlementDate().toString() : null;
        if (r2!=null){
            String[] tem = r2.split(" ");
            bodyHolder.tv_thedate1.setText(tem[0]);
        }else {
            bodyHolder.tv_thedate1.setText("");
        }
        // Appending "" turns the order amount into a String before setText.
        bodyHolder.tv_money_sum.setText(DataBeandata.get(i).getOrderMoney()+"");
        bodyHolder.tv_settlementtime.setText(DataBeandata.get(i).getCounterFee());

        // A new listener is set on every bind. The lambda captures this call's position i and
        // reads the list only when tapped, so it sends the record at that index at click time,
        // under extra "date", with "tag" set to 1.
        view.setOnClickListener(v -> {
            Intent intent =new Intent(context, JieSuanRecordDetailActivity.class);
            intent.putExtra("date",DataBeandata.get(i));
            intent.putExtra("tag",1);
            Log.e(TAG, "onClick: "+String.valueOf(DataBeandata.get(i)) );
            context.startActivity(intent);
        });

        return view;
    }

    /**
     * A true flag appends to the current rows. A false flag clears the old list, unless it is the
     * same object, and then adopts the caller's list itself, so later changes the caller makes to
     * that list show up here.
     */
    public void setdata(List<IndirectCashListEntity.DataBean> DataBeandata1, Boolean flag){
        if (flag){
            DataBeandata.addAll(DataBeandata1);
        }else{
            if (DataBeandata != DataBeandata1) {
                DataBeandata.clear();
            }
            DataBeandata=DataBeandata1;
        }
        notifyDataSetChanged();

    }



    /**
     * Holds the six TextViews of one row, so recycled views skip the lookups.
     */
    class BodyHolder{
        private final TextView tv_thedate1;
        private final TextView tv_thedate;
        private final TextView tv_money;
        private final TextView tv_state;
        private final TextView tv_money_sum;
        private final TextView tv_settlementtime;

        public BodyHolder(View view) {
            this.tv_thedate1 = view.findViewById(R.id.tv_thedate1);
            this.tv_thedate = view.findViewById(R.id.tv_thedate);
            this.tv_money = view.findViewById(R.id.tv_money);
            this.tv_state = view.findViewById(R.id.tv_state);
            this.tv_settlementtime = view.findViewById(R.id.tv_settlementtime);
            this.tv_money_sum = view.findViewById(R.id.tv_money_sum);
        }
    }
}
