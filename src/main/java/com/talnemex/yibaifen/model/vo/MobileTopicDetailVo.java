/*
 * Topic detail that adds the list of users who liked it to the topic fields.
 */
package com.talnemex.yibaifen.model.vo;

import java.util.List;

/**
 * 话题详情VO：话题及点赞用户
 */
public class MobileTopicDetailVo extends MobileTopicListVo {
	private List<MobilePraiseUserInfo> praise_list;// 点赞用户（最近的在前）

	public List<MobilePraiseUserInfo> getPraise_list() {
		return praise_list;
	}
}
