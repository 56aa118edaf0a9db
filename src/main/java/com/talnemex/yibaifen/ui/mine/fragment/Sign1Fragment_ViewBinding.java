/*
 * Wires the refresh layout, list and loading hint of Sign1Fragment from its inflated view into the
 * fragment's fields, and clears them again. Each lookup casts the found view and fails if the id
 * is missing. unbind() nulls the fields and may run only once, since a second call throws.
 */
package com.talnemex.yibaifen.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talnemex.yibaifen.R;

public class Sign1Fragment_ViewBinding implements Unbinder {
  private Sign1Fragment target;

  @UiThread
  public Sign1Fragment_ViewBinding(Sign1Fragment target, View source) {
    // Kept so that unbind() can later null the same fragment's fields.
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Sign1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;
  }
}
