/*
 * Serializable record of one feedback item the user submitted: the problem category and detail,
 * the text, a list of image paths and the submission time as a string.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 我的反馈VO
 */
public class MobileFeedbackVo implements Serializable {

    private String title;// 问题类型
    private String type_info;// 具体问题
    private String content;// 反馈内容
    private List<String> imgs;// 图片
    private String create_time;// 提交时间

    public String getTitle() {
        return title;
    }

    public String getType_info() {
        return type_info;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getCreate_time() {
        return create_time;
    }
}
