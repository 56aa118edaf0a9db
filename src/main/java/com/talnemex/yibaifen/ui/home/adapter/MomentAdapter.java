/*
 * Shows a list of MobileTopicListVo posts in a RecyclerView, one item_moment_exchange row per
 * post. onBindViewHolder attaches a row click and then calls MyViewHolder.bindViewData, which
 * fills every view from getItemData(position) and attaches the head, mDianzan and mPinglun click
 * handlers. All four handlers forward the view and the bound position to the single
 * ItemClickListener, and do nothing while none is set. Tapping a photo instead opens ImageActivity
 * with the full-URL list of that post's images. Relative server paths for images are prefixed with
 * UrlConstant.SERVER_URL.
 */
package com.talnemex.yibaifen.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileTopicListVo;
import com.talnemex.yibaifen.ui.ImageActivity;
import com.talnemex.yibaifen.utils.LecoUtil;
import com.szysky.customize.siv.SImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

public class MomentAdapter extends BaseRecyclerAdapter<MobileTopicListVo> {

    /**
     * Read when a click happens rather than when a row is bound, so setting or replacing it later
     * also affects rows already on screen.
     */
    private ItemClickListener mItemClickListener;

    /**
     * Replaces any earlier listener; passing null makes every click on the rows do nothing.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public MomentAdapter(Context context) {
        super(context);
    }

    /**
     * The row click is set on every holder, whatever its type, and captures position as it is at
     * bind time.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });

        // Only MyViewHolder rows receive data; any other holder type keeps just the row click.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used for every viewType.
        View view = View.inflate(mContext, R.layout.item_moment_exchange, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * An inner, non-static class, so bindViewData reads the adapter's mContext and
     * mItemClickListener directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        SImageView mHeadImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.user_info)
        View mUserInfo;
        @BindView(R.id.circle_type)
        TextView mCircle;
        @BindView(R.id.time_tv)
        TextView mTime;
        @BindView(R.id.exchange_content)
        EmojiconTextView mExchangeContent;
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
        @BindView(R.id.is_jinghua)
        RoundTextView mJinghua;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; bindViewData relies on all of them being
            // non-null.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is written on both branches of its check, so a recycled row keeps nothing
         * from the post it showed before. The click listeners are replaced on each bind, so they
         * always report the current position.
         */
        public void bindViewData(MobileTopicListVo moment, final int position) {

            // The null check comes first so that comparing the boxed value with 1 cannot throw.
            // When it is 1, mJinghua is shown and non-empty content is shifted by three U+3000
            // ideographic spaces; empty or null content stays "" without spaces.
            if (moment.getRecommend() != null && moment.getRecommend() == 1) {
                mJinghua.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(moment.getContent())) {
                    mExchangeContent.setText("\u3000\u3000\u3000" + moment.getContent());
                } else {
                    mExchangeContent.setText("");
                }
            } else {
                mJinghua.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(moment.getContent())) {
                    mExchangeContent.setText(moment.getContent());
                } else {
                    mExchangeContent.setText("");
                }
            }

            if (!TextUtils.isEmpty(moment.getHeadimg())) {
                // head_default is set as the error image for a failed URL load, and it is also
                // used directly when no path is given.
                mHeadImg.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + moment.getHeadimg());
            } else {
                mHeadImg.setIdRes(R.mipmap.head_default);
            }

            if (!TextUtils.isEmpty(moment.getUser_name())) {
                mName.setText(moment.getUser_name());
            } else {
                mName.setText("");
            }

            // mCircle is cleared when there is no name, so a recycled row never keeps the circle
            // name of an earlier post.
            if (!TextUtils.isEmpty(moment.getFirst_circle_name())) {
                mCircle.setText( moment.getFirst_circle_name());
            } else {
                mCircle.setText("");
            }

            mTime.setText(LecoUtil.formatStrTime(moment.getCreate_time()));

            // A null count shows "0"; otherwise the number is turned into text, for example 12
            // becomes "12". Its colour is set further down together with the like icon.
            if (moment.getPraise_count() != null) {
                mDianzanNum.setText(moment.getPraise_count() + "");
            } else {
                mDianzanNum.setText("0");
            }

            // The highlighted style depends only on the count being present, not on its value: a
            // count of 0 still shows pinglun_down in tag_blue, while a null count shows "0" with
            // pinglun_mor in color_6.
            if (moment.getReply_count() != null) {
                mPinglunNum.setText(moment.getReply_count() + "");
                mPinglunImg.setImageResource(R.mipmap.pinglun_down);
                mPinglunNum.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mPinglunNum.setText("0");
                mPinglunImg.setImageResource(R.mipmap.pinglun_mor);
                mPinglunNum.setTextColor(mContext.getResources().getColor(R.color.color_6));
            }

            // Null or zero gives the plain icon and color_6; any positive value gives dianzan_down
            // and tag_blue.
            if (moment.getIs_praise() != null && moment.getIs_praise() > 0) {
                mDianzanImg.setImageResource(R.mipmap.dianzan_down);
                mDianzanNum.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mDianzanImg.setImageResource(R.mipmap.dianzan_nor);
                mDianzanNum.setTextColor(mContext.getResources().getColor(R.color.color_6));
            }

            // A new list is built for each bind and captured by the delegate below, so a photo tap
            // always opens this post's images. A post with no images gets an empty list.
            final ArrayList<String> list = new ArrayList<>();
            if (moment.getImgs() != null && moment.getImgs().size() > 0) {
                for (String url : moment.getImgs()) {
                    list.add(UrlConstant.SERVER_URL + url);
                }
            }

            mPhotoLayout.setData(list);

            // position1 is the index of the tapped photo as reported by the layout; it is named so
            // that it does not shadow the row position.
            mPhotoLayout.setDelegate((photoLayout, view, position1, model, models) -> {
                Intent intent = new Intent(mContext, ImageActivity.class);
                // Android requires this flag to start an activity from a context that is not an
                // Activity, so startActivity also works when mContext is one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // ImageActivity must read the same "pic" and "position" keys.
                intent.putStringArrayListExtra("pic",list);
                intent.putExtra("position",position1);
                mContext.startActivity(intent);
            });

            mUserInfo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemHeadClick(v, position);
                    }
                }
            });

            mDianzan.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemDianzanClick(v, position);
                    }
                }
            });

            mPinglun.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemPinglunClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Each callback receives the clicked view and the row position captured when that row was last
     * bound.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemHeadClick(View view, int position);

        void onItemDianzanClick(View view, int position);

        void onItemPinglunClick(View view, int position);
    }
}
