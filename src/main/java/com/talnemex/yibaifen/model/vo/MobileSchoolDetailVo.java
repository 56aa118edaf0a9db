/*
 * Serializable school detail that extends the school data with partnership type, distance in
 * kilometres, comment count and the school's coach and partner lists built from the list-item
 * types.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 驾校详情：驾校信息及其教练、陪练
 */
public class MobileSchoolDetailVo extends MobileSchoolVo implements Serializable {
    private String type_name;// 合作类型名称

    private Double distance;// 距离（km）

    /**
     * Boxed Integer, so an unset count is null, not 0.
     */
    private Integer comment_count;// 评论数

    private List<MobileCoachListVo> coachList;// 教练列表

    private List<MobilePartnerListVo> partnerList;// 陪练列表

    public String getType_name() {
        return type_name;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getComment_count() {
        return comment_count;
    }

    public List<MobileCoachListVo> getCoachList() {
        return coachList;
    }

    public List<MobilePartnerListVo> getPartnerList() {
        return partnerList;
    }
}
