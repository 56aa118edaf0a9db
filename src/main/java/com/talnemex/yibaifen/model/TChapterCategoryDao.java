/*
 * Maps TChapterCategory objects to rows of one SQLite table through greenDAO, using the Long id as
 * primary key. Properties gives each field an ordinal and a column name, createTable lays the
 * columns out in that order, bindValues writes an entity at ordinal plus one, and readEntity reads
 * columns back at offset plus ordinal. These orderings must stay aligned, or values land in the
 * wrong column. After an insert, the new rowid goes through updateKeyAfterInsert so the entity
 * carries its key.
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
 * DAO for table "TCHAPTER_CATEGORY".
*/
public class TChapterCategoryDao extends AbstractDao<TChapterCategory, Long> {

    public static final String TABLENAME = "TCHAPTER_CATEGORY";

    /**
     * Properties of entity TChapterCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Exam_storehouse_id = new Property(1, Integer.class, "exam_storehouse_id", false, "EXAM_STOREHOUSE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Added_id = new Property(3, Integer.class, "added_id", false, "ADDED_ID");
        public final static Property Modify_id = new Property(4, Integer.class, "modify_id", false, "MODIFY_ID");
        public final static Property Sequence = new Property(5, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(8, String.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * All construction work happens in AbstractDao; the config supplies the table metadata.
     */
    public TChapterCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public TChapterCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting with a null
        // id makes SQLite choose a new key.
        db.execSQL("CREATE TABLE " + constraint + "\"TCHAPTER_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXAM_STOREHOUSE_ID\" INTEGER," + // 1: exam_storehouse_id
                "\"NAME\" TEXT," + // 2: name
                "\"ADDED_ID\" INTEGER," + // 3: added_id
                "\"MODIFY_ID\" INTEGER," + // 4: modify_id
                "\"SEQUENCE\" INTEGER," + // 5: sequence
                "\"STATUS\" INTEGER," + // 6: status
                "\"CREATE_TIME\" TEXT," + // 7: create_time
                "\"UPDATE_TIME\" TEXT);"); // 8: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TCHAPTER_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TChapterCategory entity) {
        // A statement may be reused for several entities, so clearing first makes each null field
        // here bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based: id goes to 1, update_time to 9. A null id leaves
            // parameter 1 unbound, so SQLite assigns the key on insert.
            stmt.bindLong(1, id);
        }
 
        Integer exam_storehouse_id = entity.getExam_storehouse_id();
        if (exam_storehouse_id != null) {
            stmt.bindLong(2, exam_storehouse_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(4, added_id);
        }
 
        Integer modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(5, modify_id);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(6, sequence);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(9, update_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TChapterCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer exam_storehouse_id = entity.getExam_storehouse_id();
        if (exam_storehouse_id != null) {
            stmt.bindLong(2, exam_storehouse_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(4, added_id);
        }
 
        Integer modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(5, modify_id);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(6, sequence);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(9, update_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TChapterCategory readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so it can be read out of a wider
        // query; with offset 3, id comes from column 3 and update_time from column 11. A NULL
        // column becomes null, not 0 or an empty string.
        TChapterCategory entity = new TChapterCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // exam_storehouse_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // added_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // modify_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sequence
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // update_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TChapterCategory entity, int offset) {
        // Refills an existing object in place from the same layout, setting every field, null
        // included, so none of its old values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExam_storehouse_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdded_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setModify_id(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSequence(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TChapterCategory entity, long rowId) {
        // Copies the SQLite rowid into id, which equals _id because that column is INTEGER PRIMARY
        // KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TChapterCategory entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TChapterCategory entity) {
        // Unlike getKey this reads entity without a null check, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true tells greenDAO that entities of this type can be changed in place, such as
        // receiving their key through updateKeyAfterInsert.
        return true;
    }
    
}
