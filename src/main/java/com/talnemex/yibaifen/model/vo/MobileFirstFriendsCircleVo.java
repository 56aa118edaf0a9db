/*
 * Top-level circle with id, name and icon that nests its second-level circles in second_list; it
 * has getters only and does not implement Serializable.
 */
package com.talnemex.yibaifen.model.vo;

import java.util.List;

/**
 * 一级圈子VO
 */
public class MobileFirstFriendsCircleVo {
	private Integer id;// 圈子ID
	private String name;// 圈子名称
	private String icon;// 圈子图标
	private List<MobileSecondFriendsCircleVo> second_list;// 二级圈子

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public List<MobileSecondFriendsCircleVo> getSecond_list() {
		return second_list;
	}
}
