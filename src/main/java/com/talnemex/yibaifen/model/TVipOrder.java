/*
 * Serializable record of one purchased VIP course, pairing the course's name, price in fen and
 * introduction with purchase and expiry times, which are kept as strings rather than parsed dates.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * VIP课程订单
 */
public class TVipOrder implements Serializable {
    private String name;// 课程名

    private Integer price;// 价格（分）

    private String introduction;// 课程介绍

    private String pay_time;// 购买时间

    private String expire_time;// 到期时间

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getExpire_time() {
        return expire_time;
    }
}
