package com.talnemex.yibaifen.view.diver;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 功能描述：RecyclerView 条目间距
 * Half the space on every side of each item, so neighbouring items (also in a grid) are one
 * space apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpacesItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = mSpace / 2;
        // The far sides get mSpace - half, so an odd space is not lost. Space 5 gives 2 on the
        // left and top, 3 on the right and bottom, and 5 between neighbours.
        outRect.set(half, half, mSpace - half, mSpace - half);
    }
}
