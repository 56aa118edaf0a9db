/*
 * Describes a tag with an id, a name and an integer type that says which kind of entity the tag
 * belongs to.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 标签
 */
public class TLabel implements Serializable {
    private Integer id;

    private Integer type;// 1：驾校 2：教练 3：陪练

    private String name;// 标签名称

    public Integer getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
