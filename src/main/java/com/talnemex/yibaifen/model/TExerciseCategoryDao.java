/*
 * Maps TExerciseCategory objects to the SQLite table TEXERCISE_CATEGORY through greenDAO's
 * AbstractDao, keyed by the Long id. Three listings must stay in the same order: the Properties
 * ordinals, the columns in createTable, and the entity constructor arguments. bindValues writes
 * each field to statement parameter ordinal plus one, while readKey and readEntity read cursor
 * column offset plus ordinal. Null fields are left unbound and so stored as NULL, and NULL columns
 * come back as null fields. After an insert, updateKeyAfterInsert writes the new row id into the
 * entity so that later updates and deletes can find the row.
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
 * DAO for table "TEXERCISE_CATEGORY".
*/
public class TExerciseCategoryDao extends AbstractDao<TExerciseCategory, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable; changing
     * one without the others points them at different tables.
     */
    public static final String TABLENAME = "TEXERCISE_CATEGORY";

    /**
     * Properties of entity TExerciseCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the cursor column index relative to offset, and it is one
         * less than the bind index. Id is the only property flagged as primary key, and it maps to
         * the column _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Exam_storehouse_id = new Property(1, Long.class, "exam_storehouse_id", false, "EXAM_STOREHOUSE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Exercise_type = new Property(3, Integer.class, "exercise_type", false, "EXERCISE_TYPE");
        public final static Property User_or_vip = new Property(4, Integer.class, "user_or_vip", false, "USER_OR_VIP");
        public final static Property City_id = new Property(5, String.class, "city_id", false, "CITY_ID");
        public final static Property Province_id = new Property(6, Long.class, "province_id", false, "PROVINCE_ID");
        public final static Property Video_path = new Property(7, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property Pass_exam = new Property(8, Integer.class, "pass_exam", false, "PASS_EXAM");
        public final static Property Vip_experience_on = new Property(9, Integer.class, "vip_experience_on", false, "VIP_EXPERIENCE_ON");
        public final static Property Sequence = new Property(10, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property Added_id = new Property(12, Integer.class, "added_id", false, "ADDED_ID");
        public final static Property Modify_id = new Property(13, Integer.class, "modify_id", false, "MODIFY_ID");
        public final static Property Create_time = new Property(14, String.class, "create_time", false, "CREATE_TIME");
        /**
         * Ordinal 15 is the last column: the bind methods use index 16 for it and readEntity reads
         * offset + 15. A new property would need ordinal 16 and matching edits in the schema and
         * in every bind and read method.
         */
        public final static Property Update_time = new Property(15, String.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * Used when no session is available; the second constructor also passes the DaoSession on to
     * AbstractDao.
     */
    public TExerciseCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public TExerciseCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an error.
        // The trailing space keeps the table name separated from the keywords.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so
        // an insert with a null id gets a generated value. Every other column has no constraint
        // and accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXERCISE_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXAM_STOREHOUSE_ID\" INTEGER," + // 1: exam_storehouse_id
                "\"NAME\" TEXT," + // 2: name
                "\"EXERCISE_TYPE\" INTEGER," + // 3: exercise_type
                "\"USER_OR_VIP\" INTEGER," + // 4: user_or_vip
                "\"CITY_ID\" TEXT," + // 5: city_id
                "\"PROVINCE_ID\" INTEGER," + // 6: province_id
                "\"VIDEO_PATH\" TEXT," + // 7: video_path
                "\"PASS_EXAM\" INTEGER," + // 8: pass_exam
                "\"VIP_EXPERIENCE_ON\" INTEGER," + // 9: vip_experience_on
                "\"SEQUENCE\" INTEGER," + // 10: sequence
                "\"STATUS\" INTEGER," + // 11: status
                "\"ADDED_ID\" INTEGER," + // 12: added_id
                "\"MODIFY_ID\" INTEGER," + // 13: modify_id
                "\"CREATE_TIME\" TEXT," + // 14: create_time
                "\"UPDATE_TIME\" TEXT);"); // 15: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is not an error; either way,
        // every stored category is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXERCISE_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TExerciseCategory entity) {
        // Bindings are cleared first because the statement is reused for each entity. A parameter
        // left unbound after clearing is NULL in SQLite; without the clear, a null field would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based: ordinal 0 binds to index 1, and so on up to update_time,
            // whose ordinal 15 binds to index 16.
            stmt.bindLong(1, id);
        }
 
        Long exam_storehouse_id = entity.getExam_storehouse_id();
        if (exam_storehouse_id != null) {
            stmt.bindLong(2, exam_storehouse_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer exercise_type = entity.getExercise_type();
        if (exercise_type != null) {
            // Integer values are widened to long for binding, and readEntity reads them back with
            // getInt.
            stmt.bindLong(4, exercise_type);
        }
 
        Integer user_or_vip = entity.getUser_or_vip();
        if (user_or_vip != null) {
            stmt.bindLong(5, user_or_vip);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            // city_id is bound as a string, matching its TEXT column.
            stmt.bindString(6, city_id);
        }
 
        Long province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindLong(7, province_id);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(8, video_path);
        }
 
        Integer pass_exam = entity.getPass_exam();
        if (pass_exam != null) {
            stmt.bindLong(9, pass_exam);
        }
 
        Integer vip_experience_on = entity.getVip_experience_on();
        if (vip_experience_on != null) {
            stmt.bindLong(10, vip_experience_on);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(11, sequence);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Integer added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(13, added_id);
        }
 
        Integer modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(14, modify_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(15, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(16, update_time);
        }
    }

    /**
     * Applies the same bindings as the DatabaseStatement overload, but for the raw Android
     * SQLiteStatement. The two must be changed together, or rows written through one path will
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TExerciseCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long exam_storehouse_id = entity.getExam_storehouse_id();
        if (exam_storehouse_id != null) {
            stmt.bindLong(2, exam_storehouse_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer exercise_type = entity.getExercise_type();
        if (exercise_type != null) {
            stmt.bindLong(4, exercise_type);
        }
 
        Integer user_or_vip = entity.getUser_or_vip();
        if (user_or_vip != null) {
            stmt.bindLong(5, user_or_vip);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(6, city_id);
        }
 
        Long province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindLong(7, province_id);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(8, video_path);
        }
 
        Integer pass_exam = entity.getPass_exam();
        if (pass_exam != null) {
            stmt.bindLong(9, pass_exam);
        }
 
        Integer vip_experience_on = entity.getVip_experience_on();
        if (vip_experience_on != null) {
            stmt.bindLong(10, vip_experience_on);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(11, sequence);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Integer added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(13, added_id);
        }
 
        Integer modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(14, modify_id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(15, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(16, update_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the key is the
        // first of its sixteen columns; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TExerciseCategory readEntity(Cursor cursor, int offset) {
        // Arguments are positional: column offset + n feeds constructor parameter n. For example,
        // with offset 0, column 5 becomes city_id and column 6 becomes province_id. Each column is
        // checked with isNull first, so a NULL column becomes a null field rather than a primitive
        // value.
        TExerciseCategory entity = new TExerciseCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // exam_storehouse_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // exercise_type
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // user_or_vip
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // province_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // video_path
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // pass_exam
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // vip_experience_on
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // sequence
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // added_id
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // modify_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // create_time
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // update_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TExerciseCategory entity, int offset) {
        // Refreshes an existing instance in place, using the same column-to-field mapping as the
        // constructor path. Every field is overwritten, and a NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExam_storehouse_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExercise_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUser_or_vip(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCity_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProvince_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setVideo_path(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPass_exam(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setVip_experience_on(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSequence(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setAdded_id(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setModify_id(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setCreate_time(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdate_time(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TExerciseCategory entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Because _id is the INTEGER PRIMARY KEY,
        // rowId equals the stored key, and it replaces whatever id the entity held before.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TExerciseCategory entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TExerciseCategory entity) {
        // False when id is null, meaning the entity has no key yet, for example before its first
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as updatable, so AbstractDao accepts update and refresh
        // operations for them.
        return true;
    }
    
}
