/*
 * Draws dividers between RecyclerView items. getItemOffsets reserves a gap after each item: below
 * it in a vertical list, to its right otherwise. onDraw paints a rectangle of the paint's colour
 * into that gap for every child that is currently laid out. Both methods must branch the same way
 * on orientation, or the painted line falls outside the reserved space.
 */
package com.talnemex.yibaifen.view.diver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 功能描述：RecyclerView 分割线
 * VERTICAL (1): a line of the given height under each item; HORIZONTAL (0): a gap of that width
 * on the right of each item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = 0xFFE5E5E5;

    private final int mOrientation;

    /**
     * Thickness in px for either orientation. It is used both as the reserved offset and as the
     * drawn size, so the painted line exactly fills the gap.
     */
    private final int mDividerHeight;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 1px 浅灰分割线
     */
    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mDividerHeight = 1;
        mPaint.setColor(DEFAULT_COLOR);
    }

    /**
     * @param dividerHeight 分割线高度（px）
     * @param dividerColor  分割线颜色资源 id
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // dividerColor is a colour resource id, not a colour value, so it has to be resolved
        // through the resources here.
        mPaint.setColor(context.getResources().getColor(dividerColor));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the child's bottom margin, so it sits in the decoration
                // gap and not over the margin. For example, a child bottom of 100, a margin of 8
                // and a height of 1 paint from 108 to 109.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + mDividerHeight, child.getBottom(), mPaint);
            }
        }
    }
}
