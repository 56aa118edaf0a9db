/*
 * Entry point to the local greenDAO database. It registers the nine DAO classes, whose configs are
 * copied by every DaoSession it opens, and its helpers create or drop the nine tables when the
 * database is created or its version changes. A caller opens the database through an OpenHelper
 * subclass, wraps it in DaoMaster and calls newSession to get DAOs. Adding an entity means listing
 * its DAO in createAllTables, dropAllTables, the constructor and DaoSession.
 */
package com.talnemex.yibaifen.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the base class and OpenHelper; raising it makes the helper run onUpgrade on
     * existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails; onCreate passes
        // false because it runs on an empty database.
        LocalInfoDao.createTable(db, ifNotExists);
        TChapterCategoryDao.createTable(db, ifNotExists);
        TCollectedExamDao.createTable(db, ifNotExists);
        TErrorExamDao.createTable(db, ifNotExists);
        TExaminationDao.createTable(db, ifNotExists);
        TExamStorehouseDao.createTable(db, ifNotExists);
        TExerciseCategoryDao.createTable(db, ifNotExists);
        TMyExamRecordDao.createTable(db, ifNotExists);
        TVideoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, missing tables are skipped instead of causing an error.
        LocalInfoDao.dropTable(db, ifExists);
        TChapterCategoryDao.dropTable(db, ifExists);
        TCollectedExamDao.dropTable(db, ifExists);
        TErrorExamDao.dropTable(db, ifExists);
        TExaminationDao.dropTable(db, ifExists);
        TExamStorehouseDao.dropTable(db, ifExists);
        TExerciseCategoryDao.dropTable(db, ifExists);
        TMyExamRecordDao.dropTable(db, ifExists);
        TVideoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw SQLiteDatabase in greenDAO's StandardDatabase.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig (table and columns) that newSession later passes
        // to DaoSession.
        registerDaoClass(LocalInfoDao.class);
        registerDaoClass(TChapterCategoryDao.class);
        registerDaoClass(TCollectedExamDao.class);
        registerDaoClass(TErrorExamDao.class);
        registerDaoClass(TExaminationDao.class);
        registerDaoClass(TExamStorehouseDao.class);
        registerDaoClass(TExerciseCategoryDao.class);
        registerDaoClass(TMyExamRecordDao.class);
        registerDaoClass(TVideoDao.class);
    }

    /**
     * Session identity scope: within one session, loading the same row twice gives back the same
     * object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * IdentityScopeType.None turns that cache off.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table, LocalInfo included, is dropped and recreated empty, so all stored rows
            // are lost on any version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
