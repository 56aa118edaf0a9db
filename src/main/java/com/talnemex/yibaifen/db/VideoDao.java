/*
 * Static pass-through helpers for the greenDAO TVideo table. Each call goes to the session from
 * APP.getDaoInstance() with no filtering.
 */
package com.talnemex.yibaifen.db;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.model.TVideo;

import java.util.List;

/**
 * 视频
 */

public class VideoDao {

    public static void insertVideo(TVideo bean) {
        APP.getDaoInstance().getTVideoDao().insertOrReplace(bean);
    }

    public static void deleteVideo(TVideo bean) {
        APP.getDaoInstance().getTVideoDao().delete(bean);
    }

    /**
     * Updates the row matching users' primary key, so the entity must already be stored.
     */
    public static void updateVideo(TVideo users) {
        APP.getDaoInstance().getTVideoDao().update(users);
    }

    public static List<TVideo> queryAll() {
        return APP.getDaoInstance().getTVideoDao().loadAll();
    }

    public static void deleteAll() {
        APP.getDaoInstance().getTVideoDao().deleteAll();
    }

    public static long queryCount() {
        return APP.getDaoInstance().getTVideoDao().count();
    }

}
