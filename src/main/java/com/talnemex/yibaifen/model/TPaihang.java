/*
 * Holds one row of a weekly ranking: a nickname, an avatar path, the week's best score and the
 * time taken in seconds, all read through getters only.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 每周排行
 */
public class TPaihang implements Serializable {
    private String nick_name;// 昵称

    private String headimg;// 头像（相对路径）

    private Integer score;// 本周最佳成绩

    private Integer cost_time;// 用时（秒）

    public String getNick_name() {
        return nick_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getCost_time() {
        return cost_time;
    }
}
