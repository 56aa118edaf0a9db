/*
 * Fills the three TextViews of MyIntegralAdapter.MyViewHolder from views found in a row, and nulls
 * them on unbind, which may run only once because the first call clears target.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class MyIntegralAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyIntegralAdapter.MyViewHolder target;

  @UiThread
  public MyIntegralAdapter$MyViewHolder_ViewBinding(MyIntegralAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not a TextView; the
    // quoted string names the field in that error.
    target.mPoint_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPoint_tv'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoint_tv = null;
    target.mType = null;
    target.mTime = null;
  }
}
