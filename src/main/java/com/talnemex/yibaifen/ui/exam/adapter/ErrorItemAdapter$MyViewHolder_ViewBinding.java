/*
 * Finds the index badge, name and count views of an error-practice row by id and stores them in
 * the holder. unbind nulls the three fields and may be called only once.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class ErrorItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null means the bindings are cleared.
   */
  private ErrorItemAdapter.MyViewHolder target;

  @UiThread
  public ErrorItemAdapter$MyViewHolder_ViewBinding(ErrorItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mIndex = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndex'", RoundTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorItemAdapter.MyViewHolder target = this.target;
    // Throws on a repeat call, because the first unbind set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndex = null;
    target.mName = null;
    target.mCount = null;
  }
}
