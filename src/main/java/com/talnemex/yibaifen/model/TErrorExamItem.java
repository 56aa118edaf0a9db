/*
 * Holds a flat record of ids, texts, media paths, counters, a status and timestamps, together with
 * user_id, chapter and exercise ids and my_answer and is_answer, as a serializable bean. Values
 * get in either through setters, most String setters trimming their input, or through two
 * constructors that assign fields directly and never trim. The copy constructor carries over only
 * part of the fields, while the long constructor fills every field except count. No method here
 * checks a value or ties one field to another, so each getter returns exactly what was last
 * stored, null included.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * Every field is a String, Integer or Long, and all three types are Serializable, so default Java
 * serialization writes the whole record with no custom hooks; adding a field of a non-serializable
 * type would make writing an instance throw NotSerializableException.
 */
public class TErrorExamItem implements Serializable  {

    /**
     * 状态 0正常 1.未使用 2.删除
     */
    public static final int STATUS_ENABLED=0;
    /**
     * These are plain int values while the status field is an Integer; nothing in this class
     * compares the two or rejects other values, so setStatus(7) is stored unchanged, and
     * getStatus() == STATUS_ENABLED unboxes the field and throws NullPointerException while status
     * is null.
     */
    public static final int STATUS_DISABLED=1;
    public static final int STATUS_DELETE=2;

    /**
     * Keeping this number fixed lets streams written before a field was added or removed still be
     * read; changing it makes reading those older streams fail with InvalidClassException.
     */
    static final long serialVersionUID = 1274864646L;
    
    /**
     * Long, like count and local_id, while the other numeric ids are Integer; both constructors
     * copy it.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Set only by setCollected or the long constructor; the copy constructor leaves it null.
     */
    private Integer collected;

    public Integer getCollected() {
        return collected;
    }

    /**
     * This id and chapter_category_name below are filled together only by the long constructor or
     * their setters; the copy constructor leaves both null.
     */
    private Integer chapter_category_id;

    public Integer getChapter_category_id() {
        return chapter_category_id;
    }

    public void setChapter_category_id(Integer chapter_category_id) {
        this.chapter_category_id = chapter_category_id;
    }

    public String getChapter_category_name() {
        return chapter_category_name;
    }

    public void setChapter_category_name(String chapter_category_name) {
        this.chapter_category_name = chapter_category_name;
    }

    private String chapter_category_name;

    /**
     * No constructor takes or copies this value, so after any of the three constructors it is null
     * until setCount is called, and unboxing it to long before then throws NullPointerException.
     */
    private Long count;

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setCollected(Integer collected) {
        this.collected = collected;
    }

    public Long getLocal_id() {
        return local_id;
    }

    public void setLocal_id(Long local_id) {
        this.local_id = local_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getExam_category_id() {
        return exam_category_id;
    }

    public Integer getBase_exercise_vip_id() {
        return base_exercise_vip_id;
    }

    public void setBase_exercise_vip_id(Integer base_exercise_vip_id) {
        this.base_exercise_vip_id = base_exercise_vip_id;
    }

    public void setExam_category_id(Integer exam_category_id) {
        this.exam_category_id = exam_category_id;

    }

    /**
     * This field and base_exercise_id, intensify_exercise_id and intensify_exercise_vip_id are all
     * left null by the copy constructor and are set only by the long constructor or their own
     * setters.
     */
    private Integer base_exercise_vip_id;

    public Integer getIntensify_exercise_id() {
        return intensify_exercise_id;
    }

    public void setIntensify_exercise_id(Integer intensify_exercise_id) {
        this.intensify_exercise_id = intensify_exercise_id;

    }

    private Integer intensify_exercise_id;


    public Integer getIntensify_exercise_vip_id() {
        return intensify_exercise_vip_id;
    }

    public void setIntensify_exercise_vip_id(Integer intensify_exercise_vip_id) {
        this.intensify_exercise_vip_id = intensify_exercise_vip_id;
    }

    private Integer intensify_exercise_vip_id;

    public Integer getContent_category_id() {
        return content_category_id;
    }

    public void setContent_category_id(Integer content_category_id) {
        this.content_category_id = content_category_id;
    }

    /**
     * local_id and user_id are not carried over by the copy constructor, so a copy has neither
     * until they are set again.
     */
    private Long local_id;

    private Integer user_id;

    /**
     * exam_category_id is copied by the copy constructor but its companion exam_category_name is
     * not, so a copy keeps the id with a null name.
     */
    private Integer exam_category_id;

    /**
     * content_category_id and the difficult, answer and points category ids that follow are all
     * copied by the copy constructor, unlike the chapter id.
     */
    private Integer content_category_id;


    public Integer getDifficult_category_id() {
        return difficult_category_id;
    }

    public void setDifficult_category_id(Integer difficult_category_id) {
        this.difficult_category_id = difficult_category_id;
    }

    private Integer difficult_category_id;

    public Integer getAnswer_category_id() {
        return answer_category_id;
    }

    public void setAnswer_category_id(Integer answer_category_id) {
        this.answer_category_id = answer_category_id;
    }

    private Integer answer_category_id;

    public Integer getPoints_category_id() {
        return points_category_id;
    }

    public void setPoints_category_id(Integer points_category_id) {
        this.points_category_id = points_category_id;
    }

    private Integer points_category_id;

    public String getExam_category_name() {
        return exam_category_name;
    }

    public void setExam_category_name(String exam_category_name) {
        this.exam_category_name = exam_category_name;
    }

    private String exam_category_name;

    /**
     * The String fields from here through voice_path have setters that trim surrounding
     * whitespace, unlike the two category names, my_answer, is_answer and the three time strings,
     * whose setters store the value as passed.
     */
    private String content;

    private String code;

    private String keywords;

    private String show_img;

    private String prompt_img;

    /**
     * an1 through an7 each form a group of three fields: a text, a _key text and an Integer
     * _right; all 21 are copied by both constructors, and the two String ones in each group are
     * trimmed by their setters.
     */
    private String an1;

    private String an1_key;

    private Integer an1_right;

    private String an2;

    private String an2_key;

    private Integer an2_right;

    private String an3;

    private String an3_key;

    private Integer an3_right;

    private String an4;

    private String an4_key;

    private Integer an4_right;

    private String an5;

    private String an5_key;

    private Integer an5_right;

    private String an6;

    private String an6_key;

    private Integer an6_right;

    private String an7;

    private String an7_key;

    private Integer an7_right;

    private String analysis;

    private String video_path;

    private String voice_path;

    /**
     * sequence, vip_sequence, vip and normal are plain Integers with no range check, and their
     * getters return null when unset, so callers that unbox them must handle that case.
     */
    private Integer sequence;

    private Integer vip_sequence;

    private Integer vip;

    private Integer normal;

    /**
     * right_count and error_count are stored as given; nothing here increments them or keeps them
     * consistent with each other, and the copy constructor copies both.
     */
    private Integer right_count;

    private Integer error_count;

    private Integer status;

    private Integer added_id;

    private Integer modify_id;

    private Integer modify_count;

    /**
     * The three time fields are Strings stored exactly as passed, with no trimming or format
     * check, so any ordering or parsing depends on what callers put in.
     */
    private String modify_time;

    private String create_time;

    private String update_time;

    /**
     * my_answer and is_answer are set only through their setters or the long constructor and are
     * not copied by the copy constructor.
     */
    private String my_answer;

    public String getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(String is_answer) {
        this.is_answer = is_answer;
    }

    private String is_answer;

    public String getMy_answer() {
        return my_answer;
    }

    public void setMy_answer(String my_answer) {
        this.my_answer = my_answer;
    }

    public Integer getBase_exercise_id() {
        return base_exercise_id;
    }

    public void setBase_exercise_id(Integer base_exercise_id) {
        this.base_exercise_id = base_exercise_id;
    }

    private Integer base_exercise_id;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        // Null stays null; otherwise leading and trailing whitespace is removed, so "  x + 1 \n"
        // becomes "x + 1", and a value made only of spaces becomes the empty string rather than
        // null.
        this.content = value == null ? null : value.trim();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value == null ? null : value.trim();
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String value) {
        this.keywords = value == null ? null : value.trim();
    }

    public String getShow_img() {
        return show_img;
    }

    public void setShow_img(String value) {
        this.show_img = value == null ? null : value.trim();
    }

    public String getPrompt_img() {
        return prompt_img;
    }

    public void setPrompt_img(String value) {
        this.prompt_img = value == null ? null : value.trim();
    }

    public String getAn1() {
        return an1;
    }

    public void setAn1(String value) {
        // Same trim rule as setContent, so " A" and "A" end up stored identically.
        this.an1 = value == null ? null : value.trim();
    }

    public String getAn1_key() {
        return an1_key;
    }

    public void setAn1_key(String value) {
        this.an1_key = value == null ? null : value.trim();
    }

    public Integer getAn1_right() {
        return an1_right;
    }

    public void setAn1_right(Integer an1_right) {
        // The _right values are neither trimmed nor checked; null is stored as null and any
        // integer is accepted.
        this.an1_right = an1_right;
    }

    public String getAn2() {
        return an2;
    }

    public void setAn2(String value) {
        this.an2 = value == null ? null : value.trim();
    }

    public String getAn2_key() {
        return an2_key;
    }

    public void setAn2_key(String value) {
        this.an2_key = value == null ? null : value.trim();
    }

    public Integer getAn2_right() {
        return an2_right;
    }

    public void setAn2_right(Integer an2_right) {
        this.an2_right = an2_right;
    }

    public String getAn3() {
        return an3;
    }

    public void setAn3(String value) {
        this.an3 = value == null ? null : value.trim();
    }

    public String getAn3_key() {
        return an3_key;
    }

    public void setAn3_key(String value) {
        this.an3_key = value == null ? null : value.trim();
    }

    public Integer getAn3_right() {
        return an3_right;
    }

    public void setAn3_right(Integer an3_right) {
        this.an3_right = an3_right;
    }

    public String getAn4() {
        return an4;
    }

    public void setAn4(String value) {
        this.an4 = value == null ? null : value.trim();
    }

    public String getAn4_key() {
        return an4_key;
    }

    public void setAn4_key(String value) {
        this.an4_key = value == null ? null : value.trim();
    }

    public Integer getAn4_right() {
        return an4_right;
    }

    public void setAn4_right(Integer an4_right) {
        this.an4_right = an4_right;
    }

    public String getAn5() {
        return an5;
    }

    public void setAn5(String value) {
        this.an5 = value == null ? null : value.trim();
    }

    public String getAn5_key() {
        return an5_key;
    }

    public void setAn5_key(String value) {
        this.an5_key = value == null ? null : value.trim();
    }

    public Integer getAn5_right() {
        return an5_right;
    }

    public void setAn5_right(Integer an5_right) {
        this.an5_right = an5_right;
    }

    public String getAn6() {
        return an6;
    }

    public void setAn6(String value) {
        this.an6 = value == null ? null : value.trim();
    }

    public String getAn6_key() {
        return an6_key;
    }

    public void setAn6_key(String value) {
        this.an6_key = value == null ? null : value.trim();
    }

    public Integer getAn6_right() {
        return an6_right;
    }

    public void setAn6_right(Integer an6_right) {
        this.an6_right = an6_right;
    }

    public String getAn7() {
        return an7;
    }

    public void setAn7(String value) {
        this.an7 = value == null ? null : value.trim();
    }

    public String getAn7_key() {
        return an7_key;
    }

    public void setAn7_key(String value) {
        this.an7_key = value == null ? null : value.trim();
    }

    public Integer getAn7_right() {
        return an7_right;
    }

    public void setAn7_right(Integer an7_right) {
        this.an7_right = an7_right;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String value) {
        this.analysis = value == null ? null : value.trim();
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String value) {
        this.video_path = value == null ? null : value.trim();
    }

    public String getVoice_path() {
        return voice_path;
    }

    public void setVoice_path(String value) {
        this.voice_path = value == null ? null : value.trim();
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getVip_sequence() {
        return vip_sequence;
    }

    public void setVip_sequence(Integer vip_sequence) {
        this.vip_sequence = vip_sequence;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public Integer getNormal() {
        return normal;
    }

    public void setNormal(Integer normal) {
        this.normal = normal;
    }

    public Integer getRight_count() {
        return right_count;
    }

    public void setRight_count(Integer right_count) {
        this.right_count = right_count;
    }

    public Integer getError_count() {
        return error_count;
    }

    public void setError_count(Integer error_count) {
        this.error_count = error_count;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        // Any Integer is accepted here, including null or a value other than the three status
        // constants.
        this.status = status;
    }

    public Integer getAdded_id() {
        return added_id;
    }

    public void setAdded_id(Integer added_id) {
        this.added_id = added_id;
    }

    public Integer getModify_id() {
        return modify_id;
    }

    public void setModify_id(Integer modify_id) {
        this.modify_id = modify_id;
    }

    public Integer getModify_count() {
        return modify_count;
    }

    public void setModify_count(Integer modify_count) {
        this.modify_count = modify_count;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        // Unlike the trimming setters, whitespace is kept here: " x " is stored with both its
        // spaces.
        this.modify_time = modify_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    //只拷贝题目本身的字段，不拷贝用户、章节和答题相关字段
    public TErrorExamItem(TErrorExamItem obj){
        // Reads obj's private fields directly, so a null obj throws NullPointerException at this
        // first line, before any field of the new instance is assigned.
        this.id=obj.id;
        this.exam_category_id=obj.exam_category_id;
        this.content_category_id=obj.content_category_id;
        this.difficult_category_id=obj.difficult_category_id;
        this.answer_category_id=obj.answer_category_id;
        this.points_category_id=obj.points_category_id;
        // Strings and boxed numbers are immutable, so sharing these references leaves the copy
        // with no link to the source once it is built.
        this.content=obj.content;
        this.code=obj.code;
        this.keywords=obj.keywords;
        this.show_img=obj.show_img;
        this.prompt_img=obj.prompt_img;
        this.an1=obj.an1;
        this.an1_key=obj.an1_key;
        this.an1_right=obj.an1_right;
        this.an2=obj.an2;
        this.an2_key=obj.an2_key;
        this.an2_right=obj.an2_right;
        this.an3=obj.an3;
        this.an3_key=obj.an3_key;
        this.an3_right=obj.an3_right;
        this.an4=obj.an4;
        this.an4_key=obj.an4_key;
        this.an4_right=obj.an4_right;
        this.an5=obj.an5;
        this.an5_key=obj.an5_key;
        this.an5_right=obj.an5_right;
        this.an6=obj.an6;
        this.an6_key=obj.an6_key;
        this.an6_right=obj.an6_right;
        this.an7=obj.an7;
        this.an7_key=obj.an7_key;
        this.an7_right=obj.an7_right;
        this.analysis=obj.analysis;
        this.video_path=obj.video_path;
        this.voice_path=obj.voice_path;
        this.sequence=obj.sequence;
        this.vip_sequence=obj.vip_sequence;
        this.vip=obj.vip;
        this.normal=obj.normal;
        this.right_count=obj.right_count;
        this.error_count=obj.error_count;
        this.status=obj.status;
        this.added_id=obj.added_id;
        this.modify_id=obj.modify_id;
        this.modify_count=obj.modify_count;
        this.modify_time=obj.modify_time;
        this.create_time=obj.create_time;
        // Fields not assigned above stay null in the copy: exam_category_name, count, collected,
        // user_id, local_id, chapter_category_id, chapter_category_name, base_exercise_id,
        // base_exercise_vip_id, intensify_exercise_id, intensify_exercise_vip_id, my_answer and
        // is_answer.
        this.update_time=obj.update_time;
    }

    /**
     * Java drops the implicit no-argument constructor once other constructors are declared, so
     * this one keeps new TErrorExamItem() available; every field starts null.
     */
    public TErrorExamItem(){}

    /**
     * Arguments bind purely by position and many neighbouring parameters share a type, so a call
     * with two Integer or two String arguments swapped still compiles and stores the values in the
     * wrong fields.
     */
    public TErrorExamItem(Long id, Integer exam_category_id, String exam_category_name, String my_answer, String is_answer,
                          Integer chapter_category_id, String chapter_category_name, Integer base_exercise_id, Integer intensify_exercise_id,
                          Integer base_exercise_vip_id, Integer intensify_exercise_vip_id, Integer collected, Integer user_id, Long local_id,
                          Integer content_category_id, Integer difficult_category_id, Integer answer_category_id, Integer points_category_id,
                          String content, String code, String keywords, String show_img, String prompt_img, String an1, String an1_key, Integer an1_right,
                          String an2, String an2_key, Integer an2_right, String an3, String an3_key, Integer an3_right,
                          String an4, String an4_key, Integer an4_right, String an5, String an5_key, Integer an5_right,
                          String an6, String an6_key, Integer an6_right, String an7, String an7_key, Integer an7_right, String analysis, String video_path, String voice_path,
                          Integer sequence, Integer vip_sequence, Integer vip, Integer normal,
                          Integer right_count, Integer error_count, Integer status, Integer added_id, Integer modify_id, Integer modify_count, String modify_time, String create_time, String update_time){
        // Fields are assigned directly rather than through the setters, so no trimming happens:
        // passing " a " as content stores " a ", while setContent(" a ") stores "a".
        this.id=id;
        this.exam_category_id=exam_category_id;
        this.exam_category_name=exam_category_name;
        this.my_answer=my_answer;
        this.is_answer=is_answer;
        this.chapter_category_id=chapter_category_id;
        this.chapter_category_name=chapter_category_name;
        this.base_exercise_id=base_exercise_id;
        this.intensify_exercise_id=intensify_exercise_id;
        this.base_exercise_vip_id=base_exercise_vip_id;
        this.intensify_exercise_vip_id=intensify_exercise_vip_id;
        this.collected=collected;
        this.user_id=user_id;
        this.local_id=local_id;
        this.content_category_id=content_category_id;
        this.difficult_category_id=difficult_category_id;
        this.answer_category_id=answer_category_id;
        this.points_category_id=points_category_id;
        this.content=content;
        this.code=code;
        this.keywords=keywords;
        this.show_img=show_img;
        this.prompt_img=prompt_img;
        this.an1=an1;
        this.an1_key=an1_key;
        this.an1_right=an1_right;
        this.an2=an2;
        this.an2_key=an2_key;
        this.an2_right=an2_right;
        this.an3=an3;
        this.an3_key=an3_key;
        this.an3_right=an3_right;
        this.an4=an4;
        this.an4_key=an4_key;
        this.an4_right=an4_right;
        this.an5=an5;
        this.an5_key=an5_key;
        this.an5_right=an5_right;
        this.an6=an6;
        this.an6_key=an6_key;
        this.an6_right=an6_right;
        this.an7=an7;
        this.an7_key=an7_key;
        this.an7_right=an7_right;
        this.analysis=analysis;
        this.video_path=video_path;
        this.voice_path=voice_path;
        this.sequence=sequence;
        this.vip_sequence=vip_sequence;
        this.vip=vip;
        this.normal=normal;
        this.right_count=right_count;
        this.error_count=error_count;
        this.status=status;
        this.added_id=added_id;
        this.modify_id=modify_id;
        this.modify_count=modify_count;
        this.modify_time=modify_time;
        this.create_time=create_time;
        // count has no parameter, so it is the one field this constructor leaves null.
        this.update_time=update_time;

    }
}
