/*
 * Circle detail that adds recommended topics to the inherited top-level circle fields and its
 * second-level circle list.
 */
package com.talnemex.yibaifen.model.vo;

import java.util.List;

/**
 * 圈子详情VO：一级圈子、其二级圈子及推荐话题
 */
public class MobileFriendsCircleDetailVo extends MobileFirstFriendsCircleVo {
	private List<MobileTopicRecommendListVo> recommend_list;// 推荐话题

	public List<MobileTopicRecommendListVo> getRecommend_list() {
		return recommend_list;
	}
}
