/*
 * Fills each view field of a MomentAdapter row holder by looking up its id in the row view, and
 * later clears those fields again. The constructor does all lookups at once, so every listed id
 * must exist in the row layout with a matching view type. The target field is the only state: it
 * is set on binding and set to null by unbind, which can therefore succeed just once.
 */
package com.talnemex.yibaifen.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.flyco.roundview.RoundTextView;
import com.talnemex.yibaifen.R;
import com.szysky.customize.siv.SImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class MomentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MomentAdapter.MyViewHolder target;

  /**
   * Each quoted string names the holder field, so a missing id or a view of the wrong type fails
   * at construction with a message pointing at that field.
   */
  @UiThread
  public MomentAdapter$MyViewHolder_ViewBinding(MomentAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", SImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // Looked up without a type cast because the holder declares mUserInfo as a plain View.
    target.mUserInfo = Utils.findRequiredView(source, R.id.user_info, "field 'mUserInfo'");
    target.mCircle = Utils.findRequiredViewAsType(source, R.id.circle_type, "field 'mCircle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mExchangeContent = Utils.findRequiredViewAsType(source, R.id.exchange_content, "field 'mExchangeContent'", EmojiconTextView.class);
    target.mPhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mPhotoLayout'", BGANinePhotoLayout.class);
    target.mDianzan = Utils.findRequiredViewAsType(source, R.id.dianzan_item, "field 'mDianzan'", LinearLayout.class);
    target.mPinglun = Utils.findRequiredViewAsType(source, R.id.pinglun_item, "field 'mPinglun'", LinearLayout.class);
    target.mDianzanImg = Utils.findRequiredViewAsType(source, R.id.dianzan_img, "field 'mDianzanImg'", ImageView.class);
    target.mPinglunImg = Utils.findRequiredViewAsType(source, R.id.pinglun_img, "field 'mPinglunImg'", ImageView.class);
    target.mDianzanNum = Utils.findRequiredViewAsType(source, R.id.dianzan_num, "field 'mDianzanNum'", TextView.class);
    target.mPinglunNum = Utils.findRequiredViewAsType(source, R.id.pinglun_num, "field 'mPinglunNum'", TextView.class);
    target.mJinghua = Utils.findRequiredViewAsType(source, R.id.is_jinghua, "field 'mJinghua'", RoundTextView.class);
  }

  /**
   * Reads target into a local and clears this.target before touching the holder, so a second call
   * finds null and throws rather than clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the holder stop holding the row's views after unbinding.
    target.mHeadImg = null;
    target.mName = null;
    target.mUserInfo = null;
    target.mCircle = null;
    target.mTime = null;
    target.mExchangeContent = null;
    target.mPhotoLayout = null;
    target.mDianzan = null;
    target.mPinglun = null;
    target.mDianzanImg = null;
    target.mPinglunImg = null;
    target.mDianzanNum = null;
    target.mPinglunNum = null;
    target.mJinghua = null;
  }
}
