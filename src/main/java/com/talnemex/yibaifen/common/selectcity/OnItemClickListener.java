/*
 * Row callbacks from CommonAdapter; onItemLongClick returns true to consume the long click, false
 * to let it pass on.
 */
package com.talnemex.yibaifen.common.selectcity;

import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapter 的行点击：o 为该行的数据
 */
public interface OnItemClickListener {

    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
