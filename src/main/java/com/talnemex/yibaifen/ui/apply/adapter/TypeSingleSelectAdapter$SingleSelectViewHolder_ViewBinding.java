/*
 * Binds a TypeSingleSelectAdapter.SingleSelectViewHolder to its row view. The constructor finds
 * the rounded text view by id and stores it in mContent, and unbind sets it back to null.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class TypeSingleSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private TypeSingleSelectAdapter.SingleSelectViewHolder target;

  @UiThread
  public TypeSingleSelectAdapter$SingleSelectViewHolder_ViewBinding(
      TypeSingleSelectAdapter.SingleSelectViewHolder target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mContent'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSingleSelectAdapter.SingleSelectViewHolder target = this.target;
    // Clearing target first makes any repeat unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
