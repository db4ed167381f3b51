/*
 * Shows each Video of a list as an image-only grid cell, loaded by Glide from img_url. The list is
 * kept by reference, so the caller changes it and then notifies the adapter.
 */
package com.garvalia.adapter.init;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvalia.R;
import com.garvalia.base.BaseAdapter;
import com.garvalia.bean.init.Video;

import java.util.List;

public class GridOnlyImageAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Video> videos;

    public GridOnlyImageAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because ViewHolder is abstract. The root of
        // item_grid_image must be an ImageView, since binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Installs BaseAdapter's click handling.
        super.onBindViewHolder(holder, position);
        Glide.with(context).load(videos.get(position).getImg_url()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
