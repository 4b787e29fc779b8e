/*
 * Fills each product cell in the nested inspection grid with a picture loaded by Glide and a sales
 * count. Each cell's width is set to a third of the width given to setWidthHeight.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RRelativeLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.ProductListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InspectionRecordsListAdapter extends CommonAdapter<ProductListBean> {
    private int rvWidth;
    public InspectionRecordsListAdapter(Context context, List<ProductListBean> datas) {
        super(context, R.layout.item_inspection_records_list, datas);
    }
    public void setWidthHeight(int rvWidth) {
        this.rvWidth = rvWidth;
    }
    @Override
    protected void convert(ViewHolder holder, ProductListBean bean, int position) {
        RRelativeLayout rRelativeLayout = holder.getView(R.id.relative_goods);
        ViewGroup.LayoutParams layoutParams = rRelativeLayout.getLayoutParams();
        // This is integer division: rvWidth 900 gives 300 per cell and 1000 gives 333. If
        // setWidthHeight was never called, the width is 0.
        layoutParams.width = rvWidth / 3;
        rRelativeLayout.setLayoutParams(layoutParams);
        Glide.with(mContext).load(bean.getPic()).into((ImageView) holder.getView(R.id.iv_goods));
        // Example: getSalesAmount() 4 shows 4 followed by the unit suffix.
        holder.setText(R.id.tv_number, bean.getSalesAmount() + "件");
    }
}
