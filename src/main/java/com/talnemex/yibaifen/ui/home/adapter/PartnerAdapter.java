/*
 * Shows MobilePartnerListVo entries in a RecyclerView using one item_coach row each.
 * onBindViewHolder passes the item at the position to MyViewHolder.bindViewData. That method sets
 * the photo through Glide, the name, price, status badge, rating, student count, up to three
 * feature tags, the school and the distance, and it attaches the click handler. A tap on mItem is
 * forwarded with the bound position to the ItemClickListener, if one is set. Missing price, school
 * or distance values show "未知".
 */
package com.talnemex.yibaifen.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobilePartnerListVo;
import com.talnemex.yibaifen.utils.LecoUtil;

public class PartnerAdapter extends BaseRecyclerAdapter<MobilePartnerListVo> {

    /**
     * Null until setItemClickListener is called; the click handler checks it at tap time, so taps
     * made before then are ignored.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public PartnerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only MyViewHolder rows are filled; the row click is attached inside bindViewData, not
        // here.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every viewType.
        View view = View.inflate(mContext, R.layout.item_coach, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Inner class so that bindViewData can use the adapter's mContext and mItemClickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        MaterialRippleLayout mItem;
        @BindView(R.id.coach_img)
        CircularImageView mImg;
        @BindView(R.id.status)
        ImageView mStatus;
        @BindView(R.id.coach_name)
        TextView mCoachName;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.stu_num)
        TextView mStunum;
        @BindView(R.id.coach_school)
        TextView mCoachSchool;
        @BindView(R.id.distance_tv)
        TextView mDistance;
        @BindView(R.id.ratingBar)
        RatingBar mRatingBar;
        @BindView(R.id.coach_tag1)
        RoundTextView mTag1;
        @BindView(R.id.coach_tag2)
        RoundTextView mTag2;
        @BindView(R.id.coach_tag3)
        RoundTextView mTag3;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(MobilePartnerListVo coach, final int position) {
            // The listener is placed on mItem, not on itemView, and is replaced on every bind so
            // it reports the current position.
            mItem.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, position);
                    }
                }
            });

            // With no head image the photo is cleared; name, rating and student count can keep
            // the old values of an earlier partner on a recycled row.
            if (!TextUtils.isEmpty(coach.getHeadimg())) {
                // asBitmap loads a still image, centerCrop fills the circular view, and
                // dontAnimate shows it with no fade.
                Glide.with(mContext).load(UrlConstant.SERVER_URL + coach.getHeadimg()).asBitmap().centerCrop().dontAnimate().into(mImg);
            } else {
                // Cancels any pending Glide load for mImg, so an earlier partner's image that
                // finishes late cannot appear on this row.
                Glide.clear(mImg);
                mImg.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(coach.getName())) {
                mCoachName.setText(coach.getName());
            }

            if (coach.getCourse_price() != null) {
                // Dividing by 100.0 keeps the fraction: 12345 becomes 123.45 rather than 123
                // before it is passed to LecoUtil.formatDouble and prefixed with "￥".
                mPrice.setText("￥" + LecoUtil.formatDouble(coach.getCourse_price()/100.0));
            } else {
                mPrice.setText("未知");
            }

            // Null-safe check; only a value of exactly 1 shows the mStatus badge.
            if (coach.getCheck_status() != null && coach.getCheck_status() == 1) {
                mStatus.setVisibility(View.VISIBLE);
            } else {
                mStatus.setVisibility(View.GONE);
            }

            if (coach.getStar() != null) {
                // RatingBar takes a float, so the star value is narrowed with floatValue.
                mRatingBar.setRating(coach.getStar().floatValue());
            }

            if (coach.getPartner_student() != null) {
                // The count is followed directly by "人已报名", for example 3 gives "3人已报名".
                mStunum.setText(coach.getPartner_student() + "人已报名");
            }

            // Tags come from splitting feature on ";". Only the first three parts are shown, so
            // "a;b;c;d" shows a, b and c. split drops trailing empty parts, so "a;" gives just
            // ["a"] and mTag2 is hidden.
            if (!TextUtils.isEmpty(coach.getFeature())) {
                mTag1.setVisibility(View.VISIBLE);
                if (coach.getFeature().contains(";")) {
                    String[] tags = coach.getFeature().split(";");
                    mTag1.setText(tags[0]);
                    if (tags.length > 1) {
                        mTag2.setVisibility(View.VISIBLE);
                        mTag2.setText(tags[1]);
                    } else {
                        mTag2.setVisibility(View.GONE);
                    }
                    if (tags.length > 2) {
                        mTag3.setVisibility(View.VISIBLE);
                        mTag3.setText(tags[2]);
                    } else {
                        mTag3.setVisibility(View.GONE);
                    }
                } else {
                    // Without a ";" the whole feature string becomes the only tag.
                    mTag1.setText(coach.getFeature());
                    mTag2.setVisibility(View.GONE);
                    mTag3.setVisibility(View.GONE);
                }
            } else {
                mTag1.setVisibility(View.GONE);
                mTag2.setVisibility(View.GONE);
                mTag3.setVisibility(View.GONE);
            }

            // Unlike the name, an empty school is overwritten with "未知", so it never keeps the
            // value of a recycled row.
            if (!TextUtils.isEmpty(coach.getSchool_name())) {
                mCoachSchool.setText(coach.getSchool_name());
            } else {
                mCoachSchool.setText("未知");
            }

            if (coach.getDistance() != null) {
                // The value is appended in its own string form with "km", with no rounding here.
                mDistance.setText(coach.getDistance() + "km");
            } else {
                mDistance.setText("未知");
            }
        }
    }


    /**
     * position is the row position captured when bindViewData last ran for that row.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
