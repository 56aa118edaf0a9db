/*
 * Looks up the option label, yes/no mark, option text and option image of a single-select answer
 * row by id in the root view and stores them in the holder's fields. The holder keeps these
 * references until unbind nulls them, and unbind is allowed once per instance.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;

public class AnswerSingleSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private AnswerSingleSelectAdapter.SingleSelectViewHolder target;

  @UiThread
  public AnswerSingleSelectAdapter$SingleSelectViewHolder_ViewBinding(AnswerSingleSelectAdapter.SingleSelectViewHolder target, View source) {
    this.target = target;

    target.mOption = Utils.findRequiredViewAsType(source, R.id.option, "field 'mOption'", RoundTextView.class);
    target.mYesno = Utils.findRequiredViewAsType(source, R.id.yes_no, "field 'mYesno'", ImageView.class);
    target.mOptionContent = Utils.findRequiredViewAsType(source, R.id.option_content, "field 'mOptionContent'", TextView.class);
    target.mOptionImg = Utils.findRequiredViewAsType(source, R.id.option_img, "field 'mOptionImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSingleSelectAdapter.SingleSelectViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOption = null;
    target.mYesno = null;
    target.mOptionContent = null;
    target.mOptionImg = null;
  }
}
