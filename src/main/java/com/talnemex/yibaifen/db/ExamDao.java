/*
 * Reads and writes exam question rows (TExamination) in the local greenDAO database reached
 * through APP.getDaoInstance(); all methods are static and the class keeps no state of its own.
 * Thin wrappers pass single rows and batches straight to the generated DAO, while the query
 * methods build a QueryBuilder over storehouse ids, category id lists taken from FenleiDao and
 * TikuDao, and the row flags Status, Normal, Vip, Is_answer, Errored and Collected. Mock exams are
 * built in layers: query_kemu1, query_kemu4, query_zige and query_huifu (with Vip and Not forms)
 * ask the per-type random pickers queryPanduan, queryDanxuan and queryDuoxuan for fixed counts,
 * optionally seeded first by the query_difang pickers. The Not pickers prefer rows whose Is_answer
 * is null and top up with answered rows when too few remain. The clear methods load flagged rows,
 * reset one flag on each object and write it back through insertExamination.
 */
package com.talnemex.yibaifen.db;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.common.MLog;
import com.talnemex.yibaifen.model.LocalInfo;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.model.TExaminationDao;
import com.talnemex.yibaifen.model.TExerciseCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Has no fields; every method opens its own QueryBuilder from the shared DaoSession, so calls
 * influence one another only through the rows they read and write.
 */
public class ExamDao {
    /**
     * 插入一条数据
     *
     * @param item
     */
    public static void insertExamination(TExamination item) {
        // insertOrReplace overwrites any stored row with the same primary key, so every field of
        // item, including the Errored and Collected flags, is what ends up stored; the clear
        // methods depend on this to persist a reset flag.
        APP.getDaoInstance().getTExaminationDao().insertOrReplace(item);
    }

    /**
     * 批量插入实体类
     *
     * @param list
     */
    public static void insertBatchExamination(List<TExamination> list) {
        // The whole list is written inside one database transaction, so a large batch costs one
        // commit instead of one per row; rows whose keys already exist are replaced just as in
        // insertExamination.
        APP.getDaoInstance().getTExaminationDao().insertOrReplaceInTx(list);
    }

    /**
     * 删除一条数据
     *
     * @param item
     */
    public static void deleteExamination(TExamination item) {
        // Deletion is by the key held in item, so item must carry the key of a stored row for
        // anything to be removed.
        APP.getDaoInstance().getTExaminationDao().delete(item);
    }

    public static void deleteById(long id) {
        // Removes the row whose primary key equals id; an id with no stored row deletes nothing.
        APP.getDaoInstance().getTExaminationDao().deleteByKey(id);
    }

    /**
     * 修改
     * @param oldItem
     * @param newItem
     */
    public static void updateExamination(TExamination oldItem, TExamination newItem) {
        // Copies answer texts, answer keys, right-answer fields, analysis, ids, sequence numbers,
        // media paths and timestamps from newItem onto oldItem before storing it. Errored,
        // Collected, Errored_vip, Collected_vip, Is_answer and Second_exam_storehouse_id are not
        // among the copied fields, so oldItem keeps its own values for them.
        oldItem.setAn1(newItem.getAn1());
        oldItem.setAn2(newItem.getAn2());
        oldItem.setAn3(newItem.getAn3());
        oldItem.setAn4(newItem.getAn4());
        oldItem.setAn5(newItem.getAn5());
        oldItem.setAn6(newItem.getAn6());
        oldItem.setAn7(newItem.getAn7());
        oldItem.setAn1_key(newItem.getAn1_key());
        oldItem.setAn2_key(newItem.getAn2_key());
        oldItem.setAn3_key(newItem.getAn3_key());
        oldItem.setAn4_key(newItem.getAn4_key());
        oldItem.setAn5_key(newItem.getAn5_key());
        oldItem.setAn6_key(newItem.getAn6_key());
        oldItem.setAn7_key(newItem.getAn7_key());
        oldItem.setAn1_right(newItem.getAn1_right());
        oldItem.setAn2_right(newItem.getAn2_right());
        oldItem.setAn3_right(newItem.getAn3_right());
        oldItem.setAn4_right(newItem.getAn4_right());
        oldItem.setAn5_right(newItem.getAn5_right());
        oldItem.setAn6_right(newItem.getAn6_right());
        oldItem.setAn7_right(newItem.getAn7_right());
        oldItem.setAnalysis(newItem.getAnalysis());
        oldItem.setAdded_id(newItem.getAdded_id());
        oldItem.setAnswer_category_id(newItem.getAnswer_category_id());
        oldItem.setBase_exercise_id(newItem.getBase_exercise_id());
        oldItem.setBase_exercise_seq(newItem.getBase_exercise_seq());
        oldItem.setBase_exercise_vip_id(newItem.getBase_exercise_vip_id());
        oldItem.setBase_exercise_vip_seq(newItem.getBase_exercise_vip_seq());
        oldItem.setChapter_category_id(newItem.getChapter_category_id());
        oldItem.setChapter_category_name(newItem.getChapter_category_name());
        oldItem.setCode(newItem.getCode());
        oldItem.setContent(newItem.getContent());
        oldItem.setContent_category_id(newItem.getContent_category_id());
        oldItem.setCreate_time(newItem.getCreate_time());
        oldItem.setUpdate_time(newItem.getUpdate_time());
        oldItem.setDifficult_category_id(newItem.getDifficult_category_id());
        oldItem.setExam_category_id(newItem.getExam_category_id());
        oldItem.setExam_category_name(newItem.getExam_category_name());
        oldItem.setIntensify_exercise_id(newItem.getIntensify_exercise_id());
        oldItem.setIntensify_exercise_seq(newItem.getIntensify_exercise_seq());
        oldItem.setIntensify_exercise_vip_id(newItem.getIntensify_exercise_vip_id());
        oldItem.setIntensify_exercise_vip_seq(newItem.getIntensify_exercise_vip_seq());
        oldItem.setKeywords(newItem.getKeywords());
        oldItem.setModify_count(newItem.getModify_count());
        oldItem.setModify_id(newItem.getModify_id());
        oldItem.setModify_time(newItem.getModify_time());
        oldItem.setNormal(newItem.getNormal());
        oldItem.setPoints_category_id(newItem.getPoints_category_id());
        oldItem.setPrompt_img(newItem.getPrompt_img());
        oldItem.setProvince_id(newItem.getProvince_id());
        oldItem.setRight_count(newItem.getRight_count());
        oldItem.setSequence(newItem.getSequence());
        oldItem.setShow_img(newItem.getShow_img());
        oldItem.setStatus(newItem.getStatus());
        oldItem.setThird_exam_storehouse_id(newItem.getThird_exam_storehouse_id());
        oldItem.setVideo_path(newItem.getVideo_path());
        oldItem.setVip(newItem.getVip());
        oldItem.setVip_sequence(newItem.getVip_sequence());
        oldItem.setVoice_path(newItem.getVoice_path());
        // update writes by the key of oldItem, so oldItem must be an object already stored with
        // its key set; newItem is only read and never written to the database.
        APP.getDaoInstance().getTExaminationDao().update(oldItem);
    }

    /**
     * 查询
     *
     * @return
     */
    public static List<TExamination> queryAll() {
        // Loads every stored question with no filter and no ordering, so the list can be as large
        // as the whole table.
        return APP.getDaoInstance().getTExaminationDao().loadAll();
    }

    public static void deleteAll() {
        // Empties the table for every storehouse at once; deleteAllByTiku removes only one
        // storehouse's rows.
        APP.getDaoInstance().getTExaminationDao().deleteAll();
    }

    public static void deleteAllByTiku(String id) {
        // The raw QueryBuilder is used here because the query is only turned into a delete and
        // never returns entities.
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Rows are matched on Second_exam_storehouse_id, the storehouse id one level above the
        // Third_exam_storehouse_id most queries here filter on. Executing without detaching means
        // entity objects already loaded stay in the DAO's identity scope after their rows are
        // deleted.
        qb.where(TExaminationDao.Properties.Second_exam_storehouse_id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static List<TExamination> queryById(long id) {
        try {
            QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
            // Any exception makes the method return null instead of an empty list, so callers have
            // to handle both null and an empty result.
            qb.where(TExaminationDao.Properties.Id.eq(id));
            List<TExamination> list = qb.list();
            return list;
        } catch (Exception e) {
            return null;

        }
    }

    public static List<TExamination> queryByIdAndThirdId(long id, long thirdId) {
        try {
            QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
            // Both conditions must hold, so a question whose id exists but belongs to a different
            // third-level storehouse yields an empty list.
            qb.where(TExaminationDao.Properties.Id.eq(id), TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId));
            List<TExamination> list = qb.list();
            return list;
        } catch (Exception e) {
            return null;

        }
    }

    public static List<TExamination> queryByThirdId(String id) {
        try {
            QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
            // id is a String compared against the Third_exam_storehouse_id column; the numeric
            // overloads elsewhere pass a long for the same column.
            qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(id));
            List<TExamination> list = qb.list();
            return list;
        } catch (Exception e) {
            return null;

        }
    }

    public static long queryCountById(long id) {
        try {
            QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
            // COUNT is run instead of loading rows; an exception gives 0, which callers cannot
            // tell apart from no match.
            qb.where(TExaminationDao.Properties.Id.eq(id));
            long count = qb.count();
            return count;
        } catch (Exception e) {
            return 0;

        }
    }

    public static long queryKemu1Count(long tiku) {
        try {
            // Only the first child storehouse returned by TikuDao.queryByParentId is counted. If
            // tiku has no children, get(0) throws and the catch returns 0.
            List<TExamStorehouse> tikus = TikuDao.queryByParentId(tiku);
            long id = tikus.get(0).getId();
            QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
            // Counts rows of that child with Status 0 and Normal 1; queryKemu4Count applies no
            // Normal condition.
            qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(id),
                    TExaminationDao.Properties.Status.eq(0),
                    TExaminationDao.Properties.Normal.eq(1));
            long count = qb.count();
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    public static long queryKemu4Count(long tiku) {
        try {
            List<TExamStorehouse> tikus = TikuDao.queryByParentId(tiku);
            // Takes the second child of tiku; a parent with fewer than two children throws
            // IndexOutOfBoundsException, which the catch turns into 0.
            long id = tikus.get(1).getId();
            QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
            qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(id),
                    TExaminationDao.Properties.Status.eq(0));
            long count = qb.count();
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    public static List<TExamination> queryByJichuId(String categoryId) {
        // Selects Status 0 questions whose Base_exercise_id equals categoryId, in random order.
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Base_exercise_id.eq(categoryId),
                TExaminationDao.Properties.Status.eq(0));
        qb.orderRaw("random()");
        // Each qb.list() call runs the query again, so the list returned comes from its own
        // execution and its random() order differs from the one whose size was checked.
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        // An empty, modifiable ArrayList is returned when nothing matches, so callers may add to
        // or iterate the result without a null check.
        return new ArrayList<>();
    }

    public static List<TExamination> queryByJichuIdNot(String categoryId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Base_exercise_id.eq(categoryId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull());
        qb.orderRaw("random()");
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public static List<TExamination> queryByVipJichuId(String categoryId) {
        // Same selection as queryByJichuId but over the VIP category column Base_exercise_vip_id.
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Base_exercise_vip_id.eq(categoryId),
                TExaminationDao.Properties.Status.eq(0));
        // VIP base practice comes back in ascending Base_exercise_vip_seq rather than random
        // order, so the sequence shown stays stable between calls.
        qb.orderAsc(TExaminationDao.Properties.Base_exercise_vip_seq);
        // qb.count() runs a separate COUNT query only for the log line; the result does not affect
        // what is returned.
        MLog.e("dddd queryByVipJichuId " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        // Returns null when nothing matches, unlike the non-VIP pickers that return an empty list,
        // so callers must check for null.
        return null;
    }

    public static List<TExamination> queryByJichuDifang() {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // The raw SQL keeps rows whose BASE_EXERCISE_ID is the _id of a TEXERCISE_CATEGORY row
        // whose CITY_ID contains the selected city wrapped in dashes. LocalDao.queryById(1L)
        // supplies that city; if it returns null, getUser_select_city_id throws
        // NullPointerException.
        qb.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_ID IN (SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE ?)",
                        "%-" + LocalDao.queryById(1L).getUser_select_city_id() + "-%"));
        // The local-category rows come back shuffled by SQLite's random(); an empty match gives
        // null.
        qb.orderRaw("random()");
        MLog.e("dddd JichuDifang = " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return null;
    }

    public static List<TExamination> queryByVipJichuDifang() {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Same city subquery as queryByJichuDifang but applied to BASE_EXERCISE_VIP_ID, the
        // category column used for VIP rows.
        qb.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_VIP_ID IN (SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE ?)",
                        "%-" + LocalDao.queryById(1L).getUser_select_city_id() + "-%"));
        // Ordered by Base_exercise_vip_seq ascending, so repeated calls return the same order;
        // queryByVipJichuDifangRandom is the shuffled form.
        qb.orderAsc(TExaminationDao.Properties.Base_exercise_vip_seq);
        MLog.e("dddd VipJichuDifang = " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return null;
    }

    public static List<TExamination> queryByVipJichuDifangRandom() {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_VIP_ID IN (SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE ?)",
                        "%-" + LocalDao.queryById(1L).getUser_select_city_id() + "-%"));
        // Identical filter to queryByVipJichuDifang; only the ordering differs, random() instead
        // of the VIP sequence column.
        qb.orderRaw("random()");
        MLog.e("dddd VipJichuDifang = " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return null;
    }

    public static List<TExamination> queryByVipJichuIdRandom(String categoryId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Same filter as queryByVipJichuId, returned in random order; empty results give null.
        qb.where(TExaminationDao.Properties.Base_exercise_vip_id.eq(categoryId),
                TExaminationDao.Properties.Status.eq(0));
        qb.orderRaw("random()");
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return null;
    }

    public static List<TExamination> queryByQianghuaId(String categoryId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Intensify_exercise_id selects the questions filed under categoryId as intensive
        // practice; rows with Status other than 0 are skipped.
        qb.where(TExaminationDao.Properties.Intensify_exercise_id.eq(categoryId),
                TExaminationDao.Properties.Status.eq(0));
        qb.orderRaw("random()");
        // Random order, and an empty ArrayList rather than null when nothing matches, like
        // queryByJichuId.
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public static List<TExamination> queryByQianghuaIdNot(String categoryId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Intensify_exercise_id.eq(categoryId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull());
        qb.orderRaw("random()");
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public static List<TExamination> queryByQianghuaDifang() {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // The city subquery here matches on BASE_EXERCISE_ID, the same column queryByJichuDifang
        // uses, so both methods draw from the same pool of rows, each in its own random order.
        qb.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_ID IN (SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE ?)",
                        "%-" + LocalDao.queryById(1L).getUser_select_city_id() + "-%"));
        qb.orderRaw("random()");
        MLog.e("dddd QianghuaDifang = " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return null;
    }

    public static List<TExamination> queryByVipQianghuaId(String categoryId) {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Selects VIP intensive practice for one category and orders it by
        // Intensify_exercise_vip_seq ascending, giving a fixed sequence.
        qb.where(TExaminationDao.Properties.Intensify_exercise_vip_id.eq(categoryId),
                TExaminationDao.Properties.Status.eq(0));
        qb.orderAsc(TExaminationDao.Properties.Intensify_exercise_vip_seq);
        MLog.e("dddd ---------queryByVipQianghuaId = " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        // Null when nothing matches; callers must check before iterating.
        return null;
    }

    public static List<TExamination> queryByVipQianghuaDifang() {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_VIP_ID IN (SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE ?)",
                        "%-" + LocalDao.queryById(1L).getUser_select_city_id() + "-%"));
        qb.orderAsc(TExaminationDao.Properties.Intensify_exercise_vip_seq);
        MLog.e("dddd QianghuaDifang = " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return null;
    }

    public static List<TExamination> queryByVipQianghuaDifangRandom() {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Status.eq(0),
                new WhereCondition.StringCondition("BASE_EXERCISE_VIP_ID IN (SELECT _id FROM TEXERCISE_CATEGORY WHERE CITY_ID LIKE ?)",
                        "%-" + LocalDao.queryById(1L).getUser_select_city_id() + "-%"));
        // Same filter as queryByVipQianghuaDifang, but rows come back in random order.
        qb.orderRaw("random()");
        MLog.e("dddd QianghuaDifang = " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return null;
    }

    public static List<TExamination> queryByVipQianghuaIdRandom(String categoryId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Random order over Intensify_exercise_vip_id = categoryId with Status 0; null on an empty
        // result.
        qb.where(TExaminationDao.Properties.Intensify_exercise_vip_id.eq(categoryId),
                TExaminationDao.Properties.Status.eq(0));
        qb.orderRaw("random()");
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return null;
    }

    public static long queryTotalCount() {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Counts every stored row with no filter on storehouse, Status or flags.
        return qb.count();
    }

    public static long queryTotalCountByTiku(String tikuId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // tikuId is matched against Second_exam_storehouse_id, the same column deleteAllByTiku
        // uses, so this count is of the rows that method would remove.
        qb.where(TExaminationDao.Properties.Second_exam_storehouse_id.eq(tikuId));
        MLog.e("ddddd " + tikuId + "  count = " + qb.count());
        // The COUNT query runs twice, once for the log line and once for the returned value.
        return qb.count();
    }

    public static long queryDoCount() {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Counts rows with a non-null Is_answer across the whole table, whatever storehouse they
        // belong to.
        qb.where(TExaminationDao.Properties.Is_answer.isNotNull());
        return qb.count();
    }

    public static long queryNotdoCount() {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Counts across the whole table the rows with no answer recorded; this plus queryDoCount
        // equals queryTotalCount.
        qb.where(TExaminationDao.Properties.Is_answer.isNull());
        return qb.count();
    }

    /**
     * Picks up to count rows with Exam_category_id 2 from storehouse tikuId, in random order.
     * Categories come from FenleiDao.queryByTiku when difang is true and from
     * queryByTikuWithoutDiFang otherwise, and a row qualifies if its base or intensive category is
     * in that set. done narrows by answer state: true keeps answered rows, false unanswered ones,
     * null applies no answer filter.
     */
    public static List<TExamination> queryPanduan(int count, Long tikuId, boolean difang, Boolean done) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTiku(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Conditions passed together to where are joined with AND, so a row must satisfy every
        // entry, including the OR group at the end.
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                done != null ? (done ? TExaminationDao.Properties.Is_answer.isNotNull()
                        : TExaminationDao.Properties.Is_answer.isNull()) : TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds))
        );
        qb.distinct();
        qb.orderRaw("random()");
        // limit caps the rows loaded at count; if fewer rows match, the list is shorter than count
        // and no error occurs.
        qb.limit(count);
        MLog.e("dddd queryPanduan = " + qb.count());
        // An empty match yields a new empty ArrayList, so callers can addAll the result directly.
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Like queryPanduan but with Is_answer IS NULL, so unanswered rows are picked first; when they
     * run short, answered rows fill the gap.
     */
    public static List<TExamination> queryPanduanNot(int count, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTiku(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds))
        );
        // Unanswered rows are shuffled and capped at count before the shortfall is worked out
        // below.
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            // currCount can only be at most count because of the limit, so the first branch runs
            // only when exactly count unanswered rows were found.
            int currCount = qb.list().size();
            if (currCount >= count) {
                return qb.list();
            } else {
                List<TExamination> rsList = new ArrayList<>();
                rsList.addAll(qb.list());
                // For count 40 with 25 unanswered rows, 15 more are requested from queryPanduan
                // with done true; unanswered and answered rows are disjoint, so the two parts
                // never share a row.
                rsList.addAll(queryPanduan(count - currCount, tikuId, difang, true));
                return rsList;
            }
        } else {
            // With no unanswered rows at all, the whole request is served from answered rows; the
            // result can still be shorter than count when the storehouse holds too few questions.
            return queryPanduan(count, tikuId, difang, true);
        }
    }

    /**
     * VIP form of queryPanduan: categories come from FenleiDao.queryByTikuVip or
     * queryByTikuVipWithoutDiFang, and rows are matched on the VIP category columns instead of the
     * normal ones.
     */
    public static List<TExamination> queryVipPanduan(int count, Long tikuId, boolean difang, Boolean done) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // distinct is set before where, which builder options allow; the SQL produced is the same
        // as setting it after.
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                done != null ? (done ? TExaminationDao.Properties.Is_answer.isNotNull()
                        : TExaminationDao.Properties.Is_answer.isNull()) : TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * VIP counterpart of queryPanduanNot: unanswered VIP rows first, and any shortfall topped up
     * from queryVipPanduan with done true.
     */
    public static List<TExamination> queryVipPanduanNot(int count, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            int currCount = qb.list().size();
            if (currCount >= count) {
                return qb.list();
            } else {
                List<TExamination> rsList = new ArrayList<>();
                rsList.addAll(qb.list());
                // Example: count 20 with 12 unanswered VIP rows asks queryVipPanduan for 8
                // answered ones, for at most 20 in total.
                rsList.addAll(queryVipPanduan(count - currCount, tikuId, difang, true));
                return rsList;
            }
        } else {
            return queryVipPanduan(count, tikuId, difang, true);
        }
    }

    /**
     * Same shape as queryPanduan but with Exam_category_id 1, the kind the Danxuan methods select.
     */
    public static List<TExamination> queryDanxuan(int count, Long tikuId, boolean difang, Boolean done) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTiku(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                done != null ? (done ? TExaminationDao.Properties.Is_answer.isNotNull()
                        : TExaminationDao.Properties.Is_answer.isNull()) : TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        // Returns the random, count-capped rows, or an empty ArrayList when none match.
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered rows of Exam_category_id 1 first; a shortfall is topped up with answered rows
     * from queryDanxuan.
     */
    public static List<TExamination> queryDanxuanNot(int count, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTiku(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            int currCount = qb.list().size();
            if (currCount >= count) {
                return qb.list();
            } else {
                List<TExamination> rsList = new ArrayList<>();
                rsList.addAll(qb.list());
                // Example: count 60 with 50 unanswered rows adds up to 10 answered rows, requested
                // with count - currCount = 10.
                rsList.addAll(queryDanxuan(count - currCount, tikuId, difang, true));
                return rsList;
            }
        } else {
            return queryDanxuan(count, tikuId, difang, true);
        }
    }

    /**
     * VIP form of queryDanxuan, reading categories from the VIP lookups in FenleiDao and matching
     * the VIP category columns.
     */
    public static List<TExamination> queryVipDanxuan(int count, Long tikuId, boolean difang, Boolean done) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                done != null ? (done ? TExaminationDao.Properties.Is_answer.isNotNull()
                        : TExaminationDao.Properties.Is_answer.isNull()) : TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered VIP rows of Exam_category_id 1 first, topped up from queryVipDanxuan with done
     * true.
     */
    public static List<TExamination> queryVipDanxuanNot(int count, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            int currCount = qb.list().size();
            if (currCount >= count) {
                return qb.list();
            } else {
                List<TExamination> rsList = new ArrayList<>();
                rsList.addAll(qb.list());
                rsList.addAll(queryVipDanxuan(count - currCount, tikuId, difang, true));
                return rsList;
            }
        } else {
            return queryVipDanxuan(count, tikuId, difang, true);
        }
    }

    /**
     * Same shape as queryPanduan but for Exam_category_id 3, the kind the Duoxuan methods select.
     */
    public static List<TExamination> queryDuoxuan(int count, Long tikuId, boolean difang, Boolean done) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTiku(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                done != null ? (done ? TExaminationDao.Properties.Is_answer.isNotNull()
                        : TExaminationDao.Properties.Is_answer.isNull()) : TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered rows of Exam_category_id 3 first; any shortfall comes from queryDuoxuan with done
     * true.
     */
    public static List<TExamination> queryDuoxuanNot(int count, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTiku(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            int currCount = qb.list().size();
            if (currCount >= count) {
                return qb.list();
            } else {
                List<TExamination> rsList = new ArrayList<>();
                rsList.addAll(qb.list());
                // Example: count 10 with 4 unanswered rows requests 6 answered rows, so the list
                // holds at most 10.
                rsList.addAll(queryDuoxuan(count - currCount, tikuId, difang, true));
                return rsList;
            }
        } else {
            return queryDuoxuan(count, tikuId, difang, true);
        }
    }

    /**
     * VIP form of queryDuoxuan over the VIP category columns and the VIP category lists.
     */
    public static List<TExamination> queryVipDuoxuan(int count, Long tikuId, boolean difang, Boolean done) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                done != null ? (done ? TExaminationDao.Properties.Is_answer.isNotNull()
                        : TExaminationDao.Properties.Is_answer.isNull()) : TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unanswered VIP rows of Exam_category_id 3 first, topped up from queryVipDuoxuan with done
     * true.
     */
    public static List<TExamination> queryVipDuoxuanNot(int count, Long tikuId, boolean difang) {
        List<TExerciseCategory> categoryList = null;
        if (difang) {
            categoryList = FenleiDao.queryByTikuVip(tikuId);
        } else {
            categoryList = FenleiDao.queryByTikuVipWithoutDiFang(tikuId);
        }
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(
                TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds))
        );
        qb.orderRaw("random()");
        qb.limit(count);
        if (qb.list() != null && qb.list().size() > 0) {
            int currCount = qb.list().size();
            if (currCount >= count) {
                return qb.list();
            } else {
                List<TExamination> rsList = new ArrayList<>();
                rsList.addAll(qb.list());
                rsList.addAll(queryVipDuoxuan(count - currCount, tikuId, difang, true));
                return rsList;
            }
        } else {
            return queryVipDuoxuan(count, tikuId, difang, true);
        }
    }

    /**
     * 按三级分类查询
     *
     * @param tikuId
     * @return
     */
    public static List<TExamination> query_All_kemu(Long tikuId) {
        // Concatenates base and intensive rows with no dedup, so a row whose base and intensive
        // categories both fall in the category list appears once from each half.
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(query_All_jichu(tikuId));
        tExaminationList.addAll(query_All_qianghua(tikuId));
        return tExaminationList;
    }

    /**
     * Same as query_All_kemu but limited to rows with Is_answer still null.
     */
    public static List<TExamination> query_All_kemuNot(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(query_All_jichuNot(tikuId));
        tExaminationList.addAll(query_All_qianghuaNot(tikuId));
        return tExaminationList;
    }

    public static List<TExamination> query_All_jichu(Long tikuId) {
        // FenleiDao.queryByTiku is iterated without a null check, so its result must be non-null
        // for this method to run.
        List<TExerciseCategory> cgList = FenleiDao.queryByTiku(tikuId);
        List<Long> categoryIds = new ArrayList<>();
        for (TExerciseCategory item : cgList) {
            categoryIds.add(item.getId());
        }
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Keeps Normal 1, Status 0 rows of the storehouse whose Base_exercise_id is in the
        // category list; no ordering is set, so the database's natural order applies.
        qb.where(
                TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Base_exercise_id.in(categoryIds)
        );
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public static List<TExamination> query_All_jichuNot(Long tikuId) {
        List<TExerciseCategory> cgList = FenleiDao.queryByTiku(tikuId);
        List<Long> categoryIds = new ArrayList<>();
        for (TExerciseCategory item : cgList) {
            categoryIds.add(item.getId());
        }
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Adds Is_answer IS NULL to the query_All_jichu conditions.
        qb.where(
                TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Base_exercise_id.in(categoryIds)
        );
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public static List<TExamination> query_All_qianghua(Long tikuId) {
        List<TExerciseCategory> cgList = FenleiDao.queryByTiku(tikuId);
        List<Long> categoryIds = new ArrayList<>();
        for (TExerciseCategory item : cgList) {
            categoryIds.add(item.getId());
        }
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Same as query_All_jichu but matches Intensify_exercise_id, which selects the
        // intensive-practice rows.
        qb.where(
                TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds)
        );
        // The count is computed only to be logged; the returned rows come from qb.list().
        MLog.e("ddddd qqqqq = " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public static List<TExamination> query_All_qianghuaNot(Long tikuId) {
        List<TExerciseCategory> cgList = FenleiDao.queryByTiku(tikuId);
        List<Long> categoryIds = new ArrayList<>();
        for (TExerciseCategory item : cgList) {
            categoryIds.add(item.getId());
        }
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Intensive-practice rows of the storehouse that have no recorded answer.
        qb.where(
                TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull(),
                TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds)
        );
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Returns true when at least one Normal 1, Status 0 row of the storehouse has a base or
     * intensive category among those FenleiDao.queryByTiku returns; the exam builders use this to
     * choose between their two branches.
     */
    public static boolean hasDifang(Long tikuId) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTiku(tikuId);
        List<Long> categoryIds = new ArrayList<>();
        for (TExerciseCategory item : categoryList) {
            categoryIds.add(item.getId());
        }
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(
                TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds))
        );
        MLog.e("dddd hasDifang===" + qb.count());
        // count() runs again here, so the COUNT query executes twice per call, once for the log
        // and once for the result.
        return qb.count() > 0;
    }

    /**
     * VIP form of hasDifang: filters on Vip 1 instead of Normal 1 and uses the VIP category list
     * and columns.
     */
    public static boolean hasDifangVip(Long tikuId) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuVip(tikuId);
        List<Long> categoryIds = new ArrayList<>();
        for (TExerciseCategory item : categoryList) {
            categoryIds.add(item.getId());
        }
        LocalDao.queryById(1L);
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(
                TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds))
        );
        MLog.e("dddd ---- hasDifangvip===" + qb.count());
        return qb.count() > 0;
    }

    /**
     * Picks up to count rows of Exam_category_id 2 whose categories come from
     * FenleiDao.queryByTikuDF, with no answer-state filter; used to seed the exam builders with
     * local questions.
     */
    public static List<TExamination> query_difangPanduan(int count, Long tikuId) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDF(tikuId);
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        LocalDao.queryById(1L);
        List<TExamination> tExaminationList = new ArrayList<>();
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds)));
        qb.orderRaw("random()");
        qb.limit(count);
        // The logged size comes from its own query execution, separate from the list added below,
        // which is drawn in another random order.
        MLog.e("ddddd qb.list = " + qb.list().size());
        // The result is copied into a fresh ArrayList, so callers get a modifiable list even when
        // nothing matches.
        tExaminationList.addAll(qb.list());
        return tExaminationList;
    }

    /**
     * Local-category picker for Exam_category_id 1, otherwise identical to query_difangPanduan.
     */
    public static List<TExamination> query_difangDanxuan(int count, Long tikuId) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDF(tikuId);
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        List<TExamination> tExaminationList = new ArrayList<>();
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds)));
        qb.orderRaw("random()");
        qb.limit(count);
        tExaminationList.addAll(qb.list());
        return tExaminationList;
    }

    /**
     * Local-category picker for Exam_category_id 3; query_kemu4 asks it for one row.
     */
    public static List<TExamination> query_difangDuoxuan(int count, Long tikuId) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDF(tikuId);
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        List<TExamination> tExaminationList = new ArrayList<>();
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds)));
        qb.orderRaw("random()");
        qb.limit(count);
        tExaminationList.addAll(qb.list());
        return tExaminationList;
    }

    /**
     * VIP local picker for Exam_category_id 2, using FenleiDao.queryByTikuDFVip and the VIP
     * category columns.
     */
    public static List<TExamination> query_difangPanduanVip(int count, Long tikuId) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDFVip(tikuId);
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        List<TExamination> tExaminationList = new ArrayList<>();
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(2),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds)));
        qb.orderRaw("random()");
        qb.limit(count);
        tExaminationList.addAll(qb.list());
        MLog.e("dddd query_difangPanduanVip = " + tExaminationList.size());
        return tExaminationList;
    }

    /**
     * VIP local picker for Exam_category_id 1.
     */
    public static List<TExamination> query_difangDanxuanVip(int count, Long tikuId) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDFVip(tikuId);
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        List<TExamination> tExaminationList = new ArrayList<>();
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds)));
        qb.orderRaw("random()");
        qb.limit(count);
        tExaminationList.addAll(qb.list());
        return tExaminationList;
    }

    /**
     * VIP local picker for Exam_category_id 3.
     */
    public static List<TExamination> query_difangDuoxuanVip(int count, Long tikuId) {
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuDFVip(tikuId);
        List<Long> categoryIds = new ArrayList<>();
                    /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        List<TExamination> tExaminationList = new ArrayList<>();
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.distinct();
        qb.where(TExaminationDao.Properties.Exam_category_id.eq(3),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds)));
        qb.orderRaw("random()");
        qb.limit(count);
        tExaminationList.addAll(qb.list());
        return tExaminationList;
    }

    /**
     * Builds an exam of up to 40 category-2 rows followed by up to 60 category-1 rows, so at most
     * 100 questions. When hasDifang is true, each part is seeded with local rows (4 and 6) and
     * filled up from the non-local categories.
     */
    public static List<TExamination> query_kemu1(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        if (ExamDao.hasDifang(tikuId)) {
            List<TExamination> tExaminationListPanduan = new ArrayList<>();
            List<TExamination> tExaminationListDanxuan = new ArrayList<>();
            /*随机抽40道判断题*/
                /*先判断题库是否包含地方包*/
            tExaminationListPanduan.addAll(ExamDao.query_difangPanduan(4, tikuId));
            // The request shrinks by the number of local rows obtained: with 4 local rows found,
            // 36 more are requested; with only 3 found, 37, so the part still aims at 40.
            tExaminationListPanduan.addAll(ExamDao.queryPanduan(40 - tExaminationListPanduan.size(), tikuId, false, null));
            // The shuffle mixes the local rows in among the others, which otherwise would all sit
            // at the front of the part.
            Collections.shuffle(tExaminationListPanduan);
                /*然后抽60道单选题*/
            tExaminationListDanxuan.addAll(ExamDao.query_difangDanxuan(6, tikuId));
            // With 6 local category-1 rows the general request is 54; fewer local rows raise it so
            // the part aims at 60.
            tExaminationListDanxuan.addAll(ExamDao.queryDanxuan(60 - tExaminationListDanxuan.size(), tikuId, false, null));
            Collections.shuffle(tExaminationListDanxuan);
                /*合并*/
            tExaminationList.addAll(tExaminationListPanduan);
            // Parts are appended in a fixed order, every category-2 row before any category-1 row;
            // shuffling happens only within each part.
            tExaminationList.addAll(tExaminationListDanxuan);
        } else {
            // Without local rows the random pickers are asked for the full counts, and their own
            // random() order is kept without a further shuffle.
            tExaminationList.addAll(ExamDao.queryPanduan(40, tikuId, false, null));
            tExaminationList.addAll(ExamDao.queryDanxuan(60, tikuId, false, null));

        }
        return tExaminationList;
    }

    /**
     * Same layout as query_kemu1, but the general part prefers unanswered rows through the Not
     * pickers, topping up with answered ones; the local seed rows are drawn without an answer
     * filter.
     */
    public static List<TExamination> query_kemu1Not(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        if (ExamDao.hasDifang(tikuId)) {
            List<TExamination> tExaminationListPanduan = new ArrayList<>();
            List<TExamination> tExaminationListDanxuan = new ArrayList<>();
            /*随机抽40道判断题*/
                /*先判断题库是否包含地方包*/
            tExaminationListPanduan.addAll(ExamDao.query_difangPanduan(4, tikuId));
            tExaminationListPanduan.addAll(ExamDao.queryPanduanNot(40 - tExaminationListPanduan.size(), tikuId, false));
            Collections.shuffle(tExaminationListPanduan);
                /*然后抽60道单选题*/
            tExaminationListDanxuan.addAll(ExamDao.query_difangDanxuan(6, tikuId));
            tExaminationListDanxuan.addAll(ExamDao.queryDanxuanNot(60 - tExaminationListDanxuan.size(), tikuId, false));
            Collections.shuffle(tExaminationListDanxuan);
                /*合并*/
            tExaminationList.addAll(tExaminationListPanduan);
            tExaminationList.addAll(tExaminationListDanxuan);
        } else {
            tExaminationList.addAll(ExamDao.queryPanduanNot(40, tikuId, false));
            tExaminationList.addAll(ExamDao.queryDanxuanNot(60, tikuId, false));

        }
        return tExaminationList;
    }

    /**
     * VIP form of query_kemu1: 4 and 6 local VIP seed rows when hasDifangVip is true, with the
     * rest of the 40 and 60 from the VIP pickers.
     */
    public static List<TExamination> query_kemu1_vip(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        if (ExamDao.hasDifangVip(tikuId)) {
            List<TExamination> tExaminationListPanduan = new ArrayList<>();
            List<TExamination> tExaminationListDanxuan = new ArrayList<>();
                /*先判断题库是否包含地方包*/
            tExaminationListPanduan.addAll(ExamDao.query_difangPanduanVip(4, tikuId));
            tExaminationListPanduan.addAll(queryVipPanduan(40 - tExaminationListPanduan.size(), tikuId, false, null));
            Collections.shuffle(tExaminationListPanduan);
                /*取6道地方包的*/
            tExaminationListDanxuan.addAll(ExamDao.query_difangDanxuanVip(6, tikuId));
            tExaminationListDanxuan.addAll(queryVipDanxuan(60 - tExaminationListDanxuan.size(), tikuId, false, null));
            Collections.shuffle(tExaminationListDanxuan);

            tExaminationList.addAll(tExaminationListPanduan);
            tExaminationList.addAll(tExaminationListDanxuan);
        } else {
            tExaminationList.addAll(queryVipPanduan(40, tikuId, false, null));
            tExaminationList.addAll(queryVipDanxuan(60, tikuId, false, null));
        }
        return tExaminationList;
    }

    /**
     * VIP form of query_kemu1Not, preferring unanswered VIP rows in the general part.
     */
    public static List<TExamination> query_kemu1_vipNot(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        if (ExamDao.hasDifangVip(tikuId)) {
            List<TExamination> tExaminationListPanduan = new ArrayList<>();
            List<TExamination> tExaminationListDanxuan = new ArrayList<>();
                /*先判断题库是否包含地方包*/
            tExaminationListPanduan.addAll(ExamDao.query_difangPanduanVip(4, tikuId));
            tExaminationListPanduan.addAll(queryVipPanduanNot(40 - tExaminationListPanduan.size(), tikuId, false));
            Collections.shuffle(tExaminationListPanduan);
                /*取6道地方包的*/
            tExaminationListDanxuan.addAll(ExamDao.query_difangDanxuanVip(6, tikuId));
            tExaminationListDanxuan.addAll(queryVipDanxuanNot(60 - tExaminationListDanxuan.size(), tikuId, false));
            Collections.shuffle(tExaminationListDanxuan);

            tExaminationList.addAll(tExaminationListPanduan);
            tExaminationList.addAll(tExaminationListDanxuan);
        } else {
            tExaminationList.addAll(queryVipPanduanNot(40, tikuId, false));
            tExaminationList.addAll(queryVipDanxuanNot(60, tikuId, false));
        }
        // Either branch yields a list, so the method never returns null; an empty build gives a
        // new empty list.
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds up to 20 category-2, 20 category-1 and 10 category-3 rows, at most 50 in total. When
     * hasDifang is true the parts are seeded with 2, 2 and 1 local rows.
     */
    public static List<TExamination> query_kemu4(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        if (ExamDao.hasDifang(tikuId)) {
            List<TExamination> tExaminationListPanduan = new ArrayList<>();
            List<TExamination> tExaminationListDanxuan = new ArrayList<>();
            List<TExamination> tExaminationListDuoxuan = new ArrayList<>();
            /*随机抽20道判断题*/
                /*先判断题库是否包含地方包*/
            tExaminationListPanduan.addAll(ExamDao.query_difangPanduan(2, tikuId));
            // With 2 local rows found, 18 more are requested; if none exist locally the full 20 is
            // requested.
            tExaminationListPanduan.addAll(ExamDao.queryPanduan(20 - tExaminationListPanduan.size(), tikuId, false, null));
            Collections.shuffle(tExaminationListPanduan);
                /*然后抽20道单选题*/
            tExaminationListDanxuan.addAll(ExamDao.query_difangDanxuan(2, tikuId));
            tExaminationListDanxuan.addAll(ExamDao.queryDanxuan(20 - tExaminationListDanxuan.size(), tikuId, false, null));
            Collections.shuffle(tExaminationListDanxuan);
                /*然后随机抽10道多选题*/
            tExaminationListDuoxuan.addAll(ExamDao.query_difangDuoxuan(1, tikuId));
            // The category-3 part aims at 10: one local row, when present, leaves 9 for the
            // general picker.
            tExaminationListDuoxuan.addAll(ExamDao.queryDuoxuan(10 - tExaminationListDuoxuan.size(), tikuId, false, null));
            Collections.shuffle(tExaminationListDuoxuan);
                /*合并*/
            tExaminationList.addAll(tExaminationListPanduan);
            tExaminationList.addAll(tExaminationListDanxuan);
            // Parts are appended in order, category 2 then 1 then 3; within each part local and
            // general rows have been shuffled together.
            tExaminationList.addAll(tExaminationListDuoxuan);
        } else {
            // Without local rows the three pickers are called with the full 20, 20 and 10.
            tExaminationList.addAll(ExamDao.queryPanduan(20, tikuId, false, null));
            tExaminationList.addAll(ExamDao.queryDanxuan(20, tikuId, false, null));
            tExaminationList.addAll(ExamDao.queryDuoxuan(10, tikuId, false, null));

        }
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same as query_kemu4 but the general parts prefer unanswered rows, topping up with answered
     * ones when unanswered rows run out.
     */
    public static List<TExamination> query_kemu4Not(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        if (ExamDao.hasDifang(tikuId)) {
            List<TExamination> tExaminationListPanduan = new ArrayList<>();
            List<TExamination> tExaminationListDanxuan = new ArrayList<>();
            List<TExamination> tExaminationListDuoxuan = new ArrayList<>();
            /*随机抽20道判断题*/
                /*先判断题库是否包含地方包*/
            tExaminationListPanduan.addAll(ExamDao.query_difangPanduan(2, tikuId));
            tExaminationListPanduan.addAll(ExamDao.queryPanduanNot(20 - tExaminationListPanduan.size(), tikuId, false));
            Collections.shuffle(tExaminationListPanduan);
                /*然后抽20道单选题*/
            tExaminationListDanxuan.addAll(ExamDao.query_difangDanxuan(2, tikuId));
            tExaminationListDanxuan.addAll(ExamDao.queryDanxuanNot(20 - tExaminationListDanxuan.size(), tikuId, false));
            Collections.shuffle(tExaminationListDanxuan);
                /*然后随机抽10道多选题*/
            tExaminationListDuoxuan.addAll(ExamDao.query_difangDuoxuan(1, tikuId));
            tExaminationListDuoxuan.addAll(ExamDao.queryDuoxuanNot(10 - tExaminationListDuoxuan.size(), tikuId, false));
            Collections.shuffle(tExaminationListDuoxuan);
                /*合并*/
            tExaminationList.addAll(tExaminationListPanduan);
            tExaminationList.addAll(tExaminationListDanxuan);
            tExaminationList.addAll(tExaminationListDuoxuan);
        } else {
            tExaminationList.addAll(ExamDao.queryPanduanNot(20, tikuId, false));
            tExaminationList.addAll(ExamDao.queryDanxuanNot(20, tikuId, false));
            tExaminationList.addAll(ExamDao.queryDuoxuanNot(10, tikuId, false));

        }
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * VIP form of query_kemu4 with 2, 2 and 1 local VIP seed rows when hasDifangVip is true.
     */
    public static List<TExamination> query_kemu4_vip(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        if (ExamDao.hasDifangVip(tikuId)) {
            List<TExamination> tExaminationListPanduan = new ArrayList<>();
            List<TExamination> tExaminationListDanxuan = new ArrayList<>();
            List<TExamination> tExaminationListDuoxuan = new ArrayList<>();
            /*随机抽20道判断题*/
                /*先判断题库是否包含地方包*/
            tExaminationListPanduan.addAll(ExamDao.query_difangPanduanVip(2, tikuId));
            tExaminationListPanduan.addAll(queryVipPanduan(20 - tExaminationListPanduan.size(), tikuId, false, null));
            Collections.shuffle(tExaminationListPanduan);
                /*然后抽20道单选题*/
            tExaminationListDanxuan.addAll(ExamDao.query_difangDanxuanVip(2, tikuId));
            tExaminationListDanxuan.addAll(queryVipDanxuan(20 - tExaminationListDanxuan.size(), tikuId, false, null));
            Collections.shuffle(tExaminationListDanxuan);
                /*然后抽10道多选题*/
            tExaminationListDuoxuan.addAll(ExamDao.query_difangDuoxuanVip(1, tikuId));
            tExaminationListDuoxuan.addAll(queryVipDuoxuan(10 - tExaminationListDuoxuan.size(), tikuId, false, null));
            Collections.shuffle(tExaminationListDuoxuan);
            /*合并*/
            tExaminationList.addAll(tExaminationListPanduan);
            tExaminationList.addAll(tExaminationListDanxuan);
            tExaminationList.addAll(tExaminationListDuoxuan);
        } else {
            tExaminationList.addAll(queryVipPanduan(20, tikuId, false, null));
            tExaminationList.addAll(queryVipDanxuan(20, tikuId, false, null));
            tExaminationList.addAll(queryVipDuoxuan(10, tikuId, false, null));
        }
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * VIP form of query_kemu4Not; the general parts prefer unanswered VIP rows.
     */
    public static List<TExamination> query_kemu4_vipNot(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        if (ExamDao.hasDifangVip(tikuId)) {
            List<TExamination> tExaminationListPanduan = new ArrayList<>();
            List<TExamination> tExaminationListDanxuan = new ArrayList<>();
            List<TExamination> tExaminationListDuoxuan = new ArrayList<>();
            /*随机抽20道判断题*/
                /*先判断题库是否包含地方包*/
            tExaminationListPanduan.addAll(ExamDao.query_difangPanduanVip(2, tikuId));
            tExaminationListPanduan.addAll(queryVipPanduanNot(20 - tExaminationListPanduan.size(), tikuId, false));
            Collections.shuffle(tExaminationListPanduan);
                /*然后抽20道单选题*/
            tExaminationListDanxuan.addAll(ExamDao.query_difangDanxuanVip(2, tikuId));
            tExaminationListDanxuan.addAll(queryVipDanxuanNot(20 - tExaminationListDanxuan.size(), tikuId, false));
            Collections.shuffle(tExaminationListDanxuan);
                /*然后抽10道多选题*/
            tExaminationListDuoxuan.addAll(ExamDao.query_difangDuoxuanVip(1, tikuId));
            tExaminationListDuoxuan.addAll(queryVipDuoxuanNot(10 - tExaminationListDuoxuan.size(), tikuId, false));
            Collections.shuffle(tExaminationListDuoxuan);
            /*合并*/
            tExaminationList.addAll(tExaminationListPanduan);
            tExaminationList.addAll(tExaminationListDanxuan);
            tExaminationList.addAll(tExaminationListDuoxuan);
        } else {
            tExaminationList.addAll(queryVipPanduanNot(20, tikuId, false));
            tExaminationList.addAll(queryVipDanxuanNot(20, tikuId, false));
            tExaminationList.addAll(queryVipDuoxuanNot(10, tikuId, false));
        }
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds up to 40 category-2, 40 category-1 and 10 category-3 rows, at most 90, with no local
     * seeding and no further shuffle across the parts.
     */
    public static List<TExamination> query_zige(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(ExamDao.queryPanduan(40, tikuId, false, null));
        tExaminationList.addAll(ExamDao.queryDanxuan(40, tikuId, false, null));
        tExaminationList.addAll(ExamDao.queryDuoxuan(10, tikuId, false, null));
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same counts as query_zige, drawn through the Not pickers so unanswered rows come first.
     */
    public static List<TExamination> query_zigeNot(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(ExamDao.queryPanduanNot(40, tikuId, false));
        tExaminationList.addAll(ExamDao.queryDanxuanNot(40, tikuId, false));
        tExaminationList.addAll(ExamDao.queryDuoxuanNot(10, tikuId, false));
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * VIP form of query_zige with the same 40, 40 and 10 counts.
     */
    public static List<TExamination> query_zige_vip(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(queryVipPanduan(40, tikuId, false, null));
        tExaminationList.addAll(queryVipDanxuan(40, tikuId, false, null));
        tExaminationList.addAll(queryVipDuoxuan(10, tikuId, false, null));
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same counts through the VIP Not pickers; unlike the other builders this one returns null
     * when the combined list is empty, so callers must check for null.
     */
    public static List<TExamination> query_zige_vipNot(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(queryVipPanduanNot(40, tikuId, false));
        tExaminationList.addAll(queryVipDanxuanNot(40, tikuId, false));
        tExaminationList.addAll(queryVipDuoxuanNot(10, tikuId, false));
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return null;
        }
    }

    /**
     * Builds up to 20 category-2 and 30 category-1 rows, at most 50, with no local seeding.
     */
    public static List<TExamination> query_huifu(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(ExamDao.queryPanduan(20, tikuId, false, null));
        tExaminationList.addAll(ExamDao.queryDanxuan(30, tikuId, false, null));
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same 20 and 30 counts, preferring unanswered rows through the Not pickers.
     */
    public static List<TExamination> query_huifuNot(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(ExamDao.queryPanduanNot(20, tikuId, false));
        tExaminationList.addAll(ExamDao.queryDanxuanNot(30, tikuId, false));
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * VIP form of query_huifu with the same counts.
     */
    public static List<TExamination> query_huifu_vip(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(queryVipPanduan(20, tikuId, false, null));
        tExaminationList.addAll(queryVipDanxuan(30, tikuId, false, null));
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * VIP form of query_huifuNot; returns a list in every case.
     */
    public static List<TExamination> query_huifu_vipNot(Long tikuId) {
        List<TExamination> tExaminationList = new ArrayList<>();
        tExaminationList.addAll(queryVipPanduanNot(20, tikuId, false));
        tExaminationList.addAll(queryVipDanxuanNot(30, tikuId, false));
        if (tExaminationList.size() > 0) {
            return tExaminationList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 普通会员根据当前题库随机出100题
     *
     * @param tikuId
     * @return
     */
    public static List<TExamination> query_yicuo100_bytiku(Long tikuId) {
        // Draws up to 100 random Status 0 rows of the storehouse from any Exam_category_id whose
        // base or intensive category is in FenleiDao.queryByTiku's list.
        List<Long> categoryIds = new ArrayList<>();
        List<TExerciseCategory> categoryList = FenleiDao.queryByTiku(tikuId);
        /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        MLog.e("" + categoryIds.toString());
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // No Normal or answer-state condition applies here, only the storehouse, Status and
        // category membership.
        qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_id.in(categoryIds)));
        qb.orderRaw("random()");
        qb.limit(100);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * VIP根据当前题库随机出100题
     *
     * @param tikuId
     * @return
     */
    public static List<TExamination> query_vip_yicuo100_bytiku(Long tikuId) {
        // VIP form of query_yicuo100_bytiku, using the VIP category list and the VIP category
        // columns.
        List<Long> categoryIds = new ArrayList<>();
        List<TExerciseCategory> categoryList = FenleiDao.queryByTikuVip(tikuId);
        /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        MLog.e("" + categoryIds.toString());
        LocalDao.queryById(1L);
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds)));
        qb.orderRaw("random()");
        qb.limit(100);
        MLog.e("dddd --------- " + qb.count());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * VIP根据当前题库随机出100题
     *
     * @return
     */
    public static List<TExamination> query_vip_yicuo100_bytiku() {
        // LocalDao.queryById(1L) supplies the user's chosen storehouse; a null result makes
        // local.getUser_tiku_id() throw NullPointerException.
        LocalInfo local = LocalDao.queryById(1L);
        List<Long> categoryIds = new ArrayList<>();
        List<TExerciseCategory> categoryList = new ArrayList<>();
        // The chosen storehouse is treated as a parent, and the VIP categories of each of its
        // child storehouses are merged into one list.
        List<TExamStorehouse> tikus = TikuDao.queryByParentId(Long.valueOf(local.getUser_tiku_id()));
        if (tikus != null) {
            for (TExamStorehouse tiku : tikus) {
                categoryList.addAll(FenleiDao.queryByTikuVip(tiku.getId()));
            }
        }
        /*开始查询*/
        if (categoryList != null && categoryList.size() > 0) {
            for (TExerciseCategory categoryItem : categoryList) {
                categoryIds.add(categoryItem.getId());
            }
        }
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Rows are matched on Second_exam_storehouse_id, the parent level, so questions from every
        // child storehouse can be drawn, up to 100 in random order, restricted to Vip 1.
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Second_exam_storehouse_id.eq(local.getUser_tiku_id()),
                TExaminationDao.Properties.Status.eq(0),
                qb.or(TExaminationDao.Properties.Base_exercise_vip_id.in(categoryIds),
                        TExaminationDao.Properties.Intensify_exercise_vip_id.in(categoryIds)));
        qb.orderRaw("random()");
        qb.limit(100);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Loads every Normal 1, Status 0 row of the storehouse with no recorded answer, in the
     * database's natural order and without a limit.
     */
    public static List<TExamination> query_not_do(Long tikuId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * VIP form of query_not_do, filtering on Vip 1 instead of Normal 1.
     */
    public static List<TExamination> query_vip_not_do(Long tikuId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(tikuId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Is_answer.isNull());
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    public static TExamination query_newest() {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        // Sorting by Modify_time descending with limit 1 yields the most recently modified row
        // across the whole table.
        qb.orderDesc(TExaminationDao.Properties.Modify_time);
        qb.limit(1);
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list().get(0);
        }
        // An empty table gives null.
        return null;
    }

    /**
     * Returns the Normal 1, Status 0 rows of the storehouse whose Errored flag is 1, or an empty
     * list.
     */
    public static List<TExamination> queryAllError(long thirdId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Errored.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Unlike queryAllError, no Status condition is applied, so flagged rows with any Status are
     * reset.
     */
    public static void clearError(long thirdId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Errored.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            List<TExamination> list = qb.list();
            for (TExamination item : list) {
                // Errored is set on the loaded object and written back through insertOrReplace one
                // row at a time, not inside one transaction.
                item.setErrored(0l);
                insertExamination(item);
            }
        }
    }

    /**
     * 获取所有错题
     *
     * @param thirdId
     * @return
     */
    public static List<TExamination> queryAllErrorByChapter(long thirdId, long chapterId) {
        // Same as queryAllError with the extra condition Chapter_category_id = chapterId.
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapterId),
                TExaminationDao.Properties.Errored.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * VIP error list: Vip 1 rows with Errored_vip 1, a flag separate from Errored.
     */
    public static List<TExamination> queryAllErrorVip(long thirdId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Errored_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Resets Errored_vip on every Vip 1 row of the storehouse that has it set, without a Status
     * condition.
     */
    public static void clearErrorVip(long thirdId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Errored_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            List<TExamination> list = qb.list();
            for (TExamination item : list) {
                // Errored_vip is a Long, hence the 0l literal; each row is written back
                // individually.
                item.setErrored_vip(0l);
                insertExamination(item);
            }
        }
    }

    /**
     * 获取所有错题
     *
     * @param thirdId
     * @return
     */
    public static List<TExamination> queryAllErrorVipByChapter(long thirdId, long chapterId) {
        // VIP error list restricted to one chapter via Chapter_category_id.
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapterId),
                TExaminationDao.Properties.Errored_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * 获取所有收藏
     *
     * @param thirdId
     * @return
     */
    public static List<TExamination> queryAllCollected(long thirdId) {
        // Returns the Normal 1, Status 0 rows of the storehouse with Collected 1, or an empty
        // list.
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Collected.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Resets Collected on every Normal 1 row of the storehouse that has it set; Status is not
     * checked.
     */
    public static void clearCollected(long thirdId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Collected.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            List<TExamination> list = qb.list();
            for (TExamination item : list) {
                // Each reset row is written back through insertExamination, which replaces the
                // stored row by key.
                item.setCollected(0l);
                insertExamination(item);
            }
        }
    }

    /**
     * VIP collection list uses Collected_vip, kept apart from Collected.
     */
    public static List<TExamination> queryAllCollectedVip(long thirdId) {
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Collected_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Resets Collected_vip on Vip 1 rows of the storehouse; the raw QueryBuilder type makes
     * qb.list() unchecked when assigned to List of TExamination.
     */
    public static void clearCollectedVip(long thirdId) {
        MLog.e("ddd  clearCollectedVip");
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Collected_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            // The logged size comes from a separate COUNT query.
            MLog.e("ddd clearCollectedVip size = " + qb.count());
            List<TExamination> list = qb.list();
            for (TExamination item : list) {
                item.setCollected_vip(0l);
                insertExamination(item);
            }
        }
    }

    /**
     * 获取所有收藏
     *
     * @param thirdId
     * @return
     */
    public static List<TExamination> queryAllCollectedByChapter(long thirdId, long chapterId) {
        // Collected rows of one chapter, with the same Normal and Status conditions as
        // queryAllCollected.
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapterId),
                TExaminationDao.Properties.Collected.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * 获取所有收藏
     *
     * @param thirdId
     * @return
     */
    public static List<TExamination> queryAllCollectedVipByChapter(long thirdId, long chapterId) {
        // VIP collected rows of one chapter, keyed on Collected_vip.
        QueryBuilder<TExamination> qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapterId),
                TExaminationDao.Properties.Collected_vip.eq(1));
        if (qb.list() != null && qb.list().size() > 0) {
            return qb.list();
        }
        return new ArrayList<>();
    }

    /**
     * Counts exactly the rows queryAllCollected would return, without loading them.
     */
    public static long queryAllCollectedCount(long thirdId) {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Collected.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId));
        return qb.count();
    }

    /**
     * Counts the rows queryAllCollectedByChapter would return.
     */
    public static long queryAllCollectedCountByChapter(long thirdId, long chapter) {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Collected.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId));
        return qb.count();
    }

    /**
     * Count matching queryAllCollectedVip.
     */
    public static long queryAllCollectedVipCount(long thirdId) {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Collected_vip.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId));
        return qb.count();
    }

    /**
     * Count matching queryAllCollectedVipByChapter.
     */
    public static long queryAllCollectedVipCountByChapter(long thirdId, long chapter) {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Collected_vip.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId));
        return qb.count();
    }

    /**
     * Count matching queryAllError; it includes Status 0, so rows clearError may reset but this
     * method skips are not counted.
     */
    public static long queryAllErrorCount(long thirdId) {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Errored.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId));
        return qb.count();
    }

    /**
     * Count matching queryAllErrorByChapter.
     */
    public static long queryAllErrorCountByChapter(long thirdId, long chapter) {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Normal.eq(1),
                TExaminationDao.Properties.Errored.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId));
        return qb.count();
    }

    /**
     * Count matching queryAllErrorVip.
     */
    public static long queryAllErrorVipCount(long thirdId) {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Errored_vip.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId));
        return qb.count();
    }

    /**
     * Count matching queryAllErrorVipByChapter.
     */
    public static long queryAllErrorVipCountByChapter(long thirdId, long chapter) {
        QueryBuilder qb = APP.getDaoInstance().getTExaminationDao().queryBuilder();
        qb.where(TExaminationDao.Properties.Vip.eq(1),
                TExaminationDao.Properties.Errored_vip.eq(1),
                TExaminationDao.Properties.Status.eq(0),
                TExaminationDao.Properties.Chapter_category_id.eq(chapter),
                TExaminationDao.Properties.Third_exam_storehouse_id.eq(thirdId));
        return qb.count();
    }
}
