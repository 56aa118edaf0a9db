/*
 * Holds one exercise-category row as mutable boxed fields with getters and setters, and
 * TExerciseCategoryDao moves it to and from the TEXERCISE_CATEGORY table. The DAO builds new
 * instances through the sixteen-argument constructor in column order, and it refreshes existing
 * ones through the setters. Every field is a boxed type or a String, so any of them may be null,
 * and the DAO stores a null as SQL NULL.
 */
package com.talnemex.yibaifen.model;

/**
 * 做题分类（exercise_type 1 基础 / 2 强化，user_or_vip 0 普通 / 1 VIP，city_id 为空表示全国）
 */
public class TExerciseCategory {

    /**
     * Primary key, stored in the _id column. It stays null until the DAO copies the insert row id
     * back, and the DAO treats a null here as an entity with no key.
     */
    private Long id;
    private Long exam_storehouse_id;
    private String name;
    private Integer exercise_type;
    private Integer user_or_vip;
    /**
     * Held as a String and stored as TEXT, unlike province_id, which is a Long stored as INTEGER.
     */
    private String city_id;
    private Long province_id;
    private String video_path;
    private Integer pass_exam;
    private Integer vip_experience_on;
    private Integer sequence;
    private Integer status;
    private Integer added_id;
    private Integer modify_id;
    /**
     * Kept as plain text both here and in the database; neither this class nor the DAO parses or
     * checks its format.
     */
    private String create_time;
    private String update_time;

    /**
     * Parameter order matches the DAO column ordinals 0 to 15, and readEntity passes cursor values
     * by position. Reordering or inserting a parameter would silently shift every later field read
     * from the database.
     */
    public TExerciseCategory(Long id, Long exam_storehouse_id, String name, Integer exercise_type, Integer user_or_vip, String city_id, Long province_id, String video_path, Integer pass_exam, Integer vip_experience_on, Integer sequence, Integer status, Integer added_id, Integer modify_id, String create_time, String update_time) {
        this.id = id;
        this.exam_storehouse_id = exam_storehouse_id;
        this.name = name;
        this.exercise_type = exercise_type;
        this.user_or_vip = user_or_vip;
        this.city_id = city_id;
        this.province_id = province_id;
        this.video_path = video_path;
        this.pass_exam = pass_exam;
        this.vip_experience_on = vip_experience_on;
        this.sequence = sequence;
        this.status = status;
        this.added_id = added_id;
        this.modify_id = modify_id;
        this.create_time = create_time;
        this.update_time = update_time;
    }

    public TExerciseCategory() {
    }

    /**
     * Copies each field reference. Long, Integer and String are immutable, so the copy shares no
     * mutable state with the source, and a setter called on one does not affect the other. A null
     * argument throws NullPointerException on the first field access.
     */
    public TExerciseCategory(TExerciseCategory category) {
        this.id = category.id;
        this.exam_storehouse_id = category.exam_storehouse_id;
        this.name = category.name;
        this.exercise_type = category.exercise_type;
        this.user_or_vip = category.user_or_vip;
        this.city_id = category.city_id;
        this.province_id = category.province_id;
        this.video_path = category.video_path;
        this.pass_exam = category.pass_exam;
        this.vip_experience_on = category.vip_experience_on;
        this.sequence = category.sequence;
        this.status = category.status;
        this.added_id = category.added_id;
        this.modify_id = category.modify_id;
        this.create_time = category.create_time;
        this.update_time = category.update_time;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Changing the id changes which row the DAO treats this object as, because getKey returns this
     * value.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getExam_storehouse_id() {
        return this.exam_storehouse_id;
    }

    public void setExam_storehouse_id(Long exam_storehouse_id) {
        this.exam_storehouse_id = exam_storehouse_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getExercise_type() {
        return this.exercise_type;
    }

    public void setExercise_type(Integer exercise_type) {
        this.exercise_type = exercise_type;
    }

    public Integer getUser_or_vip() {
        return this.user_or_vip;
    }

    public void setUser_or_vip(Integer user_or_vip) {
        this.user_or_vip = user_or_vip;
    }

    public String getCity_id() {
        return this.city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public Long getProvince_id() {
        return this.province_id;
    }

    public void setProvince_id(Long province_id) {
        this.province_id = province_id;
    }

    public String getVideo_path() {
        return this.video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public Integer getPass_exam() {
        return this.pass_exam;
    }

    public void setPass_exam(Integer pass_exam) {
        this.pass_exam = pass_exam;
    }

    public Integer getVip_experience_on() {
        return this.vip_experience_on;
    }

    public void setVip_experience_on(Integer vip_experience_on) {
        this.vip_experience_on = vip_experience_on;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getAdded_id() {
        return this.added_id;
    }

    public void setAdded_id(Integer added_id) {
        this.added_id = added_id;
    }

    public Integer getModify_id() {
        return this.modify_id;
    }

    public void setModify_id(Integer modify_id) {
        this.modify_id = modify_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

}
