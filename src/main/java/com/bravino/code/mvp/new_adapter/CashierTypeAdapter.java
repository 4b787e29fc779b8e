/*
 * Feeds a list of CashierTypeEntity items to a ListView, inflating item_popu_type rows, recycling
 * them through a ViewHolder kept in the row's tag, and writing each entity's cashier title into
 * the row's text view. Clicks delivered to the adapter as a listener are passed straight to the
 * Callback given at construction.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.CashierTypeEntity;

import java.util.List;

/**
 * 功能描述：收银类型列表的 ListView Adapter
 */
public class CashierTypeAdapter extends BaseAdapter implements View.OnClickListener{

    public static final String TAG = CashierTypeAdapter.class.getSimpleName();
    private   Callback callback;
    private Context context;
    private List<CashierTypeEntity> entityList;

    public CashierTypeAdapter(Context context, List<CashierTypeEntity> entityList, Callback callback){
        this.context = context;
        this.entityList = entityList;
        this.callback =callback;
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

    //列表为空时返回 0，否则返回位置
    @Override
    public long getItemId(int position){
        return entityList == null ? 0 : position;
    }

    /**
     * 重写 getView 方法
     * */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder = null;
        //getView() 是在每个子项被滚动到屏幕内的时候会被调用
        //convertView 是可复用的旧视图，为空时才重新加载布局
        View view = convertView;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_popu_type, null);
            holder = new ViewHolder(view);
            // Storing the holder as the tag lets later calls that receive this recycled view skip
            // the view lookups.
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        //对适配器加载数据的自定义
        holder.tvCashierTitle.setText(entityList.get(position).getCashier_title());

        return view;
    }

    @Override
    public void onClick(View v){
        callback.click(v);
    }

    /**
     * Receives every click that reaches onClick; the adapter itself does not inspect the clicked
     * view.
     */
    public interface Callback{
        void click(View v);
    }

    class ViewHolder{
        @BindView(R.id.tv_cashier_title)
        TextView tvCashierTitle;
        ViewHolder(View view){
            // ButterKnife fills tvCashierTitle through the matching ViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}
