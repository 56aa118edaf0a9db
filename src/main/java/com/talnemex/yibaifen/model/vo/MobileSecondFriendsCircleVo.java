/*
 * Second-level circle holding its id, name and the id of its parent top-level circle.
 */
package com.talnemex.yibaifen.model.vo;

/**
 * 二级圈子VO
 */
public class MobileSecondFriendsCircleVo {
	private Integer id;// 圈子ID
	private String name;// 圈子名称
	private Integer first_circle_id;// 所属一级圈子ID

	public MobileSecondFriendsCircleVo() {
	}

	/**
	 * Sets only id and name; first_circle_id stays null.
	 */
	public MobileSecondFriendsCircleVo(Integer id, String name) {
		this.id = id;
		this.name = name;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getFirst_circle_id() {
		return first_circle_id;
	}
}
