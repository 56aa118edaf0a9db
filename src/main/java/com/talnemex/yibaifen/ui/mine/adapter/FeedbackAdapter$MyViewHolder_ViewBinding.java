/*
 * Looks up the title, content, time and type text views and the nine-photo grid of a feedback row
 * holder in its item view and assigns them to the holder's fields. unbind sets the same five
 * fields back to null. All lookups happen in the constructor, and unbind may be called once.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.talnemex.yibaifen.R;

public class FeedbackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.MyViewHolder target;

  @UiThread
  public FeedbackAdapter$MyViewHolder_ViewBinding(FeedbackAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.feed_back_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mType'", TextView.class);
    // The grid is fetched as BGANinePhotoLayout, so a view with this id of another class makes the
    // lookup fail.
    target.mPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mPhotoLayout'", BGANinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mTime = null;
    target.mType = null;
    target.mPhotoLayout = null;
  }
}
