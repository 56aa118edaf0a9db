/*
 * Looks up the avatar, contact-type badge, name and VIP-level icon of a contact row holder by id
 * and stores them in the holder, then nulls them on unbind. The badge must be a RoundTextView and
 * the avatar an SImageView. Any missing id fails with the field-naming description. unbind may run
 * only once, since a second call finds target null and throws.
 */
package com.talnemex.yibaifen.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.szysky.customize.siv.SImageView;

public class MyContactsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyContactsAdapter.MyViewHolder target;

  @UiThread
  public MyContactsAdapter$MyViewHolder_ViewBinding(MyContactsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", SImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", RoundTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.vip_lv, "field 'mLv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mType = null;
    target.mName = null;
    target.mLv = null;
  }
}
