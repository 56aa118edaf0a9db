/*
 * Serializable VIP course record with id, name, introduction and price in fen; it has only
 * getters, so its fields are set by deserialization or reflection.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * VIP课程
 */
public class TVipCourse implements Serializable {
    private Integer id;

    private String name;// 课程名

    private Integer price;// 价格（分）

    private String introduction;// 课程介绍

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public String getIntroduction() {
        return introduction;
    }
}
