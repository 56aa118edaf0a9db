/*
 * Binds a SignUp2Adapter.MyViewHolder to its row. The constructor looks up five views by id (the
 * rounded avatar and the name, course, phone and price text views) and stores them in the holder.
 * unbind nulls the same five fields. unbind is single-use per binding: a repeat call throws
 * IllegalStateException because target is already null.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.talnemex.yibaifen.R;

public class SignUp2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignUp2Adapter.MyViewHolder target;

  @UiThread
  public SignUp2Adapter$MyViewHolder_ViewBinding(SignUp2Adapter.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing or the view is not the stated class. The
    // quoted field name, spelled as the holder spells it, appears in that failure.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mImg'", RoundedImageView.class);
    target.mNmae = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNmae'", TextView.class);
    target.kechengName = Utils.findRequiredViewAsType(source, R.id.kecheng_name, "field 'kechengName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUp2Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a later unbind reaches the check above.
    this.target = null;

    target.mImg = null;
    target.mNmae = null;
    target.kechengName = null;
    target.mPhone = null;
    target.mPrice = null;
  }
}
