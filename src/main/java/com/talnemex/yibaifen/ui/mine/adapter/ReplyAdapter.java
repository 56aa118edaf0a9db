/*
 * Shows replies as RecyclerView rows built from MobileReplyVo items. onCreateViewHolder inflates
 * item_pinglun_reply into a MyViewHolder. onBindViewHolder sets a row click handler that reports
 * the view and position to the optional listener, then fills the row. A reply addressed to another
 * user hides the avatar and shows both names with a colored word between them. Otherwise the
 * sender's avatar is loaded through Glide and only the sender's name is shown. Every row also
 * shows the date part of the creation time, the content, and the referenced comment.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.model.vo.MobileReplyVo;

/**
 * 咨询回复适配器
 */

public class ReplyAdapter extends BaseRecyclerAdapter<MobileReplyVo> {

    /**
     * Optional; with no listener set, row clicks do nothing.
     */
    private ItemClickListener mItemClickListener;

    /**
     * 设置item的点击事件.
     *
     * @param mItemClickListener listener对象.
     */
    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * cotr.
     *
     * @param context context.
     */
    public ReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is read at click time, so it may be set after binding. Only onItemClick is
        // called from here.
        holder.itemView.setOnClickListener(view -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.bindViewData(getItemData(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View view = View.inflate(mContext, R.layout.item_pinglun_reply, null);
        return new MyViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemReplyClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_img)
        CircularImageView mImg;//头像

        @BindView(R.id.name)
        TextView mName;//名字

        @BindView(R.id.time_tv)
        TextView mTime;//发布时间

        @BindView(R.id.content_tv)
        TextView mContent;//发布内容

        @BindView(R.id.reply_content_tv)
        TextView mreply_content_tv;//回复评论行

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobileReplyVo mobileReplyVo, int position) {
            // A non-null receiver id marks a reply to another user, and this choice decides both
            // the avatar's visibility and the name format.
            if ((mobileReplyVo.getTu_user_id()) != null) {
                mImg.setVisibility(View.GONE);
                // Html.fromHtml turns the font tag into a colored span, so the word between sender
                // and receiver names shows in that color while the names keep the default color.
                mName.setText(Html.fromHtml(mobileReplyVo.getFu_user_name() + "<font color=\"#dd403b\"> 回复 </font>" + mobileReplyVo.getTu_user_name()));
            } else {
                // The avatar is made visible again because a recycled row may have hidden it for a
                // previous reply.
                mImg.setVisibility(View.VISIBLE);
                //头像
                if (!TextUtils.isEmpty(mobileReplyVo.getFu_user_headimg())) {
                    // The stored headimg value is appended to SERVER_URL to form the address.
                    // head_default is shown while the image loads.
                    Glide.with(mContext).load(UrlConstant.SERVER_URL + mobileReplyVo.getFu_user_headimg()).asBitmap().placeholder(R.mipmap.head_default).into(mImg);
                } else {
                    // Cancels any Glide request still pending on this recycled view, so an older
                    // avatar cannot arrive later and replace the default.
                    Glide.clear(mImg);
                    mImg.setImageResource(R.mipmap.head_default);
                }
                mName.setText(mobileReplyVo.getFu_user_name());
            }

            // Keeps the first ten characters of the creation time; the string must be at least ten
            // characters long, or substring throws StringIndexOutOfBoundsException.
            mTime.setText(mobileReplyVo.getCreate_time().substring(0, 10));
            mContent.setText(mobileReplyVo.getContent());
            // Adds a fixed label before the referenced comment text, so a null value shows as the
            // label followed by "null".
            mreply_content_tv.setText("原评论：" + mobileReplyVo.getRef_content());
        }
    }
}
