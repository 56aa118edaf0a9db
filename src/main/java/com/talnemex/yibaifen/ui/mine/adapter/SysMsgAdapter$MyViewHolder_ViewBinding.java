/*
 * Binds the title, time and content text views of SysMsgAdapter.MyViewHolder from an item view by
 * id, and unbind nulls all three.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class SysMsgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SysMsgAdapter.MyViewHolder target;

  @UiThread
  public SysMsgAdapter$MyViewHolder_ViewBinding(SysMsgAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or the view is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMsgAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw here.
    this.target = null;

    target.mName = null;
    target.mTime = null;
    target.mContent = null;
  }
}
