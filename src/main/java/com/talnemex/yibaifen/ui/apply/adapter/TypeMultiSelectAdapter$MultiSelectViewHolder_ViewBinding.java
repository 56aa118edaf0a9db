/*
 * Binds a TypeMultiSelectAdapter row holder to its layout: text_tv is found in the source view and
 * stored as mOption, and unbind clears it.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class TypeMultiSelectAdapter$MultiSelectViewHolder_ViewBinding implements Unbinder {
  private TypeMultiSelectAdapter.MultiSelectViewHolder target;

  @UiThread
  public TypeMultiSelectAdapter$MultiSelectViewHolder_ViewBinding(TypeMultiSelectAdapter.MultiSelectViewHolder target,
      View source) {
    this.target = target;

    // Throws if text_tv is absent or not a RoundTextView.
    target.mOption = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mOption'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeMultiSelectAdapter.MultiSelectViewHolder target = this.target;
    // Unbind works only once; the null target on a second call leads to an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOption = null;
  }
}
