/*
 * Links CoachFragment's RecyclerView, no-data label and more label to views found by id in the
 * given layout. Each lookup fails if the id is missing or the view has another type. unbind sets
 * all three fields back to null.
 */
package com.talnemex.yibaifen.ui.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class CoachFragment_ViewBinding implements Unbinder {
  private CoachFragment target;

  @UiThread
  public CoachFragment_ViewBinding(CoachFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNodata'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more_data, "field 'mMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachFragment target = this.target;
    // Because target was already cleared, any repeat unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNodata = null;
    target.mMore = null;
  }
}
