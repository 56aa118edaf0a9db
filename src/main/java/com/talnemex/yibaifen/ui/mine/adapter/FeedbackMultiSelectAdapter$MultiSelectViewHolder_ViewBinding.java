/*
 * Finds the option text and the selection image of a multi-select row holder in its item view and
 * stores them on the holder; unbind nulls both fields and can run once.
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

public class FeedbackMultiSelectAdapter$MultiSelectViewHolder_ViewBinding implements Unbinder {
  private FeedbackMultiSelectAdapter.MultiSelectViewHolder target;

  @UiThread
  public FeedbackMultiSelectAdapter$MultiSelectViewHolder_ViewBinding(FeedbackMultiSelectAdapter.MultiSelectViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field description if the id is missing or the view is not a TextView.
    target.mOption = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mOption'", TextView.class);
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.is_selected, "field 'mSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackMultiSelectAdapter.MultiSelectViewHolder target = this.target;
    // Because target is cleared first, calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOption = null;
    target.mSelected = null;
  }
}
