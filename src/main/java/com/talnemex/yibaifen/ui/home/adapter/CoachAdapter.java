/*
 * Binds coach list items into RecyclerView rows. onCreateViewHolder inflates item_coach into a
 * MyViewHolder, which looks up its views once, and onBindViewHolder hands the row's
 * MobileCoachListVo and position to bindViewData. Each bind resets every view, including the
 * image, the status icon and all three tag slots, so a recycled row never keeps the previous
 * coach's data. Taps go to the ItemClickListener given to setItemClickListener, if one is set.
 */
package com.talnemex.yibaifen.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileCoachListVo;
import com.talnemex.yibaifen.utils.LecoUtil;

/**
 * 教练列表：头像、姓名、价格、评分、最多三个标签、驾校和距离
 */
public class CoachAdapter extends BaseRecyclerAdapter<MobileCoachListVo> {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public CoachAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coach, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MyViewHolder) holder).bindViewData(getItemData(position), position);
    }

    /**
     * Inner rather than static so it can reach the outer adapter's members, such as
     * mItemClickListener and mContext. The three tag views are kept as an array so binding can
     * loop over the slots.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mStatus;
        TextView mCoachName;
        TextView mPrice;
        TextView mStunum;
        TextView mCoachSchool;
        TextView mDistance;
        RatingBar mRatingBar;
        RoundTextView[] mTags;

        MyViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.coach_img);
            mStatus = (ImageView) view.findViewById(R.id.status);
            mCoachName = (TextView) view.findViewById(R.id.coach_name);
            mPrice = (TextView) view.findViewById(R.id.price);
            mStunum = (TextView) view.findViewById(R.id.stu_num);
            mCoachSchool = (TextView) view.findViewById(R.id.coach_school);
            mDistance = (TextView) view.findViewById(R.id.distance_tv);
            mRatingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            mTags = new RoundTextView[]{(RoundTextView) view.findViewById(R.id.coach_tag1),
                    (RoundTextView) view.findViewById(R.id.coach_tag2), (RoundTextView) view.findViewById(R.id.coach_tag3)};
        }

        void bindViewData(MobileCoachListVo coach, final int position) {
            itemView.findViewById(R.id.item).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // With no listener set, the tap is ignored.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, position);
                    }
                }
            });
            if (!TextUtils.isEmpty(coach.getHeadimg())) {
                Glide.with(mContext).load(UrlConstant.SERVER_URL + coach.getHeadimg()).asBitmap()
                        .placeholder(R.mipmap.head_default).centerCrop().dontAnimate().into(mImg);
            } else {
                // Glide.clear cancels any request still loading into this recycled view, so an
                // older coach's head image cannot arrive after the default is set.
                Glide.clear(mImg);
                mImg.setImageResource(R.mipmap.head_default);
            }
            mCoachName.setText(coach.getName());
            // course_price is in hundredths, so 350000 is formatted from 3500.0 and shown after ￥.
            // A null price shows 未知.
            mPrice.setText(coach.getCourse_price() != null ? "￥" + LecoUtil.formatDouble(coach.getCourse_price() / 100.0) : "未知");
            // The null check comes first because comparing a null Integer with 1 would unbox it
            // and throw NullPointerException. Only status 1 shows the icon.
            mStatus.setVisibility(coach.getCheck_status() != null && coach.getCheck_status() == 1 ? View.VISIBLE : View.GONE);
            mRatingBar.setRating(coach.getStar() != null ? coach.getStar().floatValue() : 0);
            mStunum.setText((coach.getCoach_student() != null ? coach.getCoach_student() : 0) + "人已报名");
            // 特色标签以";"分隔，最多显示三个
            String[] tags = TextUtils.isEmpty(coach.getFeature()) ? new String[0] : coach.getFeature().split(";");
            // For feature "a;b;c;d", split gives four parts and slots 0 to 2 show a, b and c. An
            // empty or null feature hides every slot. Unused slots must be hidden on each bind
            // because holders are reused.
            for (int i = 0; i < mTags.length; i++) {
                mTags[i].setVisibility(i < tags.length ? View.VISIBLE : View.GONE);
                if (i < tags.length) {
                    mTags[i].setText(tags[i]);
                }
            }
            mCoachSchool.setText(!TextUtils.isEmpty(coach.getSchool_name()) ? coach.getSchool_name() : "未知");
            // Distance is shown as received with a km suffix, with no rounding here. A null
            // distance shows 未知.
            mDistance.setText(coach.getDistance() != null ? coach.getDistance() + "km" : "未知");
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
