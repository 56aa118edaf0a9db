/*
 * RecyclerView adapter over a list the caller owns. Each row is inflated from one layout and
 * filled by the subclass's convert. Clicks and long clicks report the row's item and current
 * position to an optional OnItemClickListener.
 */
package com.talnemex.yibaifen.common.selectcity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用列表适配器：每行由 layoutId 填充，子类在 convert 中设置内容
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    private int mLayoutId;
    /**
     * Not copied. It may be null, which shows zero rows, but getItem then fails.
     */
    private List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 换成另一份数据（不复制，之后对该列表的修改也会显示）
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
        // Listeners are set again on every bind and read getAdapterPosition at click time, so a
        // row that has moved since binding reports its current item; NO_POSITION (row removed or
        // update pending) ignores the click.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                // The parent passed is the row view's parent.
                mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, mDatas.get(pos), pos);
            }
        });
        // Returns false when there is no listener or no position, leaving the long click
        // unconsumed.
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            return mOnItemClickListener != null && pos != RecyclerView.NO_POSITION
                    && mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, mDatas.get(pos), pos);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
