/*
 * Shows a list of circle entries in which one row is marked as selected, built on a single-select
 * base adapter. Each row is inflated from item_quan into a holder whose name text is colored
 * tag_blue when its position equals the adapter's mCurrentSelect, and color_3 otherwise. Row taps
 * are passed with their position to an optional listener; no code here changes mCurrentSelect.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.talnemex.yibaifen.model.vo.MobileSecondFriendsCircleVo;

public class QuanSelectAdapter extends BaseSingleSelectAdapter<MobileSecondFriendsCircleVo> {

    public QuanSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so its XML layout params
        // are kept while RecyclerView attaches the view itself; the holder keeps this adapter so
        // it can read the current selection.
        return new SingleSelectViewHolder(mLayoutInflater.inflate(R.layout.item_quan, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleSelectViewHolder) {
            ((SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // The listener is replaced on every bind so the captured position matches the row now
        // shown; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_tv)
        RoundTextView mName;

        QuanSelectAdapter mAdapter;

        SingleSelectViewHolder(View itemView, QuanSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
        }

        public void bindViewData(MobileSecondFriendsCircleVo data, int position) {

            mName.setText(data.getName());
            // With mCurrentSelect at 2, the row at position 2 turns blue and every other row gets
            // color_3; a recycled holder always gets one of the two colors, so no old highlight
            // remains.
            if (mAdapter.mCurrentSelect == position) {
                mName.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mName.setTextColor(mContext.getResources().getColor(R.color.color_3));
            }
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
