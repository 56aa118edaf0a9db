/*
 * Maps TExamination objects to rows of the SQLite table TEXAMINATION and back, as a greenDAO
 * AbstractDao keyed by a Long. Properties assigns each of the 72 fields an ordinal from 0 to 71,
 * and that same order is used by the CREATE TABLE column list, by the 1-based parameter indexes in
 * both bindValues overloads, and by the cursor offsets in readKey and both readEntity methods.
 * Writes go entity to getters to bound statement parameters; reads go cursor columns to the entity
 * constructor or setters. The key is local_id, stored in the "_id" column at ordinal 25, not the
 * "ID" column at ordinal 0. After an insert, updateKeyAfterInsert copies the new row id back into
 * local_id.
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
 * DAO for table "TEXAMINATION".
*/
public class TExaminationDao extends AbstractDao<TExamination, Long> {

    /**
     * Unquoted table name kept as a constant so other code can refer to the table. createTable and
     * dropTable write the quoted name "TEXAMINATION" inline, so renaming the table means changing
     * this constant and both SQL strings together.
     */
    public static final String TABLENAME = "TEXAMINATION";

    /**
     * Properties of entity TExamination.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is also the cursor offset used in readEntity, and ordinal plus one is the
         * bind index. Id sits at ordinal 0, column "ID", bind index 1. Its flag is false: despite
         * the name, this column is an ordinary nullable INTEGER and not the table key.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Exam_category_id = new Property(1, Long.class, "exam_category_id", false, "EXAM_CATEGORY_ID");
        public final static Property Province_id = new Property(2, Long.class, "province_id", false, "PROVINCE_ID");
        /**
         * City_id is typed String, so it is stored as TEXT, bound with bindString and read with
         * getString, unlike the Long id columns beside it. Comparisons in queries on this property
         * therefore work on text.
         */
        public final static Property City_id = new Property(3, String.class, "city_id", false, "CITY_ID");
        public final static Property Exam_category_name = new Property(4, String.class, "exam_category_name", false, "EXAM_CATEGORY_NAME");
        public final static Property My_answer = new Property(5, String.class, "my_answer", false, "MY_ANSWER");
        public final static Property Is_answer = new Property(6, String.class, "is_answer", false, "IS_ANSWER");
        public final static Property Chapter_category_id = new Property(7, Long.class, "chapter_category_id", false, "CHAPTER_CATEGORY_ID");
        public final static Property Chapter_category_name = new Property(8, String.class, "chapter_category_name", false, "CHAPTER_CATEGORY_NAME");
        public final static Property Base_exercise_id = new Property(9, Long.class, "base_exercise_id", false, "BASE_EXERCISE_ID");
        public final static Property Intensify_exercise_id = new Property(10, Long.class, "intensify_exercise_id", false, "INTENSIFY_EXERCISE_ID");
        public final static Property Base_exercise_vip_id = new Property(11, Long.class, "base_exercise_vip_id", false, "BASE_EXERCISE_VIP_ID");
        public final static Property Second_exam_storehouse_id = new Property(12, Long.class, "second_exam_storehouse_id", false, "SECOND_EXAM_STOREHOUSE_ID");
        public final static Property Intensify_exercise_vip_id = new Property(13, Long.class, "intensify_exercise_vip_id", false, "INTENSIFY_EXERCISE_VIP_ID");
        public final static Property Third_exam_storehouse_id = new Property(14, Long.class, "third_exam_storehouse_id", false, "THIRD_EXAM_STOREHOUSE_ID");
        public final static Property Base_exercise_vip_seq = new Property(15, Long.class, "base_exercise_vip_seq", false, "BASE_EXERCISE_VIP_SEQ");
        public final static Property Base_exercise_seq = new Property(16, Long.class, "base_exercise_seq", false, "BASE_EXERCISE_SEQ");
        public final static Property Intensify_exercise_seq = new Property(17, Long.class, "intensify_exercise_seq", false, "INTENSIFY_EXERCISE_SEQ");
        public final static Property Intensify_exercise_vip_seq = new Property(18, Long.class, "intensify_exercise_vip_seq", false, "INTENSIFY_EXERCISE_VIP_SEQ");
        public final static Property Collected = new Property(19, Long.class, "collected", false, "COLLECTED");
        public final static Property Collected_vip = new Property(20, Long.class, "collected_vip", false, "COLLECTED_VIP");
        public final static Property Errored = new Property(21, Long.class, "errored", false, "ERRORED");
        public final static Property Errored_vip = new Property(22, Long.class, "errored_vip", false, "ERRORED_VIP");
        public final static Property Errored_count = new Property(23, Long.class, "errored_count", false, "ERRORED_COUNT");
        public final static Property Collected_count = new Property(24, Long.class, "collected_count", false, "COLLECTED_COUNT");
        /**
         * Local_id is the only property flagged as primary key, and its column is "_id". readKey,
         * getKey, hasKey and updateKeyAfterInsert all work through this field. Its ordinal 25 sits
         * in the middle of the column list, so readKey reads offset + 25 and the bind index is 26.
         */
        public final static Property Local_id = new Property(25, Long.class, "local_id", true, "_id");
        /**
         * From here many properties are Integer rather than Long. They are read with getInt, and
         * when written they are passed to bindLong, which widens the int to a long. A stored value
         * outside the int range would not survive being read back through getInt.
         */
        public final static Property Content_category_id = new Property(26, Integer.class, "content_category_id", false, "CONTENT_CATEGORY_ID");
        public final static Property Difficult_category_id = new Property(27, Integer.class, "difficult_category_id", false, "DIFFICULT_CATEGORY_ID");
        public final static Property Answer_category_id = new Property(28, Integer.class, "answer_category_id", false, "ANSWER_CATEGORY_ID");
        public final static Property Points_category_id = new Property(29, Integer.class, "points_category_id", false, "POINTS_CATEGORY_ID");
        public final static Property Content = new Property(30, String.class, "content", false, "CONTENT");
        public final static Property Code = new Property(31, String.class, "code", false, "CODE");
        public final static Property Keywords = new Property(32, String.class, "keywords", false, "KEYWORDS");
        public final static Property Show_img = new Property(33, String.class, "show_img", false, "SHOW_IMG");
        public final static Property Prompt_img = new Property(34, String.class, "prompt_img", false, "PROMPT_IMG");
        /**
         * An1 through An7 each take three consecutive ordinals: a String, a String key and an
         * Integer right flag. Group n starts at ordinal 35 + 3 × (n − 1). For example, n = 7 gives
         * 35 + 18 = 53, which matches An7 here, with An7_key at 54 and An7_right at 55.
         */
        public final static Property An1 = new Property(35, String.class, "an1", false, "AN1");
        public final static Property An1_key = new Property(36, String.class, "an1_key", false, "AN1_KEY");
        public final static Property An1_right = new Property(37, Integer.class, "an1_right", false, "AN1_RIGHT");
        public final static Property An2 = new Property(38, String.class, "an2", false, "AN2");
        public final static Property An2_key = new Property(39, String.class, "an2_key", false, "AN2_KEY");
        public final static Property An2_right = new Property(40, Integer.class, "an2_right", false, "AN2_RIGHT");
        public final static Property An3 = new Property(41, String.class, "an3", false, "AN3");
        public final static Property An3_key = new Property(42, String.class, "an3_key", false, "AN3_KEY");
        public final static Property An3_right = new Property(43, Integer.class, "an3_right", false, "AN3_RIGHT");
        public final static Property An4 = new Property(44, String.class, "an4", false, "AN4");
        public final static Property An4_key = new Property(45, String.class, "an4_key", false, "AN4_KEY");
        public final static Property An4_right = new Property(46, Integer.class, "an4_right", false, "AN4_RIGHT");
        public final static Property An5 = new Property(47, String.class, "an5", false, "AN5");
        public final static Property An5_key = new Property(48, String.class, "an5_key", false, "AN5_KEY");
        public final static Property An5_right = new Property(49, Integer.class, "an5_right", false, "AN5_RIGHT");
        public final static Property An6 = new Property(50, String.class, "an6", false, "AN6");
        public final static Property An6_key = new Property(51, String.class, "an6_key", false, "AN6_KEY");
        public final static Property An6_right = new Property(52, Integer.class, "an6_right", false, "AN6_RIGHT");
        public final static Property An7 = new Property(53, String.class, "an7", false, "AN7");
        public final static Property An7_key = new Property(54, String.class, "an7_key", false, "AN7_KEY");
        public final static Property An7_right = new Property(55, Integer.class, "an7_right", false, "AN7_RIGHT");
        public final static Property Analysis = new Property(56, String.class, "analysis", false, "ANALYSIS");
        public final static Property Video_path = new Property(57, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property Voice_path = new Property(58, String.class, "voice_path", false, "VOICE_PATH");
        /**
         * Sequence and Vip_sequence are Integer, while the Long *_seq properties at ordinals 15 to
         * 18 are separate columns with different types. Code that sorts or filters by one of them
         * must pick the matching Property.
         */
        public final static Property Sequence = new Property(59, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Vip_sequence = new Property(60, Integer.class, "vip_sequence", false, "VIP_SEQUENCE");
        public final static Property Vip = new Property(61, Integer.class, "vip", false, "VIP");
        public final static Property Normal = new Property(62, Integer.class, "normal", false, "NORMAL");
        public final static Property Right_count = new Property(63, Integer.class, "right_count", false, "RIGHT_COUNT");
        /**
         * Error_count is Long even though Right_count just above is Integer. Reader and binder
         * code must therefore use getLong for ordinal 64 and getInt for ordinal 63, as it does
         * below.
         */
        public final static Property Error_count = new Property(64, Long.class, "error_count", false, "ERROR_COUNT");
        public final static Property Status = new Property(65, Integer.class, "status", false, "STATUS");
        public final static Property Added_id = new Property(66, Integer.class, "added_id", false, "ADDED_ID");
        public final static Property Modify_id = new Property(67, Integer.class, "modify_id", false, "MODIFY_ID");
        public final static Property Modify_count = new Property(68, Integer.class, "modify_count", false, "MODIFY_COUNT");
        public final static Property Modify_time = new Property(69, String.class, "modify_time", false, "MODIFY_TIME");
        public final static Property Create_time = new Property(70, String.class, "create_time", false, "CREATE_TIME");
        /**
         * Update_time is the last property at ordinal 71, so the table has 72 columns and the
         * highest bind index in bindValues is 72. Adding a column means adding ordinal 72 here,
         * appending to the CREATE TABLE list, and extending both bindValues methods and both
         * readEntity methods in the same position.
         */
        public final static Property Update_time = new Property(71, String.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * Builds the DAO from a DaoConfig alone and passes it to AbstractDao, which takes the table
     * metadata and database from that config.
     */
    public TExaminationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands AbstractDao the DaoSession that owns
     * this DAO.
     */
    public TExaminationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS " including its trailing space, so
        // the SQL reads CREATE TABLE IF NOT EXISTS "TEXAMINATION". With false it is empty and
        // creating a table that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, and that order is what makes cursor offset n line
        // up with property n when rows are read with all columns in table order. No column carries
        // NOT NULL, so every getter may return null and every reader checks isNull. "_id" is
        // INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid, so a row inserted
        // without a value for it gets a new id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXAMINATION\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"EXAM_CATEGORY_ID\" INTEGER," + // 1: exam_category_id
                "\"PROVINCE_ID\" INTEGER," + // 2: province_id
                "\"CITY_ID\" TEXT," + // 3: city_id
                "\"EXAM_CATEGORY_NAME\" TEXT," + // 4: exam_category_name
                "\"MY_ANSWER\" TEXT," + // 5: my_answer
                "\"IS_ANSWER\" TEXT," + // 6: is_answer
                "\"CHAPTER_CATEGORY_ID\" INTEGER," + // 7: chapter_category_id
                "\"CHAPTER_CATEGORY_NAME\" TEXT," + // 8: chapter_category_name
                "\"BASE_EXERCISE_ID\" INTEGER," + // 9: base_exercise_id
                "\"INTENSIFY_EXERCISE_ID\" INTEGER," + // 10: intensify_exercise_id
                "\"BASE_EXERCISE_VIP_ID\" INTEGER," + // 11: base_exercise_vip_id
                "\"SECOND_EXAM_STOREHOUSE_ID\" INTEGER," + // 12: second_exam_storehouse_id
                "\"INTENSIFY_EXERCISE_VIP_ID\" INTEGER," + // 13: intensify_exercise_vip_id
                "\"THIRD_EXAM_STOREHOUSE_ID\" INTEGER," + // 14: third_exam_storehouse_id
                "\"BASE_EXERCISE_VIP_SEQ\" INTEGER," + // 15: base_exercise_vip_seq
                "\"BASE_EXERCISE_SEQ\" INTEGER," + // 16: base_exercise_seq
                "\"INTENSIFY_EXERCISE_SEQ\" INTEGER," + // 17: intensify_exercise_seq
                "\"INTENSIFY_EXERCISE_VIP_SEQ\" INTEGER," + // 18: intensify_exercise_vip_seq
                "\"COLLECTED\" INTEGER," + // 19: collected
                "\"COLLECTED_VIP\" INTEGER," + // 20: collected_vip
                "\"ERRORED\" INTEGER," + // 21: errored
                "\"ERRORED_VIP\" INTEGER," + // 22: errored_vip
                "\"ERRORED_COUNT\" INTEGER," + // 23: errored_count
                "\"COLLECTED_COUNT\" INTEGER," + // 24: collected_count
                "\"_id\" INTEGER PRIMARY KEY ," + // 25: local_id
                "\"CONTENT_CATEGORY_ID\" INTEGER," + // 26: content_category_id
                "\"DIFFICULT_CATEGORY_ID\" INTEGER," + // 27: difficult_category_id
                "\"ANSWER_CATEGORY_ID\" INTEGER," + // 28: answer_category_id
                "\"POINTS_CATEGORY_ID\" INTEGER," + // 29: points_category_id
                "\"CONTENT\" TEXT," + // 30: content
                "\"CODE\" TEXT," + // 31: code
                "\"KEYWORDS\" TEXT," + // 32: keywords
                "\"SHOW_IMG\" TEXT," + // 33: show_img
                "\"PROMPT_IMG\" TEXT," + // 34: prompt_img
                "\"AN1\" TEXT," + // 35: an1
                "\"AN1_KEY\" TEXT," + // 36: an1_key
                "\"AN1_RIGHT\" INTEGER," + // 37: an1_right
                "\"AN2\" TEXT," + // 38: an2
                "\"AN2_KEY\" TEXT," + // 39: an2_key
                "\"AN2_RIGHT\" INTEGER," + // 40: an2_right
                "\"AN3\" TEXT," + // 41: an3
                "\"AN3_KEY\" TEXT," + // 42: an3_key
                "\"AN3_RIGHT\" INTEGER," + // 43: an3_right
                "\"AN4\" TEXT," + // 44: an4
                "\"AN4_KEY\" TEXT," + // 45: an4_key
                "\"AN4_RIGHT\" INTEGER," + // 46: an4_right
                "\"AN5\" TEXT," + // 47: an5
                "\"AN5_KEY\" TEXT," + // 48: an5_key
                "\"AN5_RIGHT\" INTEGER," + // 49: an5_right
                "\"AN6\" TEXT," + // 50: an6
                "\"AN6_KEY\" TEXT," + // 51: an6_key
                "\"AN6_RIGHT\" INTEGER," + // 52: an6_right
                "\"AN7\" TEXT," + // 53: an7
                "\"AN7_KEY\" TEXT," + // 54: an7_key
                "\"AN7_RIGHT\" INTEGER," + // 55: an7_right
                "\"ANALYSIS\" TEXT," + // 56: analysis
                "\"VIDEO_PATH\" TEXT," + // 57: video_path
                "\"VOICE_PATH\" TEXT," + // 58: voice_path
                "\"SEQUENCE\" INTEGER," + // 59: sequence
                "\"VIP_SEQUENCE\" INTEGER," + // 60: vip_sequence
                "\"VIP\" INTEGER," + // 61: vip
                "\"NORMAL\" INTEGER," + // 62: normal
                "\"RIGHT_COUNT\" INTEGER," + // 63: right_count
                "\"ERROR_COUNT\" INTEGER," + // 64: error_count
                "\"STATUS\" INTEGER," + // 65: status
                "\"ADDED_ID\" INTEGER," + // 66: added_id
                "\"MODIFY_ID\" INTEGER," + // 67: modify_id
                "\"MODIFY_COUNT\" INTEGER," + // 68: modify_count
                "\"MODIFY_TIME\" TEXT," + // 69: modify_time
                "\"CREATE_TIME\" TEXT," + // 70: create_time
                "\"UPDATE_TIME\" TEXT);"); // 71: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is always quoted here. With ifExists false, dropping a table that is not
        // there makes execSQL fail; with true the statement is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXAMINATION\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared INSERT or UPDATE statement from the entity, for greenDAO's Database
     * abstraction. It must stay identical to the SQLiteStatement overload below, since greenDAO
     * may use either path to write the same entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TExamination entity) {
        // A statement object may be reused across entities, so old values are cleared first. An
        // index whose getter returns null is then simply skipped and stays unbound, which SQLite
        // treats as NULL. Without the clear, a null field would silently keep the previous
        // entity's value.
        stmt.clearBindings();
 
        // Every bind index is the property ordinal plus one, because statement parameters are
        // 1-based while ordinals start at 0. For example, id at ordinal 0 binds to index 1, and
        // update_time at ordinal 71 binds to index 72.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long exam_category_id = entity.getExam_category_id();
        if (exam_category_id != null) {
            stmt.bindLong(2, exam_category_id);
        }
 
        Long province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindLong(3, province_id);
        }
 
        // String fields go through bindString and are stored as TEXT. An empty string is bound as
        // an empty value, not NULL; only a null reference leaves the slot unbound.
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(4, city_id);
        }
 
        String exam_category_name = entity.getExam_category_name();
        if (exam_category_name != null) {
            stmt.bindString(5, exam_category_name);
        }
 
        String my_answer = entity.getMy_answer();
        if (my_answer != null) {
            stmt.bindString(6, my_answer);
        }
 
        String is_answer = entity.getIs_answer();
        if (is_answer != null) {
            stmt.bindString(7, is_answer);
        }
 
        Long chapter_category_id = entity.getChapter_category_id();
        if (chapter_category_id != null) {
            stmt.bindLong(8, chapter_category_id);
        }
 
        String chapter_category_name = entity.getChapter_category_name();
        if (chapter_category_name != null) {
            stmt.bindString(9, chapter_category_name);
        }
 
        // The Long fields from base_exercise_id through intensify_exercise_vip_seq bind to indexes
        // 10 to 19 in ordinal order. Swapping two of these lines would write each value into the
        // other's column with no error, since both columns are INTEGER.
        Long base_exercise_id = entity.getBase_exercise_id();
        if (base_exercise_id != null) {
            stmt.bindLong(10, base_exercise_id);
        }
 
        Long intensify_exercise_id = entity.getIntensify_exercise_id();
        if (intensify_exercise_id != null) {
            stmt.bindLong(11, intensify_exercise_id);
        }
 
        Long base_exercise_vip_id = entity.getBase_exercise_vip_id();
        if (base_exercise_vip_id != null) {
            stmt.bindLong(12, base_exercise_vip_id);
        }
 
        Long second_exam_storehouse_id = entity.getSecond_exam_storehouse_id();
        if (second_exam_storehouse_id != null) {
            stmt.bindLong(13, second_exam_storehouse_id);
        }
 
        Long intensify_exercise_vip_id = entity.getIntensify_exercise_vip_id();
        if (intensify_exercise_vip_id != null) {
            stmt.bindLong(14, intensify_exercise_vip_id);
        }
 
        Long third_exam_storehouse_id = entity.getThird_exam_storehouse_id();
        if (third_exam_storehouse_id != null) {
            stmt.bindLong(15, third_exam_storehouse_id);
        }
 
        Long base_exercise_vip_seq = entity.getBase_exercise_vip_seq();
        if (base_exercise_vip_seq != null) {
            stmt.bindLong(16, base_exercise_vip_seq);
        }
 
        Long base_exercise_seq = entity.getBase_exercise_seq();
        if (base_exercise_seq != null) {
            stmt.bindLong(17, base_exercise_seq);
        }
 
        Long intensify_exercise_seq = entity.getIntensify_exercise_seq();
        if (intensify_exercise_seq != null) {
            stmt.bindLong(18, intensify_exercise_seq);
        }
 
        Long intensify_exercise_vip_seq = entity.getIntensify_exercise_vip_seq();
        if (intensify_exercise_vip_seq != null) {
            stmt.bindLong(19, intensify_exercise_vip_seq);
        }
 
        // collected, collected_vip, errored, errored_vip, errored_count and collected_count are
        // Long and take indexes 20 to 25, immediately before the key at 26.
        Long collected = entity.getCollected();
        if (collected != null) {
            stmt.bindLong(20, collected);
        }
 
        Long collected_vip = entity.getCollected_vip();
        if (collected_vip != null) {
            stmt.bindLong(21, collected_vip);
        }
 
        Long errored = entity.getErrored();
        if (errored != null) {
            stmt.bindLong(22, errored);
        }
 
        Long errored_vip = entity.getErrored_vip();
        if (errored_vip != null) {
            stmt.bindLong(23, errored_vip);
        }
 
        Long errored_count = entity.getErrored_count();
        if (errored_count != null) {
            stmt.bindLong(24, errored_count);
        }
 
        Long collected_count = entity.getCollected_count();
        if (collected_count != null) {
            stmt.bindLong(25, collected_count);
        }
 
        // local_id is the primary key and binds at index 26 (ordinal 25 + 1). When it is null the
        // slot stays NULL, and SQLite assigns a fresh rowid on insert, which updateKeyAfterInsert
        // then copies back. When it is set, a plain insert reusing an existing _id violates the
        // primary-key constraint.
        Long local_id = entity.getLocal_id();
        if (local_id != null) {
            stmt.bindLong(26, local_id);
        }
 
        // Integer values pass to bindLong and are widened to long. For example,
        // content_category_id = 7 is bound as 7L at index 27, and readEntity later reads it back
        // with getInt.
        Integer content_category_id = entity.getContent_category_id();
        if (content_category_id != null) {
            stmt.bindLong(27, content_category_id);
        }
 
        Integer difficult_category_id = entity.getDifficult_category_id();
        if (difficult_category_id != null) {
            stmt.bindLong(28, difficult_category_id);
        }
 
        Integer answer_category_id = entity.getAnswer_category_id();
        if (answer_category_id != null) {
            stmt.bindLong(29, answer_category_id);
        }
 
        Integer points_category_id = entity.getPoints_category_id();
        if (points_category_id != null) {
            stmt.bindLong(30, points_category_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(31, content);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(32, code);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(33, keywords);
        }
 
        String show_img = entity.getShow_img();
        if (show_img != null) {
            stmt.bindString(34, show_img);
        }
 
        String prompt_img = entity.getPrompt_img();
        if (prompt_img != null) {
            stmt.bindString(35, prompt_img);
        }
 
        // The seven answer groups bind in triples. Group n uses indexes 36 + 3 × (n − 1), that
        // value plus one, and plus two, for text, key and right flag. For example, group 1 uses
        // 36, 37 and 38, and group 7 uses 54, 55 and 56.
        String an1 = entity.getAn1();
        if (an1 != null) {
            stmt.bindString(36, an1);
        }
 
        String an1_key = entity.getAn1_key();
        if (an1_key != null) {
            stmt.bindString(37, an1_key);
        }
 
        Integer an1_right = entity.getAn1_right();
        if (an1_right != null) {
            stmt.bindLong(38, an1_right);
        }
 
        String an2 = entity.getAn2();
        if (an2 != null) {
            stmt.bindString(39, an2);
        }
 
        String an2_key = entity.getAn2_key();
        if (an2_key != null) {
            stmt.bindString(40, an2_key);
        }
 
        Integer an2_right = entity.getAn2_right();
        if (an2_right != null) {
            stmt.bindLong(41, an2_right);
        }
 
        String an3 = entity.getAn3();
        if (an3 != null) {
            stmt.bindString(42, an3);
        }
 
        String an3_key = entity.getAn3_key();
        if (an3_key != null) {
            stmt.bindString(43, an3_key);
        }
 
        Integer an3_right = entity.getAn3_right();
        if (an3_right != null) {
            stmt.bindLong(44, an3_right);
        }
 
        String an4 = entity.getAn4();
        if (an4 != null) {
            stmt.bindString(45, an4);
        }
 
        String an4_key = entity.getAn4_key();
        if (an4_key != null) {
            stmt.bindString(46, an4_key);
        }
 
        Integer an4_right = entity.getAn4_right();
        if (an4_right != null) {
            stmt.bindLong(47, an4_right);
        }
 
        String an5 = entity.getAn5();
        if (an5 != null) {
            stmt.bindString(48, an5);
        }
 
        String an5_key = entity.getAn5_key();
        if (an5_key != null) {
            stmt.bindString(49, an5_key);
        }
 
        Integer an5_right = entity.getAn5_right();
        if (an5_right != null) {
            stmt.bindLong(50, an5_right);
        }
 
        String an6 = entity.getAn6();
        if (an6 != null) {
            stmt.bindString(51, an6);
        }
 
        String an6_key = entity.getAn6_key();
        if (an6_key != null) {
            stmt.bindString(52, an6_key);
        }
 
        Integer an6_right = entity.getAn6_right();
        if (an6_right != null) {
            stmt.bindLong(53, an6_right);
        }
 
        String an7 = entity.getAn7();
        if (an7 != null) {
            stmt.bindString(54, an7);
        }
 
        String an7_key = entity.getAn7_key();
        if (an7_key != null) {
            stmt.bindString(55, an7_key);
        }
 
        Integer an7_right = entity.getAn7_right();
        if (an7_right != null) {
            stmt.bindLong(56, an7_right);
        }
 
        // analysis, video_path and voice_path are strings bound at 57, 58 and 59, right after the
        // last answer group.
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(57, analysis);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(58, video_path);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(59, voice_path);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(60, sequence);
        }
 
        Integer vip_sequence = entity.getVip_sequence();
        if (vip_sequence != null) {
            stmt.bindLong(61, vip_sequence);
        }
 
        Integer vip = entity.getVip();
        if (vip != null) {
            stmt.bindLong(62, vip);
        }
 
        Integer normal = entity.getNormal();
        if (normal != null) {
            stmt.bindLong(63, normal);
        }
 
        Integer right_count = entity.getRight_count();
        if (right_count != null) {
            stmt.bindLong(64, right_count);
        }
 
        // error_count is a Long, unlike the Integer right_count just before it, and binds at index
        // 65.
        Long error_count = entity.getError_count();
        if (error_count != null) {
            stmt.bindLong(65, error_count);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(66, status);
        }
 
        Integer added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(67, added_id);
        }
 
        Integer modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(68, modify_id);
        }
 
        Integer modify_count = entity.getModify_count();
        if (modify_count != null) {
            stmt.bindLong(69, modify_count);
        }
 
        // The three time fields are stored as TEXT as given by the entity. No parsing or
        // formatting happens here, so their textual format is whatever the caller set, and
        // ordering by them is string ordering.
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(70, modify_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(71, create_time);
        }
 
        // Last binding, at index 72. The number of bindable slots must equal the 72 columns listed
        // in createTable, or the statement built by AbstractDao and these indexes would disagree.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(72, update_time);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Every
     * index and null check must match the other overload line for line, because both paths write
     * the same table.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TExamination entity) {
        // Clears leftover parameters from any earlier use of this statement, so a null field below
        // stays unbound and is written as NULL instead of keeping a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Same pattern as above: fetch the field through its getter, and bind it only when it is
        // non-null, at ordinal plus one.
        Long exam_category_id = entity.getExam_category_id();
        if (exam_category_id != null) {
            stmt.bindLong(2, exam_category_id);
        }
 
        Long province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindLong(3, province_id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(4, city_id);
        }
 
        String exam_category_name = entity.getExam_category_name();
        if (exam_category_name != null) {
            stmt.bindString(5, exam_category_name);
        }
 
        String my_answer = entity.getMy_answer();
        if (my_answer != null) {
            stmt.bindString(6, my_answer);
        }
 
        String is_answer = entity.getIs_answer();
        if (is_answer != null) {
            stmt.bindString(7, is_answer);
        }
 
        Long chapter_category_id = entity.getChapter_category_id();
        if (chapter_category_id != null) {
            stmt.bindLong(8, chapter_category_id);
        }
 
        String chapter_category_name = entity.getChapter_category_name();
        if (chapter_category_name != null) {
            stmt.bindString(9, chapter_category_name);
        }
 
        Long base_exercise_id = entity.getBase_exercise_id();
        if (base_exercise_id != null) {
            stmt.bindLong(10, base_exercise_id);
        }
 
        Long intensify_exercise_id = entity.getIntensify_exercise_id();
        if (intensify_exercise_id != null) {
            stmt.bindLong(11, intensify_exercise_id);
        }
 
        Long base_exercise_vip_id = entity.getBase_exercise_vip_id();
        if (base_exercise_vip_id != null) {
            stmt.bindLong(12, base_exercise_vip_id);
        }
 
        Long second_exam_storehouse_id = entity.getSecond_exam_storehouse_id();
        if (second_exam_storehouse_id != null) {
            stmt.bindLong(13, second_exam_storehouse_id);
        }
 
        Long intensify_exercise_vip_id = entity.getIntensify_exercise_vip_id();
        if (intensify_exercise_vip_id != null) {
            stmt.bindLong(14, intensify_exercise_vip_id);
        }
 
        Long third_exam_storehouse_id = entity.getThird_exam_storehouse_id();
        if (third_exam_storehouse_id != null) {
            stmt.bindLong(15, third_exam_storehouse_id);
        }
 
        Long base_exercise_vip_seq = entity.getBase_exercise_vip_seq();
        if (base_exercise_vip_seq != null) {
            stmt.bindLong(16, base_exercise_vip_seq);
        }
 
        Long base_exercise_seq = entity.getBase_exercise_seq();
        if (base_exercise_seq != null) {
            stmt.bindLong(17, base_exercise_seq);
        }
 
        Long intensify_exercise_seq = entity.getIntensify_exercise_seq();
        if (intensify_exercise_seq != null) {
            stmt.bindLong(18, intensify_exercise_seq);
        }
 
        Long intensify_exercise_vip_seq = entity.getIntensify_exercise_vip_seq();
        if (intensify_exercise_vip_seq != null) {
            stmt.bindLong(19, intensify_exercise_vip_seq);
        }
 
        Long collected = entity.getCollected();
        if (collected != null) {
            stmt.bindLong(20, collected);
        }
 
        Long collected_vip = entity.getCollected_vip();
        if (collected_vip != null) {
            stmt.bindLong(21, collected_vip);
        }
 
        Long errored = entity.getErrored();
        if (errored != null) {
            stmt.bindLong(22, errored);
        }
 
        Long errored_vip = entity.getErrored_vip();
        if (errored_vip != null) {
            stmt.bindLong(23, errored_vip);
        }
 
        Long errored_count = entity.getErrored_count();
        if (errored_count != null) {
            stmt.bindLong(24, errored_count);
        }
 
        Long collected_count = entity.getCollected_count();
        if (collected_count != null) {
            stmt.bindLong(25, collected_count);
        }
 
        // Key column again at index 26. When it is null, the row gets a new rowid on insert.
        Long local_id = entity.getLocal_id();
        if (local_id != null) {
            stmt.bindLong(26, local_id);
        }
 
        // The Integer ids for content, difficult, answer and points categories bind at 27 to 30
        // through bindLong widening.
        Integer content_category_id = entity.getContent_category_id();
        if (content_category_id != null) {
            stmt.bindLong(27, content_category_id);
        }
 
        Integer difficult_category_id = entity.getDifficult_category_id();
        if (difficult_category_id != null) {
            stmt.bindLong(28, difficult_category_id);
        }
 
        Integer answer_category_id = entity.getAnswer_category_id();
        if (answer_category_id != null) {
            stmt.bindLong(29, answer_category_id);
        }
 
        Integer points_category_id = entity.getPoints_category_id();
        if (points_category_id != null) {
            stmt.bindLong(30, points_category_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(31, content);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(32, code);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(33, keywords);
        }
 
        String show_img = entity.getShow_img();
        if (show_img != null) {
            stmt.bindString(34, show_img);
        }
 
        String prompt_img = entity.getPrompt_img();
        if (prompt_img != null) {
            stmt.bindString(35, prompt_img);
        }
 
        // Answer triples in the same layout as the other overload: index 36 + 3 × (n − 1) for
        // group n, then its key and right flag.
        String an1 = entity.getAn1();
        if (an1 != null) {
            stmt.bindString(36, an1);
        }
 
        String an1_key = entity.getAn1_key();
        if (an1_key != null) {
            stmt.bindString(37, an1_key);
        }
 
        Integer an1_right = entity.getAn1_right();
        if (an1_right != null) {
            stmt.bindLong(38, an1_right);
        }
 
        String an2 = entity.getAn2();
        if (an2 != null) {
            stmt.bindString(39, an2);
        }
 
        String an2_key = entity.getAn2_key();
        if (an2_key != null) {
            stmt.bindString(40, an2_key);
        }
 
        Integer an2_right = entity.getAn2_right();
        if (an2_right != null) {
            stmt.bindLong(41, an2_right);
        }
 
        String an3 = entity.getAn3();
        if (an3 != null) {
            stmt.bindString(42, an3);
        }
 
        String an3_key = entity.getAn3_key();
        if (an3_key != null) {
            stmt.bindString(43, an3_key);
        }
 
        Integer an3_right = entity.getAn3_right();
        if (an3_right != null) {
            stmt.bindLong(44, an3_right);
        }
 
        String an4 = entity.getAn4();
        if (an4 != null) {
            stmt.bindString(45, an4);
        }
 
        String an4_key = entity.getAn4_key();
        if (an4_key != null) {
            stmt.bindString(46, an4_key);
        }
 
        Integer an4_right = entity.getAn4_right();
        if (an4_right != null) {
            stmt.bindLong(47, an4_right);
        }
 
        String an5 = entity.getAn5();
        if (an5 != null) {
            stmt.bindString(48, an5);
        }
 
        String an5_key = entity.getAn5_key();
        if (an5_key != null) {
            stmt.bindString(49, an5_key);
        }
 
        Integer an5_right = entity.getAn5_right();
        if (an5_right != null) {
            stmt.bindLong(50, an5_right);
        }
 
        String an6 = entity.getAn6();
        if (an6 != null) {
            stmt.bindString(51, an6);
        }
 
        String an6_key = entity.getAn6_key();
        if (an6_key != null) {
            stmt.bindString(52, an6_key);
        }
 
        Integer an6_right = entity.getAn6_right();
        if (an6_right != null) {
            stmt.bindLong(53, an6_right);
        }
 
        String an7 = entity.getAn7();
        if (an7 != null) {
            stmt.bindString(54, an7);
        }
 
        String an7_key = entity.getAn7_key();
        if (an7_key != null) {
            stmt.bindString(55, an7_key);
        }
 
        Integer an7_right = entity.getAn7_right();
        if (an7_right != null) {
            stmt.bindLong(56, an7_right);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(57, analysis);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(58, video_path);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(59, voice_path);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(60, sequence);
        }
 
        Integer vip_sequence = entity.getVip_sequence();
        if (vip_sequence != null) {
            stmt.bindLong(61, vip_sequence);
        }
 
        Integer vip = entity.getVip();
        if (vip != null) {
            stmt.bindLong(62, vip);
        }
 
        Integer normal = entity.getNormal();
        if (normal != null) {
            stmt.bindLong(63, normal);
        }
 
        Integer right_count = entity.getRight_count();
        if (right_count != null) {
            stmt.bindLong(64, right_count);
        }
 
        // error_count stays a Long here too, bound at 65, matching the getLong read at offset +
        // 64.
        Long error_count = entity.getError_count();
        if (error_count != null) {
            stmt.bindLong(65, error_count);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(66, status);
        }
 
        Integer added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(67, added_id);
        }
 
        Integer modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(68, modify_id);
        }
 
        Integer modify_count = entity.getModify_count();
        if (modify_count != null) {
            stmt.bindLong(69, modify_count);
        }
 
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(70, modify_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(71, create_time);
        }
 
        // Final slot 72, matching ordinal 71. Any column added later has to be appended after this
        // in both overloads.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(72, update_time);
        }
    }

    /**
     * Reads only the primary key from a row, without building an entity. greenDAO uses this to
     * look up or register an entity by key before or instead of reading the rest.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the key is always 25
        // columns further on. For example, a cursor whose TEXAMINATION columns start at column 10
        // has _id at 35. A NULL _id gives null rather than a number.
        return cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25);
    }    

    /** @inheritdoc */
    @Override
    public TExamination readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 72 values to the constructor in ordinal order. The
        // argument list must match the constructor's parameter order exactly. Two neighbouring
        // parameters of the same type that were swapped would still compile but would load values
        // into the wrong fields.
        TExamination entity = new TExamination( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // exam_category_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // province_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exam_category_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // my_answer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_answer
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // chapter_category_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chapter_category_name
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // base_exercise_id
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // intensify_exercise_id
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // base_exercise_vip_id
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // second_exam_storehouse_id
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // intensify_exercise_vip_id
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // third_exam_storehouse_id
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // base_exercise_vip_seq
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // base_exercise_seq
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // intensify_exercise_seq
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // intensify_exercise_vip_seq
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // collected
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // collected_vip
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // errored
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // errored_vip
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // errored_count
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // collected_count
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // local_id
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // content_category_id
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // difficult_category_id
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // answer_category_id
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // points_category_id
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // content
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // code
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // keywords
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // show_img
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // prompt_img
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // an1
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // an1_key
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // an1_right
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // an2
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // an2_key
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // an2_right
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // an3
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // an3_key
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // an3_right
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // an4
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // an4_key
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // an4_right
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // an5
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // an5_key
            cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49), // an5_right
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // an6
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // an6_key
            cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52), // an6_right
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // an7
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // an7_key
            cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55), // an7_right
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // analysis
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // video_path
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // voice_path
            cursor.isNull(offset + 59) ? null : cursor.getInt(offset + 59), // sequence
            cursor.isNull(offset + 60) ? null : cursor.getInt(offset + 60), // vip_sequence
            cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61), // vip
            cursor.isNull(offset + 62) ? null : cursor.getInt(offset + 62), // normal
            cursor.isNull(offset + 63) ? null : cursor.getInt(offset + 63), // right_count
            cursor.isNull(offset + 64) ? null : cursor.getLong(offset + 64), // error_count
            cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65), // status
            cursor.isNull(offset + 66) ? null : cursor.getInt(offset + 66), // added_id
            cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67), // modify_id
            cursor.isNull(offset + 68) ? null : cursor.getInt(offset + 68), // modify_count
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // modify_time
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // create_time
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71) // update_time
        );
        // Returns a fresh instance each time; whether AbstractDao caches it in an identity scope
        // is decided by the base class, not here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TExamination entity, int offset) {
        // Refills an existing entity from the current cursor row using the same offsets as the
        // constructor version. Every field is overwritten, so a NULL column sets the field to null
        // rather than leaving its old value in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExam_category_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProvince_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCity_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExam_category_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMy_answer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_answer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChapter_category_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setChapter_category_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBase_exercise_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setIntensify_exercise_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setBase_exercise_vip_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSecond_exam_storehouse_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setIntensify_exercise_vip_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setThird_exam_storehouse_id(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setBase_exercise_vip_seq(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setBase_exercise_seq(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setIntensify_exercise_seq(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setIntensify_exercise_vip_seq(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setCollected(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setCollected_vip(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setErrored(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setErrored_vip(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setErrored_count(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setCollected_count(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        // The key is reloaded too. Reading a different row into an entity that was already keyed
        // therefore changes its identity to the new row's _id.
        entity.setLocal_id(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setContent_category_id(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setDifficult_category_id(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setAnswer_category_id(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setPoints_category_id(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setContent(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCode(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setKeywords(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setShow_img(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPrompt_img(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAn1(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAn1_key(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // The right flags at offsets 37, 40, 43, 46, 49, 52 and 55 are read with getInt, matching
        // the Integer type given in Properties and the bindLong widening on write.
        entity.setAn1_right(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setAn2(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setAn2_key(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setAn2_right(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setAn3(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setAn3_key(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setAn3_right(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setAn4(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setAn4_key(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setAn4_right(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setAn5(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setAn5_key(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setAn5_right(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setAn6(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setAn6_key(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setAn6_right(cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52));
        entity.setAn7(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setAn7_key(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setAn7_right(cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55));
        entity.setAnalysis(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setVideo_path(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setVoice_path(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setSequence(cursor.isNull(offset + 59) ? null : cursor.getInt(offset + 59));
        entity.setVip_sequence(cursor.isNull(offset + 60) ? null : cursor.getInt(offset + 60));
        entity.setVip(cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61));
        entity.setNormal(cursor.isNull(offset + 62) ? null : cursor.getInt(offset + 62));
        entity.setRight_count(cursor.isNull(offset + 63) ? null : cursor.getInt(offset + 63));
        // Offset 64 is read with getLong because error_count is declared Long, while right_count
        // just before it is read with getInt.
        entity.setError_count(cursor.isNull(offset + 64) ? null : cursor.getLong(offset + 64));
        entity.setStatus(cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65));
        entity.setAdded_id(cursor.isNull(offset + 66) ? null : cursor.getInt(offset + 66));
        entity.setModify_id(cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67));
        entity.setModify_count(cursor.isNull(offset + 68) ? null : cursor.getInt(offset + 68));
        entity.setModify_time(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setCreate_time(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        // Last column, offset 71. It must stay in step with ordinal 71 and bind index 72.
        entity.setUpdate_time(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TExamination entity, long rowId) {
        // After an insert, greenDAO passes in the new row id. Because "_id" is INTEGER PRIMARY KEY
        // and aliases the SQLite rowid, that id is the row's _id, so it is written into local_id
        // and returned as the key. For example, an insert that yields rowId 42 leaves
        // getLocal_id() equal to 42.
        entity.setLocal_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TExamination entity) {
        // Returns null for a null entity instead of throwing, and otherwise returns local_id,
        // which is also null for an entity that has not been inserted and has no key set.
        if(entity != null) {
            return entity.getLocal_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TExamination entity) {
        // Expects a non-null entity. It reports true only when local_id is set, for example after
        // an insert has gone through updateKeyAfterInsert or after a read from the table.
        return entity.getLocal_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, which tells AbstractDao that entities of this type have setters and can
        // have their key and fields written back after inserts and reads.
        return true;
    }
    
}
