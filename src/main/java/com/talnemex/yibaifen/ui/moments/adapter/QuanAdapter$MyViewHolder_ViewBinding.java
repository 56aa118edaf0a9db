/*
 * Connects a QuanAdapter.MyViewHolder to its row. The constructor finds the text_tv view in source
 * as a TextView and stores it in mName, and unbind nulls mName and the kept holder.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class QuanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuanAdapter.MyViewHolder target;

  @UiThread
  public QuanAdapter$MyViewHolder_ViewBinding(QuanAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
