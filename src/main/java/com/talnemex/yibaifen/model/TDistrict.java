/*
 * Getter-only record linking a district name to its city through city_id; all three fields may be
 * null.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 区县
 */
public class TDistrict implements Serializable {
    private Integer id;

    private Integer city_id;// 城市Id

    private String district;// 区县名

    public Integer getId() {
        return id;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public String getDistrict() {
        return district;
    }
}
