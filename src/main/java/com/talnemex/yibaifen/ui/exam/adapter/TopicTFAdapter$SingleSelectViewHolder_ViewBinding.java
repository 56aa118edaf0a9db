/*
 * Connects a TopicTFAdapter row holder to its layout views: the constructor finds the number text
 * and the mark image in the row view and stores them in the holder, and unbind releases them once.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;

public class TopicTFAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private TopicTFAdapter.SingleSelectViewHolder target;

  @UiThread
  public TopicTFAdapter$SingleSelectViewHolder_ViewBinding(
      TopicTFAdapter.SingleSelectViewHolder target, View source) {
    this.target = target;

    target.mId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mId'", TextView.class);
    target.mYesno = Utils.findRequiredViewAsType(source, R.id.yes_no, "field 'mYesno'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTFAdapter.SingleSelectViewHolder target = this.target;
    // A second unbind call fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mId = null;
    target.mYesno = null;
  }
}
