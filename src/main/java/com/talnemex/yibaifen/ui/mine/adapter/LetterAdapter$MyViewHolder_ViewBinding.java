/*
 * Binds the avatar, name, time and content views of a letter row holder to the row's views by id,
 * and clears those four references on unbind. The avatar field must find an SImageView under
 * head_img. Each lookup fails with its field-naming description if the id is absent, and a repeat
 * unbind throws because target is already null.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnemex.yibaifen.R;
import com.szysky.customize.siv.SImageView;

public class LetterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LetterAdapter.MyViewHolder target;

  @UiThread
  public LetterAdapter$MyViewHolder_ViewBinding(LetterAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", SImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
  }
}
