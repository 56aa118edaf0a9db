package com.talnemex.yibaifen.base.activity;

import android.support.v7.app.AppCompatActivity;

import com.talnemex.yibaifen.APP;

import butterknife.Unbinder;
import rx.Subscription;

/**
 * 功能描述：Activity基类
 * Subclasses assign mUnbinder (ButterKnife.bind), mSubscription (the last network call) and
 * mCommentSubscription (the comment list's request).
 */
public class BaseActivity extends AppCompatActivity {

    protected Unbinder mUnbinder;

    protected Subscription mSubscription;

    protected Subscription mCommentSubscription;

    @Override
    protected void onDestroy() {
        // The request is cancelled before the views are unbound, because its callbacks touch
        // bound views without checking them.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mCommentSubscription != null && !mCommentSubscription.isUnsubscribed()) {
            mCommentSubscription.unsubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Screens register themselves with APP in onCreate; a destroyed one is let go here.
        APP.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
