/*
 * Binds a CommentDAdapter.MyViewHolder to one comment row. The constructor looks up head_img,
 * name, time_tv, reply, content_tv and ninePhoto and stores each in the matching holder field; it
 * fails if an id is missing or has the wrong type. unbind clears the target first, so a repeat
 * call throws IllegalStateException, and then nulls those six fields. Click handling is not set
 * here; CommentDAdapter attaches its listeners in bindViewData.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talnemex.yibaifen.R;
import com.szysky.customize.siv.SImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CommentDAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentDAdapter.MyViewHolder target;

  @UiThread
  public CommentDAdapter$MyViewHolder_ViewBinding(CommentDAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mImg'", SImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mReply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'mReply'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", EmojiconTextView.class);
    target.mNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mNinePhotoLayout'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mTime = null;
    target.mReply = null;
    target.mContent = null;
    target.mNinePhotoLayout = null;
  }
}
