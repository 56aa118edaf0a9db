/*
 * Tracks selected rows as an ascending list of distinct positions on top of BaseRecyclerAdapter's
 * items; positions are plain ints and do not follow items when the data list changes.
 */
package com.talnemex.yibaifen.base.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：多选适配器基类
 * Keeps the selected positions in ascending order; callers refresh the rows themselves.
 */
public abstract class BaseMultiSelectAdapter<T> extends BaseRecyclerAdapter<T> {

    private List<Integer> mSelectPositions = new ArrayList<>();

    public BaseMultiSelectAdapter(Context context) {
        super(context);
    }

    public boolean isSelected(int position) {
        return mSelectPositions.contains(position);
    }

    public void clearAllSelect() {
        mSelectPositions.clear();
        notifyDataSetChanged();
    }

    public void addSelectPosition(int position) {
        // The contains check keeps positions distinct, and sorting after each insert keeps them
        // ascending; e.g. adding 5, 2, 5 leaves [2, 5].
        if (!mSelectPositions.contains(position)) {
            mSelectPositions.add(position);
            Collections.sort(mSelectPositions);
        }
    }

    public void removeSelectPosition(int position) {
        // Removed by value, not by index.
        mSelectPositions.remove(Integer.valueOf(position));
    }

    /**
     * Returns the live list, not a copy, so edits made through it skip the duplicate check and the
     * ordering.
     */
    public List<Integer> getMultiSelectPositions() {
        return mSelectPositions;
    }
}
