package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 陪练详情（对外）：陪练信息、所属驾校和课程
 */
public class MobilePartnerDetailVo extends MobilePartnerVo implements Serializable {
}
