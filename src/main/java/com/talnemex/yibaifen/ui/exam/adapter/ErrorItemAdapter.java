/*
 * Lists chapter categories for error practice, one row per TExamination, each showing a running
 * number, the chapter category name and the error count. Each bind hooks a row click that forwards
 * the view and the position to an optional listener.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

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
import com.talnemex.yibaifen.model.TExamination;

/**
 * <p>标题: 错题练习事件处理Adapter </p>
 */

public class ErrorItemAdapter extends BaseRecyclerAdapter<TExamination> {
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public ErrorItemAdapter(Context contexts) {
        super(contexts);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // 单项按钮点击事件
        holder.itemView.setOnClickListener(v -> {
            // The handler is set again on every bind, so a recycled row reports its current
            // position; with no listener set, the tap is ignored.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_error, null);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.index)
        RoundTextView mIndex;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.count)
        TextView mCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(TExamination examination, int postion) {
            // The badge shows a 1-based number: position 0 shows "1" and position 4 shows "5".
            mIndex.setText((postion+1)+"");
            mName.setText(examination.getChapter_category_name()+"");
            // Concatenating with "" turns the count into text, so 3 becomes "3".
            mCount.setText( examination.getErrored_count()+"");

        }
    }

    /**
     * Receives the tapped row view and its position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int postion);
    }
}
