/*
 * Lists VIP courses in a RecyclerView, with each row showing the course name, a formatted price
 * and the introduction. onCreateViewHolder inflates item_vip_kecheng. onBindViewHolder sets a
 * click listener that passes the row position to the ItemClickListener, if one is set, and then
 * fills the holder from getItemData.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.vo.MobileVipCourseVo;
import com.talnemex.yibaifen.utils.LecoUtil;

/**
 * vip课程
 */
public class VipCourseAdapter extends BaseRecyclerAdapter<MobileVipCourseVo> {

    /**
     * Optional; with a null listener, row clicks do nothing.
     */
    private VipCourseAdapter.ItemClickListener mItemClickListener;

    public void setItemClickListener(VipCourseAdapter.ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public VipCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The captured position is the one from this bind, and each rebind installs a new
        // listener.
        holder.itemView.setOnClickListener((v) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
        if (holder instanceof VipCourseAdapter.MyViewHolder) {
            ((VipCourseAdapter.MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root builds the row from item_vip_kecheng without attaching it
        // to any parent.
        View view = View.inflate(mContext, R.layout.item_vip_kecheng, null);
        return new VipCourseAdapter.MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.kecheng_name) TextView mKechengName;

        @BindView(R.id.price) TextView mPrice;

        @BindView(R.id.content_tv) TextView mContent;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindViewData(MobileVipCourseVo data, int position) {
            // All three texts are set on each bind, so a recycled holder shows nothing from its
            // earlier row.
            mKechengName.setText(data.getName());
            // The price is in cents: 500 shows as ￥5.00. A null price clears the text of a
            // recycled holder.
            if (data.getPrice() != null) {
                mPrice.setText("￥" + LecoUtil.formatDouble(Double.valueOf(data.getPrice().doubleValue() / 100.0)));
            } else {
                mPrice.setText("");
            }
            mContent.setText(data.getIntroduction());
        }
    }

    /**
     * Row click callback that receives the clicked view and its position.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}
