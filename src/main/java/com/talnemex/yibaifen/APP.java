/*
 * Application singleton that, when the process starts, opens the database session and imports the
 * question bank if its table is empty. It exposes itself and the session through static getters.
 * Screens such as the school list add themselves to a duplicate-free list when created, and
 * BaseActivity removes them when destroyed.
 */
package com.talnemex.yibaifen;

import android.app.Activity;
import android.app.Application;

import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.DaoSession;
import com.talnemex.yibaifen.utils.GenDBUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口：持有数据库会话与打开的页面，首次运行时从 assets 导入题库
 */
public class APP extends Application {

    private static APP mInstance;

    private static DaoSession mDaoSession;

    private final List<Activity> mActivities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mDaoSession = GenDBUtil.setupDatabase(this);
        // 题库未导入时导入
        if (TikuDao.queryTotalCount() == 0) {
            GenDBUtil.initDb(this);
        }
    }

    public static APP getInstance() {
        return mInstance;
    }

    /**
     * Returns null until onCreate has assigned the session.
     */
    public static DaoSession getDaoInstance() {
        return mDaoSession;
    }

    public void addActivity(Activity activity) {
        // The contains check stops an activity from being listed twice when it registers again.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }
}
