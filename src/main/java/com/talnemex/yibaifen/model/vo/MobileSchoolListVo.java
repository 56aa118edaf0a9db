/*
 * Serializable school list item with name, logo path, partnership type, address, rating, student
 * count, cheapest course price and distance, all read-only.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 驾校（列表项）
 */
public class MobileSchoolListVo implements Serializable {
    private Integer id;

    private String name;// 驾校名称

    private String logo;// 图标（相对路径）

    private String type_name;// 合作类型名称

    private String address;// 地址

    private Double star;// 评分

    private Integer school_student;// 学员数

    /**
     * Whole fen: 8800 stands for 88.00 yuan, the lowest price among the school's courses.
     */
    private Integer min_price;// 最低课程价格（分）

    /**
     * Kilometres, so 0.8 is 800 metres.
     */
    private Double distance;// 距离（km）

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getType_name() {
        return type_name;
    }

    public String getAddress() {
        return address;
    }

    public Double getStar() {
        return star;
    }

    public Integer getSchool_student() {
        return school_student;
    }

    public Integer getMin_price() {
        return min_price;
    }

    public Double getDistance() {
        return distance;
    }
}
