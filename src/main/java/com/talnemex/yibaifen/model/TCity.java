/*
 * Getter-only city record for an index bar: getTarget gives the library the city name to index,
 * and Serializable allows Java serialization.
 */
package com.talnemex.yibaifen.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 城市（按城市名的拼音建索引）
 */
public class TCity extends BaseIndexPinyinBean implements Serializable {
    private Integer id;

    private Integer province_id;// 省份Id

    private String city;// 城市名

    private String code;// 城市编码（定位用）

    private Integer hot;// 1 热门城市

    public Integer getId() {
        return id;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public Integer getHot() {
        return hot;
    }

    @Override
    public String getTarget() {
        return city;
    }
}
