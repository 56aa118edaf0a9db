/*
 * Serializable entry in the list of users the current user follows, holding only the followed
 * user's id, nickname and avatar.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 我关注的用户VO
 */
public class MobileAttentionUserVo implements Serializable {

    private Integer user_id;// 被关注用户ID
    private String user_name;// 被关注用户昵称
    private String headimg;// 被关注用户头像

    public Integer getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHeadimg() {
        return headimg;
    }
}
