package com.talnemex.yibaifen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 高德地图导航
 */
public class AMapUtil {

    /**
     * 根据应用的数据目录判断是否安装了该应用
     */
    public static boolean isInstallByRead(String packageName) {
        // True only if that directory is visible to this app; no package manager query is made.
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 交给高德地图导航到 lat/lon
     *
     * @param sourceApplication 来源应用名
     * @param poiname           目的地名称，可为null
     * @param dev               是否偏移（0：lat/lon是高德坐标 1：需要国测加密）
     * @param style             导航方式
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat,
                                        String lon, String dev, String style) {
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=").append(sourceApplication);
        if (poiname != null) {
            uri.append("&poiname=").append(Uri.encode(poiname));
        }
        // Only poiname is encoded; the other arguments go in as given, so they must already be
        // valid in a URI query.
        uri.append("&lat=").append(lat).append("&lon=").append(lon).append("&dev=").append(dev).append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // Targets only that package; if it is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
