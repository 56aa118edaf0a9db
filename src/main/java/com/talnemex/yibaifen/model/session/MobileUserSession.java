/*
 * A user session that gets a random UUID token and the current wall-clock time in milliseconds
 * when it is created. Neither value has a setter, so both stay fixed for the object's life.
 */
package com.talnemex.yibaifen.model.session;

import java.util.UUID;

import com.talnemex.yibaifen.model.vo.MobileUserVo;

/**
 * mobile模块下用户session
 *
 */
public class MobileUserSession extends AbstractUserSession implements AbstractMobileSession {

	/**
	 * A new value for each instance; the session manager uses it as the key in its map.
	 */
	private String token = UUID.randomUUID().toString();
	private long timestamp = System.currentTimeMillis();
	
	public MobileUserSession(MobileUserVo user) {
		super(user);
	}
	
	@Override
	public String getToken() {
		return token;
	}

	public boolean isValid() {
		return true;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

}
