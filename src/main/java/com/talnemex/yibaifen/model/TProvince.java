/*
 * Holds a province's numeric id and its name, read through getters only.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 省份
 */
public class TProvince implements Serializable {
    private Integer id;

    private String province;// 省份名

    public Integer getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }
}
