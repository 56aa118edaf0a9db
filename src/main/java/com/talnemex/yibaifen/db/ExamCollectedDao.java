/*
 * Static helpers over the TCollectedExam table, all reached through APP.getDaoInstance(), with no
 * state shared between calls. Rows fall into groups by their columns: User_id null marks rows with
 * no user, Is_vip null marks ordinary rows and Is_vip equal to 1 marks vip rows. Most queries add
 * Chapter_category_id or Normal to narrow the group further. List queries return null when nothing
 * matches, while count queries return 0, so callers must handle the two kinds differently.
 */
package com.talnemex.yibaifen.db;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.model.TCollectedExam;
import com.talnemex.yibaifen.model.TCollectedExamDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ExamCollectedDao {

	/**
	 * 插入新记录
	 * @param model
	 */
	public static void insertCollectedExam(TCollectedExam model) {
		// A row whose key already exists is replaced rather than rejected, so saving the same
		// keyed item twice leaves one row.
		APP.getDaoInstance().getTCollectedExamDao().insertOrReplace(model);
	}

	public static void deleteExamination(TCollectedExam model) {
		APP.getDaoInstance().getTCollectedExamDao().delete(model);
	}

	public static void deleteByLocalId(Long localId) {
		// Deletes by primary key alone, so the caller needs the stored key, not the other column
		// values.
		APP.getDaoInstance().getTCollectedExamDao().deleteByKey(localId);
	}

	public static List<TCollectedExam> queryAll() {
		return APP.getDaoInstance().getTCollectedExamDao().loadAll();
	}

	/**
	 * 查询未登录用户的数据
	 * 
	 * @return
	 */
	public static List<TCollectedExam> queryAllNoUser() {

		QueryBuilder<TCollectedExam> query = APP.getDaoInstance()
				.getTCollectedExamDao().queryBuilder();

		// Conditions passed together to where are joined with AND, so a row must have no user,
		// Normal equal to 1 and Is_vip null.
		query.where(TCollectedExamDao.Properties.User_id.isNull(), TCollectedExamDao.Properties.Normal.eq(1), TCollectedExamDao.Properties.Is_vip.isNull());

		// list() runs the query each time it is called, so this check and the return each hit the
		// database; an empty result becomes null.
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
	public static List<TCollectedExam> queryAllByUserId(Integer userId) {

		QueryBuilder<TCollectedExam> query = APP.getDaoInstance()
				.getTCollectedExamDao().queryBuilder();

		query.where(TCollectedExamDao.Properties.User_id.eq(userId), TCollectedExamDao.Properties.Normal.eq(1), TCollectedExamDao.Properties.Is_vip.isNull());

		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	public static List<TCollectedExam> queryVipAllByUserId(Integer userId) {

		QueryBuilder<TCollectedExam> query = APP.getDaoInstance()
				.getTCollectedExamDao().queryBuilder();

		// Normal is not checked here, so vip rows with any Normal value are returned.
		query.where(TCollectedExamDao.Properties.User_id.eq(userId), TCollectedExamDao.Properties.Is_vip.eq(1));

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
	public static List<TCollectedExam> queryByCpid(Integer chapterCategoryId) {

		QueryBuilder<TCollectedExam> query = APP.getDaoInstance()
				.getTCollectedExamDao().queryBuilder();

		// Unlike queryByUserAndCpid, no Normal condition is applied, so rows in the chapter are
		// returned whatever their Normal value.
		query.where(TCollectedExamDao.Properties.User_id.isNull(),
				TCollectedExamDao.Properties.Chapter_category_id
						.eq(chapterCategoryId), TCollectedExamDao.Properties.Is_vip.isNull());
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 章节数据
	 * @param userId
	 * @param chapterCategoryId
	 * @return
	 */
	public static List<TCollectedExam> queryByUserAndCpid(Integer userId, Integer chapterCategoryId) {

		QueryBuilder<TCollectedExam> query = APP.getDaoInstance()
				.getTCollectedExamDao().queryBuilder();

		query.where(TCollectedExamDao.Properties.User_id.eq(userId),
				TCollectedExamDao.Properties.Chapter_category_id
						.eq(chapterCategoryId), TCollectedExamDao.Properties.Normal.eq(1), TCollectedExamDao.Properties.Is_vip.isNull());
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * vip章节数据
	 * @param userId
	 * @param chapterCategoryId
	 * @return
	 */
	public static List<TCollectedExam> queryVipByUserAndCpid(Integer userId, Integer chapterCategoryId) {

		QueryBuilder<TCollectedExam> query = APP.getDaoInstance()
				.getTCollectedExamDao().queryBuilder();

		// Both Vip and Is_vip must equal 1; a row with Is_vip 1 but Vip holding any other value is
		// left out.
		query.where(TCollectedExamDao.Properties.User_id.eq(userId),
				TCollectedExamDao.Properties.Chapter_category_id
						.eq(chapterCategoryId), TCollectedExamDao.Properties.Vip.eq(1), TCollectedExamDao.Properties.Is_vip.eq(1));
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}

	/**
	 * 全部删除
	 */
	public static void deleteAll() {
		APP.getDaoInstance().getTCollectedExamDao().deleteAll();
	}

	/**
	 * 查询普通收藏数据总量
	 * @return
	 */
	public static long queryCount() {
		QueryBuilder<TCollectedExam> query = APP.getDaoInstance().getTCollectedExamDao().queryBuilder();

		// Counts ignore Normal, so this total can be larger than the size of queryAllNoUser's
		// list; with no match count() returns 0, never null.
		query.where(TCollectedExamDao.Properties.User_id.isNull(),
				TCollectedExamDao.Properties.Is_vip.isNull());
		return query.count();
	}


	/**
	 * 查询章节收藏数据总量
	 * @return
	 */
	public static long queryCountCp(Integer cpid) {
		QueryBuilder<TCollectedExam> query = APP.getDaoInstance().getTCollectedExamDao().queryBuilder();

		// Same filters as queryCount plus the chapter, e.g. cpid 5 counts only rows with
		// Chapter_category_id 5, no user and Is_vip null.
		query.where(TCollectedExamDao.Properties.User_id.isNull(),
				TCollectedExamDao.Properties.Chapter_category_id.eq(cpid),
				TCollectedExamDao.Properties.Is_vip.isNull());
		return query.count();
	}

	/**
	 * 查询指定用户收藏数据总量
	 * @return
	 */
	public static long queryCountByUserId(Integer userId) {
		QueryBuilder<TCollectedExam> query = APP.getDaoInstance().getTCollectedExamDao().queryBuilder();

		// No Normal condition, so this can exceed the size of queryAllByUserId's list for the same
		// user.
		query.where(TCollectedExamDao.Properties.User_id.eq(userId),
                TCollectedExamDao.Properties.Is_vip.isNull());
		return query.count();
	}


	/**
	 * 查询指定用户vip收藏数据总量
	 * @return
	 */
	public static long queryVipCountByUserId(Integer userId) {
		QueryBuilder<TCollectedExam> query = APP.getDaoInstance().getTCollectedExamDao().queryBuilder();

		query.where(TCollectedExamDao.Properties.User_id.eq(userId),
				TCollectedExamDao.Properties.Is_vip.eq(1));
		return query.count();
	}

	/**
	 * 查询指定用户收藏指定章节的数据总量
	 * @param userId
	 * @param cpId
	 * @return
	 */
	public static long queryCountByUserIdAndCp(Integer userId, Integer cpId) {
		QueryBuilder<TCollectedExam> query = APP.getDaoInstance().getTCollectedExamDao().queryBuilder();

		query.where(TCollectedExamDao.Properties.User_id.eq(userId),
				TCollectedExamDao.Properties.Chapter_category_id.eq(cpId),
				TCollectedExamDao.Properties.Is_vip.isNull());
		return query.count();
	}


	/**
	 * 查询指定用户vip收藏指定章节的数据总量
	 * @param userId
	 * @param cpId
	 * @return
	 */
	public static long queryVipCountByUserIdAndCp(Integer userId, Integer cpId) {
		QueryBuilder<TCollectedExam> query = APP.getDaoInstance().getTCollectedExamDao().queryBuilder();

		// Only Is_vip is checked, not Vip, so this may count rows that queryVipByUserAndCpid
		// leaves out.
		query.where(TCollectedExamDao.Properties.User_id.eq(userId),
				TCollectedExamDao.Properties.Chapter_category_id.eq(cpId),
				TCollectedExamDao.Properties.Is_vip.eq(1));
		return query.count();
	}
}
