/*
 * Fills MyFocusAdapter.MyViewHolder's avatar and name fields from views found in a row, and clears
 * them again on unbind; unbind may run only once.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;

public class MyFocusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyFocusAdapter.MyViewHolder target;

  @UiThread
  public MyFocusAdapter$MyViewHolder_ViewBinding(MyFocusAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class; the quoted field name only labels that error.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFocusAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
  }
}
