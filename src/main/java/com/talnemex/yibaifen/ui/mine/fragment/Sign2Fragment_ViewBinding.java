/*
 * Wires the refresh layout, list and loading hint of Sign2Fragment from its inflated view into the
 * fragment's fields, and clears them again. Each lookup casts the view it finds and fails if the
 * id is absent. unbind() nulls those fields and may be called only once, since a second call
 * throws.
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

public class Sign2Fragment_ViewBinding implements Unbinder {
  private Sign2Fragment target;

  @UiThread
  public Sign2Fragment_ViewBinding(Sign2Fragment target, View source) {
    // Kept so that unbind() can later clear the same fragment's fields.
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Sign2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;
  }
}
