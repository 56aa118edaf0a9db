/*
 * Read-only coach record exposed through getters only; every field is a boxed number, a Double or
 * a String and may be null. Besides the empty constructor, the copy constructor builds an instance
 * from another one by taking over all fourteen fields as they are. Serializable allows the whole
 * record to go through Java serialization.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 教练
 */
public class TCoach implements Serializable {
    private Integer id;

    private Integer user_id;// 用户Id

    private Integer school_id;// 所属驾校Id

    private String name;// 教练姓名

    private String headimg;// 头像（相对路径）

    private String phone;// 联系电话

    private Integer teach_age;// 教龄

    private Integer check_status;// 认证状态（1：已认证）

    private String description;// 个人简介

    private String feature;// 特色标签，以;分隔

    /**
     * Nullable Double; unboxing a null star into a primitive double throws NullPointerException.
     */
    private Double star;// 评分

    private Integer coach_student;// 学员数

    private Integer city_id;// 城市Id

    private Integer district_id;// 区县Id

    public TCoach() {

    }

    /**
     * Copies field by field; every field refers to an immutable String, Integer or Double, so the
     * copy shares no mutable state with its source. A null coach throws NullPointerException on
     * the first field read.
     */
    public TCoach(TCoach coach) {
        this.id = coach.id;
        this.user_id = coach.user_id;
        this.school_id = coach.school_id;
        this.name = coach.name;
        this.headimg = coach.headimg;
        this.phone = coach.phone;
        this.teach_age = coach.teach_age;
        this.check_status = coach.check_status;
        this.description = coach.description;
        this.feature = coach.feature;
        this.star = coach.star;
        this.coach_student = coach.coach_student;
        this.city_id = coach.city_id;
        this.district_id = coach.district_id;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public Integer getSchool_id() {
        return school_id;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getTeach_age() {
        return teach_age;
    }

    public Integer getCheck_status() {
        return check_status;
    }

    public String getDescription() {
        return description;
    }

    public String getFeature() {
        return feature;
    }

    public Double getStar() {
        return star;
    }

    public Integer getCoach_student() {
        return coach_student;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public Integer getDistrict_id() {
        return district_id;
    }
}
