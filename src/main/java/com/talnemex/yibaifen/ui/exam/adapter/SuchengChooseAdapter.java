/*
 * Shows exercise categories as rounded labels in a RecyclerView, highlighting the row whose
 * position equals the inherited mCurrentSelect. Taps only forward the position to the listener.
 * The highlight moves only when mCurrentSelect changes and the rows are rebound.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.talnemex.yibaifen.model.TExerciseCategory;

/**
 * 速成练习的分类格子：分类名，选中的一格高亮。
 */
public class SuchengChooseAdapter extends BaseSingleSelectAdapter<TExerciseCategory> {

    private ItemClickListener mItemClickListener;

    public SuchengChooseAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because onBindViewHolder looks up the name view each
        // time.
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.item_sucheng_choose, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoundTextView name = (RoundTextView) holder.itemView.findViewById(R.id.name);
        boolean selected = mCurrentSelect == position;
        name.setText(getItemData(position).getName());
        // Both colors are set for selected and unselected rows so recycled holders never keep an
        // old highlight, and update applies the new background.
        name.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.color_3));
        name.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.colorPrimary : R.color.line_color));
        name.getDelegate().update();
        // The position is captured at bind time; with no listener set the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
