/*
 * Row holder whose setText looks up the view by id on every call and returns itself for chaining;
 * the id must name a TextView in the row.
 */
package com.talnemex.yibaifen.common.selectcity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * CommonAdapter 的行
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}
