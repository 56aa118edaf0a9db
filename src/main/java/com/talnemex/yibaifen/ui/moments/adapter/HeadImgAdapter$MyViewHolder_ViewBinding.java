/*
 * Connects a HeadImgAdapter.MyViewHolder to its row. The constructor finds the img view in source
 * as an SImageView and stores it in mImg, and unbind nulls both mImg and the kept holder.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;
import com.szysky.customize.siv.SImageView;

public class HeadImgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HeadImgAdapter.MyViewHolder target;

  @UiThread
  public HeadImgAdapter$MyViewHolder_ViewBinding(HeadImgAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadImgAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
