/*
 * Converts dp to pixels using the context's screen density.
 */
package com.talnemex.yibaifen.utils;

import android.content.Context;

/**
 * 功能描述：尺寸转换
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest, e.g. 10dp at density
        // 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
