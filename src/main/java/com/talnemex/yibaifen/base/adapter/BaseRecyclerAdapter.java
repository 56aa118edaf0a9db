/*
 * Keeps an in-memory item list for a RecyclerView and redraws every row through
 * notifyDataSetChanged after each add or clear; the row count is the list size.
 */
package com.talnemex.yibaifen.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：RecyclerView适配器基类
 * Holds the item list. Subclasses inflate their own rows and bind them in their own holders.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;

    protected LayoutInflater mLayoutInflater;

    private List<T> mDataList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount()-1.
     */
    public T getItemData(int position) {
        return mDataList.get(position);
    }

    public void addItem(T item) {
        mDataList.add(item);
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing.
     */
    public void addItems(List<T> items) {
        if (items != null) {
            mDataList.addAll(items);
        }
        // Runs even for a null or empty list, so the rows are redrawn either way.
        notifyDataSetChanged();
    }

    public void clearItems() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live list; changes made through it show only after the caller notifies the
     * adapter.
     */
    public List<T> getDataList() {
        return mDataList;
    }
}
