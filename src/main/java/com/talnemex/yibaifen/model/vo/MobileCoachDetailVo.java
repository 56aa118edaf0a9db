package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 教练详情（对外）：教练信息、所属驾校和课程
 */
public class MobileCoachDetailVo extends MobileCoachVo implements Serializable {
}
