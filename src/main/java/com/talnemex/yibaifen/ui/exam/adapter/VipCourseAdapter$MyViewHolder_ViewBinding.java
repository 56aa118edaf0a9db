/*
 * Connects a VipCourseAdapter row holder to its layout views: the constructor finds the course
 * name, price and introduction texts in the row view and stores them in the holder, and unbind
 * clears them.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class VipCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VipCourseAdapter.MyViewHolder target;

  @UiThread
  public VipCourseAdapter$MyViewHolder_ViewBinding(VipCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or is not a TextView.
    target.mKechengName = Utils.findRequiredViewAsType(source, R.id.kecheng_name, "field 'mKechengName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCourseAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKechengName = null;
    target.mPrice = null;
    target.mContent = null;
  }
}
