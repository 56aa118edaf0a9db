/*
 * Serializable summary of a one-to-one sign-up: the school or coach with avatar and contact phone,
 * the chosen course and its price in fen, and the applicant's name and phone.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 一对一报名VO
 */
public class MobileSignUpVo implements Serializable {

    private String ref_name;// 驾校或教练名
    private String headimg;// 驾校或教练头像
    private String course_name;// 课程名
    /**
     * Whole fen, so 19900 is 199.00 yuan.
     */
    private Integer price;// 价格（分）
    private String contact_phone;// 联系电话
    private String user_name;// 报名人
    private String user_phone;// 报名人电话

    public String getHeadimg() {
        return headimg;
    }

    public String getRef_name() {
        return ref_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public Integer getPrice() {
        return price;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }
}
