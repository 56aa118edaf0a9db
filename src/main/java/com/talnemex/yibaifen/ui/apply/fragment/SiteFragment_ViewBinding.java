/*
 * Sets SiteFragment's list, empty-state and "more" fields from views found by id under the given
 * root, and nulls them on unbind. Each lookup throws if the view is missing or of a different
 * type.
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

public class SiteFragment_ViewBinding implements Unbinder {
  private SiteFragment target;

  @UiThread
  public SiteFragment_ViewBinding(SiteFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNodata'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more_data, "field 'mMore'", TextView.class);
  }

  /**
   * Allowed once only: after the target is cleared, a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later call fail the check above instead of touching the
    // fragment again.
    this.target = null;

    target.mRecyclerView = null;
    target.mNodata = null;
    target.mMore = null;
  }
}
