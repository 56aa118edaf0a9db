/*
 * Shows course type items in a RecyclerView, one text row each, and colours the row whose position
 * equals the adapter's current selection. onCreateViewHolder inflates each row and hands the
 * adapter itself to the holder so binding can read the selection. onBindViewHolder fills the row,
 * then forwards taps on the whole row, with their position, to a listener set through
 * setItemClickListener. Nothing here changes the selection on click; that is up to whoever handles
 * the callback.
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
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.talnemex.yibaifen.model.TCourseType;

public class CarTypeRightAdapter extends BaseSingleSelectAdapter<TCourseType>{

    /**
     * Null until set, and taps are then ignored.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public CarTypeRightAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params but is added by the RecyclerView itself.
        return new CarTypeRightAdapter.SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.item_type_choose, parent, false), this);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CarTypeRightAdapter.SingleSelectViewHolder) {
            ((CarTypeRightAdapter.SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // Replaced on every bind, so a reused row reports the position of its latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Non-static inner class, so it reaches the enclosing adapter's mContext directly.
     */
    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.is_selected)
        ImageView mSelected;
        @BindView(R.id.text_tv)
        TextView mContent;
        CarTypeRightAdapter mAdapter;

        /**
         * Binds the annotated views and keeps the adapter so bindViewData can compare against its
         * mCurrentSelect.
         */
        SingleSelectViewHolder(View itemView, CarTypeRightAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(TCourseType option, int position) {
            mContent.setText(option.getName());

            // Example: with mCurrentSelect 2, the row at position 2 is tag_blue and every other
            // row uses color_6; mContext is the enclosing adapter's.
            if (mAdapter.mCurrentSelect == position) {
                mContent.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            }else{
                mContent.setTextColor(mContext.getResources().getColor(R.color.color_6));
            }
        }
    }

    /**
     * Receives the tapped row view and the position it was bound at.
     */
    public interface ItemClickListener {

        void onItemClick(View view, int position);
    }
}
