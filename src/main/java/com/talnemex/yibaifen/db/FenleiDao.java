/*
 * Static helpers that store and look up exercise categories (TExerciseCategory) through the
 * greenDAO session from APP.getDaoInstance(). The list lookups filter by storehouse id and
 * City_id, and all but queryByTikuId also by User_or_vip (0 or 1); the city-aware ones compare
 * City_id with user_select_city_id from the LocalInfo row with id 1, read through LocalDao. The
 * per-tiku count and delete first ask TikuDao for the child storehouses of a parent and then match
 * categories belonging to the first two of them. List results are sorted by Sequence ascending,
 * and single-row lookups return null when nothing matches.
 */
package com.talnemex.yibaifen.db;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.common.MLog;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExerciseCategory;
import com.talnemex.yibaifen.model.TExerciseCategoryDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 做题分类表
 */

public class FenleiDao {

    /**
     * insertOrReplace overwrites any existing row with the same primary key, so this also serves
     * to refresh a category already stored.
     */
    public static void insertExamination(TExerciseCategory bean) {
        MLog.e("TExerciseCategory-------------insertExamination");
        APP.getDaoInstance().getTExerciseCategoryDao().insertOrReplace(bean);
    }

    public static void deleteExamination(TExerciseCategory bean) {
        APP.getDaoInstance().getTExerciseCategoryDao().delete(bean);
    }

    /**
     * Copies the listed fields from bean onto users and then updates the row keyed by users' id,
     * so users must be an entity already stored; id and City_id are not among the copied fields
     * and keep their old values.
     */
    public static void updateExamination(TExerciseCategory users, TExerciseCategory bean) {
        users.setPass_exam(bean.getPass_exam());
        users.setAdded_id(bean.getAdded_id());
        users.setCreate_time(bean.getCreate_time());
        users.setExam_storehouse_id(bean.getExam_storehouse_id());
        users.setExercise_type(bean.getExercise_type());
        users.setModify_id(bean.getModify_id());
        users.setName(bean.getName());
        users.setProvince_id(bean.getProvince_id());
        users.setSequence(bean.getSequence());
        users.setStatus(bean.getStatus());
        users.setUpdate_time(bean.getUpdate_time());
        users.setUser_or_vip(bean.getUser_or_vip());
        users.setVideo_path(bean.getVideo_path());
        users.setVip_experience_on(bean.getVip_experience_on());


        APP.getDaoInstance().getTExerciseCategoryDao().update(users);
    }

    public static List<TExerciseCategory> queryAll() {
        return APP.getDaoInstance().getTExerciseCategoryDao().loadAll();
    }

    public static void deleteAll() {
        APP.getDaoInstance().getTExerciseCategoryDao().deleteAll();
    }

    /**
     * The guard only checks that the storehouse table is not empty; tikuId itself must parse as a
     * long and have at least two child storehouses, because queryByParentId returns null when
     * there are none and get(1) throws when there is only one.
     */
    public static void deleteAllByTiku(String tikuId) {
        if (TikuDao.queryTotalCount() > 0) {
            // 删除该题库下前两个子题库对应的所有分类
            long classId = TikuDao.queryByParentId(Long.valueOf(tikuId)).get(0).getId();
            long otherclassId = TikuDao.queryByParentId(Long.valueOf(tikuId)).get(1).getId();

            // Runs a single SQL delete for categories in either child storehouse; entities already
            // loaded into the session's identity scope stay in memory, as the method name states.
            APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder().whereOr(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(classId),
                    TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(otherclassId)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public static long queryTotalCount() {
        return APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder().count();
    }

    /**
     * Counts categories in the first two child storehouses of tikuId, with the same two-child
     * requirement as deleteAllByTiku; returns 0 only when the storehouse table is empty.
     */
    public static long queryByTikuCount(String tikuId) {
        if (TikuDao.queryTotalCount() > 0) {
            long classId = TikuDao.queryByParentId(Long.valueOf(tikuId)).get(0).getId();
            long otherclassId = TikuDao.queryByParentId(Long.valueOf(tikuId)).get(1).getId();
            QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
            qb.whereOr(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(classId),
                    TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(otherclassId));
            return qb.count();
        }
        return 0;
    }

    /**
     * Unlike the other list lookups, returns null rather than an empty list when nothing matches,
     * and applies no User_or_vip filter, so it returns both member kinds.
     */
    public static List<TExerciseCategory> queryByTikuId(Long parentId) {
        // Requires a LocalInfo row with id 1, since its user_select_city_id is read without a null
        // check.
        LocalInfo localInfo = LocalDao.queryById(1L);
        QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();

        // Keeps categories that have no city set or whose City_id contains the selected city
        // between dashes; for city 34, the value "-12-34-" matches "%-34-%", but "-134-" does not.
        qb.where(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(parentId),
                qb.or(TExerciseCategoryDao.Properties.City_id.isNull(),
                        TExerciseCategoryDao.Properties.City_id.eq(""),
                        TExerciseCategoryDao.Properties.City_id.like("%-" + localInfo.getUser_select_city_id() + "-%")));
        qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);

        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        } else {
            return null;
        }
    }


    /**
     * Same city rule as queryByTikuId, limited to User_or_vip 0; returns an empty list when
     * nothing matches.
     */
    public static List<TExerciseCategory> queryByTiku(Long parentId) {
        LocalInfo localInfo = LocalDao.queryById(1L);
        QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
        qb.where(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(parentId),
                TExerciseCategoryDao.Properties.User_or_vip.eq(0),
                qb.or(TExerciseCategoryDao.Properties.City_id.isNull(),
                        TExerciseCategoryDao.Properties.City_id.eq(""),
                        TExerciseCategoryDao.Properties.City_id.like("%-" + localInfo.getUser_select_city_id() + "-%")));
        qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    // 只拿没有城市地方的
    public static List<TExerciseCategory> queryByTikuWithoutDiFang(Long parentId) {
        LocalDao.queryById(1L);
        // Only categories with no City_id at all (null or empty string) are kept, so the selected
        // city plays no part in the result.
        QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
        qb.where(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(parentId),
                TExerciseCategoryDao.Properties.User_or_vip.eq(0),
                qb.or(TExerciseCategoryDao.Properties.City_id.isNull(),
                        TExerciseCategoryDao.Properties.City_id.eq("")));
        qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Same as queryByTikuWithoutDiFang, but for categories with User_or_vip 1.
     */
    public static List<TExerciseCategory> queryByTikuVipWithoutDiFang(Long parentId) {
        LocalDao.queryById(1L);
        QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
        qb.where(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(parentId),
                TExerciseCategoryDao.Properties.User_or_vip.eq(1),
                qb.or(TExerciseCategoryDao.Properties.City_id.isNull(),
                        TExerciseCategoryDao.Properties.City_id.eq("")));
        qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }


    /**
     * Same city rule as queryByTiku, but for categories with User_or_vip 1.
     */
    public static List<TExerciseCategory> queryByTikuVip(Long parentId) {
        LocalInfo localInfo = LocalDao.queryById(1L);
        QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
        qb.where(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(parentId),
                TExerciseCategoryDao.Properties.User_or_vip.eq(1),
                qb.or(TExerciseCategoryDao.Properties.City_id.isNull(),
                        TExerciseCategoryDao.Properties.City_id.eq(""),
                        TExerciseCategoryDao.Properties.City_id.like("%-" + localInfo.getUser_select_city_id() + "-%")));
        qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Returns only categories tied to the selected city: rows with a null or empty City_id fail
     * the LIKE pattern, the reverse of queryByTikuWithoutDiFang.
     */
    public static List<TExerciseCategory> queryByTikuDF(Long parentId) {
        LocalInfo localInfo = LocalDao.queryById(1L);
        QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
        qb.where(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(parentId),
                TExerciseCategoryDao.Properties.User_or_vip.eq(0),
                TExerciseCategoryDao.Properties.City_id.like("%-" + localInfo.getUser_select_city_id() + "-%"));
        qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * The User_or_vip 1 counterpart of queryByTikuDF.
     */
    public static List<TExerciseCategory> queryByTikuDFVip(Long parentId) {
        LocalInfo localInfo = LocalDao.queryById(1L);
        QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
        qb.where(TExerciseCategoryDao.Properties.Exam_storehouse_id.eq(parentId),
                TExerciseCategoryDao.Properties.User_or_vip.eq(1),
                TExerciseCategoryDao.Properties.City_id.like("%-" + localInfo.getUser_select_city_id() + "-%"));
        qb.orderAsc(TExerciseCategoryDao.Properties.Sequence);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * id must be a decimal number, because Long.valueOf throws NumberFormatException otherwise.
     */
    public static TExerciseCategory queryById(String id) {
        QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
        qb.where(TExerciseCategoryDao.Properties.Id.eq(Long.valueOf(id)));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    /**
     * Sorts every category by Update_time descending and keeps the first row, giving the most
     * recently updated one, or null when the table is empty.
     */
    public static TExerciseCategory queryNewest() {
        QueryBuilder<TExerciseCategory> qb = APP.getDaoInstance().getTExerciseCategoryDao().queryBuilder();
        qb.orderDesc(TExerciseCategoryDao.Properties.Update_time);
        qb.limit(1);

        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }


}
