/*
 * Holds two counts for a user, direct and indirect. Both are boxed and stay null until set, so an
 * absent count differs from zero.
 */
package com.talnemex.yibaifen.model.vo;

import java.io.Serializable;

/**
 * 用户联系人条数
 *
 */
public class MobileUserContactCountVo implements Serializable {

	private Integer direct;// 指导人数
	private Integer indirect;// 间接指导人数

	public Integer getDirect() {
		return direct;
	}

	public void setDirect(Integer direct) {
		this.direct = direct;
	}

	public Integer getIndirect() {
		return indirect;
	}

	public void setIndirect(Integer indirect) {
		this.indirect = indirect;
	}
}
