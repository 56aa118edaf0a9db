/*
 * Reuses ClassAdapter rows unchanged; its listener interface extends ClassAdapter's and adds no
 * methods.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.content.Context;

/**
 * 驾校的班型列表，行与 ClassAdapter 相同
 */
public class HotClassAdapter extends ClassAdapter {

    public HotClassAdapter(Context context) {
        super(context);
    }

    public interface ItemClickListener extends ClassAdapter.ItemClickListener {
    }
}
