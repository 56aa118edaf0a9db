/*
 * Static helpers over the TMyExamRecord table through APP.getDaoInstance(), with no state of their
 * own. The filtered queries match on exam_storehouse_id and kemu, either for rows with no user
 * (User_id null) or for one user, and the best-score queries sort by Point descending and keep
 * only the first row. List queries return null when nothing matches, and single-record queries
 * return null when no record qualifies.
 */
package com.talnemex.yibaifen.db;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.model.TMyExamRecord;
import com.talnemex.yibaifen.model.TMyExamRecordDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ExamRecordDao {

	/**
	 * 插入新记录
	 * @param model
	 */
	public static void insertRecord(TMyExamRecord model) {
		// A record with a key already in the table replaces the stored one.
		APP.getDaoInstance().getTMyExamRecordDao().insertOrReplace(model);
	}

	public static void deleteRecord(TMyExamRecord model) {
		APP.getDaoInstance().getTMyExamRecordDao().delete(model);
	}

	public static List<TMyExamRecord> queryAll() {
		return APP.getDaoInstance().getTMyExamRecordDao().loadAll();
	}

	/**
	 * 全部删除
	 */
	public static void deleteAll() {
		APP.getDaoInstance().getTMyExamRecordDao().deleteAll();
	}
	
	public static List<TMyExamRecord> queryNoUser(int exam_storehouse_id,int kemu) {
		QueryBuilder<TMyExamRecord> query = APP.getDaoInstance().getTMyExamRecordDao().queryBuilder();
		
		// All three conditions must hold; records that carry a user are never returned here.
		query.where(TMyExamRecordDao.Properties.User_id.isNull(),TMyExamRecordDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),TMyExamRecordDao.Properties.Kemu.eq(kemu));
		if(query.list()!=null&&query.list().size()>0){
			return query.list();
		}
		return null;
	}

	/**
	 * 根据id获取
	 *
	 * @param userId
	 * @param exam_storehouse_id
	 * @param kemu
	 * @return
	 */
	public static List<TMyExamRecord> queryByUserId(Integer userId,int exam_storehouse_id, int kemu) {
		QueryBuilder<TMyExamRecord> query = APP.getDaoInstance().getTMyExamRecordDao().queryBuilder();

		// Matches only records of this user with the given exam_storehouse_id and kemu; no match
		// gives null.
		query.where(TMyExamRecordDao.Properties.User_id.eq(userId),TMyExamRecordDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),TMyExamRecordDao.Properties.Kemu.eq(kemu));
		if (query.list() != null && query.list().size() > 0) {
			return query.list();
		}
		return null;
	}
	
	/**
	 * 查询未登录用户某一周的最好的成绩
	 * @param exam_storehouse_id
	 * @param kemu
	 * @param time 一周的起始时间戳
	 * @return
	 */
	public static TMyExamRecord queryBestWeek(int exam_storehouse_id ,int kemu,long time){
		QueryBuilder<TMyExamRecord> query = APP.getDaoInstance().getTMyExamRecordDao().queryBuilder();
		
		// Timestamp.ge keeps records at or after time, so a record stamped exactly at time counts;
		// no upper bound is set, so any record from time onward qualifies.
		query.where(TMyExamRecordDao.Properties.User_id.isNull(),
				TMyExamRecordDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TMyExamRecordDao.Properties.Kemu.eq(kemu),
				TMyExamRecordDao.Properties.Timestamp.ge(time));
		// Highest Point first, then limit(1) keeps one row: with points 70, 92 and 85 the 92
		// record is returned; among equal top points the order is not fixed by this query.
		query.orderDesc(TMyExamRecordDao.Properties.Point);
		query.limit(1);
		
		if(query.list()!=null&&query.list().size()>0){
			return query.list().get(0);
		}
		return null;
	}


	/**
	 * 查询指定用户的某一周的最好的成绩
	 * @param userId
	 * @param exam_storehouse_id
	 * @param kemu
	 * @param time 一周的起始时间戳
	 * @return
	 */
	public static TMyExamRecord queryBestWeek(Integer userId,int exam_storehouse_id ,int kemu,long time){
		QueryBuilder<TMyExamRecord> query = APP.getDaoInstance().getTMyExamRecordDao().queryBuilder();

		// Same as the no-user version but for one user; with no record since time, null is
		// returned.
		query.where(TMyExamRecordDao.Properties.User_id.eq(userId),
				TMyExamRecordDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TMyExamRecordDao.Properties.Kemu.eq(kemu),
				TMyExamRecordDao.Properties.Timestamp.ge(time));
		query.orderDesc(TMyExamRecordDao.Properties.Point);
		query.limit(1);

		if(query.list()!=null&&query.list().size()>0){
			return query.list().get(0);
		}
		return null;
	}
	
	/**
	 * 查询最好的一次成绩
	 * @param user_id
	 * @param exam_storehouse_id
	 * @param kemu
	 * @return
	 */
	public static TMyExamRecord queryBestByUser(Integer user_id,int exam_storehouse_id,int kemu){
		QueryBuilder<TMyExamRecord> query = APP.getDaoInstance().getTMyExamRecordDao().queryBuilder();
		
		// No Timestamp condition, so this searches all of the user's records for the highest
		// Point.
		query.where(TMyExamRecordDao.Properties.User_id.eq(user_id),
				TMyExamRecordDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TMyExamRecordDao.Properties.Kemu.eq(kemu));
		query.orderDesc(TMyExamRecordDao.Properties.Point);
		query.limit(1);
		
		if(query.list()!=null&&query.list().size()>0){
			return query.list().get(0);
		}
		return null;
	}
	
	/**
	 * 查询历史最好的一次成绩
	 * @param exam_storehouse_id
	 * @param kemu
	 * @return
	 */
	public static TMyExamRecord queryBest(int exam_storehouse_id,int kemu){
		QueryBuilder<TMyExamRecord> query = APP.getDaoInstance().getTMyExamRecordDao().queryBuilder();
		
		// The no-user counterpart of queryBestByUser, with the same descending Point order and
		// single-row limit.
		query.where(TMyExamRecordDao.Properties.User_id.isNull(),
				TMyExamRecordDao.Properties.Exam_storehouse_id.eq(exam_storehouse_id),
				TMyExamRecordDao.Properties.Kemu.eq(kemu));
		query.orderDesc(TMyExamRecordDao.Properties.Point);
		query.limit(1);
		
		if(query.list()!=null&&query.list().size()>0){
			return query.list().get(0);
		}
		return null;
	}
}
