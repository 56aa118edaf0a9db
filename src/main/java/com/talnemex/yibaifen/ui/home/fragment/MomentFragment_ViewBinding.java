/*
 * Connects MomentFragment to its layout: the constructor looks up five views by id, stores them in
 * the fragment's fields, and hooks the new_topic view to toNewTopic through a
 * DebouncingOnClickListener. unbind reverses this by nulling those fields and removing the click
 * listener; it may run only once, since a second call throws.
 */
package com.talnemex.yibaifen.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talnemex.yibaifen.R;

public class MomentFragment_ViewBinding implements Unbinder {
  private MomentFragment target;

  /**
   * Keeps the new_topic view so unbind can remove its click listener.
   */
  private View view2131296756;

  @UiThread
  public MomentFragment_ViewBinding(final MomentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when a view is missing or of another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mCircleList = Utils.findRequiredViewAsType(source, R.id.circle_list, "field 'mCircleList'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.new_topic, "method 'toNewTopic'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNewTopic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mCircleList = null;
    target.mRecyclerView = null;
    target.mLoading = null;

    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
