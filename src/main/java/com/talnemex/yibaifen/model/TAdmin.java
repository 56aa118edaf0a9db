/*
 * Serializable record of an administrator account, holding identity, login credentials, profile
 * text, a work flag, a status, and creation and update times kept as strings. The setters for the
 * seven text fields trim surrounding whitespace and pass null through. The numeric setters and the
 * two time setters store values unchanged. The copy constructor assigns every field from another
 * instance.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

public class TAdmin implements Serializable {
    private Integer id;

    private String account;

    private String password;

    private String name;

    private String code;

    private String headimg;

    private String phone;

    private String remark;

    private Integer is_work;

    private Integer status;

    private String create_time;

    /**
     * Status values 0, 1 and 2. Nothing in this class checks status against them, so any Integer,
     * including null, can be stored.
     */
    public static final int STATUS_ENABLED = 0;
    public static final int STATUS_DISABLED = 1;
    public static final int STATUS_DELETE = 2;

    private String update_time;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        // Trimming stores " admin " as "admin" and turns an all-space string into an empty one.
        // Null stays null rather than throwing.
        this.account = account == null ? null : account.trim();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password == null ? null : password.trim();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code == null ? null : code.trim();
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg == null ? null : headimg.trim();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? null : phone.trim();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public Integer getIs_work() {
        return is_work;
    }

    public void setIs_work(Integer is_work) {
        this.is_work = is_work;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        // Stored as given, with no trimming, unlike the text setters above.
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public TAdmin() {
    }

    /**
     * Assigns fields directly instead of calling setters, so values are copied as stored with no
     * further trimming. A null info throws NullPointerException.
     */
    public TAdmin(TAdmin info) {
        this.id = info.id;
        this.account = info.account;
        this.password = info.password;
        this.name = info.name;
        this.code = info.code;
        this.headimg = info.headimg;
        this.phone = info.phone;
        this.remark = info.remark;
        this.is_work = info.is_work;
        this.status = info.status;
        this.create_time = info.create_time;
        this.update_time = info.update_time;
    }
}
