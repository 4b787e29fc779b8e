/*
 * Binds contact rows from TestRoundPhoneBean. Each row shows a name, a phone number and an avatar
 * that Glide crops into a circle, or clears when the image URL is blank.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.TestRoundPhoneBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class InvoicingRoundAdapter extends CommonAdapter<TestRoundPhoneBean> {

    public InvoicingRoundAdapter(Context context, List<TestRoundPhoneBean> datas) {
        super(context, R.layout.item_round_phone, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TestRoundPhoneBean bean, int position) {
        // setText returns the holder, which lets the two calls chain.
        holder.setText(R.id.tv_phone_name, bean.getName()).setText(R.id.tv_phone_phone, bean.getPhone());
        // getImgUrl must be non-null. A blank or whitespace-only URL skips loading and clears the
        // avatar.
        if (!bean.getImgUrl().toString().trim().isEmpty()) {
            Glide.with(mContext).load(bean.getImgUrl()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into((ImageView) holder.getView(R.id.iv_phone_head));
        } else {
            // Clearing matters on recycled rows, where the image view could still show another
            // row's avatar or still be loading it.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_phone_head));
        }
    }
}
