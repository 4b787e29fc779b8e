/*
 * Binds TestFireOrderBean items to item_fire_order_state rows, writing the table name, details,
 * time and waiting text, and colours the waiting text by a single state value shared by every row.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.TestFireOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FireOrderAdapter extends CommonAdapter<TestFireOrderBean> {

    private Context mContext;
    /**
     * Set through setState, it affects only rows bound after the call, so visible rows change
     * colour only once the host refreshes the list.
     */
    private int mState = 0;

    public FireOrderAdapter(Context context, List<TestFireOrderBean> datas) {
        super(context, R.layout.item_fire_order_state, datas);
        this.mContext = context;
    }

    public void setState(int mState) {
        this.mState = mState;
    }

    @Override
    protected void convert(ViewHolder holder, TestFireOrderBean bean, int position) {
        // States 0, 1 and 2 pick blue_color, color_5 and room_lable_content_color; any other value
        // applies no colour.
        if (mState == 0) {
            holder.setTextColor(R.id.tv_fire_waiting, mContext.getResources().getColor(R.color.blue_color));
        } else if (mState == 1) {
            holder.setTextColor(R.id.tv_fire_waiting, mContext.getResources().getColor(R.color.color_5));
        } else if (mState == 2) {
            holder.setTextColor(R.id.tv_fire_waiting, mContext.getResources().getColor(R.color.room_lable_content_color));
        }
        holder.setText(R.id.tv_fire_table, bean.getName()).
                setText(R.id.tv_fire_details, bean.getDetails()).
                setText(R.id.tv_fire_time, bean.getTime()).
                setText(R.id.tv_fire_waiting, bean.getWaiting());
    }


}
