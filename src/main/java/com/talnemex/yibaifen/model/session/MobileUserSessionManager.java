/*
 * Keeps the process-wide set of mobile sessions in one lazily created instance, mapping each token
 * to its session. addSession first finds any session already held for the same user id and drops
 * it, so adding a session replaces that user's earlier one. Lookups and removals go by token. The
 * public instance methods synchronize on the manager.
 */
package com.talnemex.yibaifen.model.session;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Mobile模块下用户Session管理器
 *
 */
public class MobileUserSessionManager {

	private static MobileUserSessionManager manager;
	HashMap<String, MobileUserSession> sessionMap = new HashMap<String, MobileUserSession>();

	private MobileUserSessionManager() {

	}

	/**
	 * Synchronized, so threads that race on the first call still get the same single instance.
	 */
	public static synchronized MobileUserSessionManager getInstance() {
		if (manager == null) {
			manager = new MobileUserSessionManager();
		}
		return manager;
	}

	public synchronized void addSession(MobileUserSession session) {
		if (session != null) {
			// Scans all stored sessions one by one. The new session's user must be non-null, or
			// getId cannot be called.
			String sesssionByUser = getSesssionByUser(session.getUser().getId());
			if (sesssionByUser != null) {
				sessionMap.remove(sesssionByUser);
			}
			sessionMap.put(session.getToken(), session);
		}
	}

	/**
	 * Returns null for a token that was never added or has been removed.
	 */
	public synchronized MobileUserSession getSession(String token) {
		return sessionMap.get(token);
	}

	public synchronized void removeSession(String token) {
		sessionMap.remove(token);
	}

	private String getSesssionByUser(int userId) {
		Iterator<String> iterator = sessionMap.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			MobileUserSession sess = sessionMap.get(key);
			if (sess == null) {
				sessionMap.remove(key);
				continue;
			}
			if (sess.getUser().getId() == userId) {
				return key;
			}
		}
		return null;
	}
}
