/*
 * Lists one row per chapter of collected questions, where each TExamination item carries the
 * chapter name and its collected count. Each row shows a 1-based index, the name and the count.
 * Taps are forwarded to the listener with the bound position.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.talnemex.yibaifen.model.TExamination;

/**
 * <p>标题: 收藏练习事件处理Adapter </p>
 * 每章一行：序号、章节名、收藏数
 */
public class CollectedItemAdapter extends BaseRecyclerAdapter<TExamination> {

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public CollectedItemAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_error, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Set on every bind so recycled rows report their current position; ignored when no
        // listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
        TExamination examination = getItemData(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Position 0 shows 1. Each value is concatenated with an empty string so setText gets text
        // rather than an int, which TextView would read as a resource id.
        viewHolder.mIndex.setText((position + 1) + "");
        viewHolder.mName.setText(examination.getChapter_category_name() + "");
        viewHolder.mCount.setText(examination.getCollected_count() + "");
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mIndex;
        TextView mName;
        TextView mCount;

        /**
         * The views are looked up once here and reused on every bind.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            mIndex = (TextView) itemView.findViewById(R.id.index);
            mName = (TextView) itemView.findViewById(R.id.name);
            mCount = (TextView) itemView.findViewById(R.id.count);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
