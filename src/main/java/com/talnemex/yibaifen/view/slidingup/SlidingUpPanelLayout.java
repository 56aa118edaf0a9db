/*
 * Lays out a two-child bottom sheet. Child 0 is the content and child 1 is the panel, and
 * mPanelState decides how much of the panel rises from the bottom edge. onMeasure sizes the panel
 * from its own height parameter, and the content fills the height above the panel header, or the
 * whole height when hidden. onLayout places the panel so that its top sits that visible height
 * above the bottom. setPanelState requests a layout, so a new state shows on the next pass.
 */
package com.talnemex.yibaifen.view.slidingup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能描述：底部上滑面板（答题卡）
 * Holds two children: the main content and the panel. The panel sits at the bottom over the
 * content. COLLAPSED shows only the panel's first child (its header bar, or nothing if the panel
 * is not a ViewGroup), EXPANDED shows the whole panel and HIDDEN none of it. The main content
 * ends above the collapsed header.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, HIDDEN
    }

    private PanelState mPanelState = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelState getPanelState() {
        return mPanelState;
    }

    public void setPanelState(PanelState state) {
        if (state != null && state != mPanelState) {
            mPanelState = state;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Uses the measured height of the panel's first child, so it is only valid after the panel has
     * been measured. It returns 0 when the panel has no children.
     */
    private int getCollapsedHeight(View panel) {
        if (panel instanceof ViewGroup && ((ViewGroup) panel).getChildCount() > 0) {
            return ((ViewGroup) panel).getChildAt(0).getMeasuredHeight();
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (getChildCount() < 2) {
            if (getChildCount() == 1) {
                measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec);
            }
            return;
        }
        View panel = getChildAt(1);
        panel.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0,
                        panel.getLayoutParams().height));
        // The content gives up only the header's height, even when the panel is expanded, so an
        // expanded panel overlaps the content. For example, a height of 800 with a 48 px header
        // gives content 752, or 800 when hidden.
        int contentHeight = mPanelState == PanelState.HIDDEN ? height : height - getCollapsedHeight(panel);
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(contentHeight, 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        View content = getChildAt(0);
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        if (getChildCount() < 2) {
            return;
        }
        View panel = getChildAt(1);
        int visible;
        if (mPanelState == PanelState.EXPANDED) {
            visible = panel.getMeasuredHeight();
        } else if (mPanelState == PanelState.COLLAPSED) {
            visible = getCollapsedHeight(panel);
        } else {
            visible = 0;
        }
        // top counts up from the bottom edge. A height of 800 with 48 visible puts the panel at
        // 752, and 0 visible pushes it entirely below the edge.
        int top = height - visible;
        panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
    }
}
