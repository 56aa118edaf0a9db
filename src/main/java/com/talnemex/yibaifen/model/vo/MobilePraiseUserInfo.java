/*
 * One user who liked a topic: id, name and avatar, with getters only and no Serializable.
 */
package com.talnemex.yibaifen.model.vo;

/**
 * 点赞用户VO
 */
public class MobilePraiseUserInfo {
	private Integer user_id;// 点赞用户ID
	private String user_name;// 点赞用户名
	private String headimg;// 点赞用户头像

	public Integer getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getHeadimg() {
		return headimg;
	}
}
