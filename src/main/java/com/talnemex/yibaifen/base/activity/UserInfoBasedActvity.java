/*
 * Lets a screen react to login and logout. onCreate registers one listener with this application's
 * UserCache, onDestroy removes it, and each update is passed on to the subclass's
 * onUserInfoUpdated.
 */
package com.talnemex.yibaifen.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talnemex.yibaifen.common.UserCache;

/**
 * 依赖登录信息的页面：登录/退出时（创建后、销毁前）收到 onUserInfoUpdated
 */
public abstract class UserInfoBasedActvity extends BaseActivity {
    protected UserCache mUserCache;

    /**
     * Removal goes through this reference, not mUserCache, so the listener leaves the same
     * instance it joined, even if mUserCache is reassigned or getInstance later returns a new
     * instance.
     */
    private UserCache mRegisteredCache;

    /**
     * Kept in one final field so add and remove get the same object; a fresh lambda would not
     * match in removeListener.
     */
    private final UserCache.Listener mUserListener = (logined, userId) -> onUserInfoUpdated(logined, userId);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRegisteredCache = UserCache.getInstance(this);
        mUserCache = mRegisteredCache;
        mRegisteredCache.addListener(mUserListener);
    }

    @Override
    protected void onDestroy() {
        if (mRegisteredCache != null) {
            mRegisteredCache.removeListener(mUserListener);
        }
        super.onDestroy();
    }

    /**
     * Login (true, user id) or logout (false, id of the user who left).
     */
    public abstract void onUserInfoUpdated(boolean logined, int userId);
}
