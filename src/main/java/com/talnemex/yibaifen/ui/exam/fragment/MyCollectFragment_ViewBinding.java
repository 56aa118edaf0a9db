/*
 * Binds MyCollectFragment's count label and list to its fields and routes clicks on one view to
 * allCollected(); unbind() reverses this once.
 */
package com.talnemex.yibaifen.ui.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  private View viewAllCollected;

  @UiThread
  public MyCollectFragment_ViewBinding(final MyCollectFragment target, View source) {
    this.target = target;

    View view;
    target.mAllCount = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'mAllCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // A missing view makes the required lookup throw; the view is kept so unbind() can detach its
    // debouncing click listener.
    view = Utils.findRequiredView(source, R.id.all_collected, "method 'allCollected'");
    viewAllCollected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allCollected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind() already ran, so a repeat call throws instead of touching the
    // cleared fields.
    MyCollectFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAllCount = null;
    target.mRecyclerView = null;

    viewAllCollected.setOnClickListener(null);
    viewAllCollected = null;
  }
}
