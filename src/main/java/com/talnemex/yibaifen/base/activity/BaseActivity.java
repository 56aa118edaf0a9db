package com.talnemex.yibaifen.base.activity;

import android.support.v7.app.AppCompatActivity;

import butterknife.Unbinder;
import rx.Subscription;

/**
 * 功能描述：Activity基类
 * Subclasses assign mUnbinder (ButterKnife.bind) and mSubscription (the last network call).
 */
public class BaseActivity extends AppCompatActivity {

    protected Unbinder mUnbinder;

    protected Subscription mSubscription;

    @Override
    protected void onDestroy() {
        // The request is cancelled before the views are unbound, because its callbacks touch
        // bound views without checking them.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Set to null so nothing unbinds it a second time, because a ButterKnife binding
            // throws on a second unbind.
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
