/*
 * Fills the app's SQLite database from JSON bundled in assets and checks whether that database
 * file and its tables exist. initDb runs on a background thread. It clears the exam storehouse
 * rows and reloads them from one JSON file. It then clears all examination rows and, for each
 * listed asset folder, loads examination.json as one batch and exerciseCategory.json row by row.
 * setupDatabase and areTablesCreated open the database through the generated DevOpenHelper under
 * DB_NAME. hasDBinstalled and the two copy routines locate the same file by hand under the app's
 * databases directory. Most failures are printed and swallowed rather than rethrown.
 */
package com.talnemex.yibaifen.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.talnemex.yibaifen.common.MLog;
import com.talnemex.yibaifen.db.ExamDao;
import com.talnemex.yibaifen.db.FenleiDao;
import com.talnemex.yibaifen.db.TikuDao;
import com.talnemex.yibaifen.model.DaoMaster;
import com.talnemex.yibaifen.model.DaoSession;
import com.talnemex.yibaifen.model.TExamStorehouse;
import com.talnemex.yibaifen.model.TExamination;
import com.talnemex.yibaifen.model.TExerciseCategory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 *	功能详细描述：数据库生成工具类
 *
 */
public class GenDBUtil {

	/**
	 * The open helper, the path checks and the asset copy all use this name, so they all address
	 * the same file.
	 */
	public static final String DB_NAME = "yibaifen.db";

	private static final int MODE = 0;

	/**
	 *	功能详细描述：初始化数据库
	  */
	public static void initDb(Context context) {
		// The two loads run one after the other. loadTiku only catches IOException, so a Gson
		// parse error there is a runtime exception that reaches the catch below and skips
		// loadExamination entirely.
		ThreadUtil.runInThread(() -> {
            try {
                // 题库信息入库
				loadTiku(context);
				
                // 题目信息入库
				loadExamination(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

	}

	private static void writeDbFromAssetsQuietly(Context context) {
		try {
            GenDBUtil.writeDBfromAssets(context);
        } catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static DaoSession setupDatabase(Context mContext) {
		// getWritableDatabase opens the file, creating it if absent. Each call builds a new helper
		// and returns a new session.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);
	   SQLiteDatabase db = helper.getWritableDatabase();
	   DaoMaster daoMaster = new DaoMaster(db);
	   return daoMaster.newSession();
	}
	
	
	
	/**导入题库 json
	 * @param context
	 */
	private static void loadTiku(Context context) {
		Log.e("ddd","ddd loadTiku------------------");
		try {
			// Existing storehouse rows are cleared before the import, so the table ends up holding
			// only what the JSON file supplies.
			TikuDao.deleteAll();
			AssetManager assetManager = context.getAssets();
			InputStream inputStream;
			inputStream = assetManager.open("data/data_base/examStorehouse.json");

			JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream));

					// Gson reads the stream directly as a JSON array, with the TypeToken supplying
					// the generic List element type.
					List<TExamStorehouse> list = GsonUtil.getGson().fromJson(jsonReader, new TypeToken<List<TExamStorehouse>>() {}.getType());
					Log.e("ddd","ddd loadTiku list = " + (list == null ? 0 : list.size()));
					// A JSON null or an empty array inserts nothing, leaving the table empty after
					// the delete.
					if (null != list && list.size() > 0) {
						for (TExamStorehouse storehouse : list) {
							TikuDao.insertExamStorehouse(storehouse);
						}
					}

		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**导入题目 json
	 * @param context
	 */
	private static void loadExamination(Context context) {
		// Each entry is a folder prefix ending in "/", so file names are appended directly, e.g.
		// "data/storehouse_second_7/examination.json".
		String[] fileNames = {
				  "data/storehouse_second_7/",
				  "data/storehouse_second_8/",
				  "data/storehouse_second_9/",
				  "data/storehouse_second_10/",
				  "data/storehouse_second_19/",
				  "data/storehouse_second_20/",
				  "data/storehouse_second_25/",
				  "data/storehouse_second_28/",
				  "data/storehouse_second_29/",
				  "data/storehouse_second_30/",
				  "data/storehouse_second_37/",
		};

		//删除所有题目数据
		ExamDao.deleteAll();
		// Each folder has two independent try blocks. A missing or malformed examination.json does
		// not stop that folder's exerciseCategory.json, nor any later folder.
		for (String folderName : fileNames) {
			InputStream inputStream = null;
			try {
				AssetManager assetManager = context.getAssets();
				inputStream = assetManager.open(folderName + "examination.json");

				List<TExamination> list = GsonUtil.getGson().fromJson(new JsonReader(new InputStreamReader(inputStream)), new TypeToken<List<TExamination>>() {}.getType());
				if (null != list && list.size() > 0) {
					// Questions are inserted as one batch per folder, while categories below go in
					// one at a time.
					ExamDao.insertBatchExamination(list);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != inputStream) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// inputStream is reused from the block above; it is reassigned only if the open below
			// succeeds.
			try {
				AssetManager assetManager = context.getAssets();
				inputStream = assetManager.open(folderName + "exerciseCategory.json");

				List<TExerciseCategory> list = GsonUtil.getGson().fromJson(new JsonReader(new InputStreamReader(inputStream)), new TypeToken<List<TExerciseCategory>>() {}.getType());
				if (null != list && list.size() > 0) {
					for (TExerciseCategory theTExerciseCategory : list) {
						FenleiDao.insertExamination(theTExerciseCategory);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != inputStream) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}

		}
	}

	/**
	* 创建数据库的时候，判断数据库是否存在
	 * 
	 * @param context
	 * @return
	 */
	public static boolean hasDBinstalled(Context context) {
		
		// The databases directory path is built by hand as /data/data/<package>/databases.
		StringBuffer sbFilePath = new StringBuffer();
		sbFilePath.append("/data/data/");
		sbFilePath.append(context.getPackageName());
		sbFilePath.append("/databases");
		
		File filePahth = new File(sbFilePath.toString());
		
		// If the directory is missing, the method returns false without looking for the file.
		if(!filePahth.exists()){
			return false;
		}
		
		sbFilePath.append("/").append(DB_NAME);
		File file = new File(sbFilePath.toString());
		// File.length() gives 0 for a missing file, so this log is harmless before the existence
		// check.
		MLog.e("hasDBinstalled  filesize = " + file.length());
		
		// A directory that carries the database name counts as not installed.
		if(!file.exists() || file.isDirectory()){
			return false;
		}
		
		return true;
		
	}

	/**
	 * 输出数据文件到 SD 卡
	 */
	@SuppressWarnings("unused")
	private static void writeDBtoSdcard(Context context) throws Exception{
		
		StringBuffer sbFilePath = new StringBuffer();
		sbFilePath.append("/data/data/");
		sbFilePath.append(context.getPackageName());
		sbFilePath.append("/databases");
		
		File filePahth = new File(sbFilePath.toString());
		
		// The export requires both the directory and the database file to exist, and throws
		// otherwise.
		if(!filePahth.exists()){
			
			throw new RuntimeException("数据库目录不存在");
			
		}
		
		sbFilePath.append("/").append(DB_NAME);
		File file = new File(sbFilePath.toString());
		
		if(!file.exists() || file.isDirectory()){

			throw new RuntimeException("数据库文件不存在");
		}
		
		FileInputStream inStrem = null;
		FileOutputStream out = null;
		try{

			// The copy goes to DB_NAME in the external storage root and overwrites any earlier
			// copy.
			String outStremPath = Environment.getExternalStorageDirectory()
					+ File.separator + DB_NAME;
			
			out = new FileOutputStream(new File(outStremPath));
			
			inStrem = new FileInputStream(file);
			// The file is copied in 1024-byte chunks. read returns -1 at the end, which stops the
			// loop.
			byte[] buf=new byte[1024];
			int len=0;
			while((len=inStrem.read(buf))>0){
				out.write(buf, 0, len);
			}
			out.flush();
			
		}catch (Exception e) {
			// Copy errors are printed, not rethrown, so the caller gets no signal of a partial
			// copy.
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
				if (inStrem != null)
					inStrem.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * 将assets/下的数据库文件写入应用的数据库文件
	 * 
	 * @throws Exception
	 */
	private static void writeDBfromAssets(Context context) throws Exception{

		StringBuffer sbFilePath = new StringBuffer();
		sbFilePath.append("/data/data/");
		sbFilePath.append(context.getPackageName());
		sbFilePath.append("/databases");
		
		File filePahth = new File(sbFilePath.toString());
		
		if(!filePahth.exists()){
			
			throw new RuntimeException("数据库目录不存在");
			
		}
		
		sbFilePath.append("/").append(DB_NAME);
		File file = new File(sbFilePath.toString());
		
		// The target must already exist and is overwritten rather than created, so the database
		// file has to be created before this runs.
		if(!file.exists() || file.isDirectory()){
			throw new RuntimeException("数据库文件不存在");
		}
		
		InputStream inStrem = null;
		FileOutputStream out = null;
		
		try{
			
			// The source is an asset named DB_NAME at the assets root.
			inStrem = context.getAssets().open(DB_NAME);
			out = new FileOutputStream(file);
			
			byte[] buf=new byte[1024];
			int len=0;
			while((len=inStrem.read(buf))>0){
				out.write(buf, 0, len);
			}
			out.flush();
			
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
				if (inStrem != null)
					inStrem.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	
	public static boolean areTablesCreated(Context context) {
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
		// Opening through the helper creates the file if it is absent. The && chain stops at the
		// first missing table, and all nine must exist for the result to be true.
		SQLiteDatabase db = helper.getWritableDatabase();

		// 根据表名判断某个表是否存在
		return isTableExist("LOCAL_INFO", db) && isTableExist("TCHAPTER_CATEGORY", db) && isTableExist("TCOLLECTED_EXAM", db) && isTableExist("TERROR_EXAM", db)
				&& isTableExist("TEXAMINATION", db) && isTableExist("TEXAM_STOREHOUSE", db) && isTableExist("TEXERCISE_CATEGORY", db) && isTableExist("TMY_EXAM_RECORD", db)
				&& isTableExist("TVIDEO", db);
	}

	
	// 查询 sqlite_master，判断指定名称的表是否存在
	private static boolean isTableExist(String tableName, SQLiteDatabase db) {
		MLog.d("checking tabbleIsExist " + tableName);
		boolean result = false;
				// A null name returns false before any query runs.
				if (tableName == null) {
					return false;
				}
				try {
					
					
					// count(*) always returns one row, so the count alone decides the result. The
					// trimmed name is bound as a parameter, e.g. "TVIDEO " matches TVIDEO.
					String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
					Cursor cursor = db.rawQuery(sql, new String[]{tableName.trim()});
					if (cursor.moveToNext() && cursor.getInt(0) > 0) {
						result = true;
					}
					
				} catch (Exception e) {
					// A query error is logged and leaves the result false.
					MLog.e("error in " + "tabbleIsExist" + ":" + e.toString());
				}
				MLog.d("checking tabbleIsExist " + tableName + " " + result);
		return result;
	}
	
	

}
