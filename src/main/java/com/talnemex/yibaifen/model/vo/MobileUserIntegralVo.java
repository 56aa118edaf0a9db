/*
 * One record of experience points gained by a user: the amount, where it came from as a code plus
 * detail text, and when. It is a plain Serializable holder with no logic.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 用户经验值记录vo
 *
 */
public class MobileUserIntegralVo implements Serializable {

	private Integer user_id;// 用户ID
	private Integer integral;// 经验值
	/**
	 * Read together with from_info. The values of this code are not defined in this class.
	 */
	private Integer from_type;// 来源类型
	private String from_info;// 来源详情
	private String create_time;// 创建时间

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	public Integer getIntegral() {
		return integral;
	}

	public void setIntegral(Integer integral) {
		this.integral = integral;
	}

	public Integer getFrom_type() {
		return from_type;
	}

	public void setFrom_type(Integer from_type) {
		this.from_type = from_type;
	}

	public String getFrom_info() {
		return from_info;
	}

	public void setFrom_info(String from_info) {
		this.from_info = from_info;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
