/*
 * Shows comment records as rows with avatar, nick name, date, text, like and reply counts and a
 * photo grid. onCreateViewHolder inflates a row whose holder binds its views through ButterKnife.
 * onBindViewHolder attaches a row click handler and passes the record at that position to the
 * holder. Row taps and like taps go to one optional ItemClickListener with the row position. A
 * photo tap opens ImageActivity with that row's photos.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileCommentVo;
import com.talnemex.yibaifen.ui.ImageActivity;

import java.util.ArrayList;

/**
 * <p>标题: 评论适配器 </p>
 */

public class CommentVipAdapter extends BaseRecyclerAdapter<MobileCommentVo> {
    /**
     * Optional receiver of row taps and like taps; while it is null, both taps do nothing.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public CommentVipAdapter(Context contexts) {
        super(contexts);
    }

    /**
     * Runs on every bind, including for recycled holders, so the click handler is replaced each
     * time and reports the position of the current bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 单项按钮点击事件
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_comment_vip, null);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        CircularImageView mHeadImg;
        @BindView(R.id.nick_name)
        TextView mNickName;
        @BindView(R.id.ratingBar)
        RatingBar mRatingBar;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.content_tv)
        TextView mContent;
        @BindView(R.id.ninePhoto)
        BGANinePhotoLayout mPhotoLayout;
        @BindView(R.id.dianzan_item)
        LinearLayout mDianzan;
        @BindView(R.id.pinglun_item)
        LinearLayout mPinglun;
        @BindView(R.id.dianzan_img)
        ImageView mDianzanImg;
        @BindView(R.id.pinglun_img)
        ImageView mPinglunImg;
        @BindView(R.id.dianzan_num)
        TextView mDianzanNum;
        @BindView(R.id.pinglun_num)
        TextView mPinglunNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every view on each call, including the default cases, because a recycled holder
         * would otherwise still show the previous record's values.
         */
        public void bindViewData(MobileCommentVo mobileCommentVo, int position) {
            // The rating bar is always hidden here; the star value set below updates it, but it
            // stays invisible.
            mRatingBar.setVisibility(View.GONE);
            // With an empty head image path the default avatar is shown.
            if (!TextUtils.isEmpty(mobileCommentVo.getUser_headimg())) {
                Glide.with(mContext)
                        .load(UrlConstant.SERVER_URL + mobileCommentVo.getUser_headimg())
                        .asBitmap()
                        .into(mHeadImg);
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so an
                // earlier row's avatar cannot replace the default image.
                Glide.clear(mHeadImg);
                mHeadImg.setImageResource(R.mipmap.head_default);
            }
            mNickName.setText(mobileCommentVo.getUser_name());
            // Keeps the first ten characters of the creation time; a value shaped like yyyy-MM-dd
            // HH:mm:ss is left as yyyy-MM-dd.
            mTime.setText(mobileCommentVo.getCreate_time().substring(0,10));
            if(mobileCommentVo.getStar() != null){
                mRatingBar.setRating(mobileCommentVo.getStar().floatValue());
            }

            mContent.setText(mobileCommentVo.getContent());
            // A null count is shown as 0 rather than as blank or stale text.
            if (mobileCommentVo.getPraise_count() != null) {
                mDianzanNum.setText(mobileCommentVo.getPraise_count() + "");
            } else {
                mDianzanNum.setText("0");
            }
            if (mobileCommentVo.getReply_count() != null) {
                mPinglunNum.setText(mobileCommentVo.getReply_count() + "");
            } else {
                mPinglunNum.setText("0");
            }

            // A positive is_praise, for example 1, selects the pressed like icon and the tag_blue
            // count colour; null or 0 selects the normal icon and color_6.
            if(mobileCommentVo.getIs_praise()!=null && mobileCommentVo.getIs_praise()>0){
                mDianzanImg.setImageResource(R.mipmap.dianzan_down);
                mDianzanNum.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            }else {
                mDianzanImg.setImageResource(R.mipmap.dianzan_nor);
                mDianzanNum.setTextColor(mContext.getResources().getColor(R.color.color_6));
            }
            // A new list is made on each bind, and the photo delegate below captures it, so a tap
            // uses the photos of the record bound here.
            final ArrayList<String> imagesList = new ArrayList<>();
            // Each image path is prefixed with the server URL. With no images the grid is hidden.
            if(mobileCommentVo.getImgs()!=null && mobileCommentVo.getImgs().size()>0){

                for(String img:mobileCommentVo.getImgs()){
                    imagesList.add(UrlConstant.SERVER_URL+img);
                }
            }
            mPhotoLayout.setData(imagesList);

            // 照片点击事件
            mPhotoLayout.setDelegate((photoLayout, view, i, s, list) -> {
                // NEW_TASK lets startActivity work from the adapter's context even when that
                // context is not an Activity.
                Intent intent = new Intent(mContext, ImageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The viewer receives the full URL list under "pic" and the tapped index i under
                // "position".
                intent.putStringArrayListExtra("pic",imagesList);
                intent.putExtra("position",i);
                mContext.startActivity(intent);
            });
            // 点赞点击
            mDianzan.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The like tap only reports the view and the row position; updating the count
                    // and the icon is left to the listener.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemDianzanClick(v, position);
                    }
                }
            });

        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
        void onItemDianzanClick(View view, int position);
    }
}
