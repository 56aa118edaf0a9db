/*
 * A RecyclerView adapter that draws local image files as small tiles, each loaded and
 * centre-cropped by Glide. An empty or null path shows the placeholder instead.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;

import java.io.File;

/**
 * 一行小图：本地图片路径，空串显示占位图
 */
public class ImgAdapter extends BaseRecyclerAdapter<String> {

    public ImgAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_img, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the inflated view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView img = (ImageView) holder.itemView.findViewById(R.id.img);
        String path = getItemData(position);
        if (TextUtils.isEmpty(path)) {
            // Clearing cancels any Glide load still pending for a recycled view, so an older image
            // cannot replace the placeholder later.
            Glide.clear(img);
            img.setImageResource(R.mipmap.img_placeholder);
        } else {
            // The path is read as a local file, not a URL, and the placeholder shows until
            // decoding finishes.
            Glide.with(mContext).load(new File(path)).centerCrop().placeholder(R.mipmap.img_placeholder).into(img);
        }
    }
}
