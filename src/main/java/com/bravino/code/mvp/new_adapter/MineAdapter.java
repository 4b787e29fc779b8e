/*
 * Binds each MineEntity to a row with a title and an icon taken from the resource id
 * getMine_pic(). It then passes the icon and a ColorStateList built from blue_color to
 * Jarvis.setDrawableColor.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.MineEntity;
import com.bravino.code.util.Jarvis;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineEntity, BaseViewHolder> {

    /**
     * The row layout comes from the caller and must contain tv_mine_title and iv_store, which
     * convert looks up.
     */
    public MineAdapter(int layoutResId, @Nullable List<MineEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineEntity item) {
        helper.setText(R.id.tv_mine_title, item.getMine_title());
        ImageView ivStore = helper.getView(R.id.iv_store);
        ivStore.setImageResource(item.getMine_pic());
        Jarvis.setDrawableColor(ivStore, ColorStateList.valueOf(App.getContext().getResources().getColor(R.color.blue_color)));
    }
}
