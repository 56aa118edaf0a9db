package com.talnemex.yibaifen.model.session;

/**
 * 抽象session接口（mobile模块下的session）
 *
 */
public interface AbstractMobileSession {

	/**
	 * token值
	 * @return
	 */
	public String getToken();
	
	/**
	 * 用户登录时间
	 * @return
	 */
	public long getTimestamp();
	
}
