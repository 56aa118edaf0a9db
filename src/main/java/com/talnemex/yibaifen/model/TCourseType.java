/*
 * Getter-only tree node: the children of a type are the types whose parent_id equals its id.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 课程类型（一级类型的parent_id为0）
 */
public class TCourseType implements Serializable {
    private Integer id;

    private Integer parent_id;// 上级类型Id

    private String name;// 类型名称

    public Integer getId() {
        return id;
    }

    public Integer getParent_id() {
        return parent_id;
    }

    public String getName() {
        return name;
    }
}
