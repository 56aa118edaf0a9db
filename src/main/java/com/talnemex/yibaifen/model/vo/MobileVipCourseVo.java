/*
 * Adds course sales count, rating, comment total, the most points a buyer may spend and the money
 * those points exchange for, on top of the inherited VIP course fields, each held as a plain field
 * behind a getter and setter.
 */
package com.talnemex.yibaifen.model.vo;

import com.talnemex.yibaifen.model.TVipCourse;

/**
 *@note 名称 VIP课程实体
 *
 *@note 描述 [MobileVipCourseVo]
 */
public class MobileVipCourseVo extends TVipCourse {
    //销售数量
    private Integer sell_count;
    //评分
    private Double star;
    //评论总数
    private Integer comment_count;
    //最多可以使用积分
    private Integer max_integral;
    //积分兑换金额
    private Integer exchange_price;

    /**
     * Every field here is a boxed type and stays null until set, so unboxing a result unchecked
     * throws NullPointerException.
     */
    public Integer getSell_count() {
        return sell_count;
    }

    public void setSell_count(Integer sell_count) {
        this.sell_count = sell_count;
    }

    /**
     * The rating is the only fractional value, so it is a Double while the others are Integer.
     */
    public Double getStar() {
        return star;
    }

    public void setStar(Double star) {
        this.star = star;
    }

    public Integer getComment_count() {
        return comment_count;
    }

    public void setComment_count(Integer comment_count) {
        this.comment_count = comment_count;
    }

    public Integer getMax_integral() {
        return max_integral;
    }

    public void setMax_integral(Integer max_integral) {
        this.max_integral = max_integral;
    }

    public Integer getExchange_price() {
        return exchange_price;
    }

    public void setExchange_price(Integer exchange_price) {
        this.exchange_price = exchange_price;
    }
}
