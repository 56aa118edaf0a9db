// Stand-in for the unserved szysky SImageView library: a round image view that loads a picture URL.
package com.szysky.customize.siv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * Shows the first of the given URLs (loaded with Glide) or the given drawable, clipped to a
 * circle.
 */
public class SImageView extends ImageView {

    private final Path mClipPath = new Path();
    private int mErrPicResId;
    private int mLoadingResId;

    public SImageView(Context context) {
        this(context, null);
    }

    public SImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public SImageView setErrPicResID(int resId) {
        mErrPicResId = resId;
        return this;
    }

    public SImageView setLoadingResID(int resId) {
        mLoadingResId = resId;
        return this;
    }

    public void setImageUrls(String... urls) {
        if (urls == null || urls.length == 0) {
            return;
        }
        // Only the first URL is shown here, while the library combines several images into one
        // group picture.
        DrawableRequestBuilder<String> request = Glide.with(getContext()).load(urls[0]).centerCrop().dontAnimate();
        if (mLoadingResId != 0) {
            request = request.placeholder(mLoadingResId);
        }
        if (mErrPicResId != 0) {
            request = request.error(mErrPicResId);
        }
        request.into(this);
    }

    public void setIdRes(int... resIds) {
        // A pending URL load would otherwise replace the drawable in a recycled row.
        Glide.clear(this);
        if (resIds != null && resIds.length > 0) {
            setImageResource(resIds[0]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
