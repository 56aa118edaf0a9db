package com.talnemex.yibaifen.base.fragment;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;
import rx.Subscription;

/**
 * 功能描述：Fragment基类
 * Subclasses assign mUnbinder (ButterKnife.bind), mSubscription (the last network call),
 * mAdSubscription (the banner's ad request), mVideoSubscription (the video list's request) and
 * mTopicSubscription (the topic list's request).
 */
public class BaseFragment extends Fragment {

    protected Unbinder mUnbinder;

    protected Subscription mSubscription;

    protected Subscription mAdSubscription;

    protected Subscription mVideoSubscription;

    protected Subscription mTopicSubscription;

    @Override
    public void onDestroyView() {
        // The request is cancelled before the views are unbound, because its callbacks touch
        // bound views without checking them.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mAdSubscription != null && !mAdSubscription.isUnsubscribed()) {
            mAdSubscription.unsubscribe();
        }
        if (mVideoSubscription != null && !mVideoSubscription.isUnsubscribed()) {
            mVideoSubscription.unsubscribe();
        }
        if (mTopicSubscription != null && !mTopicSubscription.isUnsubscribed()) {
            mTopicSubscription.unsubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
