/*
 * Shows videos in a RecyclerView as rows with a title, a content line and a thumbnail loaded from
 * the server. onCreateViewHolder inflates item_video. onBindViewHolder first sets a click listener
 * that passes the row position to the ItemClickListener, then fills the holder.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.TVideo;

/**
 * 视频
 */
public class VideoAdapter extends BaseRecyclerAdapter<TVideo> {

    /**
     * Null until it is set; clicks are ignored while it is null.
     */
    private VideoAdapter.ItemClickListener mItemClickListener;

    public void setItemClickListener(VideoAdapter.ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener keeps this bind's position, so a click reports the index the row had when
        // it was last bound.
        holder.itemView.setOnClickListener((v) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
        if (holder instanceof VideoAdapter.MyViewHolder) {
            ((VideoAdapter.MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_video, null);
        return new VideoAdapter.MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv) TextView mTitle;

        @BindView(R.id.sub_title_tv) TextView mSubTitle;

        @BindView(R.id.video_img) ImageView mImg;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindViewData(TVideo data, int position) {
            mTitle.setText(data.getTitle());
            mSubTitle.setText(data.getContent());
            // The image path from getIcon is appended to UrlConstant.SERVER_URL. centerCrop fills
            // the view, and dontAnimate shows the image without a fade-in. Loading into mImg also
            // replaces any request that a recycled holder started earlier.
            Glide.with(mContext)
                    .load(UrlConstant.SERVER_URL + data.getIcon())
                    .centerCrop()
                    .dontAnimate()
                    .into(mImg);
        }
    }

    /**
     * Row click callback that receives the clicked view and its position.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}
