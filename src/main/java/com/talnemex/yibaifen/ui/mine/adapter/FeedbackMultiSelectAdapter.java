/*
 * Shows feedback type options in a RecyclerView where several can be selected at once. Each row
 * shows the option name and a checked or unchecked image taken from the adapter's selection state.
 * Holders keep the adapter so bindViewData can query isSelected. Whole-row taps go with their
 * position to an optional listener, which is left to change the selection. Turning the action mode
 * flag off clears every selection.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseMultiSelectAdapter;
import com.talnemex.yibaifen.model.TFeedbackType;

public class FeedbackMultiSelectAdapter extends BaseMultiSelectAdapter<TFeedbackType> {

    private ItemClickListener mItemClickListener;

    /**
     * Starts true and changes only through setIsActionModeShow.
     */
    private boolean isActionModeShow = true;

    public FeedbackMultiSelectAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(FeedbackMultiSelectAdapter.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Passing false also clears all selections through clearAllSelect; passing true keeps the
     * current ones.
     */
    public void setIsActionModeShow(boolean actionModeShow) {
        isActionModeShow = actionModeShow;
        if (!actionModeShow) {
            clearAllSelect();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackMultiSelectAdapter.MultiSelectViewHolder(mLayoutInflater.inflate(R.layout.item_feedback_choose, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FeedbackMultiSelectAdapter.MultiSelectViewHolder) {
            ((MultiSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // A new listener on each bind, so the reported position is that of the latest bind of this
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface ItemClickListener {

        void onItemClick(View view, int position);
    }

    class MultiSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_tv)
        TextView mOption;
        @BindView(R.id.is_selected)
        ImageView mSelected;

        FeedbackMultiSelectAdapter mAdapter;

        MultiSelectViewHolder(View itemView, FeedbackMultiSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(TFeedbackType option, int position) {
            // Concatenating with an empty string makes setText receive a String whatever type
            // getName returns.
            mOption.setText(option.getName() + "");
            // Example: if position 3 is selected, its row shows button_xuanzhong and every
            // unselected row shows button_weixianzhong.
            if (mAdapter.isSelected(position)) {
                mSelected.setImageResource(R.mipmap.button_xuanzhong);
            } else {
                mSelected.setImageResource(R.mipmap.button_weixianzhong);
            }
        }
    }
}
