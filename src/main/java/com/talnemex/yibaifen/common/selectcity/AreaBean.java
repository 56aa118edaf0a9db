/*
 * One district entry in the index-bar list; getTarget gives the district name as the text the
 * index library turns into pinyin.
 */
package com.talnemex.yibaifen.common.selectcity;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 区县列表中的一项（按区县名拼音建索引）
 */
public class AreaBean extends BaseIndexPinyinBean implements Serializable {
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

    @Override
    public String getTarget() {
        return district;
    }
}
