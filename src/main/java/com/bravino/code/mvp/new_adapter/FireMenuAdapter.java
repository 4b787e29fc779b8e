/*
 * Binds TestMenuBean items to item_fire_menu_state rows, showing the name, the count after an x,
 * the price followed by 元, and the dish image loaded through Glide.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.TestMenuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FireMenuAdapter extends CommonAdapter<TestMenuBean> {

    private Context mContext;

    public FireMenuAdapter(Context context, List<TestMenuBean> datas) {
        super(context, R.layout.item_fire_menu_state, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final TestMenuBean bean, int position) {
        holder.setText(R.id.tv_name,bean.getName()).setText(R.id.tv_number,"x"+bean.getNumber()).
               setText(R.id.tv_fire_waiting,bean.getPrice()+"元");
        // An image URL that is blank after trimming skips the load, so the image view keeps its
        // current content.
        if (!(bean.getImgUrl().toString().trim().isEmpty())){
            Glide.with(mContext).load(bean.getImgUrl()).into((ImageView) holder.getView(R.id.iv_food));
        }

    }


}
