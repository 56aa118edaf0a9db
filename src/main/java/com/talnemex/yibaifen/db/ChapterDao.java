/*
 * Static helpers that read and write TChapterCategory rows through the greenDAO session returned
 * by APP.getDaoInstance(); the class holds no state of its own, so every call goes straight to the
 * database.
 */
package com.talnemex.yibaifen.db;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.model.TChapterCategory;
import com.talnemex.yibaifen.model.TChapterCategoryDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChapterDao {
	
	/**
	 * 插入新记录
	 * @param model
	 */
	public static void insertChapter(TChapterCategory model){
		// insertOrReplace writes the row, or overwrites the one that already has the same key
		// instead of failing on the duplicate.
		APP.getDaoInstance().getTChapterCategoryDao().insertOrReplace(model);
	}
	/**
	 * 删除记录
	 * @param model
	 */
	public static void deleteChapter(TChapterCategory model){
		APP.getDaoInstance().getTChapterCategoryDao().delete(model);
	}
	/**
	 * 更新
	 * @param model
	 */
	public static void updateChapter(TChapterCategory model){
		APP.getDaoInstance().getTChapterCategoryDao().update(model);
	}
	/**
	 * 查询全部
	 * @return
	 */
	public static List<TChapterCategory> queryAll(){
		return APP.getDaoInstance().getTChapterCategoryDao().loadAll();
	}
	/**
	 * 全部删除
	 */
	public static void deleteAll(){
		APP.getDaoInstance().getTChapterCategoryDao().deleteAll();
	}
	/**
	 * 根据id查询章节
	 * @param id
	 * @return
	 */
	public static List<TChapterCategory> queryById(Long id){
		QueryBuilder<TChapterCategory> query = APP.getDaoInstance().getTChapterCategoryDao().queryBuilder();
		query.where(TChapterCategoryDao.Properties.Id.eq(id));
		// No match yields null, not an empty list, so callers must check for null before using the
		// result.
		if(query.list()!=null&&query.list().size()>0){
			return query.list();
		}
		return null;
	}

}
