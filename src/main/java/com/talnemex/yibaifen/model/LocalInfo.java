/*
 * Mutable holder for the app's local state: device coordinates and address parts, a separately
 * kept selected province and city, a user_tiku_id, a do_index value and the app version strings.
 * Every field is a boxed type or a String, so any of them may be null, and the no-argument
 * constructor leaves them all null. The all-argument constructor takes the values in field order.
 * Plain getters and setters read and replace each field with no checks or conversions.
 */
package com.talnemex.yibaifen.model;

/**
 * 本地信息：定位、所选城市与题库，只存一行（id = 1）
 */
public class LocalInfo {

    /**
     * Nothing in this class sets or checks id; callers choose the value before handing the object
     * on.
     */
    private Long id;
    /**
     * Latitude and longitude are nullable Double, so unboxing them into a primitive double before
     * a location is stored throws NullPointerException.
     */
    private Double user_lat;
    private Double user_lng;
    private String user_address;
    private String user_city_code;
    private String user_area_code;
    private String user_province;
    /**
     * The province ids are Integer while the city ids below are String, so comparing or passing
     * them together needs a conversion.
     */
    private Integer user_province_id;
    /**
     * Selected values live in their own fields, so setting a selected province or city leaves the
     * located ones unchanged, and the reverse holds too.
     */
    private Integer user_select_province_id;
    private String user_city;
    private String user_city_id;
    private String user_district;
    private String user_select_city;
    private String user_select_city_id;
    private String user_tiku_id;
    /**
     * Integer that stays null until set; arithmetic such as do_index + 1 on a null value throws
     * NullPointerException.
     */
    private Integer do_index;
    /**
     * Both version fields are String, so comparing version codes as numbers needs parsing first.
     */
    private String app_version_code;
    private String app_version_name;

    /**
     * Arguments are positional in field order; swapping two adjacent String or Double arguments
     * still compiles but stores values in the wrong fields, so keep the order when adding fields.
     */
    public LocalInfo(Long id, Double user_lat, Double user_lng, String user_address, String user_city_code, String user_area_code, String user_province, Integer user_province_id, Integer user_select_province_id, String user_city, String user_city_id, String user_district, String user_select_city, String user_select_city_id, String user_tiku_id, Integer do_index, String app_version_code, String app_version_name) {
        this.id = id;
        this.user_lat = user_lat;
        this.user_lng = user_lng;
        this.user_address = user_address;
        this.user_city_code = user_city_code;
        this.user_area_code = user_area_code;
        this.user_province = user_province;
        this.user_province_id = user_province_id;
        this.user_select_province_id = user_select_province_id;
        this.user_city = user_city;
        this.user_city_id = user_city_id;
        this.user_district = user_district;
        this.user_select_city = user_select_city;
        this.user_select_city_id = user_select_city_id;
        this.user_tiku_id = user_tiku_id;
        this.do_index = do_index;
        this.app_version_code = app_version_code;
        this.app_version_name = app_version_name;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public LocalInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getUser_lat() {
        return this.user_lat;
    }

    public void setUser_lat(Double user_lat) {
        this.user_lat = user_lat;
    }

    public Double getUser_lng() {
        return this.user_lng;
    }

    public void setUser_lng(Double user_lng) {
        this.user_lng = user_lng;
    }

    public String getUser_address() {
        return this.user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getUser_city_code() {
        return this.user_city_code;
    }

    public void setUser_city_code(String user_city_code) {
        this.user_city_code = user_city_code;
    }

    public String getUser_area_code() {
        return this.user_area_code;
    }

    public void setUser_area_code(String user_area_code) {
        this.user_area_code = user_area_code;
    }

    public String getUser_province() {
        return this.user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }

    public Integer getUser_province_id() {
        return this.user_province_id;
    }

    public void setUser_province_id(Integer user_province_id) {
        this.user_province_id = user_province_id;
    }

    public Integer getUser_select_province_id() {
        return this.user_select_province_id;
    }

    public void setUser_select_province_id(Integer user_select_province_id) {
        this.user_select_province_id = user_select_province_id;
    }

    public String getUser_city() {
        return this.user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_city_id() {
        return this.user_city_id;
    }

    public void setUser_city_id(String user_city_id) {
        this.user_city_id = user_city_id;
    }

    public String getUser_district() {
        return this.user_district;
    }

    public void setUser_district(String user_district) {
        this.user_district = user_district;
    }

    public String getUser_select_city() {
        return this.user_select_city;
    }

    public void setUser_select_city(String user_select_city) {
        this.user_select_city = user_select_city;
    }

    public String getUser_select_city_id() {
        return this.user_select_city_id;
    }

    public void setUser_select_city_id(String user_select_city_id) {
        this.user_select_city_id = user_select_city_id;
    }

    public String getUser_tiku_id() {
        return this.user_tiku_id;
    }

    public void setUser_tiku_id(String user_tiku_id) {
        this.user_tiku_id = user_tiku_id;
    }

    public Integer getDo_index() {
        return this.do_index;
    }

    public void setDo_index(Integer do_index) {
        this.do_index = do_index;
    }

    public String getApp_version_code() {
        return this.app_version_code;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getApp_version_name() {
        return this.app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

}
