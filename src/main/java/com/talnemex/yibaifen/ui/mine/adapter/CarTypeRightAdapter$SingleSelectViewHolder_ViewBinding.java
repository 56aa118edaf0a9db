/*
 * Looks up the selection image and the label text of a single-select row holder in its item view
 * and stores them on the holder's fields, then nulls both again in unbind. The constructor must
 * run before unbind, and unbind may run only once per binding.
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

public class CarTypeRightAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private CarTypeRightAdapter.SingleSelectViewHolder target;

  @UiThread
  public CarTypeRightAdapter$SingleSelectViewHolder_ViewBinding(CarTypeRightAdapter.SingleSelectViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // missing from the source view or the view has another type.
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.is_selected, "field 'mSelected'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeRightAdapter.SingleSelectViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelected = null;
    target.mContent = null;
  }
}
