// Stand-in for the unserved FlycoRoundView library: paints a view's rounded background and stroke.
package com.flyco.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The fill starts as the view's android:background colour (if it is a plain colour); the stroke
 * is 1dp wide and transparent until setStrokeColor. Changes show after update().
 */
public class RoundViewDelegate {

    private final View mView;
    private final float mCornerRadius;
    private final int mStrokeWidth;
    private int mBackgroundColor;
    private int mStrokeColor;

    public RoundViewDelegate(View view, float cornerRadiusDp) {
        mView = view;
        float density = view.getResources().getDisplayMetrics().density;
        mCornerRadius = cornerRadiusDp * density;
        mStrokeWidth = Math.max(1, (int) (density + 0.5f));
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mBackgroundColor = ((ColorDrawable) background).getColor();
        }
        update();
    }

    public void setBackgroundColor(int color) {
        // Unlike the library, which repaints at once, this stub shows the change only after
        // update().
        mBackgroundColor = color;
    }

    public RoundViewDelegate setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public void update() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mBackgroundColor);
        // GradientDrawable limits the radius to half the shorter side.
        drawable.setCornerRadius(mCornerRadius);
        drawable.setStroke(mStrokeWidth, mStrokeColor);
        mView.setBackground(drawable);
    }
}
