/*
 * Maps TMyExamRecord objects to rows of the TMY_EXAM_RECORD SQLite table for greenDAO. The
 * Properties ordinals, the column order in createTable, the bind indexes in bindValues and the
 * cursor offsets in readEntity all follow one sequence, from id at 0 to create_time at 7, so
 * adding or moving a field means changing all four together. Writes go from entity through
 * bindValues to a statement. Reads go from a cursor through readEntity to a new or reused entity.
 * After an insert, updateKeyAfterInsert copies the generated row id back into the entity.
 */
package com.talnemex.yibaifen.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TMY_EXAM_RECORD".
*/
public class TMyExamRecordDao extends AbstractDao<TMyExamRecord, Long> {

    /**
     * Table name used by greenDAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "TMY_EXAM_RECORD";

    /**
     * Properties of entity TMyExamRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal that cursor offsets are counted from; only Id
         * is flagged as the primary key, and it maps to the _id column while the others map to
         * upper-case names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Integer.class, "user_id", false, "USER_ID");
        public final static Property Exam_storehouse_id = new Property(2, Integer.class, "exam_storehouse_id", false, "EXAM_STOREHOUSE_ID");
        public final static Property Kemu = new Property(3, Integer.class, "kemu", false, "KEMU");
        public final static Property Point = new Property(4, Integer.class, "point", false, "POINT");
        public final static Property Cost_time = new Property(5, Integer.class, "cost_time", false, "COST_TIME");
        public final static Property Timestamp = new Property(6, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public TMyExamRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO as part of a DaoSession.
     */
    public TMyExamRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it aliases the rowid and an insert with no id
        // bound gets one assigned; no column is NOT NULL, which matches the nullable entity
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"TMY_EXAM_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"EXAM_STOREHOUSE_ID\" INTEGER," + // 2: exam_storehouse_id
                "\"KEMU\" INTEGER," + // 3: kemu
                "\"POINT\" INTEGER," + // 4: point
                "\"COST_TIME\" INTEGER," + // 5: cost_time
                "\"TIMESTAMP\" INTEGER," + // 6: timestamp
                "\"CREATE_TIME\" TEXT);"); // 7: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TMY_EXAM_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TMyExamRecord entity) {
        // The statement is reused across entities, and a null field is skipped rather than bound,
        // so without this reset a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Properties ordinal; a null id stays NULL,
            // which lets SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }
 
        Integer user_id = entity.getUser_id();
        if (user_id != null) {
            // Integer fields are widened to long for bindLong and are stored in the INTEGER
            // columns.
            stmt.bindLong(2, user_id);
        }
 
        Integer exam_storehouse_id = entity.getExam_storehouse_id();
        if (exam_storehouse_id != null) {
            stmt.bindLong(3, exam_storehouse_id);
        }
 
        Integer kemu = entity.getKemu();
        if (kemu != null) {
            stmt.bindLong(4, kemu);
        }
 
        Integer point = entity.getPoint();
        if (point != null) {
            stmt.bindLong(5, point);
        }
 
        Integer cost_time = entity.getCost_time();
        if (cost_time != null) {
            stmt.bindLong(6, cost_time);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(7, timestamp);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            // create_time is the only field bound as text, matching its TEXT column.
            stmt.bindString(8, create_time);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement; the
     * two must stay in step, or the two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TMyExamRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        Integer exam_storehouse_id = entity.getExam_storehouse_id();
        if (exam_storehouse_id != null) {
            stmt.bindLong(3, exam_storehouse_id);
        }
 
        Integer kemu = entity.getKemu();
        if (kemu != null) {
            stmt.bindLong(4, kemu);
        }
 
        Integer point = entity.getPoint();
        if (point != null) {
            stmt.bindLong(5, point);
        }
 
        Integer cost_time = entity.getCost_time();
        if (cost_time != null) {
            stmt.bindLong(6, cost_time);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(7, timestamp);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 0 the key
        // is column 0 and with offset 8 it is column 8; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TMyExamRecord readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because the primitive getters cannot return
        // null, so without the check a NULL user_id would come back as a number instead of null.
        TMyExamRecord entity = new TMyExamRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // exam_storehouse_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // kemu
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // point
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // cost_time
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // timestamp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // create_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TMyExamRecord entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, id included, so no value
        // from its earlier state is left.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setExam_storehouse_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setKemu(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPoint(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCost_time(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTimestamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TMyExamRecord entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; storing it in the entity lets later
        // update or delete calls find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TMyExamRecord entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TMyExamRecord entity) {
        // Unlike getKey, this dereferences the entity directly, so a null entity throws
        // NullPointerException; a new record whose id is still null returns false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that rows of this type may be updated in place as well as
        // inserted and deleted.
        return true;
    }
    
}
