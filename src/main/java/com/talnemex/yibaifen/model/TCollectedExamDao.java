/*
 * Maps TCollectedExam objects to and from rows of the SQLite table TCOLLECTED_EXAM for greenDAO,
 * whose AbstractDao calls these overrides when it inserts, updates, loads or refreshes entities.
 * All 62 columns share one fixed order that links every part: a property's ordinal is its position
 * in the CREATE TABLE statement, its statement parameter index is ordinal plus one, and its cursor
 * column is offset plus ordinal. The row key is local_id, stored in "_id", not the "id" column,
 * and the SQLite row id is written back into local_id after each insert. Adding, removing or
 * reordering a column means editing createTable, Properties, both bindValues methods and both
 * readEntity methods together.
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
 * DAO for table "TCOLLECTED_EXAM".
*/
public class TCollectedExamDao extends AbstractDao<TCollectedExam, Long> {

    /**
     * Holds the same text that createTable and dropTable write as a quoted literal, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "TCOLLECTED_EXAM";

    /**
     * Properties of entity TCollectedExam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag and
         * column name. Id maps to the plain "ID" column with the flag false, so it is not the row
         * key: the column has no constraint, may hold NULL, and two rows may carry the same id
         * value.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        /**
         * Integer properties such as this one are written with bindLong, which widens the int to a
         * long, and are read back with getInt; the column type is INTEGER in every such case.
         */
        public final static Property Exam_category_id = new Property(1, Integer.class, "exam_category_id", false, "EXAM_CATEGORY_ID");
        /**
         * String properties map to TEXT columns, are written with bindString and are read back
         * with getString.
         */
        public final static Property Exam_category_name = new Property(2, String.class, "exam_category_name", false, "EXAM_CATEGORY_NAME");
        public final static Property My_answer = new Property(3, String.class, "my_answer", false, "MY_ANSWER");
        public final static Property Is_answer = new Property(4, String.class, "is_answer", false, "IS_ANSWER");
        public final static Property Chapter_category_id = new Property(5, Integer.class, "chapter_category_id", false, "CHAPTER_CATEGORY_ID");
        public final static Property Chapter_category_name = new Property(6, String.class, "chapter_category_name", false, "CHAPTER_CATEGORY_NAME");
        public final static Property Base_exercise_id = new Property(7, Integer.class, "base_exercise_id", false, "BASE_EXERCISE_ID");
        public final static Property Intensify_exercise_id = new Property(8, Integer.class, "intensify_exercise_id", false, "INTENSIFY_EXERCISE_ID");
        public final static Property Base_exercise_vip_id = new Property(9, Integer.class, "base_exercise_vip_id", false, "BASE_EXERCISE_VIP_ID");
        public final static Property Intensify_exercise_vip_id = new Property(10, Integer.class, "intensify_exercise_vip_id", false, "INTENSIFY_EXERCISE_VIP_ID");
        public final static Property Collected = new Property(11, Integer.class, "collected", false, "COLLECTED");
        public final static Property User_id = new Property(12, Integer.class, "user_id", false, "USER_ID");
        public final static Property Is_vip = new Property(13, Integer.class, "is_vip", false, "IS_VIP");
        /**
         * Count is one of only three Long properties, with Id and Local_id; every other property
         * is Integer or String, so only these three are read with getLong.
         */
        public final static Property Count = new Property(14, Long.class, "count", false, "COUNT");
        /**
         * Local_id is the only property whose primary-key flag is true. It maps to "_id", declared
         * INTEGER PRIMARY KEY, which makes the column SQLite's row id. Its ordinal 15 is why
         * readKey reads offset + 15 and why both binders use parameter 16 for it.
         */
        public final static Property Local_id = new Property(15, Long.class, "local_id", true, "_id");
        /**
         * Ordinals run on without a gap after the key: the key sits mid-row and its column
         * position is set by its ordinal, so none of the columns after it shift.
         */
        public final static Property Content_category_id = new Property(16, Integer.class, "content_category_id", false, "CONTENT_CATEGORY_ID");
        public final static Property Difficult_category_id = new Property(17, Integer.class, "difficult_category_id", false, "DIFFICULT_CATEGORY_ID");
        public final static Property Answer_category_id = new Property(18, Integer.class, "answer_category_id", false, "ANSWER_CATEGORY_ID");
        public final static Property Points_category_id = new Property(19, Integer.class, "points_category_id", false, "POINTS_CATEGORY_ID");
        public final static Property Content = new Property(20, String.class, "content", false, "CONTENT");
        public final static Property Code = new Property(21, String.class, "code", false, "CODE");
        public final static Property Keywords = new Property(22, String.class, "keywords", false, "KEYWORDS");
        public final static Property Show_img = new Property(23, String.class, "show_img", false, "SHOW_IMG");
        public final static Property Prompt_img = new Property(24, String.class, "prompt_img", false, "PROMPT_IMG");
        /**
         * The seven answer groups repeat a text, key and right triple. For answer n from 1 to 7
         * the ordinals are 22 + 3n, 23 + 3n and 24 + 3n: for n = 4 that gives 34, 35 and 36, the
         * AN4 columns, which the binders fill at parameters 35, 36 and 37.
         */
        public final static Property An1 = new Property(25, String.class, "an1", false, "AN1");
        public final static Property An1_key = new Property(26, String.class, "an1_key", false, "AN1_KEY");
        public final static Property An1_right = new Property(27, Integer.class, "an1_right", false, "AN1_RIGHT");
        public final static Property An2 = new Property(28, String.class, "an2", false, "AN2");
        public final static Property An2_key = new Property(29, String.class, "an2_key", false, "AN2_KEY");
        public final static Property An2_right = new Property(30, Integer.class, "an2_right", false, "AN2_RIGHT");
        public final static Property An3 = new Property(31, String.class, "an3", false, "AN3");
        public final static Property An3_key = new Property(32, String.class, "an3_key", false, "AN3_KEY");
        public final static Property An3_right = new Property(33, Integer.class, "an3_right", false, "AN3_RIGHT");
        public final static Property An4 = new Property(34, String.class, "an4", false, "AN4");
        public final static Property An4_key = new Property(35, String.class, "an4_key", false, "AN4_KEY");
        public final static Property An4_right = new Property(36, Integer.class, "an4_right", false, "AN4_RIGHT");
        public final static Property An5 = new Property(37, String.class, "an5", false, "AN5");
        public final static Property An5_key = new Property(38, String.class, "an5_key", false, "AN5_KEY");
        public final static Property An5_right = new Property(39, Integer.class, "an5_right", false, "AN5_RIGHT");
        public final static Property An6 = new Property(40, String.class, "an6", false, "AN6");
        public final static Property An6_key = new Property(41, String.class, "an6_key", false, "AN6_KEY");
        public final static Property An6_right = new Property(42, Integer.class, "an6_right", false, "AN6_RIGHT");
        public final static Property An7 = new Property(43, String.class, "an7", false, "AN7");
        public final static Property An7_key = new Property(44, String.class, "an7_key", false, "AN7_KEY");
        public final static Property An7_right = new Property(45, Integer.class, "an7_right", false, "AN7_RIGHT");
        /**
         * Analysis comes right after the last triple at ordinal 46; inserting another triple
         * before it would shift this and every later ordinal, parameter index and cursor offset by
         * three.
         */
        public final static Property Analysis = new Property(46, String.class, "analysis", false, "ANALYSIS");
        public final static Property Video_path = new Property(47, String.class, "video_path", false, "VIDEO_PATH");
        public final static Property Voice_path = new Property(48, String.class, "voice_path", false, "VOICE_PATH");
        public final static Property Sequence = new Property(49, Integer.class, "sequence", false, "SEQUENCE");
        public final static Property Vip_sequence = new Property(50, Integer.class, "vip_sequence", false, "VIP_SEQUENCE");
        public final static Property Vip = new Property(51, Integer.class, "vip", false, "VIP");
        public final static Property Normal = new Property(52, Integer.class, "normal", false, "NORMAL");
        public final static Property Right_count = new Property(53, Integer.class, "right_count", false, "RIGHT_COUNT");
        public final static Property Error_count = new Property(54, Integer.class, "error_count", false, "ERROR_COUNT");
        public final static Property Status = new Property(55, Integer.class, "status", false, "STATUS");
        public final static Property Added_id = new Property(56, Integer.class, "added_id", false, "ADDED_ID");
        public final static Property Modify_id = new Property(57, Integer.class, "modify_id", false, "MODIFY_ID");
        public final static Property Modify_count = new Property(58, Integer.class, "modify_count", false, "MODIFY_COUNT");
        public final static Property Modify_time = new Property(59, String.class, "modify_time", false, "MODIFY_TIME");
        public final static Property Create_time = new Property(60, String.class, "create_time", false, "CREATE_TIME");
        /**
         * Update_time has the highest ordinal, 61, so a row has 62 columns and the highest
         * parameter index either binder uses is 62.
         */
        public final static Property Update_time = new Property(61, String.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * Passes only the configuration to AbstractDao, with no DaoSession.
     */
    public TCollectedExamDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the configuration together with the owning DaoSession to AbstractDao.
     */
    public TCollectedExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false SQLite fails if the table is there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order in this statement is the order every ordinal, parameter index and
        // cursor offset in the class depends on. Only "_id" carries a constraint, PRIMARY KEY; no
        // column is NOT NULL, so each one accepts the NULL that the binders leave when a field is
        // null. Identifiers are double-quoted, which keeps "_id" in lower case and lets COUNT be
        // used as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"TCOLLECTED_EXAM\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"EXAM_CATEGORY_ID\" INTEGER," + // 1: exam_category_id
                "\"EXAM_CATEGORY_NAME\" TEXT," + // 2: exam_category_name
                "\"MY_ANSWER\" TEXT," + // 3: my_answer
                "\"IS_ANSWER\" TEXT," + // 4: is_answer
                "\"CHAPTER_CATEGORY_ID\" INTEGER," + // 5: chapter_category_id
                "\"CHAPTER_CATEGORY_NAME\" TEXT," + // 6: chapter_category_name
                "\"BASE_EXERCISE_ID\" INTEGER," + // 7: base_exercise_id
                "\"INTENSIFY_EXERCISE_ID\" INTEGER," + // 8: intensify_exercise_id
                "\"BASE_EXERCISE_VIP_ID\" INTEGER," + // 9: base_exercise_vip_id
                "\"INTENSIFY_EXERCISE_VIP_ID\" INTEGER," + // 10: intensify_exercise_vip_id
                "\"COLLECTED\" INTEGER," + // 11: collected
                "\"USER_ID\" INTEGER," + // 12: user_id
                "\"IS_VIP\" INTEGER," + // 13: is_vip
                "\"COUNT\" INTEGER," + // 14: count
                "\"_id\" INTEGER PRIMARY KEY ," + // 15: local_id
                "\"CONTENT_CATEGORY_ID\" INTEGER," + // 16: content_category_id
                "\"DIFFICULT_CATEGORY_ID\" INTEGER," + // 17: difficult_category_id
                "\"ANSWER_CATEGORY_ID\" INTEGER," + // 18: answer_category_id
                "\"POINTS_CATEGORY_ID\" INTEGER," + // 19: points_category_id
                "\"CONTENT\" TEXT," + // 20: content
                "\"CODE\" TEXT," + // 21: code
                "\"KEYWORDS\" TEXT," + // 22: keywords
                "\"SHOW_IMG\" TEXT," + // 23: show_img
                "\"PROMPT_IMG\" TEXT," + // 24: prompt_img
                "\"AN1\" TEXT," + // 25: an1
                "\"AN1_KEY\" TEXT," + // 26: an1_key
                "\"AN1_RIGHT\" INTEGER," + // 27: an1_right
                "\"AN2\" TEXT," + // 28: an2
                "\"AN2_KEY\" TEXT," + // 29: an2_key
                "\"AN2_RIGHT\" INTEGER," + // 30: an2_right
                "\"AN3\" TEXT," + // 31: an3
                "\"AN3_KEY\" TEXT," + // 32: an3_key
                "\"AN3_RIGHT\" INTEGER," + // 33: an3_right
                "\"AN4\" TEXT," + // 34: an4
                "\"AN4_KEY\" TEXT," + // 35: an4_key
                "\"AN4_RIGHT\" INTEGER," + // 36: an4_right
                "\"AN5\" TEXT," + // 37: an5
                "\"AN5_KEY\" TEXT," + // 38: an5_key
                "\"AN5_RIGHT\" INTEGER," + // 39: an5_right
                "\"AN6\" TEXT," + // 40: an6
                "\"AN6_KEY\" TEXT," + // 41: an6_key
                "\"AN6_RIGHT\" INTEGER," + // 42: an6_right
                "\"AN7\" TEXT," + // 43: an7
                "\"AN7_KEY\" TEXT," + // 44: an7_key
                "\"AN7_RIGHT\" INTEGER," + // 45: an7_right
                "\"ANALYSIS\" TEXT," + // 46: analysis
                "\"VIDEO_PATH\" TEXT," + // 47: video_path
                "\"VOICE_PATH\" TEXT," + // 48: voice_path
                "\"SEQUENCE\" INTEGER," + // 49: sequence
                "\"VIP_SEQUENCE\" INTEGER," + // 50: vip_sequence
                "\"VIP\" INTEGER," + // 51: vip
                "\"NORMAL\" INTEGER," + // 52: normal
                "\"RIGHT_COUNT\" INTEGER," + // 53: right_count
                "\"ERROR_COUNT\" INTEGER," + // 54: error_count
                "\"STATUS\" INTEGER," + // 55: status
                "\"ADDED_ID\" INTEGER," + // 56: added_id
                "\"MODIFY_ID\" INTEGER," + // 57: modify_id
                "\"MODIFY_COUNT\" INTEGER," + // 58: modify_count
                "\"MODIFY_TIME\" TEXT," + // 59: modify_time
                "\"CREATE_TIME\" TEXT," + // 60: create_time
                "\"UPDATE_TIME\" TEXT);"); // 61: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails with an SQLite error; in either case
        // dropping removes the table with all its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TCOLLECTED_EXAM\"";
        db.execSQL(sql);
    }

    /**
     * Fills one row's parameters from the entity for greenDAO's generated insert and update
     * statements. Parameters are 1-based in SQLite, so each index is the property ordinal plus
     * one: my_answer has ordinal 3 and is bound at 4. A field that is null is skipped, and the
     * parameter stays NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TCollectedExam entity) {
        // Statements are reused from entity to entity, so bindings must be cleared first;
        // otherwise a field that is null here but was set in the previous entity would keep that
        // earlier value, because null fields are skipped below and parameters read as NULL only
        // after clearing.
        stmt.clearBindings();
 
        // Id is bound at 1 like any ordinary column even though it is not the key; a null id
        // leaves "ID" NULL in the row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A non-null Integer is widened to long by bindLong; the stored INTEGER value equals the
        // int, so getInt reads it back unchanged.
        Integer exam_category_id = entity.getExam_category_id();
        if (exam_category_id != null) {
            stmt.bindLong(2, exam_category_id);
        }
 
        String exam_category_name = entity.getExam_category_name();
        if (exam_category_name != null) {
            stmt.bindString(3, exam_category_name);
        }
 
        String my_answer = entity.getMy_answer();
        if (my_answer != null) {
            stmt.bindString(4, my_answer);
        }
 
        String is_answer = entity.getIs_answer();
        if (is_answer != null) {
            stmt.bindString(5, is_answer);
        }
 
        Integer chapter_category_id = entity.getChapter_category_id();
        if (chapter_category_id != null) {
            stmt.bindLong(6, chapter_category_id);
        }
 
        String chapter_category_name = entity.getChapter_category_name();
        if (chapter_category_name != null) {
            stmt.bindString(7, chapter_category_name);
        }
 
        Integer base_exercise_id = entity.getBase_exercise_id();
        if (base_exercise_id != null) {
            stmt.bindLong(8, base_exercise_id);
        }
 
        Integer intensify_exercise_id = entity.getIntensify_exercise_id();
        if (intensify_exercise_id != null) {
            stmt.bindLong(9, intensify_exercise_id);
        }
 
        Integer base_exercise_vip_id = entity.getBase_exercise_vip_id();
        if (base_exercise_vip_id != null) {
            stmt.bindLong(10, base_exercise_vip_id);
        }
 
        Integer intensify_exercise_vip_id = entity.getIntensify_exercise_vip_id();
        if (intensify_exercise_vip_id != null) {
            stmt.bindLong(11, intensify_exercise_vip_id);
        }
 
        Integer collected = entity.getCollected();
        if (collected != null) {
            stmt.bindLong(12, collected);
        }
 
        Integer user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(13, user_id);
        }
 
        Integer is_vip = entity.getIs_vip();
        if (is_vip != null) {
            stmt.bindLong(14, is_vip);
        }
 
        // Count is already a Long, so it is bound at 15 without widening and read back with
        // getLong at ordinal 14.
        Long count = entity.getCount();
        if (count != null) {
            stmt.bindLong(15, count);
        }
 
        // The key goes to parameter 16, the "_id" column. A new entity with a null local_id leaves
        // it NULL, and SQLite then picks a fresh row id for the INTEGER PRIMARY KEY column;
        // updateKeyAfterInsert copies that id back into the entity.
        Long local_id = entity.getLocal_id();
        if (local_id != null) {
            stmt.bindLong(16, local_id);
        }
 
        Integer content_category_id = entity.getContent_category_id();
        if (content_category_id != null) {
            stmt.bindLong(17, content_category_id);
        }
 
        Integer difficult_category_id = entity.getDifficult_category_id();
        if (difficult_category_id != null) {
            stmt.bindLong(18, difficult_category_id);
        }
 
        Integer answer_category_id = entity.getAnswer_category_id();
        if (answer_category_id != null) {
            stmt.bindLong(19, answer_category_id);
        }
 
        Integer points_category_id = entity.getPoints_category_id();
        if (points_category_id != null) {
            stmt.bindLong(20, points_category_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(21, content);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(22, code);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(23, keywords);
        }
 
        String show_img = entity.getShow_img();
        if (show_img != null) {
            stmt.bindString(24, show_img);
        }
 
        String prompt_img = entity.getPrompt_img();
        if (prompt_img != null) {
            stmt.bindString(25, prompt_img);
        }
 
        // The first answer triple starts here at parameters 26, 27 and 28, which is ordinals 25,
        // 26 and 27 plus one.
        String an1 = entity.getAn1();
        if (an1 != null) {
            stmt.bindString(26, an1);
        }
 
        String an1_key = entity.getAn1_key();
        if (an1_key != null) {
            stmt.bindString(27, an1_key);
        }
 
        // The right flag of each triple is the only Integer in its group; the text and key are
        // bound as strings.
        Integer an1_right = entity.getAn1_right();
        if (an1_right != null) {
            stmt.bindLong(28, an1_right);
        }
 
        String an2 = entity.getAn2();
        if (an2 != null) {
            stmt.bindString(29, an2);
        }
 
        String an2_key = entity.getAn2_key();
        if (an2_key != null) {
            stmt.bindString(30, an2_key);
        }
 
        Integer an2_right = entity.getAn2_right();
        if (an2_right != null) {
            stmt.bindLong(31, an2_right);
        }
 
        String an3 = entity.getAn3();
        if (an3 != null) {
            stmt.bindString(32, an3);
        }
 
        String an3_key = entity.getAn3_key();
        if (an3_key != null) {
            stmt.bindString(33, an3_key);
        }
 
        Integer an3_right = entity.getAn3_right();
        if (an3_right != null) {
            stmt.bindLong(34, an3_right);
        }
 
        // The fourth triple binds at 35, 36 and 37, matching 23 + 3n for n = 4 at the text.
        String an4 = entity.getAn4();
        if (an4 != null) {
            stmt.bindString(35, an4);
        }
 
        String an4_key = entity.getAn4_key();
        if (an4_key != null) {
            stmt.bindString(36, an4_key);
        }
 
        Integer an4_right = entity.getAn4_right();
        if (an4_right != null) {
            stmt.bindLong(37, an4_right);
        }
 
        String an5 = entity.getAn5();
        if (an5 != null) {
            stmt.bindString(38, an5);
        }
 
        String an5_key = entity.getAn5_key();
        if (an5_key != null) {
            stmt.bindString(39, an5_key);
        }
 
        Integer an5_right = entity.getAn5_right();
        if (an5_right != null) {
            stmt.bindLong(40, an5_right);
        }
 
        String an6 = entity.getAn6();
        if (an6 != null) {
            stmt.bindString(41, an6);
        }
 
        String an6_key = entity.getAn6_key();
        if (an6_key != null) {
            stmt.bindString(42, an6_key);
        }
 
        Integer an6_right = entity.getAn6_right();
        if (an6_right != null) {
            stmt.bindLong(43, an6_right);
        }
 
        String an7 = entity.getAn7();
        if (an7 != null) {
            stmt.bindString(44, an7);
        }
 
        String an7_key = entity.getAn7_key();
        if (an7_key != null) {
            stmt.bindString(45, an7_key);
        }
 
        Integer an7_right = entity.getAn7_right();
        if (an7_right != null) {
            stmt.bindLong(46, an7_right);
        }
 
        // After the seventh triple ends at 46, analysis takes parameter 47, its ordinal 46 plus
        // one.
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(47, analysis);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(48, video_path);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(49, voice_path);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(50, sequence);
        }
 
        Integer vip_sequence = entity.getVip_sequence();
        if (vip_sequence != null) {
            stmt.bindLong(51, vip_sequence);
        }
 
        Integer vip = entity.getVip();
        if (vip != null) {
            stmt.bindLong(52, vip);
        }
 
        Integer normal = entity.getNormal();
        if (normal != null) {
            stmt.bindLong(53, normal);
        }
 
        Integer right_count = entity.getRight_count();
        if (right_count != null) {
            stmt.bindLong(54, right_count);
        }
 
        Integer error_count = entity.getError_count();
        if (error_count != null) {
            stmt.bindLong(55, error_count);
        }
 
        // Status, like every Integer below, is bound with bindLong at ordinal plus one: ordinal 55
        // gives parameter 56.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(56, status);
        }
 
        Integer added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(57, added_id);
        }
 
        Integer modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(58, modify_id);
        }
 
        Integer modify_count = entity.getModify_count();
        if (modify_count != null) {
            stmt.bindLong(59, modify_count);
        }
 
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(60, modify_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(61, create_time);
        }
 
        // Last parameter, 62; update_time has ordinal 61, the highest in Properties.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(62, update_time);
        }
    }

    /**
     * The same mapping as the DatabaseStatement version, written against Android's SQLiteStatement
     * directly. Both overloads must bind every field at the same index, or a row written through
     * one path would read back with fields swapped or lost.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TCollectedExam entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL and not keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer exam_category_id = entity.getExam_category_id();
        if (exam_category_id != null) {
            stmt.bindLong(2, exam_category_id);
        }
 
        String exam_category_name = entity.getExam_category_name();
        if (exam_category_name != null) {
            stmt.bindString(3, exam_category_name);
        }
 
        String my_answer = entity.getMy_answer();
        if (my_answer != null) {
            stmt.bindString(4, my_answer);
        }
 
        String is_answer = entity.getIs_answer();
        if (is_answer != null) {
            stmt.bindString(5, is_answer);
        }
 
        Integer chapter_category_id = entity.getChapter_category_id();
        if (chapter_category_id != null) {
            stmt.bindLong(6, chapter_category_id);
        }
 
        String chapter_category_name = entity.getChapter_category_name();
        if (chapter_category_name != null) {
            stmt.bindString(7, chapter_category_name);
        }
 
        Integer base_exercise_id = entity.getBase_exercise_id();
        if (base_exercise_id != null) {
            stmt.bindLong(8, base_exercise_id);
        }
 
        Integer intensify_exercise_id = entity.getIntensify_exercise_id();
        if (intensify_exercise_id != null) {
            stmt.bindLong(9, intensify_exercise_id);
        }
 
        Integer base_exercise_vip_id = entity.getBase_exercise_vip_id();
        if (base_exercise_vip_id != null) {
            stmt.bindLong(10, base_exercise_vip_id);
        }
 
        Integer intensify_exercise_vip_id = entity.getIntensify_exercise_vip_id();
        if (intensify_exercise_vip_id != null) {
            stmt.bindLong(11, intensify_exercise_vip_id);
        }
 
        Integer collected = entity.getCollected();
        if (collected != null) {
            stmt.bindLong(12, collected);
        }
 
        Integer user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(13, user_id);
        }
 
        Integer is_vip = entity.getIs_vip();
        if (is_vip != null) {
            stmt.bindLong(14, is_vip);
        }
 
        Long count = entity.getCount();
        if (count != null) {
            stmt.bindLong(15, count);
        }
 
        // Key at parameter 16, matching the other overload and the ordinal-15 "_id" column that
        // readKey reads.
        Long local_id = entity.getLocal_id();
        if (local_id != null) {
            stmt.bindLong(16, local_id);
        }
 
        Integer content_category_id = entity.getContent_category_id();
        if (content_category_id != null) {
            stmt.bindLong(17, content_category_id);
        }
 
        Integer difficult_category_id = entity.getDifficult_category_id();
        if (difficult_category_id != null) {
            stmt.bindLong(18, difficult_category_id);
        }
 
        Integer answer_category_id = entity.getAnswer_category_id();
        if (answer_category_id != null) {
            stmt.bindLong(19, answer_category_id);
        }
 
        Integer points_category_id = entity.getPoints_category_id();
        if (points_category_id != null) {
            stmt.bindLong(20, points_category_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(21, content);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(22, code);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(23, keywords);
        }
 
        String show_img = entity.getShow_img();
        if (show_img != null) {
            stmt.bindString(24, show_img);
        }
 
        String prompt_img = entity.getPrompt_img();
        if (prompt_img != null) {
            stmt.bindString(25, prompt_img);
        }
 
        String an1 = entity.getAn1();
        if (an1 != null) {
            stmt.bindString(26, an1);
        }
 
        String an1_key = entity.getAn1_key();
        if (an1_key != null) {
            stmt.bindString(27, an1_key);
        }
 
        Integer an1_right = entity.getAn1_right();
        if (an1_right != null) {
            stmt.bindLong(28, an1_right);
        }
 
        String an2 = entity.getAn2();
        if (an2 != null) {
            stmt.bindString(29, an2);
        }
 
        String an2_key = entity.getAn2_key();
        if (an2_key != null) {
            stmt.bindString(30, an2_key);
        }
 
        Integer an2_right = entity.getAn2_right();
        if (an2_right != null) {
            stmt.bindLong(31, an2_right);
        }
 
        String an3 = entity.getAn3();
        if (an3 != null) {
            stmt.bindString(32, an3);
        }
 
        String an3_key = entity.getAn3_key();
        if (an3_key != null) {
            stmt.bindString(33, an3_key);
        }
 
        Integer an3_right = entity.getAn3_right();
        if (an3_right != null) {
            stmt.bindLong(34, an3_right);
        }
 
        String an4 = entity.getAn4();
        if (an4 != null) {
            stmt.bindString(35, an4);
        }
 
        String an4_key = entity.getAn4_key();
        if (an4_key != null) {
            stmt.bindString(36, an4_key);
        }
 
        Integer an4_right = entity.getAn4_right();
        if (an4_right != null) {
            stmt.bindLong(37, an4_right);
        }
 
        String an5 = entity.getAn5();
        if (an5 != null) {
            stmt.bindString(38, an5);
        }
 
        String an5_key = entity.getAn5_key();
        if (an5_key != null) {
            stmt.bindString(39, an5_key);
        }
 
        Integer an5_right = entity.getAn5_right();
        if (an5_right != null) {
            stmt.bindLong(40, an5_right);
        }
 
        String an6 = entity.getAn6();
        if (an6 != null) {
            stmt.bindString(41, an6);
        }
 
        String an6_key = entity.getAn6_key();
        if (an6_key != null) {
            stmt.bindString(42, an6_key);
        }
 
        Integer an6_right = entity.getAn6_right();
        if (an6_right != null) {
            stmt.bindLong(43, an6_right);
        }
 
        String an7 = entity.getAn7();
        if (an7 != null) {
            stmt.bindString(44, an7);
        }
 
        String an7_key = entity.getAn7_key();
        if (an7_key != null) {
            stmt.bindString(45, an7_key);
        }
 
        // Last answer binding, an7_right at 46: ordinal 24 + 3·7 = 45, plus one.
        Integer an7_right = entity.getAn7_right();
        if (an7_right != null) {
            stmt.bindLong(46, an7_right);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(47, analysis);
        }
 
        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(48, video_path);
        }
 
        String voice_path = entity.getVoice_path();
        if (voice_path != null) {
            stmt.bindString(49, voice_path);
        }
 
        Integer sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindLong(50, sequence);
        }
 
        Integer vip_sequence = entity.getVip_sequence();
        if (vip_sequence != null) {
            stmt.bindLong(51, vip_sequence);
        }
 
        Integer vip = entity.getVip();
        if (vip != null) {
            stmt.bindLong(52, vip);
        }
 
        Integer normal = entity.getNormal();
        if (normal != null) {
            stmt.bindLong(53, normal);
        }
 
        Integer right_count = entity.getRight_count();
        if (right_count != null) {
            stmt.bindLong(54, right_count);
        }
 
        Integer error_count = entity.getError_count();
        if (error_count != null) {
            stmt.bindLong(55, error_count);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(56, status);
        }
 
        Integer added_id = entity.getAdded_id();
        if (added_id != null) {
            stmt.bindLong(57, added_id);
        }
 
        Integer modify_id = entity.getModify_id();
        if (modify_id != null) {
            stmt.bindLong(58, modify_id);
        }
 
        Integer modify_count = entity.getModify_count();
        if (modify_count != null) {
            stmt.bindLong(59, modify_count);
        }
 
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(60, modify_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(61, create_time);
        }
 
        // Final binding at 62, the same index as the other overload uses for update_time.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(62, update_time);
        }
    }

    /**
     * Reads only the key of the row, without building an entity, from cursor column offset + 15,
     * the "_id" column. With offset 0 that is column 15; if the entity's columns started at column
     * 5 of a wider row, it would read column 20.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL column yields a null key rather than 0, because getLong cannot return null.
        return cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15);
    }    

    /**
     * Builds a new entity from the row whose columns start at the given offset. The all-argument
     * constructor takes its values by position, so their order must match the ordinals; two
     * adjacent String or Integer arguments swapped by mistake would still compile and would
     * silently swap fields.
     */
    @Override
    public TCollectedExam readEntity(Cursor cursor, int offset) {
        // Each value checks isNull first because getInt, getLong and getString are asked for a
        // typed value; the check keeps a NULL column as a null field instead of turning it into a
        // number.
        TCollectedExam entity = new TCollectedExam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // exam_category_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // exam_category_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // my_answer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // is_answer
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // chapter_category_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chapter_category_name
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // base_exercise_id
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // intensify_exercise_id
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // base_exercise_vip_id
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // intensify_exercise_vip_id
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // collected
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // user_id
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // is_vip
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // count
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // local_id
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // content_category_id
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // difficult_category_id
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // answer_category_id
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // points_category_id
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // content
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // code
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // keywords
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // show_img
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // prompt_img
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // an1
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // an1_key
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // an1_right
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // an2
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // an2_key
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // an2_right
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // an3
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // an3_key
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // an3_right
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // an4
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // an4_key
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // an4_right
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // an5
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // an5_key
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // an5_right
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // an6
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // an6_key
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // an6_right
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // an7
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // an7_key
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // an7_right
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // analysis
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // video_path
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // voice_path
            cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49), // sequence
            cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50), // vip_sequence
            cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51), // vip
            cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52), // normal
            cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53), // right_count
            cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54), // error_count
            cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55), // status
            cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56), // added_id
            cursor.isNull(offset + 57) ? null : cursor.getInt(offset + 57), // modify_id
            cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58), // modify_count
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // modify_time
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // create_time
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61) // update_time
        );
        // The new object's local_id comes from column offset + 15, the same value readKey returns
        // for this row.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, the key included, so the object
     * ends up matching the row; a NULL column sets the field to null instead of keeping its old
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, TCollectedExam entity, int offset) {
        // Uses the same offsets and getters as the constructor version; the two readers have to
        // agree, or a refreshed object would differ from a newly loaded one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExam_category_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setExam_category_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMy_answer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_answer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapter_category_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setChapter_category_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBase_exercise_id(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIntensify_exercise_id(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setBase_exercise_vip_id(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIntensify_exercise_vip_id(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCollected(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setUser_id(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIs_vip(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setCount(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        // The key is reset from column offset + 15, the same column readKey reads.
        entity.setLocal_id(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setContent_category_id(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setDifficult_category_id(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setAnswer_category_id(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setPoints_category_id(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setKeywords(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setShow_img(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPrompt_img(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAn1(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAn1_key(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAn1_right(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setAn2(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAn2_key(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAn2_right(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setAn3(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAn3_key(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAn3_right(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setAn4(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAn4_key(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAn4_right(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setAn5(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setAn5_key(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setAn5_right(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setAn6(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setAn6_key(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setAn6_right(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setAn7(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setAn7_key(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setAn7_right(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setAnalysis(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setVideo_path(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setVoice_path(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setSequence(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setVip_sequence(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
        entity.setVip(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
        entity.setNormal(cursor.isNull(offset + 52) ? null : cursor.getInt(offset + 52));
        entity.setRight_count(cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53));
        entity.setError_count(cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54));
        entity.setStatus(cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55));
        entity.setAdded_id(cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56));
        entity.setModify_id(cursor.isNull(offset + 57) ? null : cursor.getInt(offset + 57));
        entity.setModify_count(cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58));
        entity.setModify_time(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setCreate_time(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        // Last column, offset + 61, the TEXT column update_time.
        entity.setUpdate_time(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
     }
    
    /**
     * Called after an insert with the SQLite row id of the new row. Because "_id" is INTEGER
     * PRIMARY KEY, the row id is the "_id" value itself, so storing it in local_id gives the
     * entity the key that getKey and hasKey later rely on for update and delete.
     */
    @Override
    protected final Long updateKeyAfterInsert(TCollectedExam entity, long rowId) {
        // Only local_id is changed; the separate Id field keeps whatever the caller set, since the
        // "ID" column is not generated.
        entity.setLocal_id(rowId);
        return rowId;
    }
    
    /**
     * The key is local_id, not Id; a null entity yields null instead of an exception, and an
     * entity that was never inserted or loaded has a null key.
     */
    @Override
    public Long getKey(TCollectedExam entity) {
        if(entity != null) {
            return entity.getLocal_id();
        } else {
            return null;
        }
    }

    /**
     * True exactly when local_id is non-null: after updateKeyAfterInsert has run, or after loading
     * a row, since "_id" as the row id cannot be NULL in a stored row.
     */
    @Override
    public boolean hasKey(TCollectedExam entity) {
        return entity.getLocal_id() != null;
    }

    /**
     * Returning true tells AbstractDao that entity objects may be changed, which includes writing
     * the new key into them through updateKeyAfterInsert after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
