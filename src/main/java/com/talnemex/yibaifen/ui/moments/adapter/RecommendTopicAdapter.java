/*
 * Lists recommended topics, each row showing two circle names and a content text taken from one
 * MobileTopicRecommendListVo. onCreateViewHolder inflates item_recommend_topic into a MyViewHolder
 * whose views ButterKnife fills through the generated binding. onBindViewHolder then attaches a
 * tap handler and copies the item's fields into those views. Taps are forwarded with the row
 * position to an optional ItemClickListener set through setItemClickListener.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.vo.MobileTopicRecommendListVo;

public class RecommendTopicAdapter extends BaseRecyclerAdapter<MobileTopicRecommendListVo> {

    public RecommendTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A new lambda is set on each bind so it captures this bind's position; with no listener
        // set, taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });

        // Only MyViewHolder rows receive data; any other holder type still gets the click handler
        // but keeps its views unchanged.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the width and height in the row XML are not
        // turned into layout params, and the layout manager supplies defaults.
        View view = View.inflate(mContext, R.layout.item_recommend_topic, null);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circle1)
        RoundTextView mCircle1;
        @BindView(R.id.circle2)
        RoundTextView mCircle2;
        @BindView(R.id.content_tv)
        TextView mContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once here, and the holder reuses them each time it is
            // recycled and bound again.
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is accepted but unused; the two circle names and the content are shown.
         */
        public void bindViewData(MobileTopicRecommendListVo mobileTopicRecommendListVo, int position) {

            mCircle1.setText(mobileTopicRecommendListVo.getFirst_circle_name());
            mCircle2.setText(mobileTopicRecommendListVo.getSecond_circle_name());
            mContent.setText(mobileTopicRecommendListVo.getContent());
        }
    }

    /**
     * Null until setItemClickListener is called; it is read at tap time, so a listener set later
     * also reaches rows that are already bound.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {

        void onItemClick(View v, int position);
    }
}
