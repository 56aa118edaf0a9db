/*
 * Sets PartnerFragment's three view fields to the views with matching ids under the given root,
 * and nulls them again on unbind. Each lookup throws if the id is missing or the view has a
 * different type.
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

public class PartnerFragment_ViewBinding implements Unbinder {
  private PartnerFragment target;

  @UiThread
  public PartnerFragment_ViewBinding(PartnerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNodata'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more_data, "field 'mMore'", TextView.class);
  }

  /**
   * Works only once: a second call finds target null and throws. Nulling the fields drops the
   * fragment's references to the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mNodata = null;
    target.mMore = null;
  }
}
