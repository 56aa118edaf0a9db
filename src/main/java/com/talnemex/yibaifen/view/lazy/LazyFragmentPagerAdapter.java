/*
 * Supplies ViewPager pages as fragments and holds back those marked Laziable until they become the
 * primary page. instantiateItem reattaches a fragment the FragmentManager already knows by its
 * tag, or creates one with getItem. A lazy fragment is only parked in mLazyItems, and
 * setPrimaryItem adds it later. destroyItem detaches rather than removes, so the fragment and its
 * tag survive. All of these queue on one shared transaction, which finishUpdate commits and
 * clears.
 */
package com.talnemex.yibaifen.view.lazy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能描述：懒加载 Fragment 页面适配器
 * A page whose fragment implements {@link Laziable} is only added when it first becomes the
 * current page; other pages behave as in FragmentPagerAdapter. Pages are detached, not removed,
 * when they leave the offscreen range.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    /**
     * 标记需要懒加载的 Fragment
     */
    public interface Laziable {
    }

    private final FragmentManager mFragmentManager;

    private FragmentTransaction mCurTransaction;

    /**
     * Lazy fragments that were created but not yet added, keyed by position. An entry leaves this
     * array when its page becomes primary.
     */
    private final SparseArray<Fragment> mLazyItems = new SparseArray<>();

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * 创建 position 位置的页面
     */
    public abstract Fragment getItem(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // The tag ties a position to its fragment across detach and reattach. It includes the
        // container id, so two pagers sharing one FragmentManager do not collide.
        String tag = makeTag(container.getId(), position);
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = mLazyItems.get(position);
            if (fragment == null) {
                fragment = getItem(container, position);
                if (fragment instanceof Laziable) {
                    mLazyItems.put(position, fragment);
                } else {
                    mCurTransaction.add(container.getId(), fragment, tag);
                }
            }
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // This is an identity check, so only the parked fragment for this position is added. It is
        // added once, because its entry is removed first; non-lazy pages and pages already added
        // pass straight through.
        if (mLazyItems.get(position) == fragment) {
            mLazyItems.remove(position);
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            mCurTransaction.add(container.getId(), fragment, makeTag(container.getId(), position));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A parked fragment was never added. It stays parked, and the next instantiateItem for
        // this position returns the same instance.
        if (mLazyItems.get(position) == object) {
            // Never shown: it stays pending and is not added.
            return;
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // The commit runs synchronously, so isViewFromObject can find the fragment's view
            // right afterwards. State loss is tolerated when the host has already saved its state.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private static String makeTag(int viewId, int position) {
        return "lazy:" + viewId + ":" + position;
    }
}
