/*
 * Holds a user's id, phone, nickname, avatar path and VIP flag, with a copy constructor that
 * duplicates all five fields and getters to read them.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 用户
 */
public class TUser implements Serializable {
    private Integer id;

    private String phone;

    private String nick_name;// 昵称

    private String headimg;// 头像（相对路径）

    /**
     * An Integer, not a boolean, so it may be null; compare with 1 and avoid unboxing a null
     * value, which throws.
     */
    private Integer is_vip;// 1 已购买VIP

    public TUser() {

    }

    /**
     * A null argument throws NullPointerException; the copied fields are immutable wrappers and
     * Strings, so the copy is independent of the source.
     */
    public TUser(TUser user) {
        this.id = user.id;
        this.phone = user.phone;
        this.nick_name = user.nick_name;
        this.headimg = user.headimg;
        this.is_vip = user.is_vip;
    }

    public Integer getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public Integer getIs_vip() {
        return is_vip;
    }
}
