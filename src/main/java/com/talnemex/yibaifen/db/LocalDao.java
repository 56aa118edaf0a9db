/*
 * Thin static wrapper around the greenDAO LocalInfo table; the other DAOs read the row with id 1
 * to get the user's selected city.
 */
package com.talnemex.yibaifen.db;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.LocalInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class LocalDao {

    public static void insertLocal(LocalInfo bean) {
        APP.getDaoInstance().getLocalInfoDao().insertOrReplace(bean);
    }

    public static void deleteLocal(LocalInfo bean) {
        APP.getDaoInstance().getLocalInfoDao().delete(bean);
    }

    public static void updateLocal(LocalInfo users) {
        APP.getDaoInstance().getLocalInfoDao().update(users);
    }

    public static void deleteAll() {
        APP.getDaoInstance().getLocalInfoDao().deleteAll();
    }

    /**
     * Returns the matching row, or null when no row has that id, so callers that read fields from
     * it need that row to exist.
     */
    public static LocalInfo queryById(Long id) {
        QueryBuilder<LocalInfo> qb = APP.getDaoInstance().getLocalInfoDao().queryBuilder();
        qb.where(LocalInfoDao.Properties.Id.eq(id));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

}
