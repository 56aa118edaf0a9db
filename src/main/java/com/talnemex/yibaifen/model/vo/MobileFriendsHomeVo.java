/*
 * One user's circle home page: profile, topic, following and fan counts, whether the viewer
 * follows this user, and the current page of their topics in result.
 */
package com.talnemex.yibaifen.model.vo;

import java.util.List;

/**
 * 好友圈主页VO：用户信息、关注状态及其话题（分页）
 */
public class MobileFriendsHomeVo {
	private String user_name;// 用户名
	private String headimg;// 头像
	private Integer topic_count;// 话题数
	private Integer attention_count;// 关注数
	private Integer fans_count;// 粉丝数
	/**
	 * Boxed Integer; a null here is not 0, so check for null before unboxing.
	 */
	private Integer is_attention;// 当前用户是否已关注（0：否 1：是）
	private List<MobileTopicListVo> result;// 话题（当前页）

	public String getUser_name() {
		return user_name;
	}

	public String getHeadimg() {
		return headimg;
	}

	public Integer getTopic_count() {
		return topic_count;
	}

	public Integer getAttention_count() {
		return attention_count;
	}

	public Integer getFans_count() {
		return fans_count;
	}

	public Integer getIs_attention() {
		return is_attention;
	}

	public List<MobileTopicListVo> getResult() {
		return result;
	}
}
