/*
 * Stores TExamStorehouse objects in one SQLite table through greenDAO, with id as the Long primary
 * key. Properties lists the ten fields with ordinals 0 to 9, createTable declares the columns in
 * the same order, bindValues fills statement parameters at ordinal plus one, and readEntity reads
 * cursor columns at offset plus ordinal. Keeping these four in step is what makes a saved row read
 * back into the same fields. When an insert succeeds, updateKeyAfterInsert writes the new rowid
 * into the entity.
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
 * DAO for table "TEXAM_STOREHOUSE".
*/
public class TExamStorehouseDao extends AbstractDao<TExamStorehouse, Long> {

    public static final String TABLENAME = "TEXAM_STOREHOUSE";

    /**
     * Properties of entity TExamStorehouse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Parent_id = new Property(1, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property En = new Property(3, String.class, "en", false, "EN");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Level = new Property(5, Integer.class, "level", false, "LEVEL");
        public final static Property Sequence = new Property(6, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(9, String.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * Both constructors leave all setup to AbstractDao, which takes the table metadata from the
     * config.
     */
    public TExamStorehouseDao(DaoConfig config) {
        super(config);
    }
    
    public TExamStorehouseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, so repeated calls on an existing table
        // succeed without change.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the SQLite rowid, so a row inserted with no id
        // receives a fresh one; parent_id is a plain INTEGER with no foreign key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXAM_STOREHOUSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARENT_ID\" INTEGER," + // 1: parent_id
                "\"NAME\" TEXT," + // 2: name
                "\"EN\" TEXT," + // 3: en
                "\"ICON\" TEXT," + // 4: icon
                "\"LEVEL\" INTEGER," + // 5: level
                "\"SEQUENCE\" INTEGER," + // 6: sequence
                "\"STATUS\" INTEGER," + // 7: status
                "\"CREATE_TIME\" TEXT," + // 8: create_time
                "\"UPDATE_TIME\" TEXT);"); // 9: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails with an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXAM_STOREHOUSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TExamStorehouse entity) {
        // Clearing first matters because a statement can serve several entities: any field that is
        // null here then binds as SQL NULL rather than an older value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters count from 1, so id binds at 1 and update_time at 10; leaving a null id
            // unbound lets SQLite pick the key on insert.
            stmt.bindLong(1, id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            // A null parent_id is stored as NULL, not 0, so queries for root nodes must match the
            // value the data actually holds.
            stmt.bindLong(2, parent_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(4, en);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(6, level);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(7, sequence);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TExamStorehouse entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(2, parent_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(4, en);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(6, level);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(7, sequence);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first of this entity's columns; a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TExamStorehouse readEntity(Cursor cursor, int offset) {
        // Columns start at offset, so the entity can be pulled from a query with other columns
        // before it: with offset 2, id is column 2 and update_time column 11. NULL values become
        // null rather than 0 or empty strings.
        TExamStorehouse entity = new TExamStorehouse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // parent_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // en
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // level
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // sequence
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // update_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TExamStorehouse entity, int offset) {
        // Overwrites every field of the given object from the cursor, nulls included, so no stale
        // value from its earlier state remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParent_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSequence(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TExamStorehouse entity, long rowId) {
        // The rowid is the _id value, because _id is the INTEGER PRIMARY KEY; the entity is
        // changed and the key returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TExamStorehouse entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TExamStorehouse entity) {
        // Dereferences entity without a check, so null input throws NullPointerException, whereas
        // getKey returns null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO modify entities in place, for example to set their key
        // through updateKeyAfterInsert.
        return true;
    }
    
}
