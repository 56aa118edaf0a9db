/*
 * Binds a SignUpAdapter.MyViewHolder to its row by looking up the rounded avatar and the name,
 * course, phone and price text views by id and storing them in the holder. unbind nulls the same
 * five fields. unbind can run once per binding; a second call throws IllegalStateException because
 * target is already cleared.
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

public class SignUpAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SignUpAdapter.MyViewHolder target;

  @UiThread
  public SignUpAdapter$MyViewHolder_ViewBinding(SignUpAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Required lookups fail if the id is missing from source or the view is not of the stated
    // class. The error message names the quoted field, spelled as it is in the holder.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mImg'", RoundedImageView.class);
    target.mNmae = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNmae'", TextView.class);
    target.kechengName = Utils.findRequiredViewAsType(source, R.id.kecheng_name, "field 'kechengName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what lets a repeated unbind be caught by the check
    // above.
    this.target = null;

    target.mImg = null;
    target.mNmae = null;
    target.kechengName = null;
    target.mPhone = null;
    target.mPrice = null;
  }
}
