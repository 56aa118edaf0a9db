/*
 * Writes error, debug and info messages to the Android log, all under the one tag "yibaifen".
 */
package com.talnemex.yibaifen.common;

import android.util.Log;

/**
 * 功能描述：日志工具类
 */
public class MLog {

    private static final String TAG = "yibaifen";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
