package com.talnemex.yibaifen.base.fragment;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;
import rx.Subscription;

/**
 * 功能描述：Fragment基类
 * Subclasses assign mUnbinder (ButterKnife.bind) and mSubscription (the last network call).
 */
public class BaseFragment extends Fragment {

    protected Unbinder mUnbinder;

    protected Subscription mSubscription;

    @Override
    public void onDestroyView() {
        // The request is cancelled before the views are unbound, because its callbacks touch
        // bound views without checking them.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
