/*
 * Serializable system message with id, title, content and send time as a string; it has getters
 * only, so values come from deserialization.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 系统消息VO
 */
public class MobileUserMessageVo implements Serializable {

    private Integer id;// 消息id
    private String title;// 标题
    private String content;// 内容
    private String create_time;// 发送时间

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
