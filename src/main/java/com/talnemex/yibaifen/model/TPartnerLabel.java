/*
 * Links one practice partner to one label by their ids and also carries the label's name, all read
 * through getters only.
 */
package com.talnemex.yibaifen.model;

import java.io.Serializable;

/**
 * 陪练标签
 */
public class TPartnerLabel implements Serializable {
    private Integer id;

    private Integer partner_id;// 陪练Id

    private Integer label_id;// 标签Id

    private String name;// 标签名称

    public Integer getId() {
        return id;
    }

    public Integer getPartner_id() {
        return partner_id;
    }

    public Integer getLabel_id() {
        return label_id;
    }

    public String getName() {
        return name;
    }
}
