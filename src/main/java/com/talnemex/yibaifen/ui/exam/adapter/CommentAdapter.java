/*
 * Binds student comments into rows showing avatar, nickname, star rating, date, text and a
 * nine-photo grid. Relative image paths from MobileCommentVo are prefixed with
 * UrlConstant.SERVER_URL before loading. The row and the avatar report taps through separate
 * listener methods. Tapping a photo opens ImageActivity directly with the full photo list and the
 * tapped index.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileCommentVo;
import com.talnemex.yibaifen.ui.ImageActivity;

import java.util.ArrayList;

/**
 * 学员评论：头像、昵称、星级、日期、内容和图片；点头像另行回调
 */
public class CommentAdapter extends BaseRecyclerAdapter<MobileCommentVo> {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 由列表所在的 Activity 填充：图片九宫格需要 Activity
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MobileCommentVo comment = getItemData(position);
        View v = holder.itemView;
        v.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        ImageView head = (ImageView) v.findViewById(R.id.head_img);
        // The avatar has its own click handler, so a tap on it goes to onItemHeadClick rather than
        // the row's onItemClick.
        head.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemHeadClick(view, position);
            }
        });
        if (!TextUtils.isEmpty(comment.getUser_headimg())) {
            Glide.with(mContext).load(UrlConstant.SERVER_URL + comment.getUser_headimg()).asBitmap()
                    .placeholder(R.mipmap.head_default).dontAnimate().into(head);
        } else {
            // Clearing Glide first stops a load started for a recycled row's previous user from
            // replacing the default image later.
            Glide.clear(head);
            head.setImageResource(R.mipmap.head_default);
        }
        ((TextView) v.findViewById(R.id.nick_name)).setText(comment.getUser_name());
        ((RatingBar) v.findViewById(R.id.ratingBar)).setRating(comment.getStar() != null ? comment.getStar() : 0);
        // A null star rating shows zero stars. A null time becomes empty; longer times keep only
        // their first 10 characters, and shorter ones show whole.
        String time = comment.getCreate_time() == null ? "" : comment.getCreate_time();
        ((TextView) v.findViewById(R.id.time_tv)).setText(time.length() > 10 ? time.substring(0, 10) : time);
        ((TextView) v.findViewById(R.id.content_tv)).setText(comment.getContent());

        // A fresh list is built on every bind, and it stays empty when getImgs is null, so setData
        // clears photos left from a recycled row.
        final ArrayList<String> photos = new ArrayList<>();
        if (comment.getImgs() != null) {
            for (String img : comment.getImgs()) {
                photos.add(UrlConstant.SERVER_URL + img);
            }
        }
        BGANinePhotoLayout photoLayout = (BGANinePhotoLayout) v.findViewById(R.id.ninePhoto);
        photoLayout.setData(photos);
        // The lambda captures this row's photos list, so the viewer receives the same full URLs
        // shown in the grid, and i selects the tapped one.
        photoLayout.setDelegate((layout, view, i, model, models) -> {
            Intent intent = new Intent(mContext, ImageActivity.class);
            // mContext 可能不是 Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putStringArrayListExtra("pic", photos);
            intent.putExtra("position", i);
            mContext.startActivity(intent);
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View view) {
            super(view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemHeadClick(View view, int position);
    }
}
