/*
 * Base for session objects that carry the logged-in user. It holds one MobileUserVo reference,
 * which subclasses expose and callers may replace.
 */
package com.talnemex.yibaifen.model.session;

import com.talnemex.yibaifen.model.vo.MobileUserVo;

/**
 * 用户session父类
 *
 */
public abstract class AbstractUserSession {

	private MobileUserVo user;

	public AbstractUserSession(MobileUserVo user) {
		this.user = user;
	}

	public MobileUserVo getUser() {
		return user;
	}

	public void setUser(MobileUserVo user) {
		this.user = user;
	}
	
}
