/*
 * Serializable private letter that carries the ids, names and avatars of both sender and
 * recipient, with letter_type telling whether the current user sent or received it.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 私信VO
 */
public class MobileUserLetterVo implements Serializable {

    private Integer id;// 私信id
    /**
     * With 1 the other party is in the to_ fields; with 2 it is in the from_ fields.
     */
    private Integer letter_type;// 1：我发出的 2：我收到的
    private Integer from_user_id;// 发信人ID
    private String from_user_name;// 发信人昵称
    private String from_headimg;// 发信人头像
    private Integer to_user_id;// 收信人ID
    private String to_user_name;// 收信人昵称
    private String to_headimg;// 收信人头像
    private String content;// 内容
    /**
     * Kept as a string, so sorting or formatting needs parsing first.
     */
    private String create_time;// 发送时间

    public Integer getId() {
        return id;
    }

    public Integer getLetter_type() {
        return letter_type;
    }

    public Integer getFrom_user_id() {
        return from_user_id;
    }

    public String getFrom_user_name() {
        return from_user_name;
    }

    public String getFrom_headimg() {
        return from_headimg;
    }

    public Integer getTo_user_id() {
        return to_user_id;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public String getTo_headimg() {
        return to_headimg;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
