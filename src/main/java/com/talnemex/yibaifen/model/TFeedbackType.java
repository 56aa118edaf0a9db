/*
 * Holds one feedback category as a numeric id and a display name, both read through getters only.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 意见反馈问题类型
 */
public class TFeedbackType implements Serializable {

    private Integer id;
    private String name;// 类型名

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
