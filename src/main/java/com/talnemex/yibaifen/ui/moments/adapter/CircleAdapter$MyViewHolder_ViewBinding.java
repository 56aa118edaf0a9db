/*
 * Binds a CircleAdapter.MyViewHolder to its item view: the constructor fills mItem, mIcon and
 * mName from the ids item, circle_icon and circle_tv, and it fails if an id is missing or has the
 * wrong type. unbind clears its target first, so a second call throws IllegalStateException, and
 * then nulls the three fields. No click listeners are attached here; CircleAdapter sets them on
 * every bind.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.talnemex.yibaifen.R;
import com.szysky.customize.siv.SImageView;

public class CircleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CircleAdapter.MyViewHolder target;

  @UiThread
  public CircleAdapter$MyViewHolder_ViewBinding(CircleAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mItem = Utils.findRequiredViewAsType(source, R.id.item, "field 'mItem'", MaterialRippleLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.circle_icon, "field 'mIcon'", SImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.circle_tv, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mIcon = null;
    target.mName = null;
  }
}
