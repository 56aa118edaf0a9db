/*
 * Binds a PayWayAdapter.MyViewHolder to its row view. The constructor looks up the label text view
 * and the two image views by id and stores them in the holder's fields, and unbind sets those
 * fields back to null. Each binding can be unbound once; a second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class PayWayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PayWayAdapter.MyViewHolder target;

  @UiThread
  public PayWayAdapter$MyViewHolder_ViewBinding(PayWayAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class, and the quoted field name is used in that error message.
    target.mPayWay = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'mPayWay'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.pay_icon, "field 'mImageView'", ImageView.class);
    target.mIsSelect = Utils.findRequiredViewAsType(source, R.id.is_selected, "field 'mIsSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields is what makes a repeated unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayWay = null;
    target.mImageView = null;
    target.mIsSelect = null;
  }
}
