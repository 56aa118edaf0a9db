/*
 * Serializable coach list item that combines profile, verification status, rating, student count
 * and school name with a distance in kilometres; it has getters only, so values come from
 * deserialization.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 教练（列表项）
 */
public class MobileCoachListVo implements Serializable {
    private Integer id;

    private String name;// 姓名

    private String headimg;// 头像（相对路径）

    /**
     * Prices are whole fen, so 12800 stands for 128.00 yuan.
     */
    private Integer course_price;// 课程最低价（分）

    private Integer check_status;// 认证状态（1：已认证）

    private Double star;// 评分

    private Integer coach_student;// 学员数

    /**
     * Tags arrive as one string; "a;b" splits on ';' into two tags.
     */
    private String feature;// 特色标签，以;分隔

    private String school_name;// 所属驾校

    private Double distance;// 距离（km）

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public Integer getCourse_price() {
        return course_price;
    }

    public Integer getCheck_status() {
        return check_status;
    }

    public Double getStar() {
        return star;
    }

    public Integer getCoach_student() {
        return coach_student;
    }

    public String getFeature() {
        return feature;
    }

    public String getSchool_name() {
        return school_name;
    }

    public Double getDistance() {
        return distance;
    }
}
