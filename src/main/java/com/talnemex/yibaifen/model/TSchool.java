/*
 * Describes a driving school as shown to users and as submitted for review. It holds the name,
 * partnership type, contact and web details, a logo path, map coordinates, city and district ids,
 * rating, student count, the administrator's contact details, the verification document images and
 * the review status. Every field is a nullable object type, and with no setters present, a
 * modified or separate instance comes from the copy constructor.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 驾校
 */
public class TSchool implements Serializable {
    private Integer id;

    private String name;// 驾校名称

    /**
     * Three coded values rather than a flag; compare against a specific code such as 1, and guard
     * against null before unboxing.
     */
    private Integer type;// 合作类型（1：合作 2：加盟 3：其他）

    private String guwen;// 招生顾问

    private String address;// 地址

    private String phone;// 联系电话

    private String website;// 网址

    private String description;// 简介

    private String logo;// 图标（相对路径）

    /**
     * Latitude and longitude are separate nullable Doubles; code placing the school on a map has
     * to check both for null, because unboxing either one when null throws.
     */
    private Double lat;// 纬度

    private Double lng;// 经度

    private Integer city_id;// 城市Id

    private Integer district_id;// 区县Id

    private Double star;// 评分

    private Integer school_student;// 学员数

    private String admin_name;// 管理员姓名

    private String admin_duty;// 管理员职务

    private String admin_phone;// 管理员电话

    /**
     * This field and the three image fields below hold the documents used for verification, and
     * each may be null when that document is absent.
     */
    private String license_img;// 营业执照

    private String zizhi_img;// 资质证明

    private String id_card_img1;// 身份证正面

    private String id_card_img2;// 身份证反面

    /**
     * Three states, not a boolean: test approval by comparing with 1, since both 0 and 2 mean the
     * school is not approved.
     */
    private Integer check_status;// 审核状态（0：审核中 1：通过 2：未通过）

    public TSchool() {

    }

    /**
     * Copies all 23 fields by reference; each is an Integer, Double or String, which cannot be
     * changed, so sharing them does not couple the copy to the source. A null argument throws
     * NullPointerException.
     */
    public TSchool(TSchool school) {
        this.id = school.id;
        this.name = school.name;
        this.type = school.type;
        this.guwen = school.guwen;
        this.address = school.address;
        this.phone = school.phone;
        this.website = school.website;
        this.description = school.description;
        this.logo = school.logo;
        this.lat = school.lat;
        this.lng = school.lng;
        this.city_id = school.city_id;
        this.district_id = school.district_id;
        this.star = school.star;
        this.school_student = school.school_student;
        this.admin_name = school.admin_name;
        this.admin_duty = school.admin_duty;
        this.admin_phone = school.admin_phone;
        this.license_img = school.license_img;
        this.zizhi_img = school.zizhi_img;
        this.id_card_img1 = school.id_card_img1;
        this.id_card_img2 = school.id_card_img2;
        this.check_status = school.check_status;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public String getGuwen() {
        return guwen;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public Integer getDistrict_id() {
        return district_id;
    }

    public Double getStar() {
        return star;
    }

    public Integer getSchool_student() {
        return school_student;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public String getAdmin_duty() {
        return admin_duty;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public String getLicense_img() {
        return license_img;
    }

    public String getZizhi_img() {
        return zizhi_img;
    }

    public String getId_card_img1() {
        return id_card_img1;
    }

    public String getId_card_img2() {
        return id_card_img2;
    }

    public Integer getCheck_status() {
        return check_status;
    }
}
