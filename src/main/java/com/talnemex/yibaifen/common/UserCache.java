/*
 * Holds the application's logged-in session. The constructor restores it from a SharedPreferences
 * JSON entry. login and logout rewrite that entry and then tell every registered Listener on the
 * main thread. Pages get the shared instance through getInstance, register in onCreate and
 * unregister in onDestroy.
 */
package com.talnemex.yibaifen.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.talnemex.yibaifen.model.session.MobileUserSession;
import com.talnemex.yibaifen.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录用户缓存：保存 session（重启后仍在），登录/退出时通知各页面
 */
public class UserCache {
    private static final String PREFS = "user_cache";
    private static final String KEY_SESSION = "session";

    /**
     * Told on login (true, user id) and logout (false, id of the user who left).
     */
    public interface Listener {
        void onUserInfoUpdated(boolean logined, int userId);
    }

    private static UserCache sInstance;

    private final Context mContext;
    private final List<Listener> mListeners = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MobileUserSession mUserSession;

    UserCache(Context context) {
        mContext = context.getApplicationContext();
        String json = prefs().getString(KEY_SESSION, null);
        if (json != null) {
            try {
                mUserSession = GsonUtil.getGson().fromJson(json, MobileUserSession.class);
            } catch (RuntimeException e) {
                // If Gson cannot parse the stored JSON, the entry is removed and the user starts
                // logged out, rather than failing on every start.
                prefs().edit().remove(KEY_SESSION).apply();
            }
        }
    }

    /**
     * One instance per application.
     */
    public static synchronized UserCache getInstance(Context context) {
        // A new instance is made on first use or when the application context differs; listeners
        // registered on the replaced instance stay with that instance.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new UserCache(context);
        }
        return sInstance;
    }

    public boolean isLogined() {
        // Being logged in needs a session with both a user and a token; a session lacking either
        // counts as logged out.
        return mUserSession != null && mUserSession.getUser() != null && mUserSession.getToken() != null;
    }

    public MobileUserSession getmUserSession() {
        return mUserSession;
    }

    /**
     * Keeps the session of a successful userLogin and tells the screens.
     */
    public void login(MobileUserSession session) {
        // Neither session nor its user may be null, since the user's id is read for the
        // notification. The preferences write is applied asynchronously.
        mUserSession = session;
        prefs().edit().putString(KEY_SESSION, GsonUtil.getGson().toJson(session)).apply();
        notifyListeners(true, session.getUser().getId());
    }

    public void logout() {
        // With no valid session, the listeners receive id 0.
        int userId = isLogined() ? mUserSession.getUser().getId() : 0;
        mUserSession = null;
        prefs().edit().remove(KEY_SESSION).apply();
        notifyListeners(false, userId);
    }

    public synchronized void addListener(Listener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    private void notifyListeners(final boolean logined, final int userId) {
        // Listeners always run on the main thread: a call from any other thread re-posts itself to
        // the main looper and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(() -> notifyListeners(logined, userId));
            return;
        }
        List<Listener> listeners;
        synchronized (this) {
            // Looping over a copy lets a listener add or remove listeners during its callback
            // without breaking the loop, and keeps the callbacks outside the lock.
            listeners = new ArrayList<>(mListeners);
        }
        for (Listener listener : listeners) {
            listener.onUserInfoUpdated(logined, userId);
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
