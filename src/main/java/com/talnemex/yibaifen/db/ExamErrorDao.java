/*
 * Static helpers over the TErrorExam table, each going through APP.getDaoInstance() with no state
 * kept between calls. Column filters split the rows: User_id null for rows without a user, Is_vip
 * null for ordinary rows, Is_vip 1 for vip rows, with Chapter_category_id, Normal and Vip
 * narrowing further. Several methods differ only in whether Normal is checked, so a count and a
 * list for what looks like the same group need not agree. Empty list results come back as null,
 * counts as 0.
 */
package com.talnemex.yibaifen.db;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.model.TErrorExam;
import com.talnemex.yibaifen.model.TErrorExamDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ExamErrorDao {

	/**
	 * 插入新记录
	 * @param model
	 */
	public static void insertErrorExam(TErrorExam model) {
		// An existing row with the same key is overwritten instead of causing a conflict.
		APP.getDaoInstance().getTErrorExamDao().insertOrReplace(model);
	}

	public static void deleteExamination(TErrorExam model) {
		APP.getDaoInstance().getTErrorExamDao().delete(model);
	}

	public static void updateExamination(TErrorExam model) {
		// update finds the row through the key on the model, so the model needs a key that is
		// already stored.
		APP.getDaoInstance().getTErrorExamDao().update(model);
	}

	public static List<TErrorExam> queryAll() {
		return APP.getDaoInstance().getTErrorExamDao().loadAll();
	}

	/**
	 * 查询未登录用户的数据
	 * 
	 * @return
	 */
	public static List<TErrorExam> queryAllNoUser() {

		QueryBuilder<TErrorExam> query = APP.getDaoInstance()
				.getTErrorExamDao().queryBuilder();

		// Normal is not filtered here, unlike queryError, so rows with any Normal value are
		// included.
		query.where(TErrorExamDao.Properties.User_id.isNull(), TErrorExamDao.Properties.Is_vip.isNull());

		// Each list() call runs the query again; the list returned comes from the last run, and no
		// rows gives null.
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 查询指定用户的数据
	 * 
	 * @param userId
	 * @return
	 */
	public static List<TErrorExam> queryAllByUserId(Integer userId) {

		QueryBuilder<TErrorExam> query = APP.getDaoInstance()
				.getTErrorExamDao().queryBuilder();

		query.where(TErrorExamDao.Properties.User_id.eq(userId), TErrorExamDao.Properties.Is_vip.isNull());

		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 查询指定用户的vip数据
	 *
	 * @param userId
	 * @return
	 */
	public static List<TErrorExam> queryVipAllByUserId(Integer userId) {

		QueryBuilder<TErrorExam> query = APP.getDaoInstance()
				.getTErrorExamDao().queryBuilder();

		// Vip is not required here, unlike queryVipErrorByUser, so every row with Is_vip 1 for the
		// user is returned.
		query.where(TErrorExamDao.Properties.User_id.eq(userId), TErrorExamDao.Properties.Is_vip.eq(1));

		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 全部删除
	 */
	public static void deleteAll() {
		APP.getDaoInstance().getTErrorExamDao().deleteAll();
	}

	public static void deleteByLocalId(Long localId) {
		// Removes the row whose primary key equals localId; a key with no row removes nothing.
		APP.getDaoInstance().getTErrorExamDao().deleteByKey(localId);
	}

	/**
	 * 查询错题数据总量
	 * @return
	 */
	public static long queryCount() {
		QueryBuilder<TErrorExam> query = APP.getDaoInstance().getTErrorExamDao().queryBuilder();

		// This count includes Normal equal to 1, so it matches the size of queryError's list, not
		// of queryAllNoUser's.
		query.where(TErrorExamDao.Properties.User_id.isNull(), TErrorExamDao.Properties.Normal.eq(1), TErrorExamDao.Properties.Is_vip.isNull());
		return query.count();
	}


	public static long queryCountCp(Integer cpid) {
		QueryBuilder<TErrorExam> query = APP.getDaoInstance().getTErrorExamDao().queryBuilder();

		// No Normal condition here, so for a chapter this can exceed the size of queryErrorCp,
		// which requires Normal 1.
		query.where(TErrorExamDao.Properties.User_id.isNull(),
				TErrorExamDao.Properties.Chapter_category_id.eq(cpid),
				TErrorExamDao.Properties.Is_vip.isNull());
		return query.count();
	}

	/**
	 * 查询错题数据总量
	 * @return
	 */
	public static long queryCountByUserId(Integer userId) {
		QueryBuilder<TErrorExam> query = APP.getDaoInstance().getTErrorExamDao().queryBuilder();

		// Counts every non-vip row of the user, the same set as queryAllByUserId, whatever Normal
		// holds.
		query.where(TErrorExamDao.Properties.User_id.eq(userId),
                TErrorExamDao.Properties.Is_vip.isNull());
		return query.count();
	}

	/**
	 * 查询vip错题数据总量
	 * @return
	 */
	public static long queryVipCountByUserId(Integer userId) {
		QueryBuilder<TErrorExam> query = APP.getDaoInstance().getTErrorExamDao().queryBuilder();

		query.where(TErrorExamDao.Properties.User_id.eq(userId),
				TErrorExamDao.Properties.Is_vip.eq(1));
		return query.count();
	}

	/**
	 * 查询指定用户指定章节的错题数据总量
	 * @return
	 */
	public static long queryCountByUserIdAndCp(Integer userId, Integer cpId) {
		QueryBuilder<TErrorExam> query = APP.getDaoInstance().getTErrorExamDao().queryBuilder();

		query.where(TErrorExamDao.Properties.User_id.eq(userId),
				TErrorExamDao.Properties.Chapter_category_id.eq(cpId),
				TErrorExamDao.Properties.Is_vip.isNull());
		return query.count();
	}


	/**
	 * 查询指定用户指定章节的vip错题数据总量
	 * @return
	 */
	public static long queryVipCountByUserIdAndCp(Integer userId, Integer cpId) {
		QueryBuilder<TErrorExam> query = APP.getDaoInstance().getTErrorExamDao().queryBuilder();

		// Vip is not checked, so this can count rows that queryVipErrorByUserAndCp leaves out.
		query.where(TErrorExamDao.Properties.User_id.eq(userId),
				TErrorExamDao.Properties.Chapter_category_id.eq(cpId),
				TErrorExamDao.Properties.Is_vip.eq(1));
		return query.count();
	}

	public static List<TErrorExam> queryError() {
		QueryBuilder<TErrorExam> query = APP.getDaoInstance().getTErrorExamDao().queryBuilder();

		// Same filters as queryCount, so the list size equals that count whenever the list is not
		// null.
		query.where(TErrorExamDao.Properties.User_id.isNull(),
				TErrorExamDao.Properties.Normal.eq(1),
                TErrorExamDao.Properties.Is_vip.isNull());
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 根据用户id查询错题数据
	 * @param userId
	 * @return
	 */
	public static List<TErrorExam> queryErrorByUser(Integer userId) {
		QueryBuilder<TErrorExam> query = APP.getDaoInstance().getTErrorExamDao().queryBuilder();

		query.where(TErrorExamDao.Properties.User_id.eq(userId),
				TErrorExamDao.Properties.Normal.eq(1),
                TErrorExamDao.Properties.Is_vip.isNull());
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 根据用户id查询vip错题数据
	 * @param userId
	 * @return
	 */
	public static List<TErrorExam> queryVipErrorByUser(Integer userId) {
		QueryBuilder<TErrorExam> query = APP.getDaoInstance().getTErrorExamDao().queryBuilder();

		// Both Vip and Is_vip must be 1; a row with Is_vip 1 and Vip of any other value is
		// skipped.
		query.where(TErrorExamDao.Properties.User_id.eq(userId),
				TErrorExamDao.Properties.Vip.eq(1),
				TErrorExamDao.Properties.Is_vip.eq(1));
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 根据章节id查询数据
	 *
	 * @param chapterCategoryId
	 * @return
	 */
	public static List<TErrorExam> queryErrorCp(Integer chapterCategoryId) {

		QueryBuilder<TErrorExam> query = APP.getDaoInstance()
				.getTErrorExamDao().queryBuilder();

		// Example: chapterCategoryId 3 returns rows with Chapter_category_id 3, no user, Normal 1
		// and Is_vip null, or null if there are none.
		query.where(TErrorExamDao.Properties.User_id.isNull(),
				TErrorExamDao.Properties.Chapter_category_id
						.eq(chapterCategoryId), TErrorExamDao.Properties.Normal.eq(1), TErrorExamDao.Properties.Is_vip.isNull());
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 根据用户id和章节id查询数据
	 *
	 * @param userId
	 * @param chapterCategoryId
	 * @return
	 */
	public static List<TErrorExam> queryErrorByUserAndCp(Integer userId, Integer chapterCategoryId) {

		QueryBuilder<TErrorExam> query = APP.getDaoInstance()
				.getTErrorExamDao().queryBuilder();

		// The per-user form of queryErrorCp; a null result means no matching row.
		query.where(TErrorExamDao.Properties.User_id.eq(userId),
				TErrorExamDao.Properties.Chapter_category_id
						.eq(chapterCategoryId), TErrorExamDao.Properties.Normal.eq(1), TErrorExamDao.Properties.Is_vip.isNull());
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 根据用户id和章节id查询vip数据
	 *
	 * @param userId
	 * @param chapterCategoryId
	 * @return
	 */
	public static List<TErrorExam> queryVipErrorByUserAndCp(Integer userId, Integer chapterCategoryId) {

		QueryBuilder<TErrorExam> query = APP.getDaoInstance()
				.getTErrorExamDao().queryBuilder();

		// All four conditions are ANDed, so a vip row outside this chapter or with Vip not 1 is
		// not returned.
		query.where(TErrorExamDao.Properties.User_id.eq(userId),
				TErrorExamDao.Properties.Chapter_category_id
						.eq(chapterCategoryId), TErrorExamDao.Properties.Vip.eq(1), TErrorExamDao.Properties.Is_vip.eq(1));
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

}
