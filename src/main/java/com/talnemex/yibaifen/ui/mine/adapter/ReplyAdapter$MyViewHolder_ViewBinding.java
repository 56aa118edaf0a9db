/*
 * Binds a ReplyAdapter.MyViewHolder to its row by looking up five views by id and storing them in
 * the holder: the circular avatar, the name, the time, the content and the original-comment text
 * views. unbind nulls all five fields and then fails if called again, because target is already
 * null.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;

public class ReplyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReplyAdapter.MyViewHolder target;

  @UiThread
  public ReplyAdapter$MyViewHolder_ViewBinding(ReplyAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view that is not the stated class, fails with
    // the quoted field name in the error message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", TextView.class);
    target.mreply_content_tv = Utils.findRequiredViewAsType(source, R.id.reply_content_tv, "field 'mreply_content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above rather than
    // clearing the fields twice.
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
    target.mreply_content_tv = null;
  }
}
