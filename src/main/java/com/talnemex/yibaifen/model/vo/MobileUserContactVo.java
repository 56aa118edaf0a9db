/*
 * Serializable contact entry with nickname, avatar and whether that contact has bought VIP; it has
 * getters only, so values come from deserialization.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 人脉VO
 */
public class MobileUserContactVo implements Serializable {

    private String nick_name;// 昵称
    private String headimg;// 头像
    private Integer is_vip;// 1 已购买VIP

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
