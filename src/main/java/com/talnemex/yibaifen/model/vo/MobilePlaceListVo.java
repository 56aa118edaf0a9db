/*
 * Mutable, serializable training-ground list item with getters and setters for name, district,
 * address, coordinates, distance and image paths.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 训练场地（列表项）
 */
public class MobilePlaceListVo implements Serializable {
    private Integer id;

    private String name;// 场地名称

    private Integer district_id;// 区县Id

    private String district;// 区县名

    private String address;// 地址

    /**
     * Latitude and longitude are separate boxed Doubles, so either may be null on its own; check
     * both before building a map point.
     */
    private Double lat;// 纬度

    private Double lng;// 经度

    /**
     * Kilometres, as in the school, coach and partner items, so 2.5 means 2500 metres.
     */
    private Double distance;// 距离（km）

    /**
     * Relative paths need the server address in front, as ImageActivity adds to any path not
     * starting with "http".
     */
    private List<String> imgs;// 图片（相对路径）

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(Integer district_id) {
        this.district_id = district_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
