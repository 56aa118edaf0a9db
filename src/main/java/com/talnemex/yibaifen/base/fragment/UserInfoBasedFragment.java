/*
 * Fragment form of the login-aware page. onCreate registers one listener with UserCache, onDestroy
 * removes it from the same instance, and updates reach onUserInfoUpdated only while the fragment
 * has a view.
 */
package com.talnemex.yibaifen.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talnemex.yibaifen.common.UserCache;

/**
 * 依赖登录信息的页面：登录/退出时（有界面时）收到 onUserInfoUpdated
 */
public abstract class UserInfoBasedFragment extends BaseFragment {
    protected UserCache mUserCache;

    private UserCache mRegisteredCache;

    private final UserCache.Listener mUserListener = (logined, userId) -> {
        // Updates that arrive before onCreateView or after onDestroyView are dropped, not
        // replayed, so a rebuilt view has to read mUserCache itself.
        if (getView() != null) {
            onUserInfoUpdated(logined, userId);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRegisteredCache = UserCache.getInstance(getActivity());
        mUserCache = mRegisteredCache;
        mRegisteredCache.addListener(mUserListener);
    }

    @Override
    public void onDestroy() {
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
