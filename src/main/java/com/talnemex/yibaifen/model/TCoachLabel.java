/*
 * Getter-only record tying a coach_id to a label_id together with the label's name; all four
 * fields may be null.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 教练标签
 */
public class TCoachLabel implements Serializable {
    private Integer id;

    private Integer coach_id;// 教练Id

    private Integer label_id;// 标签Id

    private String name;// 标签名称

    public Integer getId() {
        return id;
    }

    public Integer getCoach_id() {
        return coach_id;
    }

    public Integer getLabel_id() {
        return label_id;
    }

    public String getName() {
        return name;
    }
}
