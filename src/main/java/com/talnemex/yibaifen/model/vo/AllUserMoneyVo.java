/*
 * Serializable row of a user's money history that mixes earnings from direct or indirect contacts'
 * purchases with withdrawals; money_type tells the rows apart and money carries the sign.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 收益与提现记录VO
 */
public class AllUserMoneyVo implements Serializable {

    private Integer money_type;// 1：直接人脉购买 2：间接人脉购买 3：提现
    private String from_info;// 购买人昵称
    private String course_name;// 购买的课程
    /**
     * Example: a withdrawal of 50.00 yuan arrives as -5000.
     */
    private Integer money;// 金额（分），提现为负
    private Integer status;// 1：待审核 2：审核通过 4：提现完成
    private String create_time;// 时间

    public Integer getMoney_type() {
        return money_type;
    }

    public String getFrom_info() {
        return from_info;
    }

    public String getCourse_name() {
        return course_name;
    }

    public Integer getMoney() {
        return money;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
