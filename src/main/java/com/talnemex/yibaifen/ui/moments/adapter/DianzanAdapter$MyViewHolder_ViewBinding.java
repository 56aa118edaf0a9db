/*
 * Connects a DianzanAdapter.MyViewHolder to the views of its row. The constructor finds the
 * head_img and name views in source and stores them in the holder's mHeadImg and mName, and unbind
 * drops the holder and nulls both fields.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;

public class DianzanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DianzanAdapter.MyViewHolder target;

  @UiThread
  public DianzanAdapter$MyViewHolder_ViewBinding(DianzanAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianzanAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mName = null;
  }
}
