/*
 * Maps LocalInfo objects to rows of the SQLite table LOCAL_INFO through greenDAO's AbstractDao,
 * keyed by a Long id. The Properties ordinals, the column order in createTable, the 1-based
 * parameter positions in both bindValues overloads and the cursor offsets in readKey and
 * readEntity all describe the same eighteen columns in the same order. A column that is added or
 * moved must therefore change in all of them together. Writes go from the entity through
 * bindValues into a statement, and reads go from a cursor through readEntity into an entity. After
 * an insert, updateKeyAfterInsert puts the new row id back into the entity so that later calls by
 * key find the row.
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
 * DAO for table "LOCAL_INFO".
*/
public class LocalInfoDao extends AbstractDao<LocalInfo, Long> {

    /**
     * The generated SQL below uses this table name, but createTable and dropTable spell it out
     * literally, so a rename must also edit those strings.
     */
    public static final String TABLENAME = "LOCAL_INFO";

    /**
     * Properties of entity LocalInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and its offset from the
         * start of the entity's columns in readEntity. Id is the only property flagged as primary
         * key, and it maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_lat = new Property(1, Double.class, "user_lat", false, "USER_LAT");
        public final static Property User_lng = new Property(2, Double.class, "user_lng", false, "USER_LNG");
        public final static Property User_address = new Property(3, String.class, "user_address", false, "USER_ADDRESS");
        public final static Property User_city_code = new Property(4, String.class, "user_city_code", false, "USER_CITY_CODE");
        public final static Property User_area_code = new Property(5, String.class, "user_area_code", false, "USER_AREA_CODE");
        public final static Property User_province = new Property(6, String.class, "user_province", false, "USER_PROVINCE");
        /**
         * Integer properties map to INTEGER columns. They are written with bindLong and read back
         * with getInt.
         */
        public final static Property User_province_id = new Property(7, Integer.class, "user_province_id", false, "USER_PROVINCE_ID");
        public final static Property User_select_province_id = new Property(8, Integer.class, "user_select_province_id", false, "USER_SELECT_PROVINCE_ID");
        public final static Property User_city = new Property(9, String.class, "user_city", false, "USER_CITY");
        /**
         * Unlike the province id above, this city id is a String and is stored as TEXT.
         */
        public final static Property User_city_id = new Property(10, String.class, "user_city_id", false, "USER_CITY_ID");
        public final static Property User_district = new Property(11, String.class, "user_district", false, "USER_DISTRICT");
        public final static Property User_select_city = new Property(12, String.class, "user_select_city", false, "USER_SELECT_CITY");
        public final static Property User_select_city_id = new Property(13, String.class, "user_select_city_id", false, "USER_SELECT_CITY_ID");
        public final static Property User_tiku_id = new Property(14, String.class, "user_tiku_id", false, "USER_TIKU_ID");
        /**
         * Do_index is also Integer and INTEGER, so it is written and read back through bindLong
         * and getInt like the province ids.
         */
        public final static Property Do_index = new Property(15, Integer.class, "do_index", false, "DO_INDEX");
        public final static Property App_version_code = new Property(16, String.class, "app_version_code", false, "APP_VERSION_CODE");
        public final static Property App_version_name = new Property(17, String.class, "app_version_name", false, "APP_VERSION_NAME");
    }


    /**
     * Builds the DAO with no session. The second constructor also hands a DaoSession to
     * AbstractDao.
     */
    public LocalInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LocalInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins "CREATE TABLE IF NOT EXISTS", so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals. "_id INTEGER PRIMARY KEY" makes
        // _id the SQLite rowid alias, so an insert with no id bound gets a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_LAT\" REAL," + // 1: user_lat
                "\"USER_LNG\" REAL," + // 2: user_lng
                "\"USER_ADDRESS\" TEXT," + // 3: user_address
                "\"USER_CITY_CODE\" TEXT," + // 4: user_city_code
                "\"USER_AREA_CODE\" TEXT," + // 5: user_area_code
                "\"USER_PROVINCE\" TEXT," + // 6: user_province
                "\"USER_PROVINCE_ID\" INTEGER," + // 7: user_province_id
                "\"USER_SELECT_PROVINCE_ID\" INTEGER," + // 8: user_select_province_id
                "\"USER_CITY\" TEXT," + // 9: user_city
                "\"USER_CITY_ID\" TEXT," + // 10: user_city_id
                "\"USER_DISTRICT\" TEXT," + // 11: user_district
                "\"USER_SELECT_CITY\" TEXT," + // 12: user_select_city
                "\"USER_SELECT_CITY_ID\" TEXT," + // 13: user_select_city_id
                "\"USER_TIKU_ID\" TEXT," + // 14: user_tiku_id
                "\"DO_INDEX\" INTEGER," + // 15: do_index
                "\"APP_VERSION_CODE\" TEXT," + // 16: app_version_code
                "\"APP_VERSION_NAME\" TEXT);"); // 17: app_version_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, this yields DROP TABLE IF EXISTS "LOCAL_INFO", which does nothing
        // when the table is absent. With false, dropping a missing table makes SQLite report an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of entity into stmt, one parameter per column, at position ordinal + 1
     * because SQL parameters are 1-based. So id goes to 1, user_lat to 2, and so on through
     * app_version_name at 18. A null field is simply not bound, so its parameter stays NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalInfo entity) {
        // The statement may be reused for several entities, and clearBindings resets every
        // parameter to NULL. Without it, a null field, which is skipped below, would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Double user_lat = entity.getUser_lat();
        if (user_lat != null) {
            stmt.bindDouble(2, user_lat);
        }
 
        Double user_lng = entity.getUser_lng();
        if (user_lng != null) {
            stmt.bindDouble(3, user_lng);
        }
 
        String user_address = entity.getUser_address();
        if (user_address != null) {
            stmt.bindString(4, user_address);
        }
 
        String user_city_code = entity.getUser_city_code();
        if (user_city_code != null) {
            stmt.bindString(5, user_city_code);
        }
 
        String user_area_code = entity.getUser_area_code();
        if (user_area_code != null) {
            stmt.bindString(6, user_area_code);
        }
 
        String user_province = entity.getUser_province();
        if (user_province != null) {
            stmt.bindString(7, user_province);
        }
 
        Integer user_province_id = entity.getUser_province_id();
        if (user_province_id != null) {
            // The Integer is unboxed and widened to long, and SQLite stores it as an INTEGER.
            stmt.bindLong(8, user_province_id);
        }
 
        Integer user_select_province_id = entity.getUser_select_province_id();
        if (user_select_province_id != null) {
            stmt.bindLong(9, user_select_province_id);
        }
 
        String user_city = entity.getUser_city();
        if (user_city != null) {
            stmt.bindString(10, user_city);
        }
 
        String user_city_id = entity.getUser_city_id();
        if (user_city_id != null) {
            stmt.bindString(11, user_city_id);
        }
 
        String user_district = entity.getUser_district();
        if (user_district != null) {
            stmt.bindString(12, user_district);
        }
 
        String user_select_city = entity.getUser_select_city();
        if (user_select_city != null) {
            stmt.bindString(13, user_select_city);
        }
 
        String user_select_city_id = entity.getUser_select_city_id();
        if (user_select_city_id != null) {
            stmt.bindString(14, user_select_city_id);
        }
 
        String user_tiku_id = entity.getUser_tiku_id();
        if (user_tiku_id != null) {
            stmt.bindString(15, user_tiku_id);
        }
 
        Integer do_index = entity.getDo_index();
        if (do_index != null) {
            stmt.bindLong(16, do_index);
        }
 
        String app_version_code = entity.getApp_version_code();
        if (app_version_code != null) {
            stmt.bindString(17, app_version_code);
        }
 
        String app_version_name = entity.getApp_version_name();
        if (app_version_name != null) {
            stmt.bindString(18, app_version_name);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but against the platform
     * SQLiteStatement. The two overloads must stay in step, position by position.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalInfo entity) {
        // Clearing here prevents values from the previous bind surviving where this entity has
        // nulls, for the same reason as in the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Double user_lat = entity.getUser_lat();
        if (user_lat != null) {
            stmt.bindDouble(2, user_lat);
        }
 
        Double user_lng = entity.getUser_lng();
        if (user_lng != null) {
            stmt.bindDouble(3, user_lng);
        }
 
        String user_address = entity.getUser_address();
        if (user_address != null) {
            stmt.bindString(4, user_address);
        }
 
        String user_city_code = entity.getUser_city_code();
        if (user_city_code != null) {
            stmt.bindString(5, user_city_code);
        }
 
        String user_area_code = entity.getUser_area_code();
        if (user_area_code != null) {
            stmt.bindString(6, user_area_code);
        }
 
        String user_province = entity.getUser_province();
        if (user_province != null) {
            stmt.bindString(7, user_province);
        }
 
        Integer user_province_id = entity.getUser_province_id();
        if (user_province_id != null) {
            stmt.bindLong(8, user_province_id);
        }
 
        Integer user_select_province_id = entity.getUser_select_province_id();
        if (user_select_province_id != null) {
            stmt.bindLong(9, user_select_province_id);
        }
 
        String user_city = entity.getUser_city();
        if (user_city != null) {
            stmt.bindString(10, user_city);
        }
 
        String user_city_id = entity.getUser_city_id();
        if (user_city_id != null) {
            stmt.bindString(11, user_city_id);
        }
 
        String user_district = entity.getUser_district();
        if (user_district != null) {
            stmt.bindString(12, user_district);
        }
 
        String user_select_city = entity.getUser_select_city();
        if (user_select_city != null) {
            stmt.bindString(13, user_select_city);
        }
 
        String user_select_city_id = entity.getUser_select_city_id();
        if (user_select_city_id != null) {
            stmt.bindString(14, user_select_city_id);
        }
 
        String user_tiku_id = entity.getUser_tiku_id();
        if (user_tiku_id != null) {
            stmt.bindString(15, user_tiku_id);
        }
 
        Integer do_index = entity.getDo_index();
        if (do_index != null) {
            stmt.bindLong(16, do_index);
        }
 
        String app_version_code = entity.getApp_version_code();
        if (app_version_code != null) {
            stmt.bindString(17, app_version_code);
        }
 
        String app_version_name = entity.getApp_version_name();
        if (app_version_name != null) {
            stmt.bindString(18, app_version_name);
        }
    }

    /**
     * Reads only the key column. offset is the cursor index of this entity's first column, so with
     * offset 0 the id is column 0. A NULL there gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes a null field rather
        // than whatever the primitive getter returns. The values are passed to the constructor in
        // column order. With offset 3, the columns read are 3 through 20.
        LocalInfo entity = new LocalInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // user_lat
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // user_lng
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_city_code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_area_code
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_province
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // user_province_id
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // user_select_province_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_city
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // user_city_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // user_district
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // user_select_city
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // user_select_city_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // user_tiku_id
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // do_index
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // app_version_code
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // app_version_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalInfo entity, int offset) {
        // Refills an existing entity in place by setting every field. Fields whose columns are
        // NULL are set to null, so no value from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_lat(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setUser_lng(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setUser_address(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_city_code(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_area_code(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_province(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_province_id(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUser_select_province_id(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUser_city(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_city_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUser_district(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUser_select_city(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUser_select_city_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUser_tiku_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDo_index(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setApp_version_code(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setApp_version_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalInfo entity, long rowId) {
        // rowId is the row id SQLite assigned on insert. Storing it as the entity's id makes later
        // updates and deletes by key reach that row, and it is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocalInfo entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument. It answers
        // false whenever the id is still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this entity can be updated through
        // their key.
        return true;
    }
    
}
