/*
 * Connects a VIPCourseSelectAdapter row holder to its layout views: the constructor finds the
 * container frame, the course name, price and introduction texts, and the selected-mark image in
 * the row view and stores them in the holder, and unbind clears them.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class VIPCourseSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private VIPCourseSelectAdapter.SingleSelectViewHolder target;

  @UiThread
  public VIPCourseSelectAdapter$SingleSelectViewHolder_ViewBinding(
      VIPCourseSelectAdapter.SingleSelectViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or belongs to another view type,
    // so the layout must keep all five ids.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItem'", FrameLayout.class);
    target.mKechengName = Utils.findRequiredViewAsType(source, R.id.kecheng_name, "field 'mKechengName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", TextView.class);
    target.mis_selected = Utils.findRequiredViewAsType(source, R.id.is_selected, "field 'mis_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPCourseSelectAdapter.SingleSelectViewHolder target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mKechengName = null;
    target.mPrice = null;
    target.mContent = null;
    target.mis_selected = null;
  }
}
