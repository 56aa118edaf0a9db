/*
 * Mutable, serializable course list item with a getter and setter for every field; ref_type and
 * ref_id together name the school, coach or partner that offers the course.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 课程（列表项）
 */
public class MobileCourseListVo implements Serializable {
    private Integer id;

    private String name;// 课程名称

    private Integer course_type_id;// 课程类型Id

    private String course_type;// 课程类型名称

    /**
     * Both prices are whole fen; price 9900 with market_price 12900 means 99.00 yuan against
     * 129.00 yuan.
     */
    private Integer price;// 价格（分）

    private Integer market_price;// 市场价（分）

    private String description;// 课程描述

    /**
     * ref_id is read according to this type, e.g. ref_type 2 with ref_id 7 means coach 7.
     */
    private Integer ref_type;// 所属类型（1：驾校 2：教练 3：陪练）

    private Integer ref_id;// 所属Id

    /**
     * Boxed Integer, so an unset status is null rather than 0; compare with equals or check for
     * null before unboxing.
     */
    private Integer status;// 状态（1：上架 0：下架）

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCourse_type_id() {
        return course_type_id;
    }

    public void setCourse_type_id(Integer course_type_id) {
        this.course_type_id = course_type_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getMarket_price() {
        return market_price;
    }

    public void setMarket_price(Integer market_price) {
        this.market_price = market_price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getRef_type() {
        return ref_type;
    }

    public void setRef_type(Integer ref_type) {
        this.ref_type = ref_type;
    }

    public Integer getRef_id() {
        return ref_id;
    }

    public void setRef_id(Integer ref_id) {
        this.ref_id = ref_id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
