/*
 * Fills the four view fields of a feedback-type row holder from its inflated row, and clears them
 * again on unbind. The constructor runs when the holder calls ButterKnife.bind. The row layout
 * must contain every id looked up here.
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

public class FeedbackTypeAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private FeedbackTypeAdapter.SingleSelectViewHolder target;

  /**
   * Each lookup searches source by id and casts the view to the field's type. A missing id fails
   * with an error whose description names the field.
   */
  @UiThread
  public FeedbackTypeAdapter$SingleSelectViewHolder_ViewBinding(FeedbackTypeAdapter.SingleSelectViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.type_info, "field 'mInfo'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.go_img, "field 'mImg'", ImageView.class);
    target.mSelectImg = Utils.findRequiredViewAsType(source, R.id.is_selected, "field 'mSelectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTypeAdapter.SingleSelectViewHolder target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mInfo = null;
    target.mImg = null;
    target.mSelectImg = null;
  }
}
