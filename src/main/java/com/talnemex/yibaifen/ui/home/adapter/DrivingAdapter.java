/*
 * Binds driving-school list items into RecyclerView rows inflated from item_driving. MyViewHolder
 * caches no views, so onBindViewHolder looks up every child with findViewById on each bind and
 * fills it from the row's MobileSchoolListVo. Taps on the whole row reach the ItemClickListener
 * given to setItemClickListener.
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
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.common.UrlConstant;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileSchoolListVo;
import com.talnemex.yibaifen.utils.LecoUtil;

/**
 * 驾校列表：图标、名称、类型、评分、学员数、最低价、地址和距离
 */
public class DrivingAdapter extends BaseRecyclerAdapter<MobileSchoolListVo> {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public DrivingAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driving, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Fallbacks for the row: a null star rating and a null student count become 0, a null
        // min_price shows 暂无课程, and a null distance leaves the text empty. min_price is in
        // hundredths, so 298000 shows as ￥, then formatDouble(2980.0), then 起.
        MobileSchoolListVo school = getItemData(position);
        View v = holder.itemView;
        // A new listener replaces the old one on each bind, so a reused row reports its current
        // position. With no listener set, the tap is ignored.
        v.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, position);
                }
            }
        });
        ImageView logo = (ImageView) v.findViewById(R.id.school_logo);
        if (!TextUtils.isEmpty(school.getLogo())) {
            Glide.with(mContext).load(UrlConstant.SERVER_URL + school.getLogo()).asBitmap()
                    .placeholder(R.mipmap.logo).centerCrop().dontAnimate().into(logo);
        } else {
            // Cancels any pending Glide load into this recycled view before the default logo is
            // set, so a late image from an earlier row cannot replace it.
            Glide.clear(logo);
            logo.setImageResource(R.mipmap.logo);
        }
        ((TextView) v.findViewById(R.id.school_name)).setText(school.getName());
        ((TextView) v.findViewById(R.id.school_type)).setText(school.getType_name());
        ((RatingBar) v.findViewById(R.id.ratingBar)).setRating(school.getStar() != null ? school.getStar().floatValue() : 0);
        ((TextView) v.findViewById(R.id.stu_num)).setText((school.getSchool_student() != null ? school.getSchool_student() : 0) + "名学员");
        ((TextView) v.findViewById(R.id.price)).setText(school.getMin_price() != null
                ? "￥" + LecoUtil.formatDouble(school.getMin_price() / 100.0) + "起" : "暂无课程");
        ((TextView) v.findViewById(R.id.address_tv)).setText(school.getAddress());
        ((TextView) v.findViewById(R.id.distance_tv)).setText(school.getDistance() != null ? school.getDistance() + "km" : "");
    }

    /**
     * Holds no view references; all lookups happen in onBindViewHolder.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View view) {
            super(view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
