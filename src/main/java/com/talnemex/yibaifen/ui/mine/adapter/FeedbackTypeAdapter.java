/*
 * Shows feedback categories as a single-choice list and marks the row at the base adapter's
 * mCurrentSelect position. The adapter creates each row holder with a reference to itself, so the
 * holder can compare its own position with mCurrentSelect while binding. Taps go to one optional
 * ItemClickListener. A tap anywhere on a row calls onItemClick. A tap on the row's info text calls
 * onItemChildClick, but only when that row is already the selected one.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.talnemex.yibaifen.common.listener.NoDoubleClickListener;
import com.talnemex.yibaifen.model.vo.MobileFirstFeedbackTypeVo;

/**
 * 意见反馈类型
 */
public class FeedbackTypeAdapter extends BaseSingleSelectAdapter<MobileFirstFeedbackTypeVo> {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public FeedbackTypeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent with attach set to false, so it keeps its layout
        // parameters without being added to the RecyclerView yet. Passing this lets the holder
        // read this same adapter's selection.
        return new SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.item_feedback_type, viewGroup, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SingleSelectViewHolder) {
            ((SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // The listener is replaced on every bind and captures the position passed to this call.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(view, position);
        });
    }


    class SingleSelectViewHolder extends RecyclerView.ViewHolder {
        FeedbackTypeAdapter mAdapter;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.type_info)
        TextView mInfo;
        @BindView(R.id.go_img)
        ImageView mImg;
        @BindView(R.id.is_selected)
        ImageView mSelectImg;


        SingleSelectViewHolder(@NonNull View itemView, FeedbackTypeAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = mAdapter;
        }

        /**
         * The info text and arrow appear only for categories with at least one child; a null or
         * empty children list hides both. An empty type_info leaves the text the view already had.
         */
        public void bindViewData(MobileFirstFeedbackTypeVo vo, int position) {
            mName.setText(vo.getName());
            if (vo.getChildren() != null && vo.getChildren().size() > 0) {
                mInfo.setVisibility(View.VISIBLE);
                mImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(vo.getType_info())) {
                    mInfo.setText(vo.getType_info());
                }
            } else {
                mInfo.setVisibility(View.GONE);
                mImg.setVisibility(View.GONE);
            }

            // For example, with mCurrentSelect at 2, row 2 gets the selected icon and every other
            // row gets the unselected one.
            if (mAdapter.mCurrentSelect == position) {
                mSelectImg.setImageResource(R.mipmap.button_xuanzhong);
            } else {
                mSelectImg.setImageResource(R.mipmap.button_weixianzhong);
            }
            mInfo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    //只有当前项为选中项时点击才有效
                    if (mAdapter.mCurrentSelect == position && mItemClickListener != null)
                        mItemClickListener.onItemChildClick(view, position);
                }
            });

        }
    }

    /**
     * onItemClick fires for whole-row taps. onItemChildClick fires only for info taps on the
     * selected row.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos);

        void onItemChildClick(View view, int pos);
    }
}
