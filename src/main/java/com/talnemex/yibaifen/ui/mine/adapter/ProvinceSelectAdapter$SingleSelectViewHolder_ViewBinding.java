/*
 * Binds a ProvinceSelectAdapter.SingleSelectViewHolder to its row by looking up the name text view
 * and the arrow image view by id and storing them in the holder. unbind nulls both fields and can
 * run only once per binding, since a second call finds target already cleared and throws
 * IllegalStateException.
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

public class ProvinceSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private ProvinceSelectAdapter.SingleSelectViewHolder target;

  @UiThread
  public ProvinceSelectAdapter$SingleSelectViewHolder_ViewBinding(ProvinceSelectAdapter.SingleSelectViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mName'", TextView.class);
    // Both lookups are required; a missing id or a view of another class fails here, with the
    // quoted field name in the error.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.go_img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceSelectAdapter.SingleSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mImg = null;
  }
}
