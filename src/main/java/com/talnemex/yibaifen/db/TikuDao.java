/*
 * Static helpers for exam storehouses (TExamStorehouse), which form a tree through Parent_id; rows
 * with a null Parent_id are the roots. All access goes through the greenDAO session from
 * APP.getDaoInstance(). FenleiDao uses queryByParentId(Long) and queryTotalCount to find the child
 * storehouses whose categories it counts or deletes.
 */
package com.talnemex.yibaifen.db;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExamStorehouseDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 题库
 */

public class TikuDao {

    public static void insertExamStorehouse(TExamStorehouse bean) {
        APP.getDaoInstance().getTExamStorehouseDao().insertOrReplace(bean);
    }

    public static void deleteExamination(TExamStorehouse bean) {
        APP.getDaoInstance().getTExamStorehouseDao().delete(bean);
    }

    /**
     * Copies the listed fields from bean onto users, the stored entity, and then updates the row
     * keyed by users' id; the id itself is not copied.
     */
    public static void updateExamination(TExamStorehouse users, TExamStorehouse bean) {
        users.setEn(bean.getEn());
        users.setCreate_time(bean.getCreate_time());
        users.setIcon(bean.getIcon());
        users.setLevel(bean.getLevel());
        users.setName(bean.getName());
        users.setParent_id(bean.getParent_id());
        users.setSequence(bean.getSequence());
        users.setStatus(bean.getStatus());
        users.setUpdate_time(bean.getUpdate_time());

        APP.getDaoInstance().getTExamStorehouseDao().update(users);
    }

    public static List<TExamStorehouse> queryAll() {
        return APP.getDaoInstance().getTExamStorehouseDao().loadAll();
    }

    public static long queryTotalCount() {
        return APP.getDaoInstance().getTExamStorehouseDao().queryBuilder().count();
    }

    public static void deleteAll() {
        APP.getDaoInstance().getTExamStorehouseDao().deleteAll();
    }


    /**
     * Returns the root storehouses, those whose Parent_id is null, or null rather than an empty
     * list when there are none.
     */
    public static List<TExamStorehouse> queryByParentId() {
        QueryBuilder<TExamStorehouse> qb = APP.getDaoInstance().getTExamStorehouseDao().queryBuilder();
        qb.where(TExamStorehouseDao.Properties.Parent_id.isNull());


        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        } else {
            return null;
        }
    }

    /**
     * Returns the direct children of parentId in database order, or null when it has none;
     * FenleiDao relies on the order of the first two entries.
     */
    public static List<TExamStorehouse> queryByParentId(Long parentId) {
        QueryBuilder<TExamStorehouse> qb = APP.getDaoInstance().getTExamStorehouseDao().queryBuilder();
        qb.where(TExamStorehouseDao.Properties.Parent_id.eq(parentId));


        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        } else {
            return null;
        }
    }

    public static TExamStorehouse queryById(Long id) {
        QueryBuilder<TExamStorehouse> qb = APP.getDaoInstance().getTExamStorehouseDao().queryBuilder();
        qb.where(TExamStorehouseDao.Properties.Id.eq(id));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    /**
     * Most recently updated storehouse, found by sorting on Update_time descending with a limit of
     * 1; null when the table is empty.
     */
    public static TExamStorehouse queryNewest() {
        QueryBuilder<TExamStorehouse> qb = APP.getDaoInstance().getTExamStorehouseDao().queryBuilder();
        qb.orderDesc(TExamStorehouseDao.Properties.Update_time);
        qb.limit(1);

        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }


}
