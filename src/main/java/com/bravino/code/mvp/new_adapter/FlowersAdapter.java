/*
 * Feeds FlowersEntity items to a ListView using item_flowers_lv rows that show a title and a
 * second text, and marks one row with a completion icon. The marked row is the one whose position
 * equals the static FlowersPopu.index, so changing that value and refreshing the list moves the
 * mark. Rows are recycled through a ViewHolder kept in the row's tag.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.FlowersEntity;
import com.bravino.code.popu.FlowersPopu;

import java.util.List;

/**
 * 功能描述：ListView Adapter
 */
public class FlowersAdapter extends BaseAdapter {

    /**
     * Reassigned on every getView call, so it refers only to the holder of the row currently being
     * bound.
     */
    private ViewHolder holder;
    private Context context;
    private List<FlowersEntity> entityList;
    public FlowersAdapter(Context context, List<FlowersEntity> entityList){
        this.context = context;
        this.entityList = entityList;
    }

    //获取 ListView 中元素的个数，列表为空时返回 0
    @Override
    public int getCount(){
        return entityList == null ? 0 : entityList.size();
    }

    //获取集合中指定位置的元素，列表为空时返回 null
    @Override
    public Object getItem(int position){
        return entityList == null ? null : entityList.get(position);
    }

    @Override
    public long getItemId(int position){
        // Unlike getItem, this returns the position as the id even when the list is null.
        return position;
    }

    /**
     * 重写 getView 方法
     * */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        //convertView用来复用
        View view = convertView;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_flowers_lv, null);
            holder = new ViewHolder();
            holder.ivComplete=view.findViewById(R.id.iv_complete);
            holder.tvFlowersTitle=view.findViewById(R.id.tv_flowers_title);
            holder.tvPaid=view.findViewById(R.id.tv_paid);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.tvFlowersTitle.setText(entityList.get(position).getTitle());
        holder.tvPaid.setText(entityList.get(position).getDoubt());


        // Both branches set visibility, so a recycled row that was marked loses its icon when it
        // is reused at another position.
        if(position== FlowersPopu.index){
            holder.ivComplete.setVisibility(View.VISIBLE);
        } else {
            holder.ivComplete.setVisibility(View.GONE);
        }
        return view;
    }



    static class ViewHolder {
        ImageView ivComplete;
        TextView tvFlowersTitle;
        TextView tvPaid;
    }

}
