/*
 * Runs work either on a new background thread or on the main thread after a delay, through one
 * shared Handler on the main looper.
 */
package com.talnemex.yibaifen.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 功能描述：线程工具类
 */
public class ThreadUtil {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 在子线程中执行
     */
    public static void runInThread(Runnable task) {
        new Thread(task).start();
    }

    /**
     * 延迟 delayMs 毫秒后在主线程中执行
     */
    public static void runInUIThread(Runnable task, long delayMs) {
        sHandler.postDelayed(task, delayMs);
    }
}
