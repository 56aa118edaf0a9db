/*
 * Connects a MyMomentAdapter.MyViewHolder to the fourteen views of its row. The constructor looks
 * each one up in source by id, checks its type and stores it in the matching holder field. unbind
 * releases the kept holder and nulls the same fourteen fields. The holder fields have package
 * access so these assignments can reach them, and the constructor must run before bindViewData
 * touches any of them.
 */
package com.talnemex.yibaifen.ui.moments.adapter;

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

public class MyMomentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyMomentAdapter.MyViewHolder target;

  @UiThread
  public MyMomentAdapter$MyViewHolder_ViewBinding(MyMomentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, and
    // the message names the field. The view id and field name differ for several fields, for
    // example circle_type goes to mCircle and ninePhoto goes to mPhotoLayout.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", SImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCircle = Utils.findRequiredViewAsType(source, R.id.circle_type, "field 'mCircle'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    MyMomentAdapter.MyViewHolder target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines mirror the constructor one for one, so a field added there must also be nulled
    // here.
    target.mHeadImg = null;
    target.mName = null;
    target.mCircle = null;
    target.mDelete = null;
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
