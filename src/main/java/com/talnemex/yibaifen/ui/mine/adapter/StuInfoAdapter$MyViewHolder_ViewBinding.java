/*
 * Binds the single mStuNum text view of StuInfoAdapter.MyViewHolder from an item view by id and
 * clears it in unbind.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class StuInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StuInfoAdapter.MyViewHolder target;

  @UiThread
  public StuInfoAdapter$MyViewHolder_ViewBinding(StuInfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if stu_num is missing or is not a TextView.
    target.mStuNum = Utils.findRequiredViewAsType(source, R.id.stu_num, "field 'mStuNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuInfoAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStuNum = null;
  }
}
