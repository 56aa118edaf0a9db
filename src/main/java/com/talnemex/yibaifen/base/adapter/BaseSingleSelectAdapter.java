/*
 * Records one selected row position and redraws all rows whenever it changes.
 */
package com.talnemex.yibaifen.base.adapter;

import android.content.Context;

/**
 * 功能描述：单选适配器基类
 * mCurrentSelect is the selected position; -1 means nothing is selected.
 */
public abstract class BaseSingleSelectAdapter<T> extends BaseRecyclerAdapter<T> {

    public int mCurrentSelect = -1;

    public BaseSingleSelectAdapter(Context context) {
        super(context);
    }

    /**
     * No range check: any int is stored, and -1 clears the selection. Writing mCurrentSelect
     * directly skips the redraw.
     */
    public void setCurrentSelect(int currentSelect) {
        mCurrentSelect = currentSelect;
        notifyDataSetChanged();
    }

    public int getCurrentSelect() {
        return mCurrentSelect;
    }
}
