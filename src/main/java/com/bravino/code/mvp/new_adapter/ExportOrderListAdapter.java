/*
 * Binds ProductListBean items to item_product_menu rows, showing the title, the sales amount after
 * an x, the price after a yuan sign, and the picture loaded through Glide.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.ProductListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExportOrderListAdapter extends CommonAdapter<ProductListBean> {
    private Context mContext;

    public ExportOrderListAdapter(Context context, List<ProductListBean> datas) {
        super(context, R.layout.item_product_menu, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final ProductListBean bean, int position) {
        holder.setText(R.id.tv_menu_name, bean.getTitle()).
                setText(R.id.tv_menu_number, "x" + bean.getSalesAmount()).
                setText(R.id.tv_menu_price,"￥"+ bean.getPrice());
        // Glide is asked to load only when the picture string is not blank after trimming;
        // otherwise the image view keeps what the layout or an earlier binding put there.
        if (!(bean.getPic().toString().trim().isEmpty())){
            Glide.with(mContext).load(bean.getPic()).into((ImageView) holder.getView(R.id.iv_menu_head));
        }

    }


}
