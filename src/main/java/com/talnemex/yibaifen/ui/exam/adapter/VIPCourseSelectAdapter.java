/*
 * Lists VIP courses for a single choice in a RecyclerView. Each row shows the course name, a
 * formatted price and the introduction. The row whose position equals the inherited mCurrentSelect
 * gets the bg_selected background and a visible check image. onBindViewHolder fills the row and
 * sets a click listener that hands the position to the ItemClickListener, if one is set.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.talnemex.yibaifen.model.vo.MobileVipCourseVo;
import com.talnemex.yibaifen.utils.LecoUtil;

public class VIPCourseSelectAdapter extends BaseSingleSelectAdapter<MobileVipCourseVo> {

    /**
     * May stay null, in which case clicks do nothing here.
     */
    private VIPCourseSelectAdapter.ItemClickListener mItemClickListener;

    public void setItemClickListener(VIPCourseSelectAdapter.ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public VIPCourseSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_vip_course against parent without attaching it, so the row gets
        // RecyclerView layout params.
        return new SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.item_vip_course, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleSelectViewHolder) {
            ((SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // Each rebind replaces the listener, so the position it reports is the one from the latest
        // bind.
        holder.itemView.setOnClickListener((v) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * An inner class, so bindViewData reads the enclosing adapter's mContext and mCurrentSelect.
     */
    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_content) FrameLayout mItem;

        @BindView(R.id.kecheng_name) TextView mKechengName;

        @BindView(R.id.price) TextView mPrice;

        @BindView(R.id.content_tv) TextView mContent;

        @BindView(R.id.is_selected) ImageView mis_selected;

        VIPCourseSelectAdapter mAdapter;

        SingleSelectViewHolder(View itemView, VIPCourseSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(MobileVipCourseVo data, int postion) {
            // Both branches set the background and the check image, so a recycled holder never
            // keeps the look of a row it showed before.
            if (mCurrentSelect == postion) {
                mItem.setBackgroundResource(R.drawable.bg_selected);
                mis_selected.setVisibility(View.VISIBLE);
            } else {
                mItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mis_selected.setVisibility(View.GONE);
            }

            mKechengName.setText(data.getName());
            // The price is stored in cents, so 1999 shows as ￥19.99 after formatting. A null price
            // clears the text left from the row this holder last showed.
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
