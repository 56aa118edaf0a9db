/*
 * Fills NewCommentAdapter.MyViewHolder's avatar, name, time, content and nine-photo grid fields
 * from views in a reply row, and nulls all five on unbind. unbind clears target first, so calling
 * it twice throws IllegalStateException.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.talnemex.yibaifen.R;

public class NewCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewCommentAdapter.MyViewHolder target;

  @UiThread
  public NewCommentAdapter$MyViewHolder_ViewBinding(NewCommentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", TextView.class);
    // The photo grid must be a BGASortableNinePhotoLayout; a missing id or another view class
    // makes this lookup throw while the holder is built.
    target.mNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mNinePhotoLayout'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mHeadImg = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
    target.mNinePhotoLayout = null;
  }
}
