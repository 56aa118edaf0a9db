/*
 * Holds a single shared Gson instance that the JSON import reuses.
 */
package com.talnemex.yibaifen.utils;

import com.google.gson.Gson;

/**
 * 功能描述：Gson
 *
 */
public class GsonUtil {
    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

}
