/*
 * Connects MyErrorFragment to its inflated layout: the constructor looks up the count text and the
 * list by id, assigns them to the fragment's fields and sends clicks on the all-errors item to
 * allError; unbind reverses each step.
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

public class MyErrorFragment_ViewBinding implements Unbinder {
  private MyErrorFragment target;

  private View allErrorItemView;

  @UiThread
  public MyErrorFragment_ViewBinding(final MyErrorFragment target, View source) {
    this.target = target;

    View view;
    target.mAllCount = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'mAllCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_error_item, "method 'allError'");
    allErrorItemView = view;
    // The debouncing listener filters rapid repeat clicks before allError runs, on top of the
    // check inside allError.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allError();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErrorFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllCount = null;
    target.mRecyclerView = null;

    allErrorItemView.setOnClickListener(null);
    allErrorItemView = null;
  }
}
