/*
 * Fills BanxingFragment's RecyclerView and no-data label from the inflated layout by id, and sets
 * both back to null on unbind. Each lookup fails if its id is absent from the layout.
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

public class BanxingFragment_ViewBinding implements Unbinder {
  private BanxingFragment target;

  @UiThread
  public BanxingFragment_ViewBinding(BanxingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanxingFragment target = this.target;
    // A null target means unbind already ran; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNodata = null;
  }
}
