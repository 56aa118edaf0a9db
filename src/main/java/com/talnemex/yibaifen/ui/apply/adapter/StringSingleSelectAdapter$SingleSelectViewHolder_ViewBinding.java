/*
 * Binds a StringSingleSelectAdapter row holder to its layout by finding text_tv in the source view
 * as a RoundTextView; unbind releases that view again.
 */
package com.talnemex.yibaifen.ui.apply.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class StringSingleSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private StringSingleSelectAdapter.SingleSelectViewHolder target;

  @UiThread
  public StringSingleSelectAdapter$SingleSelectViewHolder_ViewBinding(StringSingleSelectAdapter.SingleSelectViewHolder target,
      View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mContent'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StringSingleSelectAdapter.SingleSelectViewHolder target = this.target;
    // Only the first unbind succeeds; a later call sees a null target and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
