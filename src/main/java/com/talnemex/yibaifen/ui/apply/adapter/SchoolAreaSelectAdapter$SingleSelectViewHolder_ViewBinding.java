/*
 * Binds a SchoolAreaSelectAdapter row holder to its layout: the constructor looks up the text_tv
 * view in the source view and stores it as the holder's RoundTextView, and unbind drops that
 * reference again.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class SchoolAreaSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private SchoolAreaSelectAdapter.SingleSelectViewHolder target;

  @UiThread
  public SchoolAreaSelectAdapter$SingleSelectViewHolder_ViewBinding(SchoolAreaSelectAdapter.SingleSelectViewHolder target,
      View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mContent'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAreaSelectAdapter.SingleSelectViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
