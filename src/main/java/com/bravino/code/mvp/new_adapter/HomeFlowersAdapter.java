/*
 * Shows a list of HomeFlowersEntity items in a RecyclerView. Each row has a picture that Glide
 * loads from getTitle_pic(), plus a title and a detail text. The list passed to the constructor is
 * stored as given, so changes the caller makes to it appear only after the adapter is notified.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.HomeFlowersEntity;

import java.util.List;

public class HomeFlowersAdapter extends RecyclerView.Adapter {

    /**
     * Holds the last holder created or bound. Each call overwrites it, so no per-row state lives
     * here.
     */
    private ViewHolder viewHolder;
    private List<HomeFlowersEntity> entityList;
    private Context context;

    public HomeFlowersAdapter(Context context, List<HomeFlowersEntity> entityList) {
        this.context = context;
        this.entityList = entityList;
    }

    @NonNull
    @Override
    //加载xml、返回一个ViewHolder
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item root's layout params resolve
        // against the RecyclerView, while the RecyclerView still does the attaching.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_flowers_stage, parent, false);
        viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    //onBindViewHolder方法是将数据加载到xml控件上
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHolder = (ViewHolder) holder;

        // DiskCacheStrategy.ALL stores both the original and the decoded result on disk, so
        // rebinding the same URL can be served from the disk cache.
        Glide.with(context).asBitmap().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).
                load(entityList.get(position).getTitle_pic()).into(viewHolder.ivFlowersStage).onStart();
        viewHolder.tvFlowersStageTitle.setText(entityList.get(position).getTitle());
        viewHolder.tvFlowersStageDetail.setText(entityList.get(position).getDetail());
    }

    //返回条数
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return entityList == null ? 0 : entityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_flowers_stage)
        ImageView ivFlowersStage;
        @BindView(R.id.tv_flowers_stage_title)
        TextView tvFlowersStageTitle;
        @BindView(R.id.tv_flowers_stage_detail)
        TextView tvFlowersStageDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
