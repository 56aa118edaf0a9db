/*
 * Binds the tips for one question into rows of avatar, name, time, content and like count. Each
 * bind reads the MobileCommentVo for the position and picks the avatar source. It then installs
 * click handlers that only forward the position to the listener: one for author taps and one for
 * the like control. The like state comes only from the bound data, so a like tap changes the icon
 * and count only after the item is rebound.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileCommentVo;

/**
 * 题目的技巧（评论）列表：头像、昵称、时间、内容、点赞数。点头像或昵称看作者，点赞处点赞/取消。
 */
public class JiqiaoAdapter extends BaseRecyclerAdapter<MobileCommentVo> {

    private ItemClickListener mItemClickListener;

    public JiqiaoAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_jiqiao, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder h = (MyViewHolder) holder;
        MobileCommentVo data = getItemData(position);
        String head = data.getUser_headimg();
        if (TextUtils.isEmpty(head)) {
            // Clearing Glide keeps a pending load from a recycled row from overwriting the default
            // image.
            Glide.clear(h.mHead);
            h.mHead.setImageResource(R.mipmap.head_default);
        } else {
            // A path that already starts with http is used as is; any other path is treated as
            // relative and prefixed with SERVER_URL.
            Glide.with(mContext).load(head.startsWith("http") ? head : UrlConstant.SERVER_URL + head)
                    .placeholder(R.mipmap.head_default).into(h.mHead);
        }
        h.mName.setText(data.getUser_name());
        h.mTime.setText(data.getCreate_time());
        h.mContent.setText(data.getContent());
        // A null count shows 0, and String.valueOf keeps setText from reading the number as a
        // resource id.
        h.mPraiseCount.setText(String.valueOf(data.getPraise_count() == null ? 0 : data.getPraise_count()));
        // Any is_praise above 0 counts as liked; null or 0 shows the unliked icon.
        boolean praised = data.getIs_praise() != null && data.getIs_praise() > 0;
        h.mPraiseImg.setImageResource(praised ? R.mipmap.dianzan_down : R.mipmap.dianzan_nor);

        // One listener serves both the avatar and the name, so either one reports onItemClick.
        View.OnClickListener author = v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        };
        h.mHead.setOnClickListener(author);
        h.mName.setOnClickListener(author);
        h.mPraise.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemDianzanClick(v, position);
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The references are final and found once in the constructor, so binding never searches
         * the view tree.
         */
        final ImageView mHead;
        final TextView mName;
        final TextView mTime;
        final TextView mContent;
        final View mPraise;
        final ImageView mPraiseImg;
        final TextView mPraiseCount;

        MyViewHolder(View itemView) {
            super(itemView);
            mHead = (ImageView) itemView.findViewById(R.id.head_img);
            mName = (TextView) itemView.findViewById(R.id.name);
            mTime = (TextView) itemView.findViewById(R.id.time_tv);
            mContent = (TextView) itemView.findViewById(R.id.content_tv);
            mPraise = itemView.findViewById(R.id.praise);
            mPraiseImg = (ImageView) itemView.findViewById(R.id.praise_img);
            mPraiseCount = (TextView) itemView.findViewById(R.id.praise_count);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemDianzanClick(View view, int position);
    }
}
