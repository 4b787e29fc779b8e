package com.bravino.code.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bravino.code.mvp.new_entity.BannerEntity;
import com.bumptech.glide.Glide;

/**
 * ConvenientBanner page for a home banner: a full-size ImageView that shows the banner's
 * network image (imgPath) through Glide.
 */
public class NetImageHilder implements Holder<BannerEntity.DataBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerEntity.DataBean data) {
        Glide.with(context).load(data.getImgPath()).into(imageView);
    }
}
