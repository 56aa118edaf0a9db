/*
 * Keeps per-phone settings in the private preferences file yibaifen_user. Each key is a fixed
 * prefix followed by the phone number, so several accounts on one device keep separate values.
 * Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.talnemex.yibaifen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能描述：按手机号保存的本地设置（VIP免费体验剩余秒数、是否首次登录）
 */
public class SharedPreUtil {

    private static final String PREF_NAME = "yibaifen_user";
    /**
     * This is only the prefix; the phone is appended to it, so phone 13800000001 gives the key
     * user_seconds_13800000001.
     */
    private static final String KEY_SECONDS = "user_seconds_";
    private static final String KEY_FIRST_LOGIN = "first_login_";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 剩余免费体验秒数，未保存过时为 0
     * (a long in the preferences "yibaifen_user" under "user_seconds_" + phone)
     */
    public static long getUserSeconds(Context context, String phone) {
        return getPreferences(context).getLong(KEY_SECONDS + phone, 0);
    }

    public static void setUserSeconds(Context context, String phone, long seconds) {
        getPreferences(context).edit().putLong(KEY_SECONDS + phone, seconds).apply();
    }

    /**
     * 是否保存过剩余秒数（首次体验时从服务端的 free_vip_minutes 开始计）
     */
    public static boolean hasUserSeconds(Context context, String phone) {
        // contains tells a value that was never saved apart from a saved 0. getUserSeconds cannot
        // do this, because both cases read as 0.
        return getPreferences(context).contains(KEY_SECONDS + phone);
    }

    /**
     * 未保存过时为 true
     */
    public static boolean getFistLogin(Context context, String phone) {
        return getPreferences(context).getBoolean(KEY_FIRST_LOGIN + phone, true);
    }

    public static void setFistLogin(Context context, String phone, boolean isFirst) {
        getPreferences(context).edit().putBoolean(KEY_FIRST_LOGIN + phone, isFirst).apply();
    }
}
