/*
 * Fills the twelve view fields of a comment row holder by looking each id up in the row's root
 * view: avatar, nick name, rating bar, time, text, photo grid, and the like and reply areas with
 * their icons and counts. unbind drops all twelve references and the target so the views can be
 * released. It must follow the constructor and may run only once.
 */
package com.talnemex.yibaifen.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;

public class CommentVipAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set here; it is null after unbind, which turns a second unbind into an
   * exception.
   */
  private CommentVipAdapter.MyViewHolder target;

  @UiThread
  public CommentVipAdapter$MyViewHolder_ViewBinding(CommentVipAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error quoting the given field description if the id is not found
    // under source or the view is not of the requested type.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", TextView.class);
    target.mPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mPhotoLayout'", BGANinePhotoLayout.class);
    target.mDianzan = Utils.findRequiredViewAsType(source, R.id.dianzan_item, "field 'mDianzan'", LinearLayout.class);
    target.mPinglun = Utils.findRequiredViewAsType(source, R.id.pinglun_item, "field 'mPinglun'", LinearLayout.class);
    target.mDianzanImg = Utils.findRequiredViewAsType(source, R.id.dianzan_img, "field 'mDianzanImg'", ImageView.class);
    target.mPinglunImg = Utils.findRequiredViewAsType(source, R.id.pinglun_img, "field 'mPinglunImg'", ImageView.class);
    target.mDianzanNum = Utils.findRequiredViewAsType(source, R.id.dianzan_num, "field 'mDianzanNum'", TextView.class);
    target.mPinglunNum = Utils.findRequiredViewAsType(source, R.id.pinglun_num, "field 'mPinglunNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentVipAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the state check above catches any later call.
    this.target = null;

    target.mHeadImg = null;
    target.mNickName = null;
    target.mRatingBar = null;
    target.mTime = null;
    target.mContent = null;
    target.mPhotoLayout = null;
    target.mDianzan = null;
    target.mPinglun = null;
    target.mDianzanImg = null;
    target.mPinglunImg = null;
    target.mDianzanNum = null;
    target.mPinglunNum = null;
  }
}
