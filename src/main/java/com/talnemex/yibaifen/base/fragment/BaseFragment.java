package com.talnemex.yibaifen.base.fragment;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;
import rx.Subscription;

/**
 * 功能描述：Fragment基类
 * Subclasses assign mUnbinder (ButterKnife.bind), mSubscription (the last network call) and
 * mAdSubscription (the banner's ad request).
 */
public class BaseFragment extends Fragment {

    protected Unbinder mUnbinder;

    protected Subscription mSubscription;

    protected Subscription mAdSubscription;

    @Override
    public void onDestroyView() {
        // The request is cancelled before the views are unbound, because its callbacks touch
        // bound views without checking them.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The banner's ad request is cancelled separately from the last network call.
        if (mAdSubscription != null && !mAdSubscription.isUnsubscribed()) {
            mAdSubscription.unsubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Set to null because the fragment can get a new view later. The old binding must not
            // be unbound again, because a second unbind throws.
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
