/*
 * Links one driving school to one label by their ids and carries the label's name, all read
 * through getters only.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 驾校标签
 */
public class TSchoolLabel implements Serializable {
    private Integer id;

    private Integer school_id;// 驾校Id

    private Integer label_id;// 标签Id

    private String name;// 标签名称

    public Integer getId() {
        return id;
    }

    public Integer getSchool_id() {
        return school_id;
    }

    public Integer getLabel_id() {
        return label_id;
    }

    public String getName() {
        return name;
    }
}
