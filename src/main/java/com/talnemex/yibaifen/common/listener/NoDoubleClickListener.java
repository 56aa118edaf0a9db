/*
 * Wraps View clicks so onNoDoubleClick runs only when more than MIN_CLICK_DELAY_TIME ms have
 * passed since the last accepted click of this instance.
 */
package com.talnemex.yibaifen.common.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 去除重复快速点击，设置默认被点击时间间隔1000毫秒
 */

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks leave lastClickTime unchanged: clicks at 0, 600 and 1001 ms run the
        // first and third, while one exactly 1000 ms later would be dropped.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
