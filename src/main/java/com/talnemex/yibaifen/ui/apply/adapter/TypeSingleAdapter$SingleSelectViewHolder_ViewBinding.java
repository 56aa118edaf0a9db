/*
 * Binds a TypeSingleAdapter.SingleSelectViewHolder to its row views and releases them again. The
 * constructor finds the check-mark image and the text view by id and stores them in the holder's
 * fields. unbind clears those fields.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class TypeSingleAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private TypeSingleAdapter.SingleSelectViewHolder target;

  @UiThread
  public TypeSingleAdapter$SingleSelectViewHolder_ViewBinding(
      TypeSingleAdapter.SingleSelectViewHolder target, View source) {
    this.target = target;

    target.mSelected = Utils.findRequiredViewAsType(source, R.id.is_selected, "field 'mSelected'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSingleAdapter.SingleSelectViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelected = null;
    target.mContent = null;
  }
}
